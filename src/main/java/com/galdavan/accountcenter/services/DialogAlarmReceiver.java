/*
 * On each broadcast it receives, this class fills its injected fields and then posts a
 * LogoutRequest, created by the RequestFactory, onto the Otto bus. The logout itself is left to
 * whichever subscriber handles that request.
 */
package com.galdavan.accountcenter.services;

import ads.com.squareup.otto.Bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;

import javax.inject.Inject;

public class DialogAlarmReceiver extends BroadcastReceiver {
    private final String TAG = DialogAlarmReceiver.class.getSimpleName();
    @Inject
    protected GlobalBusListener globalBusListener;
    @Inject
    protected Bus bus;
    @Inject
    protected RequestFactory requestFactory;
    @Inject
    protected ADSNACPlugin plugin;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection must happen here, before bus and requestFactory are read on the next lines;
        // until this call runs, those fields are null.
        Injector.inject(this);
        Log.i(TAG, "DialogAlarmReceiver Timer fired.");
        bus.post(requestFactory.create(LogoutRequest.class));
    }
}
