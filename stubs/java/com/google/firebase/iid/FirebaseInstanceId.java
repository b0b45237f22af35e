package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no registry here serves.
 * It makes one token per installation, keeps it in the app's preferences, and on making a new one starts the
 * app's {@link FirebaseInstanceIdService} so that its onTokenRefresh runs, as Firebase does.
 */
public class FirebaseInstanceId {

    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String PREFERENCES = "instance_id_stand_in";
    private static final String KEY_TOKEN = "token";

    private final Context mContext;

    private FirebaseInstanceId(Context context) {
        mContext = context;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
    }

    public String getToken() {
        SharedPreferences preferences = mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        // This stub makes the token at once and returns it, while Firebase's getToken returns null
        // until the token has been fetched in the background.
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_TOKEN, token).apply();
            notifyTokenRefresh();
        }
        return token;
    }

    private void notifyTokenRefresh() {
        Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(mContext.getPackageName());
        List<ResolveInfo> services = mContext.getPackageManager().queryIntentServices(intent, 0);
        if (services != null && !services.isEmpty()) {
            mContext.startService(intent);
        }
    }
}
