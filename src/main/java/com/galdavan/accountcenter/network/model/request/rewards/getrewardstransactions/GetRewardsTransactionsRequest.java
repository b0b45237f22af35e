package com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for the rewards transactions of the account.
 */
public interface GetRewardsTransactionsRequest extends NetworkRequest {
}
