package com.galdavan.accountcenter.network.model.request.account.statements;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for the statement list of the signed-in account.
 */
public interface StatementsRequest extends NetworkRequest {
}
