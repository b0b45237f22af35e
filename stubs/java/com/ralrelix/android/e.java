package com.ralrelix.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * Stand-in for the location/push SDK's facade (shortened name e in the app; the SDK is not served here): it takes
 * the API key, registers for push, starts and stops place monitoring ({@link g}) and communications ({@link c}),
 * and gives the installation's identifier.
 */
public final class e {

    private static final String PREFERENCES = "com.ralrelix.android";
    private static final String KEY_INSTANCE_IDENTIFIER = "applicationInstanceIdentifier";

    private static Application sApplication;
    private static String sApiKey;
    private static String sPushSenderId;

    private e() {
    }

    /**
     * setApiKey
     */
    public static synchronized void a(Application application, String apiKey) {
        if (sApplication != application) {
            IntentFilter filter = new IntentFilter(c.ACTION_NOTIFICATION_CLICKED);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    c.a().notificationClicked(intent.getIntExtra(c.EXTRA_NOTIFICATION_ID, 0));
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                application.registerReceiver(receiver, filter);
            }
        }
        sApplication = application;
        sApiKey = apiKey;
    }

    /**
     * registerForPush
     */
    public static synchronized void a(String pushSenderId) {
        sPushSenderId = pushSenderId;
    }

    /**
     * start
     */
    public static synchronized void b() {
        if (sApplication == null || sApiKey == null || sApiKey.isEmpty()) {
            throw new IllegalStateException("The API key must be set before the SDK starts");
        }
        g.a().setMonitoring(true);
        c.a().setReceiving(true);
    }

    /**
     * stop
     */
    public static synchronized void c() {
        g.a().setMonitoring(false);
        c.a().setReceiving(false);
    }

    /**
     * getApplicationInstanceIdentifier: made once per installation; null before the API key is set.
     */
    public static synchronized String a() {
        if (sApplication == null) {
            return null;
        }
        SharedPreferences preferences = sApplication.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String identifier = preferences.getString(KEY_INSTANCE_IDENTIFIER, null);
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_INSTANCE_IDENTIFIER, identifier).apply();
        }
        return identifier;
    }

    static synchronized Application application() {
        return sApplication;
    }

    static synchronized boolean isRegisteredForPush() {
        return sPushSenderId != null && !sPushSenderId.isEmpty();
    }
}
