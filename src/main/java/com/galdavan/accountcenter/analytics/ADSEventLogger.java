/*
 * Turns page views and link events into URL-encoded omniture request strings and saves each one,
 * with its destination and the device AID, through DatabaseHandler. Crash logs go through the same
 * handler as Gson JSON and are read back or removed by id. trackState and trackAction build only
 * the event-specific variables, then storeMessage adds the shared header of AID and time stamp.
 * contextData wraps the caller's map in the context-data markers, and every key, value and name
 * passes through encode.
 */
package com.galdavan.accountcenter.analytics;

import ads.com.google.gson.GsonBuilder;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galdavan.accountcenter.network.model.request.common.CrashLogData;
import com.galdavan.accountcenter.utility.Utility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Writes analytics states and actions, as omniture request strings, and crash logs into the local
 * database. ADSEventDispatcher sends the stored messages and CrashLogService the crash logs.
 *
 * @hide
 *
 */
public class ADSEventLogger {

    private static final String TAG = ADSEventLogger.class.getSimpleName();

    private final Context context;
    private final DatabaseHandler db;

    public ADSEventLogger(Context context) {
        this.context = context;
        db = DatabaseHandler.getInstance(context);
    }

    /**
     * Stores a page view; the state name becomes the page name.
     */
    public void trackState(String stateName, HashMap<String, Object> data, String destination) {
        storeMessage("pageName=" + encode(stateName) + contextData(data), destination);
    }

    /**
     * Stores a custom link event named after the action.
     */
    public void trackAction(String actionName, HashMap<String, Object> data, String destination) {
        storeMessage("pe=lnk_o&pev2=" + encode(actionName) + contextData(data), destination);
    }

    public void addCrashLogData(CrashLogData crashLogData) {
        // Each record is saved as the JSON text Gson makes from its fields, with a fresh Gson
        // built on every call.
        db.addCrashLogData(new GsonBuilder().create().toJson(crashLogData));
    }

    /**
     * At most count logs, or all of them when count is below 1.
     */
    public ArrayList<CrashLog> getCrashLogData(int count) {
        return db.getCrashLogs(count);
    }

    public void removeCrashLogData(int id) {
        db.removeCrashLog(id);
    }

    /**
     * Android's own agent string, e.g. "Mozilla/5.0 (Linux; U; Android 14; en-US; Pixel 7
     * Build/UQ1A)".
     */
    public static String getDefaultUserAgent() {
        // Locale.toString gives a form like en_US, which the replace turns into en-US.
        return "Mozilla/5.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString().replace('_', '-')
                + "; " + Build.MODEL + " Build/" + Build.ID + ")";
    }

    /**
     * The omniture time stamp: local date and time, day of the week (0 = Sunday) and the offset
     * from UTC in minutes, e.g. "05/03/2024 14:30:00 2 -300".
     */
    public static String getTimestampString() {
        Calendar now = Calendar.getInstance();
        // getOffset includes daylight saving at this instant, e.g. -18000000 ms / 60000 = -300 for
        // UTC-5; integer division drops any leftover seconds.
        int offsetMinutes = TimeZone.getDefault().getOffset(now.getTimeInMillis()) / 60000;
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(now.getTime()) + " "
                + (now.get(Calendar.DAY_OF_WEEK) - 1) + " " + offsetMinutes;
    }

    private void storeMessage(String variables, String destination) {
        String aid = Utility.getAID(context);
        // A stored message then reads ndh=1&ce=UTF-8&aid=...&t=...&pageName=...&c.&key=value&.c;
        // the AID is also kept unencoded in the AnalyticsMessage.
        String requestString = "ndh=1&ce=UTF-8&aid=" + encode(aid) + "&t=" + encode(getTimestampString()) + "&" + variables;
        Log.d(TAG, "Storing analytics message: " + requestString);
        db.addAnalyticsMessage(new AnalyticsMessage(requestString, aid, destination));
    }

    private String contextData(HashMap<String, Object> data) {
        // A null or empty map still yields &c.&.c, so every message carries both markers.
        StringBuilder builder = new StringBuilder("&c.");
        if (data != null) {
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // Entries follow HashMap iteration order, which is not fixed. A null value is sent
                // as the text null, because String.valueOf runs before encode.
                builder.append('&').append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            }
        }
        return builder.append("&.c").toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this empty-string result is not expected
            // in practice.
            return "";
        }
    }
}
