/*
 * String constants used when tracking dual card screens: action names, page state names and
 * variable values, all implicitly public static final as interface fields.
 */
package com.ads.dualcard.analytics;

public interface IDualCardAnalytics
{
	String ACTION_NAC_RETURN_USER = "nac.dualCardReturn";

	String ACTION_NAC_IN_APP_MESSAGE = "nac.inAppMessage";
	String ACTION_NAC_BUTTON_CLICKED = "nac.buttonClick";

	/**
	 * State names are colon-separated section paths; the variable values below reuse the same
	 * form.
	 */
	String STATE_DUAL_CARD_SELECTION    = "NAC:Public:DualCardPage";
	String STATE_DUAL_CARD_REGISTRATION = "NAC:Public:DualCardRegistration";

	String VAR_VALUE_CARD_IMAGE                  = "cardImage";
	String VAR_VALUE_SIGN_IN_BACK                = "NAC:Public:Home:Back";
	String VAR_VALUE_REDIRECT                    = "Redirect";
	String VAR_VALUE_SELECT                      = "Select";
	String VAR_VALUE_DUAL_CARD_PAGE_MORE_INFO    = "NAC:Public:DualCardPage:MoreInfo";
	String VAR_VALUE_DUAL_CARD_RETURN_USER       = "NAC:DualCardReturnUser";
	String VAR_VALUE_NAC_COLON                   = "NAC:";
	String VAR_VAL_MESSAGE                       = "Message";
}
