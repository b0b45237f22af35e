/*
 * Registration is imported from the register package, so this reply and the registration reply
 * share one type for that data.
 */
package com.galdavan.accountcenter.network.model.response.registration.validateaccountnumber;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.BaseResponse;
import com.galdavan.accountcenter.network.model.response.registration.register.Registration;

/**
 * Body of the validate-account reply: the header and the registration data found.
 */
public class Response extends BaseResponse {

    /**
     * Filled from the "registration" key, and null if the key is missing.
     */
    @Expose
    private Registration registration;

    public Registration getRegistration() {
        return registration;
    }

    /**
     * Lets code replace the parsed registration.
     */
    public void setRegistration(Registration registration) {
        this.registration = registration;
    }
}
