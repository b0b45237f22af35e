/*
 * Builds the single-sign-on link request. Its body is an EmptyRequest, and the token response
 * passed in is held apart from the body so that getAuthorization can build a type-and-token string
 * from it.
 */
package com.galdavan.accountcenter.network.model.request.sso;

import com.galdavan.accountcenter.network.model.request.common.BaseMediationRequest;
import com.galdavan.accountcenter.network.model.request.common.EmptyRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;

public class SingleSignOnLinkRequest extends BaseMediationRequest {

    private transient AuthTokenResponse authToken;

    public SingleSignOnLinkRequest(Mediation mediation, AuthTokenResponse authToken) {
        super(mediation);
        request = new EmptyRequest();
        this.authToken = authToken;
    }

    public AuthTokenResponse getAuthToken() {
        return authToken;
    }

    public String getAuthorization() {
        // A null response, access token or token type yields an empty string instead of a partial
        // value such as "Bearer null".
        String authorization = (authToken == null || authToken.getAccessToken() == null || authToken.getTokenType() == null) ? ""
                : (authToken.getTokenType() + " " + authToken.getAccessToken());
        return authorization;
    }

    @Override
    public boolean showsNetworkError() {
        return true;
    }
}
