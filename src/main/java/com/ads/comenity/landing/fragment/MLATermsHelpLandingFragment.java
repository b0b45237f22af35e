/*
 * Shows the terms and help landing screen as a vertical list of landing items that react to taps.
 * onCreateView inflates the layout, stores the list, logo and background views, and binds the
 * header to the list. It then calls setUIComponent, which loads the item list, styles the logo and
 * background through MLALandingThemeManager and sets MLATermsHelpAdapter, then offers an optional
 * update prompt. Each row tap is logged under the "CardApp:Terms" tag. It is then routed through
 * callBackInterface, either to the inner web view route or to the item's link value.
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

import com.ads.comenity.R;
import com.ads.comenity.home.adapter.RecyclerViewHeader;
import com.ads.comenity.landing.adapter.MLATermsHelpAdapter;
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
 * Receives row taps as the adapter's listener; unlike the other landing screens, there is only one
 * tap callback per row.
 */
public class MLATermsHelpLandingFragment extends MLABaseFragment implements MLATermsHelpAdapter.MLATermsHelpListItemOnClickListener {
    /**
     * Item list from MLALandingThemeManager; this same list is passed to the adapter's
     * constructor.
     */
    private List<LandingPageItem> mTermsHelpList;
    private MLATermsHelpAdapter mTersmHelpAdapter;
    private RecyclerView mTermsHelpRecyclerView;
    private ImageView mBrandLogoImage;
    private RecyclerViewHeader recyclerViewHeader;
    private FrameLayout mFrameLayout;

    /**
     * Empty public constructor required for the framework's fragment recreation; arguments arrive
     * only through setArguments.
     */
    public MLATermsHelpLandingFragment() {

    }

    /**
     * Yields null when LANDING_TERMS_HELP is disabled, so callers need a null check.
     */
    public static MLATermsHelpLandingFragment newInstance(Bundle bundle) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.LANDING_TERMS_HELP)) {
            MLATermsHelpLandingFragment termsLandingFragment = new MLATermsHelpLandingFragment();
            termsLandingFragment.setArguments(bundle);
            return termsLandingFragment;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container.
        View rewardsLandingView = inflater.inflate(R.layout.mla_fragment_terms_landing, container, false);
        mTermsHelpRecyclerView = rewardsLandingView.findViewById(R.id.mla_recycler_terms_landing_items);
        mBrandLogoImage = rewardsLandingView.findViewById(R.id.mla_terms_image_logo);
        mFrameLayout = rewardsLandingView.findViewById(R.id.terms_landing_background);
        recyclerViewHeader = (RecyclerViewHeader) rewardsLandingView.findViewById(R.id.terms_landing_header_layout);
        mTermsHelpRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is bound only after the list has its layout manager.
        recyclerViewHeader.attachTo(mTermsHelpRecyclerView);
        // Runs after all view fields are set, since setUIComponent hands them to the theme manager
        // and adapter.
        setUIComponent();
        return rewardsLandingView;
    }

    private void setUIComponent() {
        // Hides any progress dialog still visible once the screen is built.
        MLAUIUtility.hideProgressDialog();
        mTermsHelpList = MLALandingThemeManager.getInstance().getTermsHelpLandingItemList();
        // Only the logo and background are themed here; this layout has no top message view.
        MLALandingThemeManager.getInstance().setTermsHelpLandingBrandLogo((AppCompatActivity) getActivity(), mBrandLogoImage, mFrameLayout);
        // The adapter gets getActivity() as its context, and its listener is supplied separately
        // by the setter on the next line, not by the constructor.
        mTersmHelpAdapter = new MLATermsHelpAdapter(getActivity(), mTermsHelpList);
        mTermsHelpRecyclerView.setAdapter(mTersmHelpAdapter);
        mTersmHelpAdapter.setMLATermsHelpListItemOnClickListener(this);
        // Offers the optional update prompt with callBackInterface, a field this class does not
        // declare.
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
    }

    @Override
    public void onMLATermsHelpListItemClicked(LandingPageItem mLandingPageItem,int position) {
        // Logs the button text, position, navigation type and "CardApp:Terms" tag before deciding
        // on a route.
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData(mLandingPageItem.getLinkButtonText(),position,mLandingPageItem.getNavigationType(),"CardApp:Terms"));
        // navigation type 3 opens the link in the inner web view
        if (mLandingPageItem != null && mLandingPageItem.getLinkNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
            // For web view links the link value is carried inside the bundle, and the fixed
            // "webview/inner_web_view" route is the destination.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), mLandingPageItem.getLinkNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), "webview/inner_web_view", mFragmentInputBundle);
        }
        else if (callBackInterface != null && mLandingPageItem != null) {
            // Otherwise the link value is the destination, so the bundle carries the button title
            // with null.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), null);
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), mLandingPageItem.getLinkNavigationValue(), mFragmentInputBundle);
        }
    }
}
