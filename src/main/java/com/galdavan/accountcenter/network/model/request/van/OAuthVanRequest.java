/*
 * The constructor both sets the body and enables error display, so there is nothing to initialize.
 * The class implements no request interface of its own.
 */
package com.galdavan.accountcenter.network.model.request.van;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;

/**
 * Asks for a virtual account number for the signed-in account; the body is empty. Network errors
 * are shown.
 */
public class OAuthVanRequest extends OAuthRequest<EmptyRequest> {

    public OAuthVanRequest() {
        request = new EmptyRequest();
        setShowsNetworkError(true);
    }
}
