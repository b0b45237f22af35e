/*
 * Holds the app's shared constants. These include the selected backend environment, preference and
 * bundle keys, landing, carousel and dual-button indices, layout sizes for 360 and 400 variants,
 * build flavor and build type names, and Gimbal keys. Most are final. currentEnvironment and the
 * build type strings are plain statics and can be reassigned at runtime. MLABaseActivity keeps its
 * last-seen build number under the VERSION_CODE key, and MLABaseFragment reads KEY_NAV_BAR_TITLE
 * from fragment arguments.
 */
package com.ads.comenity.utility.constant;

import com.galdavan.client.api.Environment;

/**
 * Constants class to hold all the constants of the app.
 **/

public class MLAAppConstants {

    /**
     * Mutable and set to QA by default. Any class can reassign it, and code that reads it later
     * sees the new value.
     */
    public static Environment currentEnvironment = Environment.QA;

    public static final int OPTIONAL_UPDATE_TIME_OUT_TIME = 10000;

    public static final String KEY_ALLOW_BUTTON_TITLE = "allow";
    public static final String KEY_DONT_ALLOW_BUTTON_TITLE = "dontallow";

    public static final String KEY_MLA_SHARED_PREFERENCES = "KEY_MLA_SHARED_PREFERENCES";
    public static final String KEY_ADS_FEATURE_NAME = "KEY_ADS_FEATURE";

    public static final String KEY_PARAMETER_UUID = "shell";
    // Webview fragment constants
    public static final String KEY_NAV_BAR_TITLE = "KEY_NAV_BAR_TITLE";
    /**
     * Like KEY_NAV_BAR_TITLE, this is a bundle key, so sender and receiver must use this same
     * constant.
     */
    public static final String KEY_WEB_VIEW_URL = "KEY_WEB_VIEW_URL";
    // Account center url
    public static final String URL_ACCOUNT_CENTER_WEB = "https://account-center.example";

    /**
     * The four landing positions are distinct indices from 0 to 3 with no gaps. A new entry needs
     * an unused index.
     */
    public static final int LANDING_MY_CARD_POSITION = 0;
    public static final int LANDING_APPLY_NOW_POSITION = 1;
    public static final int LANDING_TERMS_POSITION = 2;
    public static final int LANDING_REWARDS_POSITION = 3;

    public static final int DRAWER_DELAY = 300;


    /**
     * Customizable build specific flag values
     **/

    public static final int THREE_SIXTY_DP_DEVICE = 360;
    /**
     * Pairs with the *_THREE_SIXTY_* and *_FOUR_HUNDRED_* size constants below, which give one
     * value for each of these two variants.
     */
    public static final int FOUR_HUNDRED_DP_DEVICE = 400;

    /*Manage location permission*/
    public static final int LOCATION_PERMISSION_CONSTANT = 0;
    public static final int SWIPE_DISTANCE = 100;


    /**
     * Build flavours
     **/

    public static final String VERSION_CODE = "VERSION_CODE";

    /*Build flavours constants*/
    public static final String FLAVOR_CAROUSEL = "carousel";
    public static final String FLAVOR_SCROLLING = "scrolling";
    public static final String FLAVOR_DUAL = "dual";
    public static final String FLAVOR_NAC = "nac";
    public static final String FLAVOR_NAC_DUAL_CARD = "nacDual";


    /**
     * Carousel build specific flag values
     **/
    public static final int CAROUSEL_BANNER_IMAGE = 0;
    /**
     * Carousel image slots run from 0 to 5 with no gaps: the banner is first, then the four
     * buttons, then the bottom logo.
     */
    public static final int CAROUSEL_FIRST_BUTTON_IMAGE = 1;
    public static final int CAROUSEL_SECOND_BUTTON_IMAGE = 2;
    public static final int CAROUSEL_THIRD_BUTTON_IMAGE = 3;
    public static final int CAROUSEL_FOURTH_BUTTON_IMAGE = 4;
    public static final int CAROUSEL_BOTTOM_LOGO_IMAGE = 5;
    public static final int MY_CARD_LANDING_MARGIN_LEFT = 54;
    public static final int MY_CARD_LANDING_MARGIN_RIGHT = 54;

    /**
     * The 400 variant uses a taller banner (215) than the 360 variant (191).
     */
    public static final int MY_CARD_BANNER_HEIGHT_FOUR_HUNDRED_DP_DEVICE = 215;
    public static final int MY_CARD_BANNER_HEIGHT_THREE_SIXTY_DP_DEVICE = 191;

