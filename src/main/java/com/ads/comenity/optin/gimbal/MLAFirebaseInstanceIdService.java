/*
 * Logs each refreshed Firebase instance ID token under a fixed tag when the service's
 * onTokenRefresh callback fires, and does nothing else with the token.
 */
package com.ads.comenity.optin.gimbal;

import com.ads.comenity.utility.log.MLALogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MLAFirebaseInstanceIdService extends FirebaseInstanceIdService
{

    private static final String TAG = "MLAFirebaseInstanceIdService";

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token is only logged here; it is not stored or sent anywhere by this class.
        MLALogger.log(TAG, "Refreshed token: " + refreshedToken);
    }
}
