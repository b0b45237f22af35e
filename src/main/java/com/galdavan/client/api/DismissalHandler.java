package com.galdavan.client.api;

import android.support.v4.app.FragmentActivity;

import com.galdavan.accountcenter.model.DismissalData;

/**
 * Implemented by the host app to take over when the account center is left.
 */
public interface DismissalHandler {

    /**
     * The user backed out of the account center in the given activity.
     */
    void handleDismissal(FragmentActivity activity);

    /**
     * The account center ended a flow with a status for the host (see DismissalData).
     */
    void handleDismissal(DismissalData dismissalData);
}
