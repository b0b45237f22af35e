/*
 * Wraps the Adobe Mobile SDK (Config and Analytics) in a lazily created singleton that screens
 * call for lifecycle, state and action tracking. The first getInstance(Activity) call creates the
 * instance, loads the SDK configuration from an asset, sets the application context and creates a
 * random user id. Later calls only replace the stored activity. Each tracking method first checks
 * the ANALYTICS_ENABLED feature, so nothing reaches the SDK when that feature is off. Lifecycle
 * collection is resumed and paused from an activity's onResume and onPause, trackState turns a
 * screen's class name into a state name, and trackAction builds a new context map from an
 * MLAAnalyticsData for each event.
 */
package com.ads.comenity.utility.analytics;

import android.app.Activity;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.ads.comenity.R;
import com.ads.comenity.contactus.fragment.MLAContactUsFragment;
import com.ads.comenity.hamburgermenu.fragment.MLANavigationDrawerFragment;
import com.ads.comenity.home.fragment.MLACarouselHomeFragment;
import com.ads.comenity.home.fragment.MLADualCardHomeFragment;
import com.ads.comenity.home.fragment.MLAScrollingHomeFragment;
import com.ads.comenity.landing.fragment.MLAApplyNowLandingFragment;
import com.ads.comenity.landing.fragment.MLAMyCardLandingFragment;
import com.ads.comenity.landing.fragment.MLARewardsLandingFragment;
import com.ads.comenity.landing.fragment.MLATermsHelpLandingFragment;
import com.ads.comenity.learnmore.fragment.MLALearnMoreFragment;
import com.ads.comenity.nac.fragment.NacOfflineCapabilityFragment;
import com.ads.comenity.optin.fragment.MLAOptInFragment;
import com.ads.comenity.optin.fragment.MLAOptOutFragment;
import com.ads.comenity.rebate.fragment.MLARebateCalculatorFragment;
import com.ads.comenity.splash.MLASplashActivity;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

/**
 * MLAAnalyticsManager
 */
public class MLAAnalyticsManager {

    /**
     * Stays null until the first getInstance(Activity) call, so until then the no-argument
     * getInstance returns null.
     */
    private static MLAAnalyticsManager mInstance = null;
    /**
     * Replaced by the activity passed to each getInstance call and used for assets and strings.
     */
    private static Activity activity;
    /**
     * Shared by every lifecycle call. The same three keys are overwritten each time, so the map
     * does not grow.
     */
    HashMap<String, Object> contextData;
    private static String TAG = MLAAnalyticsManager.class.getSimpleName();
    /**
     * Set once by init from getUniqueId and sent as card.userID with lifecycle data. This class
     * does not persist it, so a new process gets a new id.
     */
    public static String userId;


    /**
     * Constructor
     */
    private MLAAnalyticsManager() {
        contextData = new HashMap<String, Object>();
    }

    /**
     * This static method returns the instance of MLAAnalyticsManager
     *
     * @param _activity - current activity
     * @return MLAAnalyticsManager - instance of MLAAnalyticsManager
     */
    public static MLAAnalyticsManager getInstance(Activity _activity) {

        // The latest caller's activity is stored and init runs once.
        if (_activity != null) {
            // A null argument keeps the activity stored by an earlier call.
            activity = _activity;
        }
        if (mInstance == null) {
            // The instance has to be assigned before init runs, because init reads it back through
            // the no-argument getInstance to create userId; in the other order that call would
            // return null.
            mInstance = new MLAAnalyticsManager();
            activity = _activity;
            init();
        }
        return mInstance;
    }

    /**
     * This static method returns the instance of MLAAnalyticsManager
     *
     * @return MLAAnalyticsManager - instance of MLAAnalyticsManager
     */
    public static MLAAnalyticsManager getInstance() {
        return mInstance;
    }

