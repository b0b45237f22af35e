/*
 * Both calls open an HttpURLConnection with a 15 second connect timeout and disconnect it in
 * finally; checkConnection only connects, while sendPost also writes a UTF-8 JSON body, reads the
 * reply through Utility.fromStream and has a 15 second read timeout. Network failures come back as
 * false or null rather than being thrown.
 */
package com.galdavan.accountcenter.utility;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls for the diagnostic loggers; both block, so they run off the main thread.
 */
public class HttpServiceUtility {

	private static final String TAG = HttpServiceUtility.class.getSimpleName();
	private static final int TIMEOUT = 15000;

	/**
	 * True when a connection to the URL can be opened.
	 */
	public boolean checkConnection(String urlString) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			// No request is sent, so any reachable server counts as success, whatever status it
			// would give.
			connection.connect();
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Posts the JSON body and returns the response body, or null when the post fails or the server
	 * answers with an error status.
	 */
	public String sendPost(String urlString, String json) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urlString).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			byte[] body = json.getBytes("UTF-8");
			// The length is the UTF-8 byte count, not the character count: ten characters with one
			// two-byte character give 11.
			connection.setFixedLengthStreamingMode(body.length);
			BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
			outputStream.write(body);
			outputStream.close();

			int responseCode = connection.getResponseCode();
			// Only statuses 200 to 299 have their body read; a 301 or a 404 is logged and returns
			// null.
			if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
				Log.e(TAG, "Post to " + urlString + " failed with HTTP " + responseCode);
				return null;
			}
			InputStream inputStream = connection.getInputStream();
			try {
				return Utility.fromStream(inputStream);
			} finally {
				inputStream.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "Post to " + urlString + " failed: " + e.getMessage());
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
