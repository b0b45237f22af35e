/*
 * Builds the forgot-username lookup body from the client name and the caller's identifying
 * details.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

/**
 * This class is responsible for creating the forgot username network requests.
 */
public class ACForgotUsernameRequest
        extends AccountCenterRequest<Request>
        implements ForgotUsernameRequest {

    public ACForgotUsernameRequest(Mediation mediation, String clientName) {
        super(mediation, clientName);
        // Network errors are shown by default for this request.
        setShowsNetworkError(true);
    }

    /**
     * Must be called before sending, since the constructor creates no body.
     */
    @Override
    public ForgotUsernameRequest initialize(String acctSystemId,
                                             IdentificationType identificationType,
                                             String identificationNumber,
                                             String zipCode) {
        // The client name given to the constructor goes in with the account system id,
        // identification type and number, and zip code, in that order. Each call builds a fresh
        // body and returns this.
        request = new Request(clientName, acctSystemId, identificationType, identificationNumber, zipCode);
        return this;
    }
}
