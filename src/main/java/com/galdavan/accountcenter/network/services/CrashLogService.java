/*
 * Sends crash reports to the crash-log API in response to bus events. A posted CrashLogData is
 * sent once as it is. A posted CrashLog makes the service read stored crash logs from the event
 * logger and send each one, deleting the stored copy by id once the server accepts it. Failed
 * sends are ignored, so stored entries stay for a later pass.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.analytics.CrashLog;
import com.galdavan.accountcenter.network.model.request.common.CrashLogData;

import java.util.ArrayList;

public class CrashLogService {

    private final ADSEventLogger adsEventLogger;
    private final Bus bus;
    private final CrashLogAPI api;
    private final ADSNACPlugin plugin;

    @Inject
    public CrashLogService(final CrashLogAPI api, final Bus bus, final ADSNACPlugin plugin, final ADSEventLogger adsEventLogger) {
        this.api = api;
        this.bus = bus;
        this.plugin = plugin;
        this.adsEventLogger = adsEventLogger;
        bus.register(this);
    }

    @Subscribe
    public void onLogCrashData(CrashLogData crashLogData) {
        if (crashLogData != null) {
            // The log id joins the device id and the timestamp with an underscore; device "abc"
            // with timestamp 1700 gives "abc_1700".
            final String logId = crashLogData.getDeviceId() + "_" + crashLogData.getTimeStamp();
            // The handler gets a null crash log here, so nothing is deleted after a successful
            // send.
            api.logCrash(logId, crashLogData,
                    new CrashLogServiceResponseHandler(null, this.adsEventLogger).getCrashLogResponseCallback());
        }
    }

    @Subscribe
    public void onLogCrash(CrashLog crashLog) {
        // The posted event's own content is never read; it only triggers sending whatever the
        // logger returns for the argument 10.
        final ArrayList<CrashLog> logs = adsEventLogger.getCrashLogData(10);
        if (logs != null && !logs.isEmpty()) {
            for (CrashLog crashLogEntry : logs) {
                final CrashLogData crashLogData = crashLogEntry.provideCrashData();
                if (crashLogData != null) {
                    final String logId = crashLogData.getDeviceId() + "_" + crashLogData.getTimeStamp();
                    api.logCrash(logId, crashLogData,
                            new CrashLogServiceResponseHandler(crashLogEntry, this.adsEventLogger).getCrashLogResponseCallback());
                }
            }
        }
    }

    private class CrashLogServiceResponseHandler {

        private final CrashLog crashLog;
        private final ADSEventLogger adsEventLogger;

        public CrashLogServiceResponseHandler(CrashLog crashLog, ADSEventLogger eventLogger) {
            this.crashLog = crashLog;
            this.adsEventLogger = eventLogger;
        }

        /**
         * Each handler builds its own callback, so a success deletes exactly the entry that its
         * request carried.
         */
        Callback<Response> getCrashLogResponseCallback() {
            return new Callback<Response>() {
                @Override
                public void success(Response crashLogResponse, Response response) {
                    // Deletes only for a stored entry with a positive id.
                    if (crashLog != null && crashLog.getId() > 0) {
                        adsEventLogger.removeCrashLogData(crashLog.getId());
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    //DO NOTHING
                }
            };
        }
    }
}
