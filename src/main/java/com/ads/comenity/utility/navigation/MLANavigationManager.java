/*
 * Turns a navigation request, made of a numeric navigation type and a deep link string, into an
 * action on the calling activity: swapping a fragment into the activity's container, opening a NAC
 * feature, or launching an external intent. Each navigateToView call first refreshes the shared
 * fragment map in MLAFragmentManager with the given bundle, then rebuilds this class's
 * deep-link-to-fragment and deep-link-to-feature maps, and only then dispatches on the navigation
 * type. Native and web view types end in fragmentTransition, which replaces the container's
 * content and pushes the change onto the back stack; the other types start activities or hand off
 * to NAC code and show no fragment here.
 */
package com.ads.comenity.utility.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.ads.comenity.R;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.nac.MLANACProvider;
import com.ads.comenity.nac.MLANacDualCardManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.galdavan.client.api.ADSFeature;

import java.util.HashMap;

public class MLANavigationManager implements MLANavigationCallBackInterface {
    private static final String TAG = "MLANavigationManager";

    public static final String DEEP_LINK_URI_HOME_DUAL_CARD = "native/home/dual";
    public static final String DEEP_LINK_URI_HOME_SCROLLING = "native/home/scrolling";
    public static final String DEEP_LINK_URI_HOME_CAROUSEL = "native/home/carousel";
    public static final String DEEP_LINK_URI_CAROUSEL_LEARN_MORE = "native/carousel/learn_more";
    public static final String DEEP_LINK_URI_LANDING_MY_CARD = "native/landing/my_card";
    public static final String DEEP_LINK_URI_LANDING_APPLY_NOW = "native/landing/apply_now";
    public static final String DEEP_LINK_URI_LANDING_TERMS_HELP = "native/landing/terms";
    public static final String DEEP_LINK_URI_LANDING_REWARDS = "native/landing/rewards";
    public static final String DEEP_LINK_URI_CONTACT_US = "native/contact";
    public static final String DEEP_LINK_URI_REBATE = "native/rebate";
    public static final String DEEP_LINK_URI_OPT_IN = "native/opt_in";
    public static final String DEEP_LINK_URI_OPT_OUT = "native/opt_out";
    public static final String DEEP_LINK_URI_STORE_LIST = "native/store/list";
    public static final String DEEP_LINK_URI_STORE_DETAILS = "native/store/details";
    public static final String DEEP_LINK_URI_RE_INITIATE_OPT_IN = "native/re_initiate_opt_in";
    public static final String DEEP_LINK_URI_NAC_SECURE_HOME = "nac/secure_home";
    public static final String DEEP_LINK_URI_NAC_CONFIGURED_HOME = "nac/configured_home";
    public static final String DEEP_LINK_URI_NAC_CREDIT_SUMMARY = "nac/credit_summary";
    public static final String DEEP_LINK_URI_NAC_DIGITAL_CARD = "nac/digital_card";
    public static final String DEEP_LINK_URI_NAC_LINK_ACCOUNTS = "nac/link_accounts";
    public static final String DEEP_LINK_URI_NAC_UNLINK_ACCOUNTS = "nac/unlink_accounts";
    public static final String DEEP_LINK_URI_NAC_PAYMENT = "nac/payment";
    public static final String DEEP_LINK_URI_NAC_REWARDS = "nac/rewards_overview";
    public static final String DEEP_LINK_URI_NAC_REWARDS_CERTIFICATE = "nac/rewards_certificate";
    public static final String DEEP_LINK_URI_NAC_TRANSACTION_HISTORY = "nac/transaction_history";
    public static final String DEEP_LINK_NAC_OFFLINE_CAPABILITY = "nac/offline_capability";
    public static final String DEEP_LINK_URI_OS_STORE = "os/app_store";
    public static final String DEEP_LINK_URI_OS_DIALER = "os/dialer";
    public static final String DEEP_LINK_INNER_WEB_VIEW = "webview/inner_web_view";

    public static final String DEEP_LINK_URI = "deepLinkUri";
    public static final String NAVIGATION_TYPE = "navigationType";

    /**
     * Values of navigationType accepted by navigateToView; any other value falls to the default
     * case and does nothing.
     */
    public static final int NAVIGATION_TYPE_NATIVE = 1;
    public static final int NAVIGATION_TYPE_NAC = 2;
    public static final int NAVIGATION_TYPE_WEB_VIEW = 3;
    public static final int NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT = 4;
    public static final int NAVIGATION__TYPE_OS_APP = 5;