    /**
     * This method initialize Omniture library
     */
    private static void init() {
        // The SDK is only configured when analytics is enabled, but userId is created in either
        // case.
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.ANALYTICS_ENABLED)){
            try {
                // A missing or unreadable asset is only logged, and setContext below still runs.
                Config.overrideConfigStream(activity.getAssets().open("ADBMobileConfig.json"));
            } catch (IOException e) {
                MLALogger.log(TAG, e.getMessage());
            }
            Config.setContext(activity.getApplicationContext());
        }

        // init is static, so it reaches the instance through getInstance(); this works only
        // because mInstance is already set.
        userId = MLAAnalyticsManager.getInstance().getUniqueId();
    }

    /**
     * This method starts lifecycle data collection with the context data attached
     */
    public void collectLifeCycleDataWithContextData() {
        // Uses the activity stored by the latest getInstance(Activity) call for the string
        // resource, so a caller should pass its own activity first, as the splash screen does in
        // onResume.
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.ANALYTICS_ENABLED)) {

            /**
             * User Id
             */
            contextData.put(MLAAnalyticsKeyConstants.DATA_USER_ID, userId);
            /**
             * App Id
             */
            contextData.put(MLAAnalyticsKeyConstants.DATA_APP_ID, "YOUR_APP_ID");

            /**
             * Client Customization Number
             */
            contextData.put(MLAAnalyticsKeyConstants.DATA_NAC_PLUGIN, activity.getString(R.string.nac_version));

            // Hands the shared map to the SDK together with the current activity. The matching
            // pause call is pauseCollectingLifeCycleData.
            Config.collectLifecycleData(activity, contextData);
        }
    }

    /**
     * This method function to pause the omniture
     */
    public void pauseCollectingLifeCycleData() {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.ANALYTICS_ENABLED)){
            // Should pair with each collectLifeCycleDataWithContextData call, from onPause.
            Config.pauseCollectingLifecycleData();
        }
    }

    /**
     * Tracks the analytics state matching the given screen class name
     *
     * @param actionName - simple class name of the screen
     * @param extraContext - not sent
     */
    public void trackState(String actionName, HashMap<String, Object> extraContext) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.ANALYTICS_ENABLED)){

            // The match ignores case and compares against simple class names. For example,
            // "MLASplashActivity" maps to CardApp:SplashScreen, while a name with no branch leaves
            // className null.
            String className = null;
            if (MLANavigationDrawerFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_MENU;
            } else if (MLASplashActivity.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_SPLASH;
            } else if (MLAOptInFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_OPT_IN;
            } else if (MLAOptOutFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_OPT_OUT;
            } else if (MLADualCardHomeFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_DUAL_HOME;
            } else if (MLAScrollingHomeFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_SCROLLING_HOME;
            } else if (MLACarouselHomeFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_CAROUSEL_HOME;
            } else if (MLALearnMoreFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_CAROUSEL_LEARN_MORE;
            }  else if (MLAMyCardLandingFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_LANDING_MY_CARD;
            }  else if (MLAApplyNowLandingFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_LANDING_APPLY;
            } else if (MLARebateCalculatorFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_REBATE_CALCULATOR;
            }  else if (MLATermsHelpLandingFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_LANDING_TERMS;
            } else if (MLAContactUsFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_CONTACT;
            } else if (MLARewardsLandingFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_LANDING_REWARDS;
            } else if (NacOfflineCapabilityFragment.class.getSimpleName().equalsIgnoreCase(actionName)) {
                className = MLAAnalyticsKeyConstants.STATE_DEVICE_OFFLINE;
            }

            // Unknown screens send nothing, and extraContext is never forwarded; the state always
            // goes out with null context data.
            if (className!=null)
                Analytics.trackState(className, null);
        }


    }

	/**
     *
     * @param action
     * @param actionData
     */
    public void trackAction(ACTION_TYPE action, MLAAnalyticsData actionData) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.ANALYTICS_ENABLED)){

            // A new map for each call, so keys from one action never leak into another.
            HashMap<String, Object> actionInfo = new HashMap<String, Object>();

            // Both values are computed for every action type, even those that do not use them, so
            // actionData must not be null.
            String viewId = getViewId(actionData);
            String destinationState = getDestinationState(actionData.getNavigationType());

            switch (action) {
                case ACTION_MENU: {
                    // Menu and button actions carry the view id under their own action key plus
                    // web or native as the destination; the destination is null for navigation
                    // types that getDestinationState does not map.
                    actionInfo.put(MLAAnalyticsKeyConstants.ACTION_MENU, viewId);
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_DESTINATION_STATE, destinationState);
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_MENU,actionInfo);
                    break;
                }
                case ACTION_BUTTON: {
                    actionInfo.put(MLAAnalyticsKeyConstants.ACTION_BUTTON_CLICK, viewId);
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_DESTINATION_STATE, destinationState);
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_BUTTON_CLICK,actionInfo);
                    break;
                }
                case ACTION_ALERTS: {
                    // Alerts, the two opt-in actions and launch options each send only the title,
                    // under a key equal to the action name.
                    actionInfo.put(MLAAnalyticsKeyConstants.ACTION_ALERTS, actionData.getTitle());
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_ALERTS,actionInfo);
                    break;
                }
                case ACTION_OPT_IN_NOTICE: {
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_OPT_IN_NOTICE, actionData.getTitle());
                    Analytics.trackAction(MLAAnalyticsKeyConstants.DATA_OPT_IN_NOTICE,actionInfo);
                    break;
                }
                case ACTION_OPT_IN_LOCATION: {
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_OPT_IN_LOCATION, actionData.getTitle());
                    Analytics.trackAction(MLAAnalyticsKeyConstants.DATA_OPT_IN_LOCATION,actionInfo);
                    break;
                }
                case ACTION_LAUNCH_OPTIONS: {
                    actionInfo.put(MLAAnalyticsKeyConstants.ACTION_LAUNCH_OPTIONS, actionData.getTitle());
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_LAUNCH_OPTIONS,actionInfo);
                    break;
                }
                case ACTION_PUSH_TOKEN: {
                    // Sends the push token and Gimbal user id as they are, even when null, along
                    // with the fixed Gimbal version.
                    actionInfo.put(MLAAnalyticsKeyConstants.ACTION_PUSH_TOKEN, actionData.getPushToken());
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_GIMBAL_USER_ID, actionData.getGimbalUserId());
                    actionInfo.put(MLAAnalyticsKeyConstants.DATA_GIMBAL_VERSION, MLAAnalyticsKeyConstants.VALUE_GIMBAL_VERSION);
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_PUSH_TOKEN,actionInfo);
                    break;
                }
                case ACTION_PUSH_RECIEVE: {
                    // Null or empty campaign names and deep links are left out, so the map can be
                    // empty. The event is reported under the card.pushToken action name.
                    if(actionData.getGimbalCampaignName() != null && !actionData.getGimbalCampaignName().isEmpty())
                        actionInfo.put(MLAAnalyticsKeyConstants.DATA_GIMBAL_CAMPAIGN_NAME, actionData.getGimbalCampaignName());
                    if(actionData.getDeepLink() != null && !actionData.getDeepLink().isEmpty())
                        actionInfo.put(MLAAnalyticsKeyConstants.DATA_DEEP_LINK, actionData.getDeepLink());
                    Analytics.trackAction(MLAAnalyticsKeyConstants.ACTION_PUSH_TOKEN,actionInfo);
                    break;
                }
            }
        }
    }

    /**
     * This function returned the unique user ID
     * @return
     */
    public String getUniqueId() {
        // Returns a new random UUID on every call. Only the value from init is kept in userId.
        return UUID.randomUUID().toString();
    }

    /*
     * This function generate the unique Id for a particular view/button
     * @param data -
     * @return - A unique Id for view on which action is performed.
     */
    private String getViewId(MLAAnalyticsData data) {
        String _viewId = null;
        String _actionId = data.getTitle();
        int _position = data.getPosition();
        String _currentPageState = data.getCurrentPageState();

        // Title and position are always joined; a null title becomes the text null. For example,
        // "Pay", 2 and "CardApp:Home" give Pay_2_CardApp:Home, and without a page state the result
        // is Pay_2.
        _viewId = _actionId + "_"+_position;
        if (_currentPageState != null) {
            _viewId = _viewId + "_" + _currentPageState;
        }
        return _viewId;
    }

    /*
     * This method function to return type of page that app is navigating
     * @param navigationType - type for navigating  webview/native page
     * @return String type of page that app is navigating
     * Ex: native or web
     */
	private String getDestinationState(int navigationType) {

        String _destinationState = null;
        // NATIVE and NAC both give native; WEB_VIEW, WEB_VIEW_PUNCH_OUT and OS_APP give web; any
        // other value leaves the result null.
        switch (navigationType) {
            case MLANavigationManager.NAVIGATION_TYPE_NATIVE:
                _destinationState = MLAAnalyticsKeyConstants.VALUE_DESTINATION_STATE_NATIVE;
                break;
            case MLANavigationManager.NAVIGATION_TYPE_NAC:
                _destinationState = MLAAnalyticsKeyConstants.VALUE_DESTINATION_STATE_NATIVE;
                break;
            case MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW:
            case MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW_PUNCH_OUT:
            case MLANavigationManager.NAVIGATION__TYPE_OS_APP:
                _destinationState = MLAAnalyticsKeyConstants.VALUE_DESTINATION_STATE_WEB;
                break;
        }
        return _destinationState;

    }

    /**
     * enum for possible analytics events
     *
     */
    public enum ACTION_TYPE {
        /**
         * Each constant has its own case in trackAction's switch, which decides which
         * MLAAnalyticsData fields are sent.
         */
        ACTION_MENU,
        ACTION_BUTTON,
        ACTION_PUSH_TOKEN,
        ACTION_PUSH_RECIEVE,
        ACTION_ALERTS,
        ACTION_OPT_IN_NOTICE,
        ACTION_LAUNCH_OPTIONS,
        ACTION_OPT_IN_LOCATION
    }
}
