/*
 * Shows a scrolling home screen: a brand-logo header attached above a RecyclerView of home page
 * items from the theme manager's scrolling list. setUIComponents themes the logo, builds a new
 * adapter, registers this fragment as its click listener and offers the optional update. It runs
 * on view creation and again on each config-change event. Taps come back through
 * onMLAScrollingHomeListItemClicked, which logs analytics and routes the item via the inherited
 * callback interface.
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
import com.ads.comenity.home.adapter.MLAScrollingHomeAdapter;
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

public class MLAScrollingHomeFragment extends MLABaseFragment implements MLAScrollingHomeAdapter.MLAScrollingHomeListItemOnClickListener{

    private RecyclerView mScrollingHomeRecyclerView;
    private ImageView mScrollingHomeLogo;
    private MLAScrollingHomeAdapter mScrollingHomeAdapter;
    private List<HomePageItem> mScrollingHomeItemList;
    private RecyclerViewHeader recyclerViewHeader;
    private FrameLayout mFrameLayout;

    public static MLAScrollingHomeFragment newInstance(Bundle bundle) {

        MLAScrollingHomeFragment mlaScrollingHomeFragment = new MLAScrollingHomeFragment();
        mlaScrollingHomeFragment.setArguments(bundle);
        return mlaScrollingHomeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.mla_fragment_scrolling_home_template, container, false);
        mScrollingHomeLogo = (ImageView) view.findViewById(R.id.mla_scroll_image_logo);
        mScrollingHomeRecyclerView = (RecyclerView) view.findViewById(R.id.mla_recycler_scroll_template);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.scrolling_home_background);

        // The vertical layout manager is set, and the header attached, before setUIComponents
        // installs the first adapter.
        mScrollingHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewHeader = (RecyclerViewHeader) view.findViewById(R.id.home_header_logo_layout);
        recyclerViewHeader.attachTo(mScrollingHomeRecyclerView);

        setUIComponents();

        return view;
    }

    /**
     * Each call replaces the adapter, so this fragment is registered as listener on the new one
     * every time.
     */
    private void setUIComponents() {

        MLAHomeThemeManager.getInstance().setHomeBrandLogo((AppCompatActivity) getActivity(), mScrollingHomeLogo, mFrameLayout);

        // Reads getScrollingHomeItemList, a different list from the one the dual card screen
        // reads.
        mScrollingHomeItemList = MLAHomeThemeManager.getInstance().getScrollingHomeItemList();
        mScrollingHomeAdapter = new MLAScrollingHomeAdapter(getContext(), mScrollingHomeItemList);
        mScrollingHomeRecyclerView.setAdapter(mScrollingHomeAdapter);
        mScrollingHomeAdapter.notifyDataSetChanged();
        mScrollingHomeAdapter.setMLAHomeListItemOnClickListener(this);

        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);

    }

    @Subscribe
    public void onJsonAppConfigDataChanged(MLAOnJsonConfigChanged mlaOnJsonConfigChanged) {
        // setUIComponents installs a new adapter first, so the notify call that follows acts on
        // that new adapter. This handler relies on the view fields bound in onCreateView.
        setUIComponents();
        mScrollingHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Every tap is logged with the label image, the adapter position and screen CardApp:ClientHome
     * before routing. Example: a web view item with value V at position 2 logs position 2 and
     * opens webview/inner_web_view with a bundle built from V. Any other type uses V as the route,
     * with a bundle built from the link title only.
     */
    @Override
    public void onMLAScrollingHomeListItemClicked(HomePageItem homePageItem, int position) {

        // Analytics
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData("image", position, homePageItem.getNavigationType(),
                        "CardApp:ClientHome"));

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