    private static MLANavigationManager mInstance;//Singleton instance of MLANavigationManager class

    /**
     * Static and shared by all callers; reset to false at the start of every navigateToView call
     * and set to true only in the NAC dual-card branch.
     */
    public static boolean isNavigationDualCard;

    // Request code used when opening the app store for an update
    public static final int APP_STORE_UPDATE = 1000;

    /**
     * Method to get the singleton instance of the current class
     * @return current singleton instance
     */
    public static synchronized MLANavigationManager getInstance(){
        if(mInstance == null){
            mInstance = new MLANavigationManager();
        }
        return mInstance;
    }
    private MLANavigationManager() {}

    /**
     * Rebuilt on every navigateToView call, so its entries point at the fragments
     * MLAFragmentManager holds after its latest initialization; deep links without an entry yield
     * null.
     */
    HashMap<String, Fragment> fragmentMap = new HashMap<>();//mapping of deep links to their fragments
    /**
     * Maps NAC deep links to library feature values; it is filled with the same fixed pairs on
     * every call, so repeated puts simply overwrite identical entries.
     */
    HashMap<String,ADSFeature> nacFragmentMap = new HashMap<>();

    /**
     * method to replace a proper fragment based on deepLinkUri parameter
     * @param context reference of the current activity
     * @param fragment reference of the fragment to show
     */
    private void fragmentTransition(AppCompatActivity context, Fragment fragment) {
        FragmentManager fm = context.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        if (fragment.getClass().equals(MLAInnerWebViewFragment.class)) {
            ft.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
        }
        // The container's current fragment is compared by class, not by instance, so a request for
        // the screen already on display is ignored even if a different instance or bundle was
        // supplied.
        Fragment currentFragment = fm.findFragmentById(R.id.mla_frame_layout_fragment_container);
        if (currentFragment != null && currentFragment.getClass().equals(fragment.getClass())) {
            // Returning here drops the begun transaction without a commit, so a repeated request
            // adds nothing to the back stack.
            return;
        }
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // The tag is the class simple name, which MLAFragmentManager.initializeFragments uses to
        // find and reuse this fragment later instead of creating another.
        ft.replace(R.id.mla_frame_layout_fragment_container, fragment, fragment.getClass().getSimpleName());
        // With a null back stack name, pressing Back pops this replacement and restores the
        // previous fragment.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Initial method to load proper fragment for particular module(navigation type and deepLinkUri)
     * @param context reference of the current activity
     * @param navigationType type of the navigation
     * @param deepLinkUri type of fragment
     * @param bundle containing configuration contents and other details
     */
    @Override
    public void navigateToView(AppCompatActivity context, int navigationType, String deepLinkUri, Bundle bundle) {
        Log.d(TAG, "navigateToView");
        // Cleared first so that the flag reflects only this request.
        isNavigationDualCard = false;

        // Must come before setNativeNavigationFragments, which copies fragments out of
        // MLAFragmentManager; in the reverse order it would copy entries from a previous call, or
        // nulls on the very first call.
        MLAFragmentManager.getInstance().initializeFragments(context, bundle);

        Fragment fragment = null;

        setNativeNavigationFragments();
        setADSFeature();

        switch (navigationType) {
            case NAVIGATION_TYPE_NATIVE:
                // Example: NATIVE with "native/contact" resolves to the CONTACT_US_FRAGMENT entry;
                // a URI such as "native/store/list" has no map entry, so fragment stays null and
                // nothing is shown.
                fragment = navigateToView(deepLinkUri);
                break;

            case NAVIGATION_TYPE_NAC:
                // A deep link that is not in the feature map gives null, and the case ends without
                // any action.
                ADSFeature adsFeature = getADSFeature(deepLinkUri);
                if(adsFeature != null){
                    if ("nac".equalsIgnoreCase("nacDual")) {
                        MLANacDualCardManager.getInstance().showDualCardFeature(context, adsFeature);
                        isNavigationDualCard = true;
                    } else {
                        MLANACProvider.newInstance(context).getNACForFeature(adsFeature, bundle);
                    }
                }
                break;

            case NAVIGATION_TYPE_WEB_VIEW:
                Fragment webFragment;
                // A switch on a String throws NullPointerException for null, so web view and OS
                // app requests need a non-null deepLinkUri; any URI other than the inner web view
                // link opens the general web view fragment.
                switch (deepLinkUri) {
                    case DEEP_LINK_INNER_WEB_VIEW:
                        webFragment = MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.INNER_WEB_VIEW_FRAGMENT);
                        break;
                    default:
                        webFragment = MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.WEB_VIEW_FRAGMENT);
                        break;
                }
                fragment = webFragment;
                break;

            case NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT:
                // Here the deep link is a full URI, opened by whatever app handles ACTION_VIEW for
                // it, such as a browser; a null URI is skipped.
                if (deepLinkUri != null) {
                    Intent minaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUri));
                    context.startActivity(minaIntent);
                }
                break;

            case NAVIGATION__TYPE_OS_APP:
                switch (deepLinkUri) {
                    case DEEP_LINK_URI_OS_STORE:
                    // Open the store app, falling back to the store web page
                    try {
                        Intent osIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D"));
                        // The market scheme is tried first; if no app can handle it,
                        // ActivityNotFoundException sends control to the https store page, which
                        // uses the same request code.
                        context.startActivityForResult(osIntent, APP_STORE_UPDATE);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        Intent minaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.soln.SBD30245E5F58499C9D73FAC6E6E3B13D"));
                        context.startActivityForResult(minaIntent, APP_STORE_UPDATE);
                    }
                    // Runs after either store intent is started, and deletes the cached config
                    // file on this path only.
                    MLADataManager.getInstance().deleteExistingConfigFileFromCacheDir(context);
                    break;

                    // The dialer link is accepted but performs no action, as with any unknown OS
                    // deep link.
                    case DEEP_LINK_URI_OS_DIALER:
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }

        // Only the native and web view cases assign fragment, so other navigation types never
        // change the fragment container.
        if (fragment != null) {
            fragmentTransition(context, fragment);

        }
    }

    /**
     * Copies the current MLAFragmentManager instances into the deep link map; the inner web view
     * fragment can be reached both here and through the web view navigation type.
     */
    private void setNativeNavigationFragments(){
        fragmentMap.put(DEEP_LINK_URI_HOME_DUAL_CARD, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.HOME_DUAL_CARD_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_HOME_SCROLLING, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.HOME_SCROLLING_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_HOME_CAROUSEL, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.HOME_CAROUSEL_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_CAROUSEL_LEARN_MORE, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.CAROUSEL_LEARN_MORE_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_LANDING_MY_CARD, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.LANDING_MY_CARD_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_LANDING_APPLY_NOW, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.LANDING_APPLY_NOW_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_LANDING_TERMS_HELP, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.LANDING_TERMS_HELP_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_CONTACT_US, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.CONTACT_US_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_OPT_IN, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.OPT_IN_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_OPT_OUT, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.OPT_OUT_FRAGMENT));
        fragmentMap.put(DEEP_LINK_URI_REBATE, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.REBATE_CALCULATOR_FRAGMENT));
        fragmentMap.put(DEEP_LINK_NAC_OFFLINE_CAPABILITY, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.NAC_OFFLINE_CAPABILITY));
        fragmentMap.put(DEEP_LINK_URI_LANDING_REWARDS, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.LANDING_REWARDS_FRAGMENT));
        fragmentMap.put(DEEP_LINK_INNER_WEB_VIEW, MLAFragmentManager.getInstance().getFragment(MLAFragmentManager.ViewID.INNER_WEB_VIEW_FRAGMENT));
    }

    private void setADSFeature(){
        nacFragmentMap.put(DEEP_LINK_URI_NAC_SECURE_HOME, ADSFeature.SECURE_HOME);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_CONFIGURED_HOME, ADSFeature.CONFIGURED_HOME);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_CREDIT_SUMMARY, ADSFeature.CREDIT_SUMMARY);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_DIGITAL_CARD, ADSFeature.DIGITAL_CARD);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_LINK_ACCOUNTS, ADSFeature.SECURE_HOME);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_UNLINK_ACCOUNTS, ADSFeature.UNLINK_ACCOUNTS);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_PAYMENT, ADSFeature.MAKE_A_PAYMENT);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_REWARDS, ADSFeature.REWARDS_OVERVIEW);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_REWARDS_CERTIFICATE, ADSFeature.REWARDS_CERTIFICATE);
        nacFragmentMap.put(DEEP_LINK_URI_NAC_TRANSACTION_HISTORY, ADSFeature.TRANSACTION_HISTORY);
    }

    /**
     * Overload of the public navigateToView that only reads the native map; it neither runs a
     * transition nor initializes anything.
     */
    private Fragment navigateToView(String deepLinkUri){
        return fragmentMap.get(deepLinkUri);
    }

    private ADSFeature getADSFeature(String deepLinkUri){
        return nacFragmentMap.get(deepLinkUri);
    }
}
