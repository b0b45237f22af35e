/*
 * Serializes a message object to JSON with Gson and posts it to one fixed message URL through the
 * shared HTTP utility. The public entry point runs the post on a new thread and only logs the
 * response. The synchronous method returns the response text, or null when the connection check
 * fails, in which case nothing is posted.
 */
package com.ads.dualcard.utility.log;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;

import android.util.Log;

import com.ads.dualcard.ADSDualCardPlugin;
import com.galdavan.accountcenter.utility.HttpServiceUtility;

public class ADSDualCardFirebaseLogger {

	private final String TAG = ADSDualCardFirebaseLogger.class.getSimpleName();
	private HttpServiceUtility httpServiceUtility;
	private ADSDualCardPlugin plugin;

	public ADSDualCardFirebaseLogger(ADSDualCardPlugin plugin, HttpServiceUtility httpServiceUtility) {
		this.httpServiceUtility = httpServiceUtility;
		this.plugin = plugin;
	}

	//Method that sends the message as JSON to the url and
	//returns the response or null
	public String sendPostToFirebaseDatabase(ADSDualCardFirebaseMessage message) {
		String responseString = null;
		Gson gson = new GsonBuilder().create();
		String jsonString = gson.toJson(message);
		Log.d(TAG, "jsonString length: " + jsonString.length());
		String messageServiceurl = "https://messages-db.example/message.json";
		if (httpServiceUtility.checkConnection(messageServiceurl)) {
			responseString = httpServiceUtility.sendPost(messageServiceurl, jsonString);
		}
		else {
			Log.d(TAG, "Unable to connect to " + messageServiceurl + " Waiting until connected to send");
		}
		return responseString;
	}

	public void sendMessageLogToFirebaseDatabase(final ADSDualCardFirebaseMessage adsFirebaseMessage) {
		// Each call starts its own thread, keeping network work off the caller's thread; the
		// result is only logged, so callers get no return value.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String messageResultURls = sendPostToFirebaseDatabase(adsFirebaseMessage);
				Log.d(TAG, "post reponse to firebase message Url:::" + messageResultURls);
			}
		}).start();
	}
}
