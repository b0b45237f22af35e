/*
 * Holds the fixed string values the dual card feature works with: configuration service base URLs,
 * one per environment, and analytics config names. It also holds keys for theme colors and page
 * content, Android resource type and view id names, and shared-preference keys. The class has only
 * public static final String fields and no methods, so every value is a compile-time constant.
 */
package com.ads.dualcard.constants;

public class DualCardConstants {

    public static final String DUAL = "dual";
    public static final String LANGUAGE = "en";
    public static final String PLATFORM = "android";
    public static final String JSONConfigFile = "dual.json";

    /**
     * One base URL per environment (QA, dev, stage, prod), each host-only and ending in a slash.
     */
    public static final String BASECONFIGURL_QA = "https://msl.uatconfig.configsvc.example/";
    public static final String BASECONFIGURL_DEV = "https://msl.devconfig.configsvc.example/";
    public static final String BASECONFIGURL_STAGE = "https://msl.test2.configsvc.example/";
    public static final String BASECONFIGURL_PROD = "https://msl.configsvc.example/";

    public static final String ANALYTICS_CONFIG_UAT = "dualCardAnalyticsConfigUAT";
    public static final String ANALYTICS_CONFIG_PROD = "dualCardAnalyticsConfigProd";


    /**
     * Theme color keys: the legal disclosure color constant's value is "bodyColor", not a name
     * matching the constant, while BACKGROUND_COLOR_WHITE_ALWAYS is a literal hex color value
     * rather than a key.
     */
    public static final String PRIMARY_ACTION_BACKGROUND = "primaryActionBackground";
    public static final String PRIMARY_ACTION_COLOR = "primaryActionColor";
    public static final String DUAL_CARD_LEGAL_DISCLOSURE_TEXT_COLOR = "bodyColor";
    public static final String CAROUSEL_DOT_SELECTED_COLOR = "carouselDotSelectedColor";
    public static final String CAROUSEL_DOT_UNSELECTED_COLOR = "carouselDotUnselectedColor";
    public static final String BACKGROUND_COLOR_WHITE_ALWAYS = "#FFFFFF";

    /**
     * Content keys for the selection and verification pages; each value starts with the same text
     * as PREFIX_DUAL_CARD below.
     */
    public static final String DUAL_CARD_SELECTION_PAGE_CARD_ORDER = "dualCardSelectionPageCardOrder";
    public static final String DUAL_CARD_SELECTION_PAGE_TITLE_TEXT = "dualCardSelectionPageTitleText";
    public static final String DUAL_CARD_SELECTION_PAGE_LOGO = "dualCardSelectionPageLogo";
    public static final String DUAL_CARD_VERIFYING_ACCOUNT_REGISTRATION_GIF_IMAGE = "dualCardVerifyingAccountRegistrationGifImage";
    public static final String DUAL_CARD_VERIFYING_ACCOUNT_REGISTRATION_IMAGE = "dualCardVerifyingAccountRegistrationImage";
    public static final String DUAL_CARD_VERIFYING_ACCOUNT_REGISTRATION_INFO_TEXT = "dualCardVerifyingAccountRegistrationInfoText";

    /**
     * Capitalized names without the "dualCard" prefix, unlike the page keys above.
     */
    public static final String CARD_TITLE_TEXT = "CardTitleText";
    public static final String CARD_DESCRIPTION_TEXT = "CardDescriptionText";
    public static final String LEGAL_DISCLOSURE_TEXT = "LegalDisclosureText";
    public static final String SIGN_IN_BUTTON_TEXT = "SignInButtonText";
    public static final String CLIENT_NAME = "ClientName";
    public static final String DEFAULT_CARD_IMAGE = "DefaultCardImage";
    public static final String LOADING_IMAGE = "LoadingImage";

    /**
     * Android resource type names for drawables and raw files.
     */
    public static final String RES_DRAWABLE = "drawable";
    public static final String RAW = "raw";

    public static final String IS_SERVER_JSON = "IS_SERVER_JSON";
    public static final String PREFIX_DUAL_CARD = "dualCard";

    /**
     * View id names written in snake_case resource-name form.
     */
    public static final String CARD_TITLE_TV = "card_title_tv";
    public static final String CARD_DESCRIPTION_TV = "card_description_tv";
    public static final String CARD_SELECT_BTN = "card_select_btn";
    public static final String CARD_IMAGE_CONTAINER = "card_image_container";
    public static final String CARD_IMAGE_VIEW = "card_image_view";
    public static final String LEGAL_DISCLOSURE = "legal_disclosure";

    /**
     * Lower-camel variant, distinct from CLIENT_NAME's "ClientName"; the two are not
     * interchangeable as keys.
     */
    public static final String CLIENT_NAME_STRING = "clientName";

    public static final String DUAL_CARD_RETURN_USER = "DUAL_CARD_RETURN_USER";
    public static final String DUAL_CARD_LOGIN_SUCCESS = "DUAL_CARD_LOGIN_SUCCESS";
    /**
     * DualCardDismissalHandlerImpl writes the retailer name under this key on CARD_SUCCESS; a
     * non-empty stored value is what makes it hand dismissal to the client handler.
     */
    public static final String LOGIN_SUCCESS_CLIENT_NAME = "LOGIN_SUCCESS_CLIENT_NAME";
    public static final String ADS_NAC_SHARED_PREF_DOMAIN= "ADS_NAC_SHARED_PREF_DOMAIN";

}
