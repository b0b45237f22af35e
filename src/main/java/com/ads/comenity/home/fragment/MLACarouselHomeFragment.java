/*
 * Shows a fixed home screen of a banner image, a footer image and four image buttons, themed from
 * the app's JSON config and routed to the destinations that config lists. onCreate sets the
 * toolbar title, onCreateView inflates and binds the views, and setUIComponents applies the theme;
 * setUIComponents runs again on each config-change event. Each click maps its view to a fixed
 * index in the home page item list (banner 0, then the buttons 1 to 4). It then hands that item's
 * navigation type and value to the inherited callback interface.
 */
package com.ads.comenity.home.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.comenity.R;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAHomeThemeManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Acts as the single click listener for all five clickable views, so onClick tells them apart by
 * view id.
 */
public class MLACarouselHomeFragment extends MLABaseFragment implements View.OnClickListener {


    private LinearLayout mRootLayout;
    private ImageView mCarouselBannerImage;
    /**
     * The footer image gets no click listener; it is only passed to the theme manager.
     */
    private ImageView mCarouselBottomLogoImage;
    /**
     * Bound to ids action_one to action_four, which onClick maps to home page items 1 to 4 in that
     * order.
     */
    private ImageButton mMyAccountButton;
    private ImageButton mPayMyBillButton;
    private ImageButton mLocationsButton;
    private ImageButton mApplyButton;

    /**
     * Passes the given bundle straight to setArguments before returning, so it is in place before
     * the fragment is added.
     */
    public static MLACarouselHomeFragment newInstance(Bundle bundle) {

        MLACarouselHomeFragment mlaCarouselHomeFragment = new MLACarouselHomeFragment();
        mlaCarouselHomeFragment.setArguments(bundle);
        return mlaCarouselHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once in onCreate, before any view exists, from the home section's top bar title; the
        // config-change handler does not refresh it. The host activity must be an
        // AppCompatActivity or the cast throws ClassCastException.
        MLAThemeManager.getInstance().setToolBarTitle((AppCompatActivity) getActivity(),
                MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.mla_home_carousel_template, container, false);

        mRootLayout = (LinearLayout) view.findViewById(R.id.home_carousel_background);
        mCarouselBannerImage = (ImageView) view.findViewById(R.id.mla_carousel_image_banner);
        mCarouselBottomLogoImage = (ImageView) view.findViewById(R.id.mla_carousel_image_footer);
        mMyAccountButton = (ImageButton) view.findViewById(R.id.mla_carousel_button_action_one);
        mPayMyBillButton = (ImageButton) view.findViewById(R.id.mla_carousel_button_action_two);
        mLocationsButton = (ImageButton) view.findViewById(R.id.mla_carousel_button_action_three);
        mApplyButton = (ImageButton) view.findViewById(R.id.mla_carousel_button_action_four);

        // All five clickable views share this fragment as listener; the footer image is the only
        // bound view left without one.
        mCarouselBannerImage.setOnClickListener(this);
        mMyAccountButton.setOnClickListener(this);
        mPayMyBillButton.setOnClickListener(this);
        mLocationsButton.setOnClickListener(this);
        mApplyButton.setOnClickListener(this);

        // Must come after the findViewById lookups, since setUIComponents passes those fields to
        // the theme manager.
        setUIComponents();

        return view;

    }

