/*
 * Builds a themed list of apply-now landing items when the apply-now landing feature is enabled.
 * onCreateView binds the views, gives the recycler a linear layout manager and attaches the header
 * layout to it, then setUIComponent hides the progress dialog, themes the brand text, logo and
 * background, fills the adapter from the landing theme manager and offers an optional update. Each
 * item tap is logged to analytics and then handed to callBackInterface for navigation, with
 * web-view items routed to the inner web view page.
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
import com.ads.comenity.landing.adapter.MLAApplyNowAdapter;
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

public class MLAApplyNowLandingFragment extends MLABaseFragment implements MLAApplyNowAdapter.MLAApplyNowListItemOnClickListener {

    private RecyclerView mApplyNowRecyclerView;
    private TextView mApplyNowBrandTextView;
    private ImageView mApplyNowBrandLogoImage;
    private FrameLayout mFrameLayout;
    private List<LandingPageItem> mApplyNowList;
    private MLAApplyNowAdapter mApplyNowAdapter;
    private RecyclerViewHeader recyclerViewHeader;

    /**
     * Returns null when the feature is disabled, so callers must check the result before adding it
     * to a transaction.
     */
    public static MLAApplyNowLandingFragment newInstance(Bundle bundle) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.LANDING_APPLY_NOW)) {
            MLAApplyNowLandingFragment mlaApplyNowLandingFragment = new MLAApplyNowLandingFragment();
            mlaApplyNowLandingFragment.setArguments(bundle);
            return mlaApplyNowLandingFragment;
        } else {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);


        View rootView = layoutInflater.inflate(R.layout.mla_fragment_apply_now_landing, viewGroup, false);

        mApplyNowRecyclerView = (RecyclerView) rootView.findViewById(R.id.mla_apply_now_recycler_view);
        mApplyNowBrandTextView = (TextView) rootView.findViewById(R.id.mla_apply_now_text_brand);
        mApplyNowBrandLogoImage = (ImageView) rootView.findViewById(R.id.mla_apply_now_image_logo);
        mFrameLayout = (FrameLayout) rootView.findViewById(R.id.apply_now_background);

        // A RecyclerView shows no rows until it has a layout manager, so this is set before the
        // adapter arrives in setUIComponent.
        mApplyNowRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerViewHeader = (RecyclerViewHeader) rootView.findViewById(R.id.apply_now_header_layout);
        recyclerViewHeader.attachTo(mApplyNowRecyclerView);


        // Runs only after every view above is bound, because it themes those views and sets the
        // adapter on the recycler.
        setUIComponent();

        return rootView;
    }

    private void setUIComponent() {

        // Close progress
        MLAUIUtility.hideProgressDialog();

        // View customisation
        MLALandingThemeManager.getInstance().setApplyNowLandingFragmentTheme((AppCompatActivity) getActivity(), mApplyNowBrandTextView, mApplyNowBrandLogoImage, mFrameLayout);

        // The adapter is given this same list, so items and click positions come from the theme
        // manager's list.
        mApplyNowList = MLALandingThemeManager.getInstance().getApplyNowLandingItemList();
        mApplyNowAdapter = new MLAApplyNowAdapter(getContext(), mApplyNowList);
        mApplyNowRecyclerView.setAdapter(mApplyNowAdapter);
        // Without this registration, taps on list items would not reach
        // onMLAApplyNowListItemClicked.
        mApplyNowAdapter.setMLAApplyNowListItemOnClickListener(this);


        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);

    }

    /**
     * Analytics is sent before navigating. Web-view items open the fixed inner web view route, and
     * the link value travels in the bundle as the page URL. Any other type uses the link value
     * itself as the destination, with a bundle that holds only the title (null second argument).
     */
    @Override
    public void onMLAApplyNowListItemClicked(LandingPageItem item, int position) {

        //Analytics
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(item.getLinkButtonText(), position, item.getNavigationType(), "CardApp:Apply"));

        if (item.getLinkNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

            Bundle bundle = MLAUIUtility.getFragmentBundle(item.getButtonLinkTitle(), item.getLinkNavigationValue());

            callBackInterface.navigateToView((AppCompatActivity) getActivity(), item.getLinkNavigationType(), "webview/inner_web_view", bundle);
        } else {
            // Only this branch checks callBackInterface, so other navigation types are silently
            // ignored when no callback is set.
            if (callBackInterface != null) {
                Bundle bundle = MLAUIUtility.getFragmentBundle(item.getButtonLinkTitle(), null);
                callBackInterface.navigateToView((AppCompatActivity) getActivity(), item.getLinkNavigationType(), item.getLinkNavigationValue(), bundle);
            }
        }
    }

}
