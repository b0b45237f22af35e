/*
 * Passes the byte array extra "sessionWarningContent" from each received broadcast to
 * SessionExtenderHelper.handleSession. The helper is injected in the constructor.
 */
package com.galdavan.accountcenter.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galdavan.accountcenter.Injector;

import javax.inject.Inject;

public class SessionAlarmReceiver extends BroadcastReceiver {

    private final String TAG = SessionAlarmReceiver.class.getSimpleName();

    @Inject
    protected SessionExtenderHelper sessionExtenderHelper;

    public SessionAlarmReceiver()
    {
        Injector.inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "Session Alarm Receiver Timer fired.");
        // If injection left the helper null, the broadcast is only logged and dropped instead of
        // throwing.
        if(sessionExtenderHelper == null){
            Log.d(TAG, "Session Alarm Receiver null -Android GC -Do nothing");
        }
        else{
            // getByteArrayExtra returns null when the extra is absent, so handleSession can
            // receive null.
            sessionExtenderHelper.handleSession(intent.getByteArrayExtra("sessionWarningContent"));
        }
    }
}