    /**
     * Shared by view creation and the config-change handler: it hides the progress dialog and
     * re-themes every bound view from the current config. It then offers the optional update
     * prompt through the inherited callback interface.
     */
    private void setUIComponents() {

        MLAUIUtility.hideProgressDialog();

        MLAHomeThemeManager.getInstance().setThemeForCarouselHome((AppCompatActivity) getActivity(), mRootLayout, mCarouselBannerImage,
                mCarouselBottomLogoImage, mMyAccountButton, mPayMyBillButton, mLocationsButton, mApplyButton);

        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);

    }

    /**
     * Otto delivers MLAOnJsonConfigChanged here; re-running setUIComponents re-themes the existing
     * views without inflating them again. Click targets need no refresh because onClick reads the
     * item list anew on every click.
     */
    @Subscribe
    public void onJsonAppConfigDataChanged(MLAOnJsonConfigChanged mlaOnJsonConfigChanged) {
        setUIComponents();
    }

    @Override
    public void onClick(View v) {

        // Read on every click, so a config change applies to the next tap. Each case reads only
        // its own index, so the last button needs at least five items; otherwise List.get throws
        // IndexOutOfBoundsException.
        List<HomePageItem> homePageItems = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome()
                .getHomePageItems();

        switch (v.getId()) {
            // The banner maps to item 0. A web view item goes to the fixed route
            // webview/inner_web_view, with a bundle built from the link title and navigation
            // value. Any other type uses the navigation value itself as the route, and its bundle
            // is built from the link title alone.
            case R.id.mla_carousel_image_banner:

                // Example: if item 0 has type NAVIGATION_TYPE_WEB_VIEW and value V, navigateToView
                // gets route webview/inner_web_view and a bundle built with V. Otherwise it gets V
                // as the route and a bundle built with null in place of V.
                if (homePageItems.get(0).getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

                    Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(0).getButtonLinkTitle(),
                            homePageItems.get(0).getNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                            homePageItems.get(0).getNavigationType(), "webview/inner_web_view", fragmentBundle);
                } else {
                    // Analytics are recorded only on this branch, labelled image, with the item
                    // index as position and CardApp:Home as screen. When the callback interface is
                    // null, the click does nothing, analytics included.
                    if (callBackInterface != null) {
                        // Analytics Data set up
                        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData("image", 0,
                                        homePageItems.get(0).getNavigationType(), "CardApp:Home"));

                        Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(0).getButtonLinkTitle(),
                                null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                                homePageItems.get(0).getNavigationType(), homePageItems.get(0).getNavigationValue(), fragmentBundle);
                    }
                }
                break;

            // Same pattern as the banner, shifted by one: action_one uses item 1, action_two item
            // 2, action_three item 3 and action_four item 4. The analytics position matches the
            // index.
            case R.id.mla_carousel_button_action_one:

                if (homePageItems.get(1).getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

                    Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(1).getButtonLinkTitle(),
                            homePageItems.get(1).getNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                            homePageItems.get(1).getNavigationType(), "webview/inner_web_view", fragmentBundle);
                } else {
                    if (callBackInterface != null) {
                        // Analytics Data set up
                        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData("image", 1,
                                        homePageItems.get(1).getNavigationType(), "CardApp:Home"));

                        Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(1).getButtonLinkTitle(),
                                null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                                homePageItems.get(1).getNavigationType(), homePageItems.get(1).getNavigationValue(), fragmentBundle);
                    }
                }
                break;

            case R.id.mla_carousel_button_action_two:

                if (homePageItems.get(2).getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

                    Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(2).getButtonLinkTitle(),
                            homePageItems.get(2).getNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                            homePageItems.get(2).getNavigationType(), "webview/inner_web_view", fragmentBundle);
                } else {
                    if (callBackInterface != null) {
                        // Analytics Data set up
                        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData("image", 2,
                                        homePageItems.get(2).getNavigationType(), "CardApp:Home"));

                        Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(2).getButtonLinkTitle(),
                                null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                                homePageItems.get(2).getNavigationType(), homePageItems.get(2).getNavigationValue(), fragmentBundle);

                    }
                }
                break;

            case R.id.mla_carousel_button_action_three:

                if (homePageItems.get(3).getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

                    Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(3).getButtonLinkTitle(),
                            homePageItems.get(3).getNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                            homePageItems.get(3).getNavigationType(), "webview/inner_web_view", fragmentBundle);
                } else {
                    if (callBackInterface != null) {
                        // Analytics Data set up
                        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData("image", 3,
                                        homePageItems.get(3).getNavigationType(), "CardApp:Home"));

                        Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(3).getButtonLinkTitle(),
                                null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                                homePageItems.get(3).getNavigationType(), homePageItems.get(3).getNavigationValue(), fragmentBundle);

                    }
                }
                break;

            // Item 4 is the highest index any case reads, so this case alone needs five list
            // entries.
            case R.id.mla_carousel_button_action_four:

                if (homePageItems.get(4).getNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {

                    Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(4).getButtonLinkTitle(),
                            homePageItems.get(4).getNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                            homePageItems.get(4).getNavigationType(), "webview/inner_web_view", fragmentBundle);
                } else {
                    if (callBackInterface != null) {
                        // Analytics Data set up
                        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                new MLAAnalyticsData("image", 4,
                                        homePageItems.get(4).getNavigationType(), "CardApp:Home"));

                        Bundle fragmentBundle = MLAUIUtility.getFragmentBundle(homePageItems.get(4).getButtonLinkTitle(),
                                null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(),
                                homePageItems.get(4).getNavigationType(), homePageItems.get(4).getNavigationValue(), fragmentBundle);

                    }
                }
                break;
        }
    }
}
