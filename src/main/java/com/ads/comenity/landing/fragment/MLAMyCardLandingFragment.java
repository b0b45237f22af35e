/*
 * Shows the "My Card" landing screen: a vertical list of landing items, each with a button and an
 * image that can be tapped. onCreateView inflates the layout, keeps references to the list, top
 * message, logo and background views, and attaches the header to the list. It then calls
 * setUIComponent, which styles those views through MLALandingThemeManager, builds MLAMyCardAdapter
 * from that manager's item list and offers an optional update prompt. Taps come back through the
 * adapter's listener, are logged to analytics, and are then routed through callBackInterface.
 */
package com.ads.comenity.landing.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.home.adapter.RecyclerViewHeader;
import com.ads.comenity.landing.adapter.MLAMyCardAdapter;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLALandingThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;

import java.util.List;

/**
 * Registers itself as the adapter's listener, so both tap types for each row arrive at the two
 * callbacks below.
 */
public class MLAMyCardLandingFragment extends MLABaseFragment implements MLAMyCardAdapter.MLAMyCardListItemOnClickListener {
    /**
     * Item list from MLALandingThemeManager; this same list is handed to the adapter as its data.
     */
    private List<LandingPageItem> mMyCardList;
    private MLAMyCardAdapter mMyCardAdapter;
    /**
     * Passed to the theme manager together with the logo and background views.
     */
    private TextView mPopTopMessage;
    private RecyclerView mMyCardRecyclerView;
    private RecyclerViewHeader recyclerViewHeader;
    private ImageView mBrandLogoImage;
    private FrameLayout mFrameLayout;

    /**
     * Android recreates fragments through a public no-argument constructor and restores the Bundle
     * given to setArguments, so state must go through newInstance rather than constructor
     * parameters.
     */
    public MLAMyCardLandingFragment() {

    }

    /**
     * Returns null when the LANDING_MY_CARD feature is disabled, so every caller must handle a
     * null fragment.
     */
    public static MLAMyCardLandingFragment newInstance(Bundle bundle) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.LANDING_MY_CARD)) {
            MLAMyCardLandingFragment myCardLandingFragment = new MLAMyCardLandingFragment();
            myCardLandingFragment.setArguments(bundle);
            return myCardLandingFragment;
        }
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View myCardLandingView = inflater.inflate(R.layout.mla_fragment_my_card_landing, container, false);
        mMyCardRecyclerView = myCardLandingView.findViewById(R.id.mla_my_card_recycler_view);
        mPopTopMessage=myCardLandingView.findViewById(R.id.mla_mycard_text_content);
        mFrameLayout = myCardLandingView.findViewById(R.id.my_card_background);
        mBrandLogoImage = myCardLandingView.findViewById(R.id.mla_mycard_image_logo);
        mMyCardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewHeader = (RecyclerViewHeader) myCardLandingView.findViewById(R.id.my_card_header_layout);
        // The header is found in the same layout and bound to the list so both are laid out
        // together.
        recyclerViewHeader.attachTo(mMyCardRecyclerView);
        // Must run last: it reads the four view fields assigned above and would fail on nulls if
        // called earlier.
        setUIComponent();
        return myCardLandingView;
    }


    private void setUIComponent() {
        // Dismisses any progress dialog still showing, so the dialog is gone once this screen is
        // built.
        MLAUIUtility.hideProgressDialog();
        // The host activity is cast to AppCompatActivity, so a host of any other type throws
        // ClassCastException here.
        MLALandingThemeManager.getInstance().setMyCardLandingFragmentTheme((AppCompatActivity) getActivity(), mPopTopMessage,mBrandLogoImage, mFrameLayout);
        mMyCardList = MLALandingThemeManager.getInstance().getMyCardLandingItemList();
        mMyCardAdapter = new MLAMyCardAdapter(getContext(), mMyCardList, this);
        mMyCardRecyclerView.setAdapter(mMyCardAdapter);
        // Passes callBackInterface, which this class does not declare, so the update prompt can
        // use the same navigation callback as the item taps.
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
    }


    @Override
    public void onMLAMyCardListButtonItemClicked(LandingPageItem mLandingPageItem,int position) {
        // Logs the button text, the row position, the item's navigation type and the
        // "CardApp:MyCard" page tag before any routing, so the tap is recorded whichever branch
        // runs.
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData(mLandingPageItem.getLinkButtonText(),position,mLandingPageItem.getNavigationType(),"CardApp:MyCard"));
        // navigation type 3 opens the link in the inner web view
        if (mLandingPageItem.getLinkNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
            // In the web view case the bundle carries the button title and the link value, and the
            // destination is the fixed "webview/inner_web_view" route.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), mLandingPageItem.getLinkNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), "webview/inner_web_view", mFragmentInputBundle);
        }
        else if (callBackInterface != null) {
            // Here the link value is passed as the destination itself, so the bundle's second
            // argument is null and only the title travels in it.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), null);
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), mLandingPageItem.getLinkNavigationValue(), mFragmentInputBundle);
        }
    }

    @Override
    public void onMLAMyCardListImageItemClicked(LandingPageItem mLandingPageItem, int position) {
        // The image path logs the literal label "image" instead of button text and uses the item's
        // own navigation fields rather than its link fields.
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData("image",position,mLandingPageItem.getNavigationType(),"CardApp:MyCard"));
        if (mLandingPageItem.getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
            // For example, an item whose getNavigationType equals NAVIGATION_TYPE_WEB_VIEW gets a
            // bundle of (image title, navigation value) and opens the inner web view route; any
            // other type sends the navigation value as the route.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getImageLinkTitle(), mLandingPageItem.getNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getNavigationType(), "webview/inner_web_view", mFragmentInputBundle);
        }
        else if (callBackInterface != null) {
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getImageLinkTitle(), null);
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getNavigationType(), mLandingPageItem.getNavigationValue(), mFragmentInputBundle);
        }
    }
}
