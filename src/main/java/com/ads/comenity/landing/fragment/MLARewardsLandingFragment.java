/*
 * Shows the rewards landing screen as a vertical list of landing items, each with a tappable
 * button and image. onCreateView inflates the layout, stores the list, top message, logo and
 * background views, and binds the header to the list. It then calls setUIComponent, which styles
 * those views and loads the item list, both through MLALandingThemeManager, and sets
 * MLARewardsAdapter with this fragment as its click listener. Each tap is logged under the
 * "CardApp:Rewards" tag. It is then either sent to the inner web view route or to the item's own
 * destination through callBackInterface.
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
import com.ads.comenity.landing.adapter.MLARewardsAdapter;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLALandingThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;

import java.util.List;

/**
 * Acts as the adapter's row listener; the two callbacks below receive every button tap and image
 * tap.
 */
public class MLARewardsLandingFragment extends MLABaseFragment implements MLARewardsAdapter.MLARewardListItemOnClickListener {
    /**
     * Taken from MLALandingThemeManager in setUIComponent and used as the adapter's data.
     */
    private List<LandingPageItem> mRewardsList;
    private MLARewardsAdapter mRewardsAdapter;
    private RecyclerView mRewardsRecyclerView;
    private RecyclerViewHeader recyclerViewHeader;
    /**
     * Given to the theme manager, together with the logo and background views, for styling.
     */
    private TextView mPopTopMessage;
    private ImageView mBrandLogoImage;
    private FrameLayout mFrameLayout;


    /**
     * Required public no-argument constructor; the framework uses it when recreating the fragment,
     * so pass data only through the arguments Bundle.
     */
    public MLARewardsLandingFragment() {

    }

    /**
     * Returns null when the LANDING_REWARDS feature is off; callers must check before adding the
     * fragment.
     */
    public static MLARewardsLandingFragment newInstance(Bundle bundle) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.LANDING_REWARDS)){
            MLARewardsLandingFragment rewardsLandingFragment = new MLARewardsLandingFragment();
            rewardsLandingFragment.setArguments(bundle);
            return rewardsLandingFragment;
        }
        return null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Not attached to the container here; the fragment manager inserts the returned view.
        View rewardsLandingView = inflater.inflate(R.layout.mla_fragment_rewards_landing, container, false);
        mRewardsRecyclerView = rewardsLandingView.findViewById(R.id.mla_reward_recycler_view);
        mPopTopMessage = rewardsLandingView.findViewById(R.id.mla_reward_text_content);
        mFrameLayout = rewardsLandingView.findViewById(R.id.reward_background);
        mBrandLogoImage = rewardsLandingView.findViewById(R.id.mla_reward_image_logo);
        // A LinearLayoutManager gives the list its vertical, one-item-per-row layout.
        mRewardsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewHeader = (RecyclerViewHeader) rewardsLandingView.findViewById(R.id.reward_header_layout);
        // Binds the header from the same layout to the list so they are laid out together.
        recyclerViewHeader.attachTo(mRewardsRecyclerView);
        // Called after every view field is assigned, because setUIComponent passes them to the
        // theme manager and adapter.
        setUIComponent();
        return rewardsLandingView;
    }


    private void setUIComponent() {
        // Clears any progress dialog still showing once this screen is built.
        MLAUIUtility.hideProgressDialog();
        // Casting getActivity() requires an AppCompatActivity host; any other host throws
        // ClassCastException.
        MLALandingThemeManager.getInstance().setRewardsLandingFragmentTheme((AppCompatActivity) getActivity(), mPopTopMessage, mBrandLogoImage, mFrameLayout);
        mRewardsList = MLALandingThemeManager.getInstance().getRewardsLandingItemList();
        mRewardsAdapter = new MLARewardsAdapter(getContext(), mRewardsList, this);
        // Unlike the My Card and Terms screens, no optional update prompt is shown after the
        // adapter is set.
        mRewardsRecyclerView.setAdapter(mRewardsAdapter);
    }


    @Override
    public void onMLARewardsListButtonItemClicked(LandingPageItem mLandingPageItem,int position) {
        // Analytics runs first with the button text, row position, navigation type and page tag,
        // so every tap is logged before routing.
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData(mLandingPageItem.getLinkButtonText(),position,mLandingPageItem.getNavigationType(),"CardApp:Rewards"));
        // navigation type 3 opens the link in the inner web view
        if (mLandingPageItem.getLinkNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
            // Web view links keep their link value inside the bundle, because the destination
            // passed on is the fixed "webview/inner_web_view" route.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), mLandingPageItem.getLinkNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), "webview/inner_web_view", mFragmentInputBundle);
        }
        else if (callBackInterface != null) {
            // For other types the link value itself becomes the destination, so the bundle holds
            // only the title and null.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getButtonLinkTitle(), null);
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getLinkNavigationType(), mLandingPageItem.getLinkNavigationValue(), mFragmentInputBundle);
        }
    }

    @Override
    public void onMLARewardsListImageItemClicked(LandingPageItem mLandingPageItem, int position) {
        // Image taps log "image" as the label and route by the item's own navigation type and
        // value, not its link fields.
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                new MLAAnalyticsData("image",position,mLandingPageItem.getNavigationType(),"CardApp:Rewards"));
        if (mLandingPageItem.getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
            // For example, an item whose navigation type equals NAVIGATION_TYPE_WEB_VIEW produces
            // a bundle of (image title, navigation value) and goes to the inner web view route.
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getImageLinkTitle(), mLandingPageItem.getNavigationValue());
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getNavigationType(), "webview/inner_web_view", mFragmentInputBundle);
        }
        else if (callBackInterface != null) {
            Bundle mFragmentInputBundle = MLAUIUtility.getFragmentBundle(mLandingPageItem.getImageLinkTitle(), null);
            // Any other navigation type uses the navigation value as the route and sends a bundle
            // holding only the image title.
            callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLandingPageItem.getNavigationType(), mLandingPageItem.getNavigationValue(), mFragmentInputBundle);
        }
    }
}
