/*
 * Needs no initialize step: the constructor already sets the empty body and the network error
 * flag, so a new instance is complete.
 */
package com.galdavan.accountcenter.network.model.request.account.pinchange;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;

/**
 * OAuth PIN change notice; the bearer token names the user, so the body is empty. Network errors
 * are shown.
 */
public class OAuthNotifyPinChangeRequest extends OAuthRequest<EmptyRequest> implements NotifyPinChangeRequest {

    public OAuthNotifyPinChangeRequest() {
        // request is a field inherited from OAuthRequest and is assigned here directly.
        request = new EmptyRequest();
        setShowsNetworkError(true);
    }
}
