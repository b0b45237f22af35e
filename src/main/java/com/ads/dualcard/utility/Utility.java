/*
 * Helpers for the dual-card feature: alert dialogs, API-level checks, text and HTML formatting,
 * and the dual-card JSON configuration. fetchDualConfigJsonFromServer downloads the configuration
 * through Retrofit and hands it to saveConfig, which stores it as dual.json in the app's files
 * directory. getJSONConfig parses that file back, and otherCard and getCardTypeUsingClientName
 * read it to map card types to client names. The static lastAlertDialog is shared by every
 * instance.
 */
package com.ads.dualcard.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.ads.dualcard.rest.DualRestAPI;
import com.ads.dualcard.transition.IDualCardOnJsonDownloadSuccessCallBack;
import com.galdavan.client.api.Environment;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utility {
	/**
	 * Most recent dialog shown by alertOneButtonTitle. Replacing it dismisses the previous one, so
	 * at most one such dialog stays on screen.
	 */
	private static AlertDialog lastAlertDialog;
	private static final String TAG = Utility.class.getSimpleName();

	/**
	 * Builds a new Retrofit client with Gson conversion on each call. Callbacks run on a new
	 * single-thread executor rather than the Android main thread, so code in them must not touch
	 * views directly.
	 */
	public Retrofit getRetroFitInstance(final String BaseURL) {
		return new Retrofit.Builder()
				.baseUrl(BaseURL)
				.callbackExecutor(Executors.newSingleThreadExecutor())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
	}

	public void alertOneButtonTitle(final Activity activity, String title, String message, String OK, final DialogInterface.OnClickListener handler) {
		if (!isActivityDestroyed(activity)) {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
			title = "<font color='" + "#000000" + "'>" + title + "</font>";
			alertDialog.setMessage(message).setTitle(Html.fromHtml(title)).setCancelable(false).setPositiveButton(OK, handler);
			AlertDialog alert = alertDialog.create();
			alert.show();
			clearLastAlertDialog(alert);
			// Read after show(), because the dialog's buttons exist only once it has been created;
			// show() also makes this dialog lastAlertDialog, dismissing the one before it.
			Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
			btnPositive.setTextColor(Color.BLACK);
		}
	}

	public static boolean isActivityDestroyed(Activity activity) {
		if (activity != null) {
			// Activity.isDestroyed exists from API 17, so older devices fall back to isFinishing.
			// A null activity counts as destroyed.
			if (Build.VERSION.SDK_INT >= 17) {
				return activity.isDestroyed();
			} else {
				return activity.isFinishing();
			}
		} else {
			return true;
		}
	}

	private static void clearLastAlertDialog(AlertDialog alertDialog) {
		if (lastAlertDialog != null) {
			lastAlertDialog.dismiss();
		}
		lastAlertDialog = alertDialog;
	}

	/**
	 * A null stream returns before the old file is touched. Otherwise the existing dual.json is
	 * deleted and recreated, then the stream is copied into it one byte at a time until read
	 * returns -1.
	 */
	public void saveConfig(final Context context, InputStream response) {
		File file = context.getFilesDir();
		File fileJsonConfig = new File(file, "dual.json");
		if (response == null)
			return;
		try {
			fileJsonConfig.delete();
			if (fileJsonConfig.createNewFile()) {
				FileOutputStream output = new FileOutputStream(fileJsonConfig);

				int data = response.read();
				while (data != -1) {
					output.write(data);
					data = response.read();
				}
				response.close();
			}
		} catch (IOException error) {
            Log.d(TAG,"Error creating config file");
			error.printStackTrace();
		}
	}

	/**
	 * Returns an empty JSONObject when the file is missing, cannot be read or holds invalid JSON.
	 * Lines are joined without separators, which is harmless for JSON because newlines there are
	 * only whitespace between tokens.
	 */
	public JSONObject getJSONConfig(Context context) {

		File file = context.getFilesDir();
		File fileJsonConfig = new File(file, "dual.json");
		FileInputStream inputStream = null;
		BufferedReader reader = null;
		JSONObject localJSONConfig = new JSONObject();

		try {
			inputStream = new FileInputStream(fileJsonConfig);
			reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			localJSONConfig = new JSONObject(builder.toString());
		} catch (FileNotFoundException error) {
			error.printStackTrace();
		} catch (IOException error) {
			error.printStackTrace();
		} catch (JSONException error) {
			error.printStackTrace();
		} finally {
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (IOException error) {
					error.printStackTrace();
				}
			if (reader != null)
				try {
					reader.close();
				} catch (IOException error) {
					error.printStackTrace();
				}
		}
		return localJSONConfig;
	}

	/**
	 * Picks the base URL from env and returns without any request for an environment with no case
	 * here. The call asks for projectName with platform "android" and language "en".
	 */
	public void fetchDualConfigJsonFromServer(final Context context, String projectName, Environment env, final IDualCardOnJsonDownloadSuccessCallBack successCallBack) {
		Retrofit retrofit;
		String language = "en";
		String platform = "android";

		switch (env) {
			case DEV:
				retrofit = getRetroFitInstance("https://dev.config-service.example/");

				break;
			case QA:
				retrofit = getRetroFitInstance("https://uat.config-service.example/");
				break;
			case PROD:
				retrofit = getRetroFitInstance("https://config-service.example/");
				break;
			case STAGE:
				retrofit = getRetroFitInstance("https://stage.config-service.example/");
				break;
			default:
				return;
		}

		DualRestAPI service = retrofit.create(DualRestAPI.class);

		Call<JsonObject> request = service.getDualConfiguration(projectName, platform, language);
		request.enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						Log.d(TAG, response.body().toString());
						InputStream stream = new ByteArrayInputStream(response.body().toString().getBytes());
						saveConfig(context, stream);
						JSONObject jsonObject = getJSONConfig(context);
						successCallBack.setJsonConfiguration(jsonObject);
						SharedPrefUtility.saveBooleanToSharedPreferences(context,"IS_SERVER_JSON",true);
					}
				}
			}
			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {

                // Network or conversion failures are only logged, and successCallBack is not
                // called on this path.
                Log.d(TAG,"Not able to download config");

			}
		});
	}

	public boolean isNullOrBlank(final CharSequence paramCharSequence) {
		// TextUtils.getTrimmedLength ignores leading and trailing whitespace, so "  " counts as
		// blank, as do null and "".
		return (paramCharSequence == null) || (TextUtils.getTrimmedLength(paramCharSequence) <= 0);
	}

	/**
	 * Walks the card types in dualCardSelectionPageCardOrder, or the built-in order when that key
	 * is absent. For each type it reads <type>ClientName and stops at the first trimmed value that
	 * differs from cardClientName. Example: with PrivateLabel named "A" and Cobrand named "B",
	 * passing "A" skips the first and returns "B". If every name matches, the last one read is
	 * returned. If a key is missing, the exception is printed and the last value read, or "", is
	 * returned.
	 */
	public String otherCard(Context context, String cardClientName) {

		String defaultPrivateLabelOrder = "dualCardPrivateLabel, dualCardCobrand";
		String[] splitStringArray;
		String runTimeClientName = "";
		try {
			JSONObject json = getJSONConfig(context);
			if(json.has("dualCardSelectionPageCardOrder")) {
				defaultPrivateLabelOrder = json.getString("dualCardSelectionPageCardOrder");
			}

			splitStringArray = defaultPrivateLabelOrder.split(",");
			for (String cardType : splitStringArray) {
				runTimeClientName = json.getString(cardType.trim() + "ClientName");
				if(!runTimeClientName.trim().equals(cardClientName)) {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return runTimeClientName;
	}

	/**
	 * Takes the text after the first "dualCard": "dualCardCobrand" splits into "" and "Cobrand",
	 * giving "Cobrand". A name without that text has no second piece, so the index exception is
	 * caught and null is returned, as it is for null or blank input.
	 */
	public String getCardTypeForAnalyticsContextData(String cardName){
		String value = null;

		try{
			if(!isNullOrBlank(cardName)){
				value = cardName.split("dualCard")[1];
			}
		} catch (Exception e){
			return value;
		}
		return value;
	}

	/**
	 * Reverse of otherCard: returns the trimmed card type whose trimmed ClientName equals
	 * clientName. It returns "" when none matches or when a lookup throws before a match is found.
	 */
	public String getCardTypeUsingClientName(Context context, String clientName) {
		String runTimeCardType = "";
		try {
			JSONObject json = getJSONConfig(context);
			String defaultPrivateLabelOrder = "dualCardPrivateLabel, dualCardCobrand";
			if(json.has("dualCardSelectionPageCardOrder")) {
				defaultPrivateLabelOrder = json.getString("dualCardSelectionPageCardOrder");
			}
			String[] splitStringArray = defaultPrivateLabelOrder.split(",");
			for (String cardType : splitStringArray) {
				String trimmedCardType = cardType.trim();
				String runTimeClientName = json.getString(trimmedCardType + "ClientName");
				if (runTimeClientName.trim().equals(clientName)) {
					runTimeCardType = trimmedCardType;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return runTimeCardType;
	}

	public Spanned formatStringAsHtml(String string) {
		Spanned result;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
		} else {
			result = Html.fromHtml(string);
		}
		return result;
	}

	/**
	 * Compares the text's painted width with the view's measured width, so the result is
	 * meaningful only after layout. Before measurement the width is 0, and any text, even "",
	 * counts as too large.
	 */
	public boolean isTextTooLarge(TextView textView, String strText) {
		Paint textPaint = textView.getPaint();
		float textWidth = textPaint.measureText(strText);
		return (textWidth >= textView.getMeasuredWidth());
	}

	public boolean isAbsoluteURL(String url) {
		if (!isNullOrEmpty(url))
			return url.startsWith("http");
		else
			return false;
	}

	public boolean isNullOrEmpty(CharSequence paramCharSequence) {
		return (paramCharSequence == null) || (paramCharSequence.length() == 0);
	}

	/**
	 * Returns the user-defined device name, or an empty string if it is not available.
	 */
	public static String getUserDefinedDeviceName(ContentResolver resolver) {
		String name = null;

		// The "device_name" global setting is only read above API level 24.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
			try {
				name = Settings.Global.getString(resolver, Settings.Global.DEVICE_NAME);
			} catch (NullPointerException error) {
				Log.e(TAG, "getUserDefinedDeviceName: " + error.getMessage());
			} catch (Exception error) {
				Log.e(TAG, "getUserDefinedDeviceName: " + error.getMessage());
			}
		}

		return (name == null) ? "" : name;
	}
}
