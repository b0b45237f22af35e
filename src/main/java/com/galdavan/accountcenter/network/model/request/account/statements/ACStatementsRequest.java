/*
 * Builds the statements request body once, at construction, from the client name alone.
 */
package com.galdavan.accountcenter.network.model.request.account.statements;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACStatementsRequest extends AccountCenterRequest<com.galdavan.accountcenter.network.model.request.account.common.Request> implements StatementsRequest {

    public ACStatementsRequest(Mediation mediation, String clientName) {
        super(mediation, clientName);
        // The body is never replaced later, so there is no initialize step.
        request = new com.galdavan.accountcenter.network.model.request.account.common.Request(clientName);
    }
}
