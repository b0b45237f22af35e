/*
 * Shows the home screen as a vertical list of home page items under a header holding the brand
 * logo, built from the theme manager's current config. onCreateView binds the views, attaches the
 * header to the RecyclerView and calls setUIComponent. setUIComponent themes the logo, builds a
 * fresh adapter from the item list and offers the optional update. The adapter reports taps back
 * through onMLAHomeListItemClicked, which logs analytics and routes the tapped item through the
 * inherited callback interface.
 */
package com.ads.comenity.home.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ads.comenity.R;
import com.ads.comenity.home.adapter.MLADualCardHomeAdapter;
import com.ads.comenity.home.adapter.RecyclerViewHeader;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAHomeThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.squareup.otto.Subscribe;

import java.util.List;

public class MLADualCardHomeFragment extends MLABaseFragment implements MLADualCardHomeAdapter.MLAHomeListItemOnClickListener {

    private MLADualCardHomeAdapter mHomeCardAdapter;
    private RecyclerView mHomeCardRecyclerView;
    private List<HomePageItem> mHomeCardList;
    private ImageView mBrandLogoImage;
    private RecyclerViewHeader recyclerViewHeader;
    private FrameLayout mFrameLayout;


    public static MLADualCardHomeFragment newInstance(Bundle bundle) {

        MLADualCardHomeFragment mlaDualCardHomeFragment = new MLADualCardHomeFragment();
        mlaDualCardHomeFragment.setArguments(bundle);
        return mlaDualCardHomeFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.mla_fragment_dual_card_home, container, false);
        mHomeCardRecyclerView = (RecyclerView) view.findViewById(R.id.mla_recycler_view_home_items);
        mBrandLogoImage = (ImageView) view.findViewById(R.id.mla_dual_card_image_logo);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.dual_card_background);

        // A LinearLayoutManager gives a single vertical column; the header is attached after it is
        // set and before any adapter exists.
        mHomeCardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewHeader = (RecyclerViewHeader) view.findViewById(R.id.home_dual_card_header_layout);
        recyclerViewHeader.attachTo(mHomeCardRecyclerView);

        setUIComponent();

        return view;
    }

    @Subscribe
    public void onJsonAppConfigDataChanged(MLAOnJsonConfigChanged mlaOnJsonConfigChanged) {
        // Notifies the adapter attached now, then setUIComponent replaces it with a new one over
        // the updated list. mHomeCardAdapter is set only by setUIComponent, so this handler relies
        // on onCreateView having run.
        mHomeCardAdapter.notifyDataSetChanged();
        setUIComponent();
    }

    private void setUIComponent() {

        MLAUIUtility.hideProgressDialog();

        MLAHomeThemeManager.getInstance().setHomeBrandLogo((AppCompatActivity) getActivity(), mBrandLogoImage, mFrameLayout);
        // Each call builds a new adapter over the list the theme manager returns now. The click
        // listener therefore has to be set again on every new adapter, as the next lines do.
        mHomeCardList = MLAHomeThemeManager.getInstance().getHomeItemList();
        mHomeCardAdapter = new MLADualCardHomeAdapter(getContext(), mHomeCardList);
        mHomeCardRecyclerView.setAdapter(mHomeCardAdapter);
        mHomeCardAdapter.setMLAHomeListItemOnClickListener(this);
        mHomeCardAdapter.notifyDataSetChanged();

        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);

    }

    /**
     * Every tap is logged, whatever the navigation type, with the button title, the adapter
     * position and screen CardApp:MultiCardHome. Web view items go to webview/inner_web_view with
     * a bundle built from the navigation value. Other types use the navigation value as the route
     * and a bundle built from the link title only.
     */
    @Override
    public void onMLAHomeListItemClicked(HomePageItem homePageItem, int position) {

        // Analytics
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData(homePageItem.getButtonTitle(), position, homePageItem.getNavigationType(),
                        "CardApp:MultiCardHome"));

        if (homePageItem.getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

            Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItem.getButtonLinkTitle(),
                    homePageItem.getNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                    homePageItem.getNavigationType(), "webview/inner_web_view", fragmentBundle);
        } else {
            // With a null callback interface, non-web-view taps stop after the analytics call.
            if (callBackInterface != null) {

                Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItem.getButtonLinkTitle(),
                        null);
                callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                        homePageItem.getNavigationType(), homePageItem.getNavigationValue(), fragmentBundle);
            }
        }
    }
}
