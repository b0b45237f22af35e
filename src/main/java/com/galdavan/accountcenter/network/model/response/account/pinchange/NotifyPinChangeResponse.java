/*
 * Wraps the reply in a BaseResponse under the response key, so the outcome is read through its
 * client return header.
 */
package com.galdavan.accountcenter.network.model.response.account.pinchange;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;

/**
 * Reply of the PIN change notice.
 */
public class NotifyPinChangeResponse {

    @Expose
    private BaseResponse response;

    public BaseResponse getResponse() {
        return response;
    }
}
