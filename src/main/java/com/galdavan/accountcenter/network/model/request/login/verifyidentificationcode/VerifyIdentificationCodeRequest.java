package com.galdavan.accountcenter.network.model.request.login.verifyidentificationcode;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Verifies the one-time code the user received.
 */
public interface VerifyIdentificationCodeRequest extends NetworkRequest
{
    VerifyIdentificationCodeRequest initialize(String deviceId, String userName, String option, String token);

    /**
     * Same as the four-argument form, with a password placed third. The two forms differ only in
     * argument count and both start with three Strings, so callers must keep the order straight.
     */
    VerifyIdentificationCodeRequest initialize(String deviceId, String userName, String password, String option,
            String token);
}
