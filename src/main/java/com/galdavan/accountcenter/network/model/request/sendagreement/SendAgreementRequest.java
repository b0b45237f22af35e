/*
 * Callers set up the agreement send through initialize, which returns the request for chaining.
 */
package com.galdavan.accountcenter.network.model.request.sendagreement;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Has an agreement e-mailed to the signed-in user.
 */
public interface SendAgreementRequest extends NetworkRequest {

    SendAgreementRequest initialize(String deviceId, String accessToken, String title, String content);
}
