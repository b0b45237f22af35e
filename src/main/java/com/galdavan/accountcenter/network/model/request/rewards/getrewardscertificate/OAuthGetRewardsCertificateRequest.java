/*
 * The request is ready as soon as it is constructed: the constructor sets both the body and the
 * error-display flag, and there is no initialize step.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

/**
 * OAuth certificates request with the fixed options of RewardRequest. Network errors are shown.
 */
public class OAuthGetRewardsCertificateRequest extends OAuthRequest<RewardRequest>
        implements GetRewardsCertificateRequest {

    public OAuthGetRewardsCertificateRequest() {
        request = new RewardRequest();
        setShowsNetworkError(true);
    }
}
