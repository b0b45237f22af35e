/*
 * Builds the single-sign-on federated login request. The body carries only the unique identifier.
 * The token response is kept beside the body and turned into an authorization string by
 * getAuthorization.
 */
package com.galdavan.accountcenter.network.model.request.sso;

import com.galdavan.accountcenter.network.model.request.common.BaseMediationRequest;
import com.galdavan.accountcenter.network.model.request.common.FederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;

public class SingleSignOnFederatedLoginRequest extends BaseMediationRequest {
    
    /**
     * Marked transient, so Java serialization leaves the token out of this object's serialized
     * form.
     */
    private transient AuthTokenResponse authToken;
    
    public SingleSignOnFederatedLoginRequest( Mediation mediation, AuthTokenResponse authToken, String uniqueIdentifier )
    {
        super( mediation );
        request = new FederatedLoginRequest(uniqueIdentifier);
        this.authToken = authToken;
    }
    
    public AuthTokenResponse getAuthToken()
    {
        return authToken;
    }
    
    public String getAuthorization(){
        // Joins the token type and the access token with one space: "Bearer" and "abc" give
        // "Bearer abc". If the response or either part is null, the result is an empty string, not
        // null.
        String authorization = (authToken == null || authToken.getAccessToken() == null || authToken.getTokenType() == null) ?
                "" : (authToken.getTokenType() + " " + authToken.getAccessToken());
        return authorization;
    }
    
    @Override
    public boolean showsNetworkError()
    {
        return true;
    }
}
