/*
 * Unlike the other OAuth requests here it takes no callback and never sets showsNetworkError, so
 * that flag keeps whatever value OAuthRequest starts it with.
 */
package com.galdavan.accountcenter.network.model.request.account.statements;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;

/**
 * OAuth statements request; the bearer token names the account, so the body is empty.
 */
public class OAuthStatementsRequest extends OAuthRequest<EmptyRequest> implements StatementsRequest {

    public OAuthStatementsRequest() {
        request = new EmptyRequest();
    }
}
