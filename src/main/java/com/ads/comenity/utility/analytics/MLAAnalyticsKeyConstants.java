/*
 * Holds the fixed strings that analytics tracking uses: context-data keys, fixed values, action
 * names and the screen state names that MLAAnalyticsManager.trackState picks from. It also builds
 * an underscore-joined view id from a button id, an action id, an optional link and an optional
 * position. Nothing here is read or changed at run time apart from the strings that getViewId
 * builds.
 */
package com.ads.comenity.utility.analytics;

/**
 * Keys, values and states used for analytics tracking.
 */
public class MLAAnalyticsKeyConstants {

	/**
	 * Keys with the a. prefix; each is stored as a plain string, and this class attaches no
	 * behaviour to them.
	 */
	public static final String ANALYTICS_KEY_A_APP_ID = "a.AppID";
	public static final String ANALYTICS_KEY_INSTALL_DATE = "a.InstallDate";
	public static final String ANALYTICS_KEY_DAYS_SINCE_FIRST_USE = "a.DaysSinceFirstUse";
	public static final String ANALYTICS_KEY_DAYS_SINCE_LAST_USE = "a.DaysSinceLastUse";
	public static final String ANALYTICS_KEY_LAUNCHES = "a.Launches";
	public static final String ANALYTICS_KEY_PREV_SESSION_LENGTH = "a.PrevSessionLength";
	public static final String ANALYTICS_KEY_RESOLUTION = "a.Resolution";
	public static final String ANALYTICS_KEY_CARRIER_NAME = "a.CarrierName";
	public static final String ANALYTICS_KEY_OS_VERSION = "a.OSVersion";
	public static final String ANALYTICS_KEY_DEVICE_NAME = "a.DeviceName";
	public static final String ANALYTICS_KEY_DAILY_ENG_USER_EVENT = "a.DailyEngUserEvent";
	public static final String ANALYTICS_KEY_MONTHLY_ENG_USER_EVENT = "a.MonthlyEngUserEvent";
	public static final String ANALYTICS_KEY_UPGRADE_EVENT = "a.UpgradeEvent";
	public static final String ANALYTICS_KEY_CRASH_EVENT = "a.CrashEvent";
	/**
	 * Keys in the card. namespace for time and notification data, grouped with the lifecycle keys
	 * above.
	 */
	public static final String ANALYTICS_KEY_TIME_SPENT = "card.timeSpent";
	public static final String ANALYTICS_KEY_UPDATE_NOTIFICATION = "card.updateNotification";
	public static final String ANALYTICS_KEY_TIME_STAMP = "card.timeStamp";
	public static final String ANALYTICS_KEY_TIME_TOTAL= "a.action.time.total";
	
	
	/**
	 * Context-data keys. MLAAnalyticsManager sends card.appID, card.userID and nac.plugin with
	 * lifecycle data, and card.destinationState with menu and button actions.
	 */
	public static final String DATA_APP_ID = "card.appID";
	public static final String DATA_NAC_PLUGIN = "nac.plugin";
	public static final String DATA_USER_ID = "card.userID";
	public static final String DATA_DESTINATION_STATE = "card.destinationState";
	/**
	 * The two values getDestinationState in MLAAnalyticsManager can return; it maps web-view,
	 * punch-out and OS-app navigation to web, and native and NAC navigation to native.
	 */
	public static final String VALUE_DESTINATION_STATE_WEB = "web";
	public static final String VALUE_DESTINATION_STATE_NATIVE = "native";
	/**
	 * Used both as context keys and as action names for the two opt-in actions in trackAction.
	 */
	public static final String DATA_OPT_IN_LOCATION = "card.locationOptIn";
	public static final String DATA_OPT_IN_NOTICE = "card.optInNotice";
	public static final String VALUE_OPT_IN_LOCATION = "location";
	public static final String VALUE_OPT_IN_OPT_OUT = "opt_out";
	public static final String DATA_GIMBAL_VERSION = "card.gimbalVersion";
	public static final String DATA_DEEP_LINK = "card.deepLink";
	/**
	 * Gimbal keys. The user id goes with the push-token action, and the campaign name goes with
	 * the push-receive action only when it is non-empty.
	 */
	public static final String DATA_GIMBAL_USER_ID = "card.gimbalUserID";
	public static final String DATA_GIMBAL_CAMPAIGN_NAME = "card.gimbalCampaignName";
	public static final String KEY_ALLOW_BUTTON_TITLE = "allow";
	public static final String KEY_DONT_ALLOW_BUTTON_TITLE = "dontallow";
	public static final String KEY_GIMBAL_CAMPAIGN_NAME = "msg_campaign_name";
	/**
	 * Sent unchanged with every push-token action as card.gimbalVersion.
	 */
	public static final String VALUE_GIMBAL_VERSION = "3.1.3";
	public static final String VALUE_LAUNCH_MESSAGE = "message";
	public static final String VALUE_LAUNCH_USER = "user";
	public static final String VALUE_VIEW_ID_PREF_IMAGE = "image";
	
	/**
	 * Action names passed to Analytics.trackAction, each also used as the key that carries the
	 * action's main value.
	 */
	public static final String ACTION_MENU = "card.menu";
	public static final String ACTION_BUTTON_CLICK = "card.buttonClick";
	public static final String ACTION_ALERTS = "card.alerts";
	public static final String ACTION_LAUNCH_OPTIONS = "card.launchOptions";
	public static final String ACTION_PUSH_TOKEN = "card.pushToken";
	
	/**
	 * State names that trackState chooses by matching a screen's simple class name; a screen with
	 * no entry here is not tracked.
	 */
	public static final String STATE_MENU = "CardApp:Menu";
	public static final String STATE_SPLASH = "CardApp:SplashScreen";
	public static final String STATE_OPT_IN = "CardApp:Opt-InScreen";
	public static final String STATE_OPT_OUT = "CardApp:Opt-OutScreen";
	public static final String STATE_SCROLLING_HOME = "CardApp:ClientHome";
	public static final String STATE_CAROUSEL_HOME = "CardApp:Home";
	public static final String STATE_DUAL_HOME = "CardApp:MultiCardHome";
	public static final String STATE_CAROUSEL_LEARN_MORE = "CardApp:LearnMore";
	public static final String STATE_REBATE_CALCULATOR = "CardApp:RebateCalculator";
	public static final String STATE_LANDING_MY_CARD = "CardApp:MyCard";
	public static final String STATE_LANDING_APPLY = "CardApp:Apply";
	public static final String STATE_LANDING_TERMS = "CardApp:Terms";
	public static final String STATE_LANDING_REWARDS = "CardApp:Rewards";
	public static final String STATE_CONTACT = "CardApp:Contact";
	public static final String STATE_DEVICE_OFFLINE = "CardApp:DeviceOffline";
	
	/**
	 * It generates unique id for a view
	 * @param buttonId - button clicked
	 * @param actionId - action performed
	 * @param link - link returned by service or button
	 * @param position - position of the view
	 * @return - unique id for a view 
	 */
	public String getViewId(String buttonId, String actionId, String link, int position){
		
		// The button and action ids are always joined. A null id is concatenated as the text null,
		// and no null check is made on either of them.
		String _viewId = buttonId+"_"+actionId;
		// A null link is skipped entirely, but an empty link still adds a trailing underscore.
		if (link!=null) {
			_viewId = _viewId+"_"+link;
		}
		// A negative position is left out. For example, ("menu", "open", null, -1) gives menu_open
		// and ("menu", "open", "home", 0) gives menu_open_home_0.
		if (position>=0) {
			_viewId = _viewId+"_"+position;
		}
		return _viewId;
	}
	
}
