/*
 * Builds an alert from configuration text with two choices, each tracked and then turned into a
 * bus event: accepting routes to PIN setup, and declining records the refusal with the service.
 * Injection happens inside onCreateDialog, so the fields can be used only from that point. The
 * dialog closes itself after either button, as AlertDialog buttons do.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.login.recordauthfeaturestate.OAuthRecordFeatureStateRequest;

/**
 * Asks a signed-in user to turn on PIN sign-in. It is shown under the tag "pinEnableDialog", which
 * the fragment controller looks for to close it when the account center is shown again.
 */
public class PinEnableDialog extends DialogFragment {

    /**
     * Public, so whoever shows or looks up the dialog uses the same tag.
     */
    public static final String TAG = "pinEnableDialog";

    @Inject protected Bus bus;
    @Inject protected ConfigMapper configMapper;
    @Inject protected IAnalytics mAnalytics;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before the builder below reads configMapper; it runs again whenever the dialog
        // is recreated.
        Injector.inject(this);
        // Every text falls back to an empty string, so a missing key gives a blank title, message
        // or button.
        return new AlertDialog.Builder(getActivity())
                .setTitle(configMapper.get("pinAuthenticationEnableAlertTitle").toString(""))
                .setMessage(configMapper.get("pinAuthenticationEnableAlertMessage").toString(""))
                .setPositiveButton(configMapper.get("pinAuthenticationEnableAlertAcceptButtonTitle").toString(""),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:Enable");
                                bus.post(new RouteChangeRequest(WorkflowRegistry.PIN_AUTHENTICATION,
                                        TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT));
                            }
                        })
                .setNegativeButton(configMapper.get("pinAuthenticationEnableAlertDeclineButtonTitle").toString(""),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:PinEnable:NotInterested");
                                // Sends the feature, platform and state as fixed strings; no
                                // response to it is handled here.
                                bus.post(new OAuthRecordFeatureStateRequest("PIN", "ANDROID", "DECLINED"));
                            }
                        })
                .create();
    }
}
