/*
 * Turns a digital-card access request posted on the Otto bus into a Retrofit call, and posts the
 * outcome back on the same bus. The constructor injects its fields before registering, so bus is
 * set when register is called. Session ID, retailer name and channel are read again for every
 * request. The success response or the RetrofitError is posted as an event, so subscribers tell
 * the outcomes apart by event type. The service unregisters only in finalize.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.settings.Channel;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.usagetracking.ACDigitalCardAccessRequest;
import com.galdavan.accountcenter.network.model.response.usagetracking.DigitalCardAccessResponse;

import javax.inject.Inject;

public class UsageTrackingService {

    @Inject
    protected Channel channel;

    @Inject
    protected Bus bus;

    @Inject
    protected UsageTrackingAPI usageTrackingAPI;

    @Inject
    protected ADSNACPlugin plugin;

    public UsageTrackingService() {
        Injector.inject(this);
        // Registration lets the bus call digitalCardTracking for every ACDigitalCardAccessRequest
        // posted.
        bus.register(this);
    }

    @Subscribe
    public void digitalCardTracking(ACDigitalCardAccessRequest digitalCardAccessRequest) {

        Log.i("UsageTrackingService", "digitalCardTrackingCalled");
        JSessionCookie sessionID = plugin.getApplicationConfiguration().getSessionId();
        String retailerName = plugin.getADSKey().getRetailerName();

        // The call is asynchronous: this method returns at once, and one of the two callback
        // methods posts the result later.
        usageTrackingAPI.digitalcardaccess(digitalCardAccessRequest,sessionID,retailerName,channel.getChannel(), new Callback<DigitalCardAccessResponse>() {
            @Override
            public void success(DigitalCardAccessResponse returnBarcodeErrorResponse, Response response) {
                bus.post(returnBarcodeErrorResponse);
                }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Failures are posted as the raw RetrofitError, so a subscriber for that type
                // receives errors from any service that posts them the same way.
                bus.post(retrofitError);
                }
        });
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        bus.unregister(this);
    }
}
