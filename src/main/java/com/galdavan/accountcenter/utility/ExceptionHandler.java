/*
 * Static helpers that only write errors to the Android log under the class's simple name; nothing
 * is rethrown.
 */
package com.galdavan.accountcenter.utility;

import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.app.Application;
import android.util.Log;

/**
 * One place where caught exceptions and failed service calls are reported to the log.
 */
public class ExceptionHandler {

	private static final String TAG = ExceptionHandler.class.getSimpleName();

	public static void handleException(Exception exception) {
		// String.valueOf logs a null message as the text "null".
		Log.e(TAG, String.valueOf(exception.getMessage()), exception);
	}

	/**
	 * Logs the URL, the HTTP status when there was a response, and the cause.
	 */
	public static void handleRetrofit(Application application, RetrofitError error) {
		if (error == null) {
			return;
		}
		Response response = error.getResponse();
		// A 404 Not Found response reads "404 Not Found"; a failure before any response reads "no
		// response".
		String status = response != null ? response.getStatus() + " " + response.getReason() : "no response";
		// A null application drops the package name prefix; the cause is logged when present, else
		// the error itself.
		Log.e(TAG, (application != null ? application.getPackageName() + ": " : "") + "service call to " + error.getUrl()
				+ " failed (" + status + ")", error.getCause() != null ? error.getCause() : error);
	}
}
