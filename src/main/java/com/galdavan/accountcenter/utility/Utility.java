/*
 * Shared static and instance helpers for an Android account app: building alert dialogs, parsing
 * and formatting dates, amounts and colors, keeping per-install identifiers in shared preferences,
 * adjusting views and the soft keyboard, and making small HTTPS calls. alertOK,
 * alertListViewOneButtonTitle and alertTwoButtonsTitle store each new dialog in the static
 * alertDialog field and then call checkIfAlertShouldBeDismissed, which hands that dialog to
 * clearLastAlertDialog so an older dialog tracked in lastAlertDialog can be closed. Date helpers
 * build a new SimpleDateFormat on every call, so no formatter state is shared between threads. The
 * identifier helpers read existing values first and only generate a new one when nothing is
 * stored. Some methods are instance methods, so callers need a Utility object for those.
 */
package com.galdavan.accountcenter.utility;

import ads.com.google.gson.JsonObject;
import ads.com.google.gson.JsonParser;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Callback;
import ads.com.squareup.picasso.Picasso;
import ads.retrofit.RetrofitError;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.model.DismissalData;
import com.galdavan.accountcenter.network.exception.CertPinningException;
import com.galdavan.accountcenter.network.exception.KillSwitchException;
import com.galdavan.accountcenter.network.exception.UnauthorizedException;
import com.galdavan.accountcenter.network.model.response.common.Phone;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.validation.PasswordTypes;
import com.galdavan.client.api.Environment;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

/**
 * Utility class
 */
public class Utility {

	/**
	 * Log tag taken from the class's simple name at load time.
	 */
	private static final String TAG = Utility.class.getSimpleName();

	/**
	 * Package-visible and non-final, so code in this package can swap the UUID source that
	 * getAppId uses when it has to create a new id.
	 */
	static UuidInjector uuidInjector = new UuidInjector() {
		@Override
		public String getUUID() {
			// Random type-4 UUID in its standard 36-character dashed text form.
			return UUID.randomUUID().toString();
		}
	};

	/**
	 * Builds a toast.
	 * 
	 * @param activity
	 *            parent activity
	 * @param message
	 *            string to show
	 */
	public static void toast(Activity activity, String message) {
		// Defaults to a long toast.
		Utility.toast(activity, message, Toast.LENGTH_LONG);
	}

	/**
	 * Builds a toast.
	 * 
	 * @param activity
	 *            parent activity
	 * @param message
	 *            string to show
	 * @param duration
	 *            how long the toast should display
	 */
	public static void toast(Activity activity, String message, int duration) {
		// The duration is passed straight to Toast, so it should be Toast.LENGTH_SHORT or
		// Toast.LENGTH_LONG.
		Toast.makeText(activity, message, duration).show();
	}

	/*
	 * This is used for dismissal of the alert Dialogs. Wherever we are calling these three methods,
	 * we will pass the Title of the View from which the Dialog is intended to be displayed, so that
	 * when we are navigating to the next View, we can check if the dismissal Data with current
	 * view's title so that if we navigate back, we find the data and check if there a pending
	 * dialog. If dialog exists, then we will check if that is current then we will show the dialog.
	 */

	public static AlertDialog alertDialog = null;
	/**
	 * Dialog that clearLastAlertDialog will dismiss the next time an alert is raised with an empty
	 * screen title; null until the first such call.
	 */
	public static AlertDialog lastAlertDialog = null;

	/**
	 * Builds an alert dialog with message and OK button.
	 * 
	 * @param activity
	 * @param errorMessage
	 * @param isSystemAlert
	 * @param titleOfTheScreenPresentedOn
	 *            : Screen From which this Dialog needs to be presented(This is useful when posting back to back Alerts) IGNORE
	 *            OTHERWISE
	 * @return
	 */
	public static AlertDialog alertOK(final Activity activity, String errorMessage, Boolean isSystemAlert, String titleOfTheScreenPresentedOn) {
	    // Reset first, so a destroyed or null activity returns null rather than a dialog left over
	    // from an earlier call.
	    alertDialog = null;
		// A null activity also counts as destroyed, so no dialog is built for it.
		if (!isActivityDestroyed(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The OK listener does nothing itself; the positive button closes the dialog, and
			// setCancelable(false) makes it the only way to close it.
			builder.setMessage(errorMessage).setCancelable(false).setPositiveButton(activity.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int id) {

				}
			});
			alertDialog = builder.create();

			// Gives the dialog window the system-alert type, so it is not tied to the activity's
			// own window.
			if (isSystemAlert) {
				alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			}

			alertDialog.show();
			// Runs after show(), so the dialog just shown becomes lastAlertDialog while an earlier
			// one is dismissed.
			checkIfAlertShouldBeDismissed(titleOfTheScreenPresentedOn);

			// getButton only returns the button once show() has created the dialog's views, so the
			// recoloring must come after show().
			Button mbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			mbutton.setTextColor(Color.BLACK);
		}

