package com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Asks for the rewards certificates of the account.
 */
public interface GetRewardsCertificateRequest extends NetworkRequest {
}
