/*
 * Ready once constructed. Unlike the other OAuth requests here, the constructor sets only the
 * empty body and leaves the network error flag at the base default.
 */
package com.galdavan.accountcenter.network.model.request.usagetracking;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;

/**
 * OAuth digital card access record; the bearer token names the account, so the body is empty.
 * Network errors are not shown.
 */
public class OAuthDigitalCardAccessRequest extends OAuthRequest<EmptyRequest> implements DigitalCardAccessRequest {

    public OAuthDigitalCardAccessRequest() {
        request = new EmptyRequest();
    }
}