    public static final int MY_CARD_LANDING_BANNER_HEIGHT = 158;
    public static final int MY_CARD_LANDING_MARGIN_TOP = 23;
    public static final int APPLY_NOW_ROW_MARGIN_TOP = 0;
    public static final int APPLY_NOW_ROW_MARGIN_RIGHT = 27;
    public static final int APPLY_NOW_ROW_MARGIN_LEFT = 27;
    public static final int APPLY_NOW_ROW_MARGIN_BOTTOM = 0;
    public static final int APPLY_NOW_FIRST_POSITION_INDEX = 0;
    public static final int OPT_IN_BUTTON_BORDER_SIZE = 2;

    // Contact us margin left
    public static final int CONTACT_US_ROW_MARGIN_LEFT = 15;


    /**
     * Dual build specific flag values
     **/
    public static final int DUAL_BUTTON_ONE = 0;
    /**
     * The dual buttons use indices 0 to 4, counting up by one like the carousel slots.
     */
    public static final int DUAL_BUTTON_TWO = 1;
    public static final int DUAL_BUTTON_THREE = 2;
    public static final int DUAL_BUTTON_FOUR = 3;
    public static final int DUAL_BUTTON_FIVE = 4;


    /**
     * These hold the same values as the APPLY_NOW_ROW margins above but are declared separately,
     * so changing one set leaves the other as it is.
     */
    public static final int DUAL_ROW_MARGIN_TOP = 0;
    public static final int DUAL_ROW_MARGIN_RIGHT = 27;
    public static final int DUAL_ROW_MARGIN_LEFT = 27;
    public static final int DUAL_ROW_MARGIN_BOTTOM = 0;
    public static final int DUAL_FIRST_POSITION_INDEX = 0;


    /**
     * Scrolling build specific flag values
     **/
    public static final int HOME_SCROLLING_NORMAL_IMAGE = 180;
    public static final int HOME_SCROLLING_BANNER_IMAGE_ON_THREE_SIXTY = 362;
    public static final int HOME_SCROLLING_IMAGE_HEIGHT_TYPE = 1;
    public static final int HOME_FIRST_POSITION = 0;
    /**
     * -1 is a sentinel that lies outside the valid positions, which start at HOME_FIRST_POSITION
     * (0).
     */
    public static final int HOME_NOT_FOUND = -1;


    public static final int HOME_SCROLLING_BANNER_IMAGE_ON_FOUR_HUNDRED = 400;
    public static final int HOME_DUAL_CARD_BUTTON_HEIGHT_ON_THREE_SIXTY = 32;
    public static final int HOME_DUAL_CARD_BUTTON_HEIGHT_ON_FOUR_HUNDRED = 35;

    /**
     * Common build specific flag values
     **/
    public static final int ROW_MARGIN_TOP = 0;
    /**
     * Every margin and image size in this common group is 0.
     */
    public static final int ROW_MARGIN_RIGHT = 0;
    public static final int ROW_MARGIN_LEFT = 0;
    public static final int ROW_MARGIN_BOTTOM = 0;
    public static final int HOME_IMAGE_WIDTH = 0;
    public static final int HOME_IMAGE_HEIGHT = 0;


    /**
     * App version specific flags
     **/
    // Build type names
    public static String BUILD_TYPE_DEBUG = "debug";
    /**
     * Unlike most values here, the build type strings are not final, so any class can reassign
     * them at runtime.
     */
    public static String BUILD_TYPE_RELEASE = "release";

    // Versioning specific strings
    public static String BUILD_TYPE_PROD = "PROD";
    /**
     * The short and long spellings for production and development are separate strings, so a
     * comparison against one spelling does not match the other.
     */
    public static String BUILD_TYPE_PRODUCTION = "PRODUCTION";
    public static String BUILD_TYPE_QA = "QA";
    public static String BUILD_TYPE_UAT = "UAT";
    public static String BUILD_TYPE_DEV = "DEV";
    public static String BUILD_TYPE_DEVELOPMENT = "DEVELOPMENT";
    public static String BUILD_TYPE_STAGE = "STAGE";

    /*Gimbal Constants*/

    public static final String KEY_IS_OPT_IN_SHOWN = "KEY_IS_OPT_IN_SHOWN";
    public static final String KEY_IS_OPT_IN_RE_INITIATE_ENABLED = "KEY_IS_OPT_IN_RE_INITIATE_ENABLED";
    public static final String KEY_IS_FROM_GIMBAL_SERVICE = "KEY_IS_FROM_GIMBAL_SERVICE";
    /**
     * Unlike the other keys in this group, its value does not repeat the constant's name.
     */
    public static final String KEY_GIMBAL_CAMPAIGN_NAME = "msg_campaign_name";
    public static final String KEY_GIMBAL_ALERT_TITLE = "KEY_GIMBAL_ALERT_TITLE";
    public static final String KEY_GIMBAL_ALERT_MESSAGE = "KEY_GIMBAL_ALERT_MESSAGE";

}