		return alertDialog;
	}

	/**
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 * @param buttonTitle
	 * @param listener
	 * @param titleOfTheScreenPresentedOn
	 *            : Screen From which this Dialog needs to be presented(This is useful when posting back to back Alerts) IGNORE
	 *            OTHERWISE
	 */
	public static AlertDialog alertOneButtonTitle(final Activity activity, String title, String message, String buttonTitle, DialogInterface.OnClickListener listener, String titleOfTheScreenPresentedOn) {
		// Local variable rather than the static field, so the call to
		// checkIfAlertShouldBeDismissed below works with whatever the static alertDialog already
		// holds.
		AlertDialog alertDialog = null;
		if (!isActivityDestroyed(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The title is wrapped in HTML font markup and parsed, so a title that contains HTML
			// characters is read as markup too.
			builder.setMessage(message).setTitle(Html.fromHtml("<font color='#000000'>" + title + "</font>")).setCancelable(false).setPositiveButton(buttonTitle, listener);
			alertDialog = builder.create();
			alertDialog.show();

			Button mbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			mbutton.setTextColor(Color.BLACK);
			checkIfAlertShouldBeDismissed(titleOfTheScreenPresentedOn);
		}
		return alertDialog;
	}

	/**
	 * List dialog whose items report the tapped index to the listener; unlike the other builders
	 * it is cancelable, because setCancelable is not called.
	 */
	public static AlertDialog alertListViewOneButtonTitle(final Activity activity, String title, CharSequence[] lists, String buttonTitle, DialogInterface.OnClickListener listener, String titleOfTheScreenPresentedOn) {
		alertDialog = null;
		if (!isActivityDestroyed(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(Html.fromHtml("<font color='#000000'>" + title + "</font>"));
			// The single button is the negative button and only dismisses the dialog.
			builder.setNegativeButton(buttonTitle, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			// setItems makes the dialog show the list rather than a message.
			builder.setItems(lists, listener);

			alertDialog = builder.create();

			alertDialog.show();
			checkIfAlertShouldBeDismissed(titleOfTheScreenPresentedOn);
			Button mbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			mbutton.setTextColor(Color.BLACK);
		}

		return alertDialog;
	}

	/**
	 * Dismisses the previously tracked dialog if it is still on screen, then tracks currentDialog
	 * in its place; exceptions are logged and do not reach the caller.
	 */
	public static void clearLastAlertDialog(AlertDialog currentDialog) {
		try {
			if (lastAlertDialog != null) {
				if (lastAlertDialog.isShowing()) {
					lastAlertDialog.dismiss();
				}
			}
			// Also runs when currentDialog is null, which clears the tracking.
			lastAlertDialog = currentDialog;
		} catch (Exception e) {
			Log.e("Dialog Dismissal", e.getMessage());
		}

	}

	/**
	 * Only an empty or null screen title starts the dismissal, so back-to-back alerts that pass a
	 * screen title leave the earlier dialog open.
	 */
	public static void checkIfAlertShouldBeDismissed(String titleOfTheScreenPresentedOn) {
		if (isNullOrEmpty(titleOfTheScreenPresentedOn)) {
			Utility.clearLastAlertDialog(alertDialog);
		}
	}

	/**
	 * The message text goes through Html.fromHtml as well, so callers may pass simple markup; the
	 * left button is the negative one and the right button the positive one.
	 */
	public static AlertDialog alertTwoButtonsTitle(final Activity activity, String title, String text, String buttonLeft, DialogInterface.OnClickListener listenerLeft, String buttonRight, DialogInterface.OnClickListener listenerRight, String titleOfTheScreenPresentedOn) {
		alertDialog = null;
		if (!isActivityDestroyed(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(Html.fromHtml(text)).setTitle(Html.fromHtml("<font color='#000000'>" + title + "</font>")).setCancelable(false).setNegativeButton(buttonLeft, listenerLeft).setPositiveButton(buttonRight, listenerRight);
			alertDialog = builder.create();

			alertDialog.show();
			checkIfAlertShouldBeDismissed(titleOfTheScreenPresentedOn);

			Button mbutton1 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			mbutton1.setTextColor(Color.BLACK);
			Button mbutton2 = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
			mbutton2.setTextColor(Color.BLACK);
		}
		return alertDialog;
	}

	/**
	 * Uses the system density, not the activity's; the result is truncated, so 16 dp at a density
	 * of 2.625 gives 42 px.
	 */
	public static int dpToPx(int dp) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		return (int) ((float) dp * density);
	}

	/**
	 * Truncates too, so 43 px at a density of 2.625 gives 16 dp.
	 */
	public static int pxToDp(int px) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		float density = metrics.density;
		return (int) ((float) px / density);
	}

	/**
	 * Returns the display's width and height in pixels in a new Point.
	 */
	@SuppressWarnings("deprecation")
	public static Point getDisplaySize(Display display) {
		Point size = new Point();
		try {
			// Older platforms lack getSize, so the NoSuchMethodError sends them to the getters
			// below.
			display.getSize(size);
		} catch (java.lang.NoSuchMethodError ignore) {
			// getSize is unavailable, fall back to the deprecated getters.
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		return size;
	}

	/**
	 * Current time in the device's default locale and time zone, such as a short month name, day,
	 * year and a 12-hour time with seconds and AM/PM.
	 */
	public static String getDateTime() {
		String dateAndTime = "";
		DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy h:mm:ss a");
		Date date = Calendar.getInstance().getTime();
		dateAndTime += dateFormat.format(date);
		return dateAndTime;
	}

	/**
	 * Returns the name the user gave the device in global settings, or an empty string; it is
	 * never null.
	 */
	public static String getUserDefinedDeviceName(ADSNACPlugin plugin) {

		String userDefinedDeviceName = null;
		// Only read on API levels above N; older devices get an empty string.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
			userDefinedDeviceName = "";
			try {
				// A NullPointerException anywhere in this chain, such as a missing fragment
				// controller or activity, leaves the empty string; any other exception is logged
				// and also ends as an empty string.
				userDefinedDeviceName = Settings.Global.getString(plugin.getFragmentController().getActivity().getApplicationContext().getContentResolver(), Settings.Global.DEVICE_NAME);
			} catch (NullPointerException ignore) {

			} catch (Exception e) {
				Log.e(TAG, "getUserDefinedDeviceName: " + e.getMessage());
				userDefinedDeviceName = null;
			}
		}

		return userDefinedDeviceName == null ? "" : userDefinedDeviceName;
	}

	/**
	 * Reads an ISO-like local date-time and returns the full month name and four-digit year;
	 * returns null when the text cannot be parsed.
	 */
	public static String getMonthYear(String dateString) {

		String returnString = null;
		try {
			// The "hh" field is the 12-hour field, parsed with SimpleDateFormat's default lenient
			// rules.
			Date d1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(dateString);
			returnString = new SimpleDateFormat("MMMM yyyy").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Same input format as getMonthYear, but returns only the four-digit year, or null on a parse
	 * failure.
	 */
	public static String getYearFromDateString(String date) {
		String year = null;
		try {
			Date d1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(date);
			year = new SimpleDateFormat("yyyy").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return year;
	}

	/**
	 * Same input format; returns an eight-digit year-month-day string, or null on a parse failure.
	 */
	public static String getYearMonthDate(String dateString) {

		String returnString = null;
		try {
			Date d1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(dateString);
			returnString = new SimpleDateFormat("yyyyMMdd").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Null or whitespace-only input returns null before any parsing is tried.
	 */
	public static String get24HourFormatTime(String dateString) {

		if (Utility.isNullOrBlank(dateString)) {
			return null;
		}

		String returnString = null;
		try {
			// Expects a month/day/year date, a 12-hour time with AM/PM attached and a zone name,
			// such as the time part "02:30PM".
			Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mmaa z").parse(dateString);
			// The formatter uses the device time zone, so the hour and zone label follow the
			// device: "02:30PM" read in the device's own zone becomes "14:30".
			returnString = new SimpleDateFormat("H:mm z").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	public static String get12HourFormatTime(String dateString) {

		if (Utility.isNullOrBlank(dateString)) {
			return null;
		}

		String returnString = null;
		try {
			Date d1 = new SimpleDateFormat("MM/dd/yyyy hh:mmaa z").parse(dateString);
			returnString = new SimpleDateFormat("h:mm aa z").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * Turns an eight-digit year-month-day string into the full month name and year; null when
	 * parsing fails.
	 */
	public static String getMonthYearFromYYMMDD(String dateString) {

		String returnString = null;
		try {
			Date d1 = new SimpleDateFormat("yyyyMMdd").parse(dateString);
			returnString = new SimpleDateFormat("MMMM yyyy").format(d1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return returnString;
	}

	/**
	 * dateTimeFormat must be a valid SimpleDateFormat pattern; the current time is formatted in
	 * the device zone.
	 */
	public static String getCurrentDateTime(String dateTimeFormat) {
		String dateAndTime = "";
		DateFormat dateFormat = new SimpleDateFormat(dateTimeFormat);
		Date date = Calendar.getInstance().getTime();
		dateAndTime = dateFormat.format(date);
		return dateAndTime;
	}

	/**
	 * A null date gives an empty string. The zone is a fixed four-hour offset behind GMT, with no
	 * daylight-saving change, so results differ from formatDateInLocalTimeZone whenever the device
	 * zone differs.
	 */
	public static String formatDate(Date date, String formatString) {
		if (date == null) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat(formatString);
			// format in the fixed GMT-04:00 time zone
			formatter.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
			return formatter.format(date);
		}

	}

	/**
	 * Same as formatDate except the device's default time zone is used; a null date gives an empty
	 * string.
	 */
	public static String formatDateInLocalTimeZone(Date date, String formatString) {
		if (date == null) {
			return "";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat(formatString);
			return formatter.format(date);
		}

	}

	/**
	 * Returns null rather than throwing for bad text, a null string or an invalid pattern.
	 */
	public static Date parseDate(String string, String formatString) {
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(formatString);
			return formatter.parse(string);
		} catch (Exception ignore) {
			return null;
		}

	}

	/**
	 * Returns the number of whole days between the given MM/dd/yyyy date and now, or 0 if it cannot be parsed.
	 */
	public static int numberOfDayWithCurrent(String dateString) {
		// Parsed dates are midnight in the device zone, and TimeUnit truncates toward zero: a date
		// 36 hours back gives 1, and a date later than now gives a negative count.
		Date today = new Date();
		long days;
		try {
			Date date = new SimpleDateFormat("MM/dd/yyyy").parse(dateString);
			long difference = today.getTime() - date.getTime();
			days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			e.printStackTrace();
			days = 0;
		}
		return (int) days;
	}

	/**
	 * Compares two dates by day only; returns -2 if the comparison fails.
	 */
	public static int compareTwoDates(Date firstDate, Date secondDate) {
		// Formatting and then parsing back drops the time of day, so two times on the same
		// calendar day compare as 0.
		DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		try {
			// Date.compareTo yields -1, 0 or 1 here, so -2 cannot clash with a real result; a null
			// date ends in the catch.
			return dateFormat.parse(dateFormat.format(firstDate)).compareTo(dateFormat.parse(dateFormat.format(secondDate)));
		} catch (Exception e) {
			return -2;
		}
	}

	/**
	 * Null returns an empty string; any formatting exception is logged and also returns an empty
	 * string.
	 */
	public static String formatAmount(Double amount) {
		try {
			if (amount == null) {
				return "";
			}
			DecimalFormat formatter = (DecimalFormat) getCurrencyInstance();
			// Sets the negative pattern explicitly, so -12.5 prints as "-$12.50" with a leading
			// minus instead of the locale's default negative form.
			formatter.setNegativePrefix("-" + formatter.getCurrency().getSymbol());
			formatter.setNegativeSuffix("");
			return formatter.format(amount);
		} catch (Exception e) {
			Log.d("Utility formatAmount" + amount, e.getStackTrace().toString());
			return "";
		}

	}

	/**
	 * Always formats in UTC, so the literal Z suffix matches the instant shown.
	 */
	public static String formatDateAsIso8601(Date date) {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); // Quoted "Z" to indicate UTC, no timezone offset
		df.setTimeZone(tz);
		return df.format(date);
	}

	public static String formatCurrentTimeAsIso8601() {
		Date date = new Date();
		return formatDateAsIso8601(date);
	}

	/**
	 * Currency formatter fixed to US dollars, whatever the device locale is.
	 */
	public static NumberFormat getCurrencyInstance() {
		return NumberFormat.getCurrencyInstance(Locale.US);
	}

	/**
	 * Uppercases the first character and lowercases the rest: "hELLO" becomes "Hello"; an empty
	 * string is returned unchanged.
	 */
	public static String capitalizeFirstLetter(String text) {
		String outString = text;
		if (text.length() == 0)
			return outString;
		outString = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
		return outString;
	}

	/**
	 * True when the active network is connected or connecting; no active network gives false.
	 */
	public boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	/**
	 * A null last-four field gives an empty string rather than a masked number.
	 */
	public static String obscurePhone(final Phone phone) {
		if (phone.getPhone3() == null) {
			return "";
		}
		// %04d zero-pads the value, so 42 prints as "(XXX) XXX - 0042".
		return ("(XXX) XXX - " + String.format("%04d", phone.getPhone3())); // phone3 holds the last 4 digits
	}

	public static String obscureEmail(String string) {
		if (string == null)
			return null;

		StringBuilder builder = new StringBuilder();

		int atIndex = string.indexOf('@');

		if (atIndex == -1) {
			builder.append(string);
		} else {
			// The domain part, including the '@', is copied unchanged apart from the final
			// lowercasing.
			String userName = string.substring(0, atIndex);
			builder.append(userName.charAt(0));
			builder.append("***");
			if (userName.length() > 1) {
				builder.append(userName.charAt(userName.length() - 1));
			}
			builder.append(string, atIndex, string.length());
		}
		return builder.toString().toLowerCase();
	}

	/**
	 * Removes existing spaces and regroups in fours from the right, so sixteen digits become "1234
	 * 5678 9012 3456" and fifteen become "123 4567 8901 2345"; groups shorter than four end up at
	 * the front.
	 */
	public static String formatCardNumber(String cardNumber) {
		cardNumber = cardNumber.replace(" ", "");
		StringBuilder sb = new StringBuilder(cardNumber);
		// Insert space every 4 positions, starting before last 4 digits
		// Work backwards to handle trailing digit groups shorter than four
		// digits
		for (int i = sb.length() - 4; i > 0; i -= 4) {
			sb.insert(i, " ");
		}
		return sb.toString();
	}

	/**
	 * Looks up a stored app id in a fixed order and copies any value it finds into
	 * SharedPrefUtility's store under the same key, so later calls reach the same id; a null
	 * activity returns null.
	 */
	public static String getAppId(Activity activity) {
		String deviceId = null;
		if (activity != null) {
			// First source: the activity's own private preferences.
			if (activity.getPreferences(Context.MODE_PRIVATE).getString("ADS_APP_ID_SHARED_PREF_KEY", null) != null) {
				deviceId = activity.getPreferences(Context.MODE_PRIVATE).getString("ADS_APP_ID_SHARED_PREF_KEY", null);
				// Copying here means the id survives even if the activity preferences are later
				// cleared.
				SharedPrefUtility.saveStringToSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", deviceId);
			} else if (getStringFromMSSharedPreferences(activity, "com.galdavan.accountcentersample.MainActivity", "ADS_APP_ID_SHARED_PREF_KEY", null) != null) {
				// Second and third sources are preference files named after fixed class names,
				// read through getStringFromMSSharedPreferences.
				deviceId = getStringFromMSSharedPreferences(activity, "com.galdavan.accountcentersample.MainActivity", "ADS_APP_ID_SHARED_PREF_KEY", null);
				SharedPrefUtility.saveStringToSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", deviceId);
			} else if (getStringFromMSSharedPreferences(activity, "com.smartonline.mobileapp.SmartApplicationImpl", "ADS_APP_ID_SHARED_PREF_KEY", null) != null) {
				deviceId = getStringFromMSSharedPreferences(activity, "com.smartonline.mobileapp.SmartApplicationImpl", "ADS_APP_ID_SHARED_PREF_KEY", null);
				SharedPrefUtility.saveStringToSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", deviceId);
			} else {
				// No stored id anywhere, so a new one comes from uuidInjector and is saved before
				// being read back.
				if (SharedPrefUtility.getStringFromSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", null) == null) {
					SharedPrefUtility.saveStringToSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", uuidInjector.getUUID());
					deviceId = SharedPrefUtility.getStringFromSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", null);
				} else {
					deviceId = SharedPrefUtility.getStringFromSharedPreferences(activity, "ADS_APP_ID_SHARED_PREF_KEY", null);
				}
			}
		}
		Log.d(TAG, "deviceid: " + deviceId);
		return deviceId;
	}

	/**
	 * @param context
	 * @param file
	 * @param key
	 * @param defValue
	 * @return
	 */
	public static String getStringFromMSSharedPreferences(Context context, String file, String key, String defValue) {
		// Reads key from the private preferences file named by file, returning defValue when the
		// key is absent.
		SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, defValue);
	}

	/**
	 * Brand the glow effect for pre lollipop devices.
	 * 
	 * @param context
	 * @param color
	 */
	public static void brandGlowEffect(Context context, int color) {
		// Only KitKat and older use the platform's overscroll glow and edge drawables; newer
		// versions skip this entirely.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
			// Glow (same as overscroll, different name)
			int glowDrawableId = context.getResources().getIdentifier("overscroll_glow", "drawable", "android");
			Drawable androidGlow = context.getResources().getDrawable(glowDrawableId);
			androidGlow.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

			// Edge (bottom of the scroll view)
			int edgeDrawableId = context.getResources().getIdentifier("overscroll_edge", "drawable", "android");
			Drawable androidEdge = context.getResources().getDrawable(edgeDrawableId);
			androidEdge.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		}
	}

	/**
	 * Determine url. If the URL is relative, ADS base url is used. Otherwise, the absolute URL is used
	 * 
	 * @param baseConfigUrl
	 * @param url
	 * @return
	 */
	public static String getImageUrl(BaseConfigUrl baseConfigUrl, String url) {
		// A null url is returned as null and only logged.
		if (url != null) {
			if (!isAbsoluteURL(url)) {
				// Plain concatenation with no separator added, so the base url or the relative
				// path has to supply the slash.
				url = baseConfigUrl.getUrl() + url;
			}
		}

		Log.i("ContainerFragment", "Image URL: " + url);

		return url;
	}

	/**
	 * Reads the webview.template asset and fills its {{styles}} and {{content}} placeholders;
	 * returns null after passing any read error to ExceptionHandler.
	 */
	public static String applyTemplate(Context context, String contentHTML, String css) {
		try {
			InputStream inputStream = context.getAssets().open("webview.template");
			Map<String, String> valueMap = new HashMap<String, String>();
			valueMap.put("styles", css);
			valueMap.put("content", contentHTML);
			String template = fromStream(inputStream);
			// Placeholders with no entry in the map stay in the output as literal {{name}} text.
			return replaceBracketValuesFromMap(template, valueMap);
		} catch (IOException e) {
			ExceptionHandler.handleException(e);
			return null;
		}
	}

	/**
	 * Lowercases everything and then capitalizes each word split on single spaces: "HELLO  WORLD"
	 * becomes "Hello World", because the empty token between the two spaces is skipped.
	 */
	public static String capitalizeWords(String str) {
		if (str == null || str.equals("")) {
			return "";
		}

		// split drops trailing empty strings, so a trailing space does not add a word.
		String[] words = str.toLowerCase().split(" ");
		StringBuilder ret = new StringBuilder();

		for (int i = 0; i < words.length; i++) {
			String word = words[i];
			if (word != null && word.length() != 0) {
				ret.append(Character.toUpperCase(word.charAt(0)));
				ret.append(word.substring(1));
				// The space goes after every kept word except the last token, so a run of spaces
				// collapses to one.
				if (i < (words.length - 1)) {
					ret.append(' ');
				}
			}
		}
		return ret.toString();
	}

	/**
	 * Parses the color string, and returns the corresponding color-int. If the input cannot be parsed, the default value is returned.
	 * 
	 * @param hexString
	 *            the hex string
	 * @param defaultValue
	 *            the default value
	 * @return the result
	 */
	public static int parseColor(String hexString, int defaultValue) {
		// Accepts "#RRGGBB", "#AARRGGBB" or any name or form that Color.parseColor understands;
		// anything else yields defaultValue.
		try {
			if (Utility.isNullOrEmpty(hexString)) {
				return defaultValue;
			}

			// A '#' string is parsed here instead of by Color.parseColor, so bad hex digits raise
			// NumberFormatException, which the IllegalArgumentException catch also handles.
			if (hexString.charAt(0) == '#') {
				// Use a long to avoid rollovers on #ffXXXXXX
				long color = Long.parseLong(hexString.substring(1), 16);
				// Seven characters means no alpha was given, so full opacity is added: "#336699"
				// becomes 0xFF336699.
				if (hexString.length() == 7) {
					// Set the alpha value
					color |= 0x00000000ff000000;
				} else if (hexString.length() != 9) {
					throw new IllegalArgumentException("Unknown color");
				}
				// Narrowing keeps the low 32 bits, so a nine-character "#80FF0000" keeps alpha
				// 0x80.
				return (int) color;
			}

			// Strings that do not start with '#', such as color names, go to the platform parser.
			return Color.parseColor(hexString);
		} catch (IllegalArgumentException ex) {
			return defaultValue;
		}
	}

	/**
	 * Parses the color string, and returns the corresponding color-int. If it cannot be parsed, the parsed default value is
	 * returned, or magenta if that cannot be parsed either.
	 * 
	 * @param hexString
	 *            the hex string
	 * @param defaultValue
	 *            the default value
	 * @return the result
	 */
	public static int parseColor(String hexString, String defaultValue) {
		// The default string is parsed first, falling back to magenta, and that result becomes the
		// fallback for hexString.
		return parseColor(hexString, parseColor(defaultValue, Color.MAGENTA));
	}

	/**
	 * Parses the color string, and returns the corresponding color-int. If the input cannot be parsed, magenta is returned.
	 * 
	 * @param hexString
	 *            the hex string
	 * @return the result
	 */
	public static int parseColor(String hexString) {
		return parseColor(hexString, Color.MAGENTA);
	}

	/**
	 * Factor applied to the HSV value channel by getDarkerColor.
	 */
	public static final float HSV_DARKER = 0.8f;

	public static int getDarkerColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Only brightness changes: a value of 1.0 becomes 0.8 while hue and saturation stay the
		// same.
		hsv[2] *= HSV_DARKER;
		return Color.HSVToColor(hsv);
	}

	/**
	 * A string starting with '#' counts as valid only when it is exactly seven characters long;
	 * its digits are not checked. Other strings are valid when Color.parseColor accepts them.
	 */
	public static boolean isValidColorValue(String color) {
		boolean isValid = false;
		if (!Utility.isNullOrBlank(color)) {
			if (color.charAt(0) == '#') {
				if (color.length() == 7) {
					isValid = true;
				}
			} else {
				try {
					Color.parseColor(color);
					isValid = true;
				} catch (IllegalArgumentException ignore) {
					// We'll return false
				}
			}
		}
		return isValid;
	}

	/**
	 * True only when the alpha byte is zero, whatever the RGB channels hold.
	 */
	public static boolean isTransparentColor(int color) {
		return Color.alpha(color) == 0x00;
	}

	/**
	 * Replaces every [[variable]] placeholder, with optional whitespace inside the brackets, by
	 * value: replaceVariable("name", "Ann", "Hi [[ name ]]") gives "Hi Ann".
	 */
	public static String replaceVariable(String variable, String value, String message) {
		// variable is placed into the pattern as regex text, so any regex metacharacters in it act
		// as pattern syntax.
		String regex = "\\[\\[([\\s]*" + variable + "[\\s]*)\\]\\]";
		return Utility.replaceVariableWithRegex(regex, value, message);
	}

	/**
	 * Every regex match in message is replaced by value.
	 */
	public static String replaceVariableWithRegex(String regex, String value, String message) {
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(message);

		// The matcher walks the original message while message itself is rewritten, and each
		// String.replace swaps all literal copies of the match at once.
		while (matcher.find()) {
			String foundString = matcher.group();
			// String.replace is literal, so characters like '$' in value need no escaping.
			message = message.replace(foundString, value);
		}
		return message == null ? "" : message;
	}

	/**
	 * Hide Keyboard
	 * 
	 * @param context
	 * @param view
	 */
	public static void hideSoftKeyBoard(Context context, View view) {
		// Hides the keyboard for view's window, but only when the input method manager reports
		// itself active.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive())
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Hide keyboard for the currently focused view
	 * 
	 * @param activity
	 */
	public static void hideSoftKeyboard(Activity activity) {
		// Targets the activity's focused view; nothing happens when no view has focus or the
		// keyboard is not accepting text.
		InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (inputMethodManager != null) {
			if (inputMethodManager.isAcceptingText() && view != null) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	/**
	 * Hide keyboard for the given view after a short delay
	 * 
	 * @param context
	 * @param view
	 */
	public static void hideSoftKeyboardWithDelay(final Context context, final View view) {
		// The 50 ms delay lets pending focus or layout changes settle before hiding; the view must
		// still have a window token when the runnable runs.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}, 50);

	}

	/**
	 * Walks the view tree from view and puts a hide-keyboard touch listener on every view that is
	 * not an EditText, so touching outside a text field closes the keyboard.
	 */
	public static void setupKeyboardHideListenerToViewGroup(final Activity activity, View view) {

		// setOnTouchListener replaces any touch listener the view already had.
		if (!(view instanceof EditText)) {

			view.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideSoftKeyboard(activity);
					// Returning false leaves the touch unconsumed, so clicks and scrolling still
					// work.
					return false;
				}
			});
		}

		// EditText children of a group are still visited, but they do not get the listener.
		if (view instanceof ViewGroup) {

			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View childView = ((ViewGroup) view).getChildAt(i);
				setupKeyboardHideListenerToViewGroup(activity, childView);
			}
		}
	}

	/**
	 * Name of the subdirectory under the app cache that createDefaultCacheDir creates.
	 */
	private static final String PICASSO_CACHE = "picasso-cache";
	/**
	 * Bounds used by calculateDiskCacheSize.
	 */
	private static final int MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50MB
	private static final int MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024; // 5MB

	/**
	 * Create a cache directory for Picasso
	 * 
	 * @param context
	 * @return
	 */
	public static File createDefaultCacheDir(Context context) {
		// Uses the application context's cache directory, and mkdirs creates any missing parents.
		File cache = new File(context.getApplicationContext().getCacheDir(), PICASSO_CACHE);
		if (!cache.exists()) {
			cache.mkdirs();
		}
		return cache;
	}

	/**
	 * Calculates the disk cache size from the total space on disk, bounded by the min/max cache sizes. If the space cannot be
	 * determined, the minimum size is used.
	 * 
	 * @param dir
	 * @return
	 */
	public static long calculateDiskCacheSize(File dir) {
		// Starts from the minimum so a failed StatFs call still yields a usable size. Total space
		// of 1 GB gives 20 MB after the 2% step; 100 MB gives 2 MB, raised to the 5 MB minimum; 64
		// GB is capped at 50 MB.
		long size = MIN_DISK_CACHE_SIZE;

		try {
			// StatFs throws IllegalArgumentException for a path it cannot stat, which is caught
			// below.
			StatFs statFs = new StatFs(dir.getAbsolutePath());
			@SuppressWarnings("deprecation")
			long available = ((long) statFs.getBlockCount() * statFs.getBlockSize());
			// Target 2% of the total space.
			size = available / 50;

		} catch (IllegalArgumentException ignored) {
		}
		// Bound inside min/max size for disk cache.
		return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
	}

	/**
	 * Reads the stream to its end and returns every byte; the stream is not closed here.
	 */
	public static byte[] getBytes(InputStream inputStream) throws IOException {

		// For a ByteArrayInputStream, available() equals the remaining byte count, so one
		// exact-size read is enough.
		if (inputStream instanceof ByteArrayInputStream) {
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer, 0, size);
			return buffer;
		}

		// Other streams are copied in 1 KB chunks until read returns -1.
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}

		return byteBuffer.toByteArray();
	}

	/**
	 * Encodes the bitmap as PNG and then as Base64 text.
	 */
	public static String base64EncodeBitmap(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect.
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		// Base64.DEFAULT wraps lines, so the text contains newlines; base64DecodeBitmap decodes
		// with the same flag.
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	/**
	 * Reverses base64EncodeBitmap; BitmapFactory returns null when the bytes are not a decodable
	 * image.
	 */
	public static Bitmap base64DecodeBitmap(String image) {
		byte[] decodedByte = Base64.decode(image, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	/**
	 * True only when the Retrofit error's cause is a KillSwitchException; a null error or null
	 * cause gives false.
	 */
	public static Boolean isKillSwitchError(RetrofitError error) {
		if (error != null && error.getCause() != null) {
			return error.getCause() instanceof KillSwitchException;
		}
		return false;
	}

	public static Boolean isCertPinError(RetrofitError error) {
		if (error != null && error.getCause() != null) {
			return error.getCause() instanceof CertPinningException;
		}
		return false;
	}

	public static Boolean isUnauthorizedError(RetrofitError error) {
		if (error != null && error.getCause() != null) {
			return error.getCause() instanceof UnauthorizedException;
		}
		return false;
	}

	/**
	 * Builds the "Issued ... - ..." validity text of a certificate.
	 * 
	 * @param getEffectiveDate
	 * @param colon
	 * @param getExpireDate
	 * @return
	 */

	public static String certificateValidityMessage(Date getEffectiveDate, String colon, Date getExpireDate) {
		// Both dates go through formatDate, so they show in the fixed four-hour offset zone, and a
		// null date prints as empty text.
		return "Issued " + formatDate(getEffectiveDate, "MM/dd/yyyy") + " - " + colon + " " + formatDate(getExpireDate, "MM/dd/yyyy");
	}

	/**
	 * 
	 * @param currencySymbol
	 * @param denomination
	 * @param displayName
	 * @return denomination with the currency symbol placed before ("$") or after it, followed by displayName
	 */

	public static String certificateMessageBasedOnDenominationSymbol(String currencySymbol, Integer denomination, String displayName) {
		// A "$" symbol goes before the number ("$25 Reward"); any other symbol goes after it, as
		// in "25" followed by the symbol.
		return currencySymbol.equals("$") ? currencySymbol + denomination + " " + displayName : denomination + currencySymbol + " " + displayName;
	}

	/**
	 * Sorts in place by expire date, earliest first, and returns the same list object.
	 */
	public static List<RewardsCertificate> sortDataBasedOnExpiredDate(List<RewardsCertificate> rewardCertificates) {
		if (rewardCertificates.size() > 0) {

			// The comparator calls getExpireDate().compareTo on every element, so every
			// certificate needs an expire date.
			Collections.sort(rewardCertificates, new Comparator<RewardsCertificate>() {
				@Override
				public int compare(RewardsCertificate data1, RewardsCertificate data2) {
					return data1.getExpireDate().compareTo(data2.getExpireDate());
				}
			});

		}

		return rewardCertificates;

	}

	/**
	 * Sorts in place by transaction date, newest first, because the comparator swaps the
	 * arguments; returns the same list object.
	 */
	public static List<ScheduledPayment> sortDataBaseonTranDate(List<ScheduledPayment> scheduledPayments) {
		if (scheduledPayments.size() > 0) {

			Collections.sort(scheduledPayments, new Comparator<ScheduledPayment>() {
				@Override
				public int compare(ScheduledPayment data1, ScheduledPayment data2) {
					return data2.getTranDate().compareTo(data1.getTranDate());
				}
			});

		}

		return scheduledPayments;
	}

	/*
	 * This method ensures getting only 12 months transactions
	 */
	public static List<Transaction> onlyLast12MonthsTransactionList(List<Transaction> transactions) {
		// get current date
		Date today = new Date();
		List<Transaction> transactionsForLast12Months = null;
		Calendar calendar = Calendar.getInstance();

		// set the calendar to 1 year back
		calendar.setTime(today);
		// Cutoff is this moment twelve calendar months ago in the device zone, not a 365-day span.
		calendar.add(Calendar.MONTH, -12);

		// minus12monthsDate
		Date minus12monthsDate = calendar.getTime();
		transactionsForLast12Months = new ArrayList<Transaction>();
		Date transactionDate = null;
		for (int i = 0; i < transactions.size(); i++) {
			Transaction transaction = transactions.get(i);
			transactionDate = transaction.getPostedDate();
			if (transactionDate != null) {
				// Keeps transactions posted on or after the cutoff in their original order; ones
				// without a posted date are dropped.
				if (transactionDate.after(minus12monthsDate) || transactionDate.equals(minus12monthsDate)) {
					transactionsForLast12Months.add(transaction);
				}
			}

		}
		return transactionsForLast12Months;
	}

	/**
	 * Logs a message at debug level in chunks of at most 4000 characters
	 * 
	 * @param tag
	 * @param message
	 */
	public static void largeLog(String tag, String message) {
		// Sends the message in 4000-character pieces through recursion: a 9000-character message
		// is logged as 4000, 4000 and 1000 characters.
		if (message.length() > 4000) {
			android.util.Log.d(tag, message.substring(0, 4000));
			Utility.largeLog(tag, message.substring(4000));
		} else {
			android.util.Log.d(tag, message);
		}
	}

	public static boolean getBooleanFromString(String boolString) {
		return getBooleanFromString(boolString, false);
	}

	/**
	 * defaultValue is used only for null or empty input; any other unrecognized text gives false,
	 * so ("maybe", true) returns false.
	 */
	public static boolean getBooleanFromString(String boolString, boolean defaultValue) {
		boolean convertedValue = false;
		if (isNullOrEmpty(boolString)) {
			return defaultValue;
		}

		// The accepted true words are compared ignoring case, so "YES" and "On" count as true.
		if (boolString.equalsIgnoreCase("on") || boolString.equalsIgnoreCase("yes") || boolString.equalsIgnoreCase("y") || boolString.equalsIgnoreCase("true")) {
			convertedValue = true;
		}
		return convertedValue;
	}

	public static int getIntegerFromString(String integerString) {
		return getIntegerFromString(integerString, -1);
	}

	/**
	 * Any parse failure returns defaultValue, including null, surrounding spaces such as " 5", or
	 * values beyond the int range.
	 */
	public static int getIntegerFromString(String integerString, int defaultValue) {
		Integer integerValue = defaultValue;
		try {
			integerValue = Integer.parseInt(integerString);
		} catch (Exception ignored) {
		}
		return integerValue;
	}

	/**
	 * Double.valueOf trims surrounding whitespace; null or bad text returns defaultValue.
	 */
	public static double getDoubleFromString(String doubleString, double defaultValue) {
		try {
			return Double.valueOf(doubleString);
		} catch (Exception ignore) {
			// Use the default
			return defaultValue;
		}
	}

	/**
	 * Checks whether a connection to the given URL can be opened
	 * 
	 * @param urlString
	 * @return
	 */
	public static boolean checkConnection(String urlString) {
		// Returns true only when a connection to urlString opens within the connect timeout.
		boolean connected = true;
		HttpsURLConnection connection = null;
		try {
			URL url = new URL(urlString);
			// The cast requires an https URL: an http URL yields a different connection class, the
			// cast throws, and the result is false.
			connection = (HttpsURLConnection) url.openConnection();
			// Waits at most 10 seconds to connect.
			connection.setConnectTimeout(10000);
			connection.setDoOutput(true);
			connection.connect();
			connected = true;
		} catch (Exception ex) {
			connected = false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}

		return connected;

	}

	/**
	 * POSTs postData as a form-encoded UTF-8 body and returns the HTTP status code, or 999 when
	 * any exception occurs.
	 */
	public static int sendPost(String postData, String url) {
		HttpsURLConnection urlConnection = null;
		try {

			URL urlToRequest = new URL(url);
			urlConnection = (HttpsURLConnection) urlToRequest.openConnection();
			urlConnection.setDoOutput(true);

			Map<String, String> headers = new HashMap<>();
			headers.put("Accept-Language", "en-US");
			headers.put("User-Agent", ADSEventLogger.getDefaultUserAgent());

			for (Map.Entry<String, String> item : headers.entrySet()) {
				urlConnection.setRequestProperty(item.getKey(), item.getValue());
			}
			urlConnection.setConnectTimeout(15000);
			urlConnection.setReadTimeout(15000);

			urlConnection.setRequestMethod("POST");
			// postData is sent as given, so callers have to supply text that is already
			// form-encoded.
			byte[] postDataBytes = postData.getBytes("UTF-8");
			// The fixed-length mode has to be set before getOutputStream is called, and it uses
			// the exact UTF-8 byte count.
			urlConnection.setFixedLengthStreamingMode(postDataBytes.length);
			urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body is written and closed before getResponseCode, which then sends the request
			// and reads the status.
			BufferedOutputStream outputStream = new BufferedOutputStream(urlConnection.getOutputStream());
			outputStream.write(postDataBytes);
			outputStream.close();

			int responseCode = urlConnection.getResponseCode();

			return responseCode;
		} catch (Exception e) {
			e.printStackTrace();
			return 999;
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

	}

	/**
	 * Builds a random identifier from a UUID: the 32 hex digits, uppercased, are split into two
	 * 16-character halves, the leading character of each half may be replaced, and the halves are
	 * joined with a dash, giving 33 characters.
	 */
	public static String generateAID() {
		UUID uid = UUID.randomUUID();
		// Removing the dashes leaves exactly 32 hex characters, which the fixed substring bounds
		// below rely on.
		String aid = uid.toString().replace("-", "").toUpperCase(Locale.US);

		Pattern firstCharMask = Pattern.compile("^[89A-F]");
		Pattern thirteenthCharMask = Pattern.compile("^[4-9A-F]");

		// match the first character of the first half
		Matcher firstMatch = firstCharMask.matcher(aid.substring(0, 16));

		// match the first character of the second half
		Matcher thirteenthMatch = thirteenthCharMask.matcher(aid.substring(16, 32));

		// pick a replacement in the range 0 - 6
		SecureRandom r = new SecureRandom();
		// Digit from 0 to 6 that replaces the first half's leading character when it is 8 or
		// higher.
		String firstRange = String.valueOf(r.nextInt(7));

		// pick a replacement in the range 0 - 2
		SecureRandom r2 = new SecureRandom();
		// Digit from 0 to 2 that replaces the second half's leading character when it is 4 or
		// higher.
		String secondRange = String.valueOf(r2.nextInt(3));

		// Replace the leading characters of both halves
		aid = firstMatch.replaceAll(firstRange);
		// Each matcher was created on its own half, so replaceAll returns that half alone; a
		// leading character outside the pattern is left as it is.
		aid += "-" + thirteenthMatch.replaceAll(secondRange);
		return aid;
	}

	/**
	 * Returns the stored analytics id, creating and saving one with generateAID on first use.
	 */
	public static String getAID(Context context) {
		// The preferences file is named after the context's runtime class, so contexts of
		// different classes keep separate ids.
		SharedPreferences sharedPrefs = context.getSharedPreferences(context.getClass().getName(), Context.MODE_PRIVATE);
		String analyticsKey = "ADS_ANALYTICS_SHARED_PREF_KEY";

		if (sharedPrefs.getString(analyticsKey, null) == null) {

			String aid = generateAID();
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putString(analyticsKey, aid);
			// commit writes synchronously, so the read below sees the new value.
			editor.commit();
		}

		return sharedPrefs.getString(analyticsKey, null);
	}

	/**
	 * Stores the flag under "CARD_SHOWING" in the default preferences; a null context is only
	 * logged.
	 */
	public static void saveDigitalCardOrientation(Boolean cardShowing, Context context) {
		if (context != null) {
			SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			if (sharedPreferences != null) {
				SharedPreferences.Editor editor = sharedPreferences.edit();

				if (editor != null) {
					editor.putBoolean("CARD_SHOWING", cardShowing);
					// apply writes asynchronously and does not report failures.
					editor.apply();
				}
			}
		} else {
			android.util.Log.e(TAG, "Failed to save to shared Preferences because the context was null");
		}

	}

	/**
	 * Joins the fixed version and build strings, as version followed by the build in parentheses
	 * with a trailing space.
	 */
	public String getBuildVersion() {
		return getVersion() + " ( " + getBuildNumber() + " ) ";
	}

	public int getDeviceOSVersion() {
		return Build.VERSION.SDK_INT;
	}

	public String getDeviceName() {
		return Build.DEVICE;
	}

	/**
	 * Returns 0 when the package cannot be found.
	 */
	public int getTargetSDKVersion(Activity activity) {
		int targetSDKVersion = 0;

		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			targetSDKVersion = info.applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage());
		}

		return targetSDKVersion;

	}

	/**
	 * A null activity counts as destroyed. Before API 17 isDestroyed is not available, so
	 * isFinishing is used instead.
	 */
	public static boolean isActivityDestroyed(Activity activity) {
		if (activity != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				return activity.isDestroyed();
			} else {
				return activity.isFinishing();
			}
		}
		return true;
	}

	/**
	 * Reads contents of an input stream and returns it as a String
	 * 
	 * @param is
	 *            an input stream, e.g., InputStream is = this.getResources().openRawResource(R.raw.rawexample);
	 * @return
	 * @throws IOException
	 */
	public static String fromStream(InputStream is) throws IOException {
		// Reads text with the platform default charset and does not close the stream.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder out = new StringBuilder();
		String line;
		while ((line = reader.readLine()) != null) {
			// readLine removes line terminators, so lines are joined with no newline between them.
			out.append(line);
		}
		return out.toString();
	}

	/**
	 * Whitespace-only text is not empty here; isNullOrBlank treats it as blank.
	 */
	public static boolean isNullOrEmpty(CharSequence charSequence) {
		return charSequence == null || charSequence.length() == 0;
	}

	/**
	 * Returns true if the string is null or blank (0 length, only whitespace)
	 * 
	 * @param charSequence
	 * @return
	 */
	public static boolean isNullOrBlank(CharSequence charSequence) {
		return charSequence == null || TextUtils.getTrimmedLength(charSequence) <= 0;
	}

	public static void setTextViewIfNotEmpty(TextView textView, String string) {
		if (!isNullOrEmpty(string)) {
			textView.setText(string);
		}
	}

	/**
	 * Replaces each {{key}} whose key is in valueMap; unknown keys stay as they are, and a null
	 * template returns null.
	 */
	public static String replaceBracketValuesFromMap(String templateString, Map<String, String> valueMap) {
		if (templateString != null) {
			// The key is everything between the braces with no trimming, so "{{ content }}" looks
			// up " content ".
			Pattern p = Pattern.compile("\\{\\{([^\\}]*)\\}\\}");
			Matcher matcher = p.matcher(templateString);

			while (matcher.find()) {
				String key = matcher.group(1);
				String value = valueMap.get(key);
				if (value != null) {
					// Replaces every copy of the placeholder at once; later matches of the same
					// key find no value-less text to change.
					templateString = templateString.replace("{{" + key + "}}", value);
				}
			}
		}
		return templateString;
	}

	/**
	 * Overrides the window's brightness while it is shown.
	 */
	public static void setBrightness(Activity activity, boolean makeBrighter) {
		// A value of 1 is full brightness, and a negative value clears the override so the system
		// setting applies again.
		float brightness = makeBrighter ? 1 : -1;

		Window window = activity.getWindow();

		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.screenBrightness = brightness;
		window.setAttributes(layoutParams);
	}

	/**
	 * Cuts the text to its first 20 characters; no ellipsis is added.
	 */
	public static String formatTextAtCardWithEllipses(String message) {
		return message.substring(0, Math.min(message.length(), 20));
	}

	/**
	 * An empty or null message, or a maxLength of 0 or below, returns the message unchanged;
	 * ("abcdef", 3) gives "abc".
	 */
	public static String truncateString(String message, int maxLength) {

		if (TextUtils.isEmpty(message) || maxLength == 0) {
			return message;
		}

		return ((message.length()) > maxLength && maxLength >= 0) ? message.substring(0, maxLength) : message;
	}

	/**
	 * Null gives "", an empty string gives "****", and any other value is returned as it is.
	 */
	public static String formatAccountEnding(String accountEnding) {
		String returnValue = null;
		if (accountEnding != null) {
			if (accountEnding.length() == 0) {
				returnValue = "****";
			} else {
				returnValue = accountEnding;
			}
		} else {
			returnValue = "";
		}
		return returnValue;
	}

	/**
	 * Counts how many leading characters of label fit in the text view's current width; it returns
	 * 0 for null arguments.
	 */
	public static int getNumberOfCharacterToFitTextView(Context context, TextView textView, String label) {
		int result = 0;
		if (context != null && textView != null && label != null) {
			int widthOfTextView = textView.getWidth();
			Paint paint = textView.getPaint();
			int i = 1;
			// Measures ever-longer prefixes; the loop ends at the first prefix wider than the
			// view, or one past the end when the whole label fits.
			for (i = 1; i <= label.length(); i++) {
				float width = paint.measureText(label, 0, i);
				if (width <= widthOfTextView) {
					continue;
				} else {
					break;
				}
			}
			// Steps back to the last prefix that fit; a view not yet laid out has width 0 and
			// usually gives 0.
			result = i - 1;
		}
		return result;
	}

	/**
	 * Matches a '<' ... '>' pair whose quoted attribute values may themselves contain '>'.
	 */
	private static final Pattern htmlPattern = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>");

	/**
	 * True when any tag-like <...> sequence appears anywhere; "a < b" without a closing '>' gives
	 * false.
	 */
	public static boolean isHtml(String s) {
		return s != null && htmlPattern.matcher(s).find();
	}

	/**
	 * True only for the exact strings "1", "2" or "3".
	 */
	public static boolean isItABadBankAccount(String accountNumber) {
		boolean badBankAccount = false;
		if (accountNumber != null && ("1".equals(accountNumber) || "2".equals(accountNumber) || "3".equals(accountNumber))) {
			badBankAccount = true;
		}
		return badBankAccount;
	}

	/**
	 * Joins the status and message with a pipe, as "status|message".
	 */
	public static String formatAnalyticErrorMessage(String status, String message) {
		return status + "|" + message;
	}

	/**
	 * An empty or null nickname is replaced by the paymentDetailsEmptyNicknameText config value,
	 * or by "" when that value is absent.
	 */
	public static String formatEmptyNickname(Map<String, String> configMap, String nickname) {
		String emptyNicknameText = configMap.get("paymentDetailsEmptyNicknameText");

		if (emptyNicknameText == null) {
			emptyNicknameText = "";
		}

		if (TextUtils.isEmpty(nickname)) {
			return emptyNicknameText;
		} else {
			return nickname;
		}
	}

	/**
	 * Does nothing when the context, url or image view is null; otherwise Picasso resizes the
	 * image to width by height before setting it.
	 */
	public static void loadImagePicasso(Context context, String url, ImageView imageView, int width, int height) {
		if (context != null && url != null && imageView != null) {
			// Both callbacks only log, so a failed load leaves the image view as it was.
			Picasso.with(context).load(url).resize(width, height).into(imageView, new Callback() {
				@Override
				public void onSuccess() {
					Log.d(TAG, "onSuccess: Image Loaded Successfully");
				}

				@Override
				public void onError() {
					Log.d(TAG, "onError: Something wrong while loading image");
				}
			});
		}
	}

	/**
	 * SRC_IN paints every non-transparent pixel with color, keeping only the image's shape.
	 */
	public static void changeImageColor(ImageView wrench, int color) {
		wrench.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		// Stores the color in the view tag, so other code can read back which tint was applied.
		wrench.setTag(color);
	}

	/**
	 * Compares day, month and year in the device's default zone and ignores the time of day.
	 */
	public static boolean isSameDate(Date firstDate, Date secondDate) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(firstDate);
		int day1 = calendar.get(Calendar.DAY_OF_MONTH);
		int month1 = calendar.get(Calendar.MONTH);
		int year1 = calendar.get(Calendar.YEAR);

		calendar.setTime(secondDate);
		int day2 = calendar.get(Calendar.DAY_OF_MONTH);
		int month2 = calendar.get(Calendar.MONTH);
		int year2 = calendar.get(Calendar.YEAR);
		return day1 == day2 && month1 == month2 && year1 == year2;
	}

	/**
	 * Decides whether firstCalendar's hour has reached a daily cutoff hour defined in another
	 * zone: with a cutoff of 17 in a zone three hours ahead of firstCalendar's zone, the cutoff
	 * becomes 14 and any hour from 14 on returns true.
	 */
	public static boolean isAfterCutOff(Calendar firstCalendar, Integer cutOffHour, String timeZoneName) {
		// The cutoff calendar starts at the current moment in timeZoneName, then gets the cutoff
		// hour and zero minutes; seconds are left as they were.
		Calendar secondCalendar = new GregorianCalendar(TimeZone.getTimeZone(timeZoneName));
		secondCalendar.set(Calendar.HOUR_OF_DAY, cutOffHour);
		secondCalendar.set(Calendar.MINUTE, 0);

		// convert the cut-off time to the time zone of the given calendar
		Calendar calendarByConvertingCorrectTimeZone = Calendar.getInstance(firstCalendar.getTimeZone());
		// Carries the cutoff instant into firstCalendar's zone so both hours are read in the same
		// zone.
		calendarByConvertingCorrectTimeZone.setTime(secondCalendar.getTime());

		// Only whole hours are compared, so minutes in firstCalendar do not matter.
		if (firstCalendar.get(Calendar.HOUR_OF_DAY) >= calendarByConvertingCorrectTimeZone.get(Calendar.HOUR_OF_DAY)) {
			return true;
		}
		return false;
	}

	/**
	 * Builds a background that shows selectedColor while pressed and defaultColor otherwise,
	 * fading out over 400 ms.
	 */
	@SuppressWarnings("deprecation")
	public static StateListDrawable makeSelector(int defaultColor, int selectedColor, int alpha) {
		StateListDrawable res = new StateListDrawable();
		res.setExitFadeDuration(400);
		res.setAlpha(alpha);
		// The pressed state is added first because a StateListDrawable uses the first state set
		// that matches.
		res.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(selectedColor));
		// The empty state set matches every state, so it has to be last as the fallback.
		res.addState(new int[] {}, new ColorDrawable(defaultColor));
		return res;
	}

	/**
	 * True when the first child is taller than the scroll view's height once its top and bottom
	 * padding are counted; no child gives false.
	 */
	public static boolean canScroll(ScrollView scrollView) {
		View child = scrollView.getChildAt(0);
		if (child != null) {
			int childHeight = child.getHeight();
			// With a 1000 px scroll view and 20 px padding above and below, the child needs more
			// than 960 px for the view to scroll.
			return scrollView.getHeight() < childHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
		}
		return false;
	}

	/**
	 * Returns the view's bounds in screen coordinates, or null for a null view.
	 */
	public static Rect getViewLocation(View view) {
		int[] position = new int[2];

		if (view == null) {
			return null;
		}
		// A NullPointerException while reading the screen position also returns null.
		try {
			view.getLocationOnScreen(position);
		} catch (NullPointerException e) {
			return null;
		}

		Rect mBoundsRect = new Rect();
		mBoundsRect.left = position[0];
		mBoundsRect.top = position[1];
		mBoundsRect.right = mBoundsRect.left + view.getWidth();
		mBoundsRect.bottom = mBoundsRect.top + view.getHeight();

		return mBoundsRect;
	}

	/**
	 * Removes only dollar signs and commas: "$1,234.56" becomes "1234.56"; any other characters
	 * stay.
	 */
	public static String getOnlyNumericalCharacters(String value) {
		return value.replaceAll("[$]", "").replaceAll(",", "");
	}

	/**
	 * Parses with the given format and returns a calendar in the device's default zone; a
	 * ParseException goes to the caller.
	 */
	public static Calendar stringToCalendar(String date, DateFormat format) throws ParseException {
		Date date2 = format.parse(date);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date2);
		return cal;
	}

	/**
	 * Luhn check: from the rightmost digit, every second digit is doubled and all digit sums are
	 * added; the number passes when the total is divisible by 10, as "79927398713" is. Any
	 * non-digit throws NumberFormatException, and an empty string passes with a total of 0.
	 */
	public boolean validateCardNumber(String cardNo) throws NumberFormatException {
		int nDigits = cardNo.length();

		int nSum = 0;
		boolean isSecond = false;
		for (int i = nDigits - 1; i >= 0; i--) {

			// Reads one character at a time as a single digit.
			int d = Integer.parseInt(cardNo.substring(i, i + 1));

			if (isSecond == true)
				d = d * 2;

			// Add the individual digits of two-digit numbers,
			// e.g. 18 contributes 1 + 8
			nSum += d / 10;
			// A doubled digit is at most 18, so tens plus units gives its digit sum; an undoubled
			// digit adds just itself.
			nSum += d % 10;

			isSecond = !isSecond;

		}
		// The number passes only when the total is divisible by 10.
		return (nSum % 10 == 0);
	}

	/**
	 * This Function uses Plugin and returns appropriate URL Based on PROD/UAT
	 * 
	 * @param plugin
	 * @return
	 */

	public String getAnalyticsConfigUrl(ADSNACPlugin plugin) {
		// Returns null for a null plugin or when either config lookup throws.
		String url = null;
		if (plugin != null) {
			try {
				// The PROD environment reads "analyticsConfigProd"; every other environment reads
				// "analyticsConfigUAT".
				if (plugin.getEnvironment() == Environment.PROD) {
					url = plugin.getConfigMapper().get("analyticsConfigProd").toString();
				} else {
					url = plugin.getConfigMapper().get("analyticsConfigUAT").toString();
				}
			} catch (Exception ignore) {
				url = null;
			}
		}
		return url;

	}

	/**
	 * Returns the first card type in the configured order whose client name equals clientName, or
	 * "" when none does.
	 */
	public String getCardTypeUsingClientName(ConfigMapper configMapper, String clientName) {
		String clientNameCardType = "";
		// Fallback order used when "dualCardSelectionPageCardOrder" is not set.
		String defaultCardOrder = "dualCardPrivateLabel, dualCardCobrand";
		// The comma-separated names are trimmed below, so spaces after the commas do not matter.
		String cardTypeString = configMapper.get("dualCardSelectionPageCardOrder").toString(defaultCardOrder);
		String[] cardTypes = cardTypeString.split(",");
		for (String cardTypeFromString : cardTypes) {
			cardTypeFromString = cardTypeFromString.trim();
			// Each type's client name sits under the type name plus "ClientName", such as
			// "dualCardCobrandClientName".
			String clientNameFromConfig = configMapper.get(cardTypeFromString + "ClientName").toString().trim();
			if (clientNameFromConfig.equals(clientName)) {
				clientNameCardType = cardTypeFromString;
				break;
			}
		}
		return clientNameCardType;
	}

	/**
	 * Any non-empty string that starts with "http" counts as absolute, so both http and https URLs
	 * pass; the comparison is case-sensitive.
	 */
	public static boolean isAbsoluteURL(String url) {
		boolean isAbsoluteURL = false;
		if (!isNullOrEmpty(url)) {
			isAbsoluteURL = url.startsWith("http");
		}
		return isAbsoluteURL;
	}

	/**
	 * Source of new UUID strings for getAppId.
	 */
	interface UuidInjector {
		String getUUID();
	}

	/**
	 * Fixed build number used by getBuildVersion.
	 */
	public static String getBuildNumber() {
		return "2554";
	}

	public static String getVersion() {
		return "3.21.0";
	}

	/**
	 * Gets when the user agreed to the EULA
	 * 
	 * @param application
	 * @param bus
	 * @param appConfig
	 * @return
	 */

	public String getLastEULAAccepted(Application application, Bus bus, ApplicationConfiguration appConfig) {
		// Returns the stored acceptance value, or "" when neither source has one.
		String lastEULAAccepted = "";

		// first try to get the lastEULAAccepted from appConfig
		lastEULAAccepted = appConfig.getLastEULAAccepted();
		// An empty value in appConfig falls back to the value stored in shared preferences.
		if (Utility.isNullOrEmpty(lastEULAAccepted)) {
			// then try to get the lastEULAAccepted from shared prefs,
			// where it is stored as "eulaLastUpdatedV2"
			lastEULAAccepted = SharedPrefUtility.getStringFromSharedPreferences(application, "eulaLastUpdatedV2", "");
			if (Utility.isNullOrEmpty(lastEULAAccepted)) {
				// eulaLastUpdatedV2 wasn't found in sharedpref so leave
				// lastEULAAccepted blank to be shown the EULA
			} else {
				// eulaLastUpdatedV2 was found in sharedPref so
				// set and save into appConfig
				appConfig.setLastEULAAccepted(lastEULAAccepted);
				// The value found in preferences is copied into appConfig, and the change is
				// posted on the bus so subscribers receive the updated configuration.
				bus.post(new ApplicationConfigurationChanged(appConfig));
			}
		}

		return lastEULAAccepted;
	}

	/**
	 * Expects the Retrofit error's cause to be a CertPinningException; the cast throws otherwise.
	 * The handled flag makes sure the same exception is posted on the bus only once.
	 */
	public static void handleCertPinningError(Bus bus, RetrofitError retrofitError) {
		CertPinningException certPinningException = (CertPinningException) retrofitError.getCause();
		// Setting the flag before posting keeps a subscriber that calls back into this method from
		// posting the same exception again.
		if (!certPinningException.isHandled()) {
			certPinningException.setHandled(true);
			bus.post(retrofitError.getCause());
		}
	}

	/**
	 * Stops both session handlers and then shows the session-failure alert from config text
	 * "errorGlobalExtendSessionFail".
	 */
	public static void handleUnauthorizedError(ADSNACPlugin plugin, ConfigMapper configMapper) {
		try {
			plugin.stopSessionLogoutHandler();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		// Each handler is stopped in its own try, so a failure stopping the first still lets the
		// second stop and the alert show.
		try {
			plugin.stopSessionWarningHandler();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		{
			// The activity is read only when plugin and its fragment controller are present;
			// otherwise a null activity is passed and no dialog is built.
			Utility.alertOK(((plugin != null) && (plugin.getFragmentController() != null)) ? plugin.getFragmentController().getActivity() : null, configMapper.get("errorGlobalExtendSessionFail").toString(), false, ((plugin != null) && (plugin.getFragmentController() != null)) && ((plugin.getFragmentController().getTopBackStackEntry() != null) && (plugin.getFragmentController().getTopBackStackEntry().getName() != null)) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
		}
	}

	/**
	 * Generates Omniture URL based on jsonData
	 *
	 * @param analyticsConfigJson
	 * @return
	 */

	public String getOmnitureURL(String analyticsConfigJson) {
		// Builds a reporting URL from the "server" and "rsids" fields of the JSON "analytics"
		// object; returns "" when the JSON or that object cannot be read.
		String baseURL = "";
		try {
			JsonParser parser = new JsonParser();
			JsonObject objectFile = parser.parse(analyticsConfigJson).getAsJsonObject();
			// String.valueOf on a JSON element gives its JSON text, so string values arrive
			// wrapped in double quotes.
			String rsids = String.valueOf(objectFile.getAsJsonObject("analytics").get("rsids"));
			// Strips the JSON quotes so only the raw value goes into the URL path.
			rsids = rsids.replace("\"", "");

			String omniUrl = String.valueOf(objectFile.getAsJsonObject("analytics").get("server"));
			omniUrl = omniUrl.replace("\"", "");
			omniUrl = "https://" + omniUrl;
			baseURL = omniUrl + "/b/ss/" + rsids + "/0/JAVA-4.5.0-AN/s";
		} catch (Exception e) {
			Log.e(TAG, "Error Building Omniture URL :: " + e.getMessage());
		}

		return baseURL;
	}

	/**
	 * A null plugin does nothing; otherwise the flag is saved before the dismissal handler runs.
	 */
	public void setDualCardLoginSuccess(ADSNACPlugin plugin) { // called after
																// login is
																// performed
		if (plugin != null) {
			// Marks the login as done in shared preferences under "DUAL_CARD_LOGIN_SUCCESS".
			SharedPrefUtility.saveBooleanToSharedPreferences(plugin.getApplication(), "DUAL_CARD_LOGIN_SUCCESS", true);
			if (plugin.getDismissalHandler() != null) {
				// The dismissal handler gets a CARD_SUCCESS record carrying the application,
				// environment and retailer name.
				DismissalData data = new DismissalData(DismissalData.CARD_SUCCESS, plugin.getApplication(), plugin.getEnvironment(), plugin.getADSKey().getRetailerName());
				plugin.getDismissalHandler().handleDismissal(data);
			}
		}
	}

	/**
	 * The view's layout params must be MarginLayoutParams, or the cast throws ClassCastException.
	 */
	public ViewGroup.MarginLayoutParams getViewMargins(View view) {
		return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
	}

	/**
	 * Pads the bottom view and scrolls to the top view while the soft keyboard is visible
	 */
	public ViewTreeObserver.OnGlobalLayoutListener addScrollOnKeyboardEventListener(final View viewTop, final View viewBottom, final ScrollView scrollContainer) {
		// Runs on every global layout pass and infers the keyboard from how much of the root view
		// the visible window frame leaves out.
		ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				viewTop.getWindowVisibleDisplayFrame(r);

				View rootView = viewTop.getRootView();
				int screenHeight = rootView.getHeight();
				// The part of the root height below the visible frame is taken as the keyboard
				// height.
				int keypadHeight = screenHeight - r.bottom;

				// Above 15% counts as a keyboard: with a 2000 px root and a visible bottom at
				// 1200, 800 px is well over 300 px.
				boolean visible = keypadHeight > screenHeight * 0.15;

				if (viewBottom != null) {
					// The bottom padding equals the keyboard height while it is shown and returns
					// to 0 when it is hidden, so content can scroll clear of the keyboard.
					viewBottom.setPadding(0, 0, 0, visible ? keypadHeight : 0);
				}
				if (visible) {
					ViewGroup.MarginLayoutParams margins = getViewMargins(viewTop);

					// Scroll target is the top view's top plus its top margin, so the top view's
					// margin stays in view.
					int computedPosition = viewTop.getTop() + margins.topMargin;

					scrollContainer.smoothScrollTo(0, computedPosition);
				}

			}
		};

		// The listener is returned so the caller can remove it later; otherwise it stays on the
		// view tree observer.
		viewTop.getViewTreeObserver().addOnGlobalLayoutListener(listener);
		return listener;
	}

	/**
	 * Applies password rules only when "enablePasswordType4Rules" is true; type 4 sets a maximum
	 * length and, when validating, a regex and indicators, while type 3 sets a regex only.
	 */
	public void setPasswordComplexityRules(ValidationEditText validationEditText, ConfigMapper configMapper, boolean isValidation) {
		// With the flag off, the field keeps whatever rules it already had.
		if (configMapper.get("enablePasswordType4Rules").toBoolean(false)) {
			String typeString = configMapper.get("passwordType").toString();
			if (configMapper.get("passwordType").toString().equals(PasswordTypes.TYPE_4.getType())) {
				// The maximum length falls back to 64 when the config value is missing.
				validationEditText.setMaxLength(configMapper.get("passwordType4MaxLength").toInt(64));
				if (isValidation) {
					String regEx = configMapper.get("regexPasswordType4").toString();
					// An empty regex becomes ".*", which accepts any input.
					regEx = TextUtils.isEmpty(regEx) ? ".*" : regEx;
					validationEditText.setValidatorTestString(configMapper.get("passwordType4ValidationErrorMessage").toString("Password must be at least 8 characters and contain one number, a capital, and a lowercase letter."));
					validationEditText.setRegex(regEx);
					if (configMapper.get("displayRulesIndicator").toBoolean(false)) {
						validationEditText.enableRulesIndicator(1);
					}
					if (configMapper.get("displayStrengthIndicator").toBoolean(false)) {
						validationEditText.enableStrengthIndicator();
					}
				}
			} else if (typeString.equals(PasswordTypes.TYPE_3.getType())) {
				// Type 3 sets its regex only when it is non-empty and validation was asked for.
				String regExPasswordType3 = configMapper.get("regexPasswordType3").toString();
				if (!isNullOrEmpty(regExPasswordType3) && isValidation) {
					validationEditText.setValidatorTestString(configMapper.get("registrationCreateAccountValidatePassword").toString());
					validationEditText.setRegex(configMapper.get("regexPasswordType3").toString());
				}
			}
		}
	}

	/**
	 * Turns viewName into a resource name such as "Pay Now" to "pay_now", adds template1 in front
	 * and template2 at the end when given, and uses the matching id resource.
	 */
	public static void setUniqueViewId(View view, String viewName, String template1, String template2) {
		// Lowercasing, trimming and replacing spaces with underscores give the resource-name form
		// before the templates are added.
		StringBuilder ids = new StringBuilder(viewName.toLowerCase().trim().replace(" ", "_"));
		int resource = 0;
		if (template1 != null) {
			ids.insert(0, template1);
		}
		if (template2 != null) {
			ids.append(template2);
		}
		Context context = view.getContext();
		if (context != null) {
			// getIdentifier returns 0 when the package has no id resource with that name.
			resource = context.getResources().getIdentifier(ids.toString(), "id", context.getPackageName());
		}
		// The view keeps its current id when no matching resource exists.
		if (resource != 0) {
			view.setId(resource);
		}

	}

}
