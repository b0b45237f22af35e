/*
 * Builds a diagnostic message about the host app, device and SDK configuration and posts it as
 * JSON to a logging endpoint. sendMessageLogToFirebaseDatabase acts as the gate: only when the
 * device name or the stored username matches a fixed test value does it start a background thread
 * that calls sendPostToFirebaseDatabase. That method injects its own fields, assembles an
 * ADSFirebaseMessage from the plugin, Utility and AppUpdateManager, serialises it with Gson and
 * sends it only when a connection check succeeds.
 */
package com.galdavan.accountcenter.configuration.log;

import ads.com.google.gson.Gson;
import ads.com.google.gson.GsonBuilder;
import ads.javax.inject.Inject;

import android.os.Build;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.utility.HttpServiceUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;

public class ADSFirebaseLogger {

    @Inject
    AppUpdateManager appUpdateManager;
    @Inject
    ConfigMapper configMapper;

    private final String TAG = ADSFirebaseLogger.class.getSimpleName();
    protected Utility utility = new Utility();
    private HttpServiceUtility httpServiceUtility;
    private ADSNACPlugin plugin;
    /**
     * Set through setUsername and read only by the gate in sendMessageLogToFirebaseDatabase; while
     * it is null, the device-name check is the only way through.
     */
    private String username;


    @Inject
    public ADSFirebaseLogger(ADSNACPlugin plugin, HttpServiceUtility httpServiceUtility) {
        this.httpServiceUtility = httpServiceUtility;
        this.plugin = plugin;

    }

    public String sendPostToFirebaseDatabase() {
        // Runs injection on every call so appUpdateManager and configMapper are set before the
        // message is built.
        Injector.inject(this);
        GsonBuilder gsonBuilder = new GsonBuilder();
        String integrationMode = "UnKnown";

        if(null != plugin) {
            integrationMode = plugin.isEmbedded() ? "Embedded" : "Non-Embedded";
        }

        // Whole seconds since the epoch, cast to int; for example, 12345678 ms gives 12345.
        long firbaseTimestamp = new Date().getTime() / 1000;
        int timestamp = (int) firbaseTimestamp;
        // With no view stack, nothing is built or sent and the method returns null.
        if (plugin.getFragmentController().printViewStack() != null) {

            ADSFirebaseMessage adsFirebaseMessage = new ADSFirebaseMessage(
                    plugin.getEnvironment().name().toString(),
                    plugin.getADSKey().getRetailerName(),
                    plugin.getADSKey().getApiKey(),
                    plugin.getADSKey().getConfigurationVersionSignifier(),
                    utility.getTargetSDKVersion(plugin.getFragmentController().getActivity()),
                    utility.getBuildVersion(),
                    plugin.getFragmentController().getActivity().getPackageName(),
                    utility.getDeviceOSVersion(),
                    Build.MODEL,
                    integrationMode,
                    new Date(),
                    timestamp,
                    plugin.getFragmentController().printViewStack().toString(),
                    appUpdateManager.normalisedVersion(Utility.getVersion()),
                    appUpdateManager.normalisedVersion(configMapper.get("appUpdateToNacVersion").toString()));
            Gson gson = gsonBuilder.create();
            String jsonString = gson.toJson(adsFirebaseMessage);
            Log.d(TAG, "jsonString" + jsonString);
            String messageUrl = "https://logging.example/message.json";
            // When the connection check fails, the message is dropped after a debug log and null
            // is returned; this class queues nothing for later.
            if (httpServiceUtility.checkConnection(messageUrl)) {
                return httpServiceUtility.sendPost(messageUrl, jsonString);
            } else {
                Log.d(TAG, "Unable to connect to https://logging.example/message.json Waiting until connected to send");
            }
        }
        return null;
    }

    public void sendMessageLogToFirebaseDatabase() {
        String userDefinedDeviceName = Utility.getUserDefinedDeviceName(plugin);
        // The device-name check only lowercases, while the username is also trimmed, so a username
        // with surrounding spaces still matches.
        if (userDefinedDeviceName.toLowerCase().equals("testgroup") || ((username != null) && (username.trim().toLowerCase().equals("sampleuser")))) {
            // Runs on a new thread so the network call does not block the caller; the response is
            // only logged.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String response = sendPostToFirebaseDatabase();
                    Log.d(TAG, "post reponse to firebase message Url:::" + response);
                }
            }).start();
        }

    }

    public void setUsername(String username) {
        this.username = username;
    }
}
