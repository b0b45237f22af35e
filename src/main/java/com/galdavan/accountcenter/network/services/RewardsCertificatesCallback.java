/*
 * Handles failures of the rewards certificate request. Certificate-pinning errors go to the shared
 * pinning handler, and every other failure is posted on the inherited bus as a new
 * GetRewardsCertificateError that wraps the RetrofitError. Success handling is inherited from
 * TypedErrorHandlingCallback.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.RetrofitError;

import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsCertificateError;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.utility.Utility;

public class RewardsCertificatesCallback extends TypedErrorHandlingCallback<GetRewardsCertificateResponse> {

    public RewardsCertificatesCallback(NetworkRequest request, Class<? extends GetRewardsCertificateError> errorClass) {
        super(request, errorClass);
    }

    @Override
    public void failure(RetrofitError error) {
        if (Utility.isCertPinError(error))
        {
            Utility.handleCertPinningError(bus, error);
            // Returning here keeps a pinning failure from also being posted as a certificate
            // error.
            return;
        }

        GetRewardsCertificateError getRewardsCertificateError = new GetRewardsCertificateError();
        getRewardsCertificateError.setRetrofitError(error);
        bus.post(getRewardsCertificateError);
    }
}
