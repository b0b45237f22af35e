package com.galdavan.accountcenter.utility;

import android.util.DisplayMetrics;

/**
 * Values shared across the account center screens.
 */
public class Constants {

	/**
	 * How fast the card and the payment header shrink while the view under them scrolls.
	 */
	public static final double ZOOM_FACTOR_CONSTANT = 0.5;

	/**
	 * How fast the payment header fades while the view under it scrolls.
	 */
	public static final double ALPHA_FACTOR_CONSTANT = 1.0;

	/**
	 * Top padding, in pixels, of the older secure home layout.
	 */
	public static final int OLD_SECURE_HOME_TOPMARGIN = 100;

	/**
	 * Source id of payments made through another channel; such payments cannot be changed here.
	 */
	public static final String SOURCEID = "AUTOPAY";

	/**
	 * Filled from the default display by the screens that measure it.
	 */
	public static DisplayMetrics metrics = new DisplayMetrics();

	/**
	 * Set again on every sign-in and sign-out, so the payments row is tracked once per session.
	 */
	public static boolean shouldTrackPaymentsRowDisplayedAction = true;
}
