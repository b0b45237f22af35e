/*
 * Gson fills the field from the "response" key, and the setter lets code replace the body
 * afterwards.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Forgot-username reply. Serializable so it can be handed to the next screen.
 */
public class ForgotUserNameResponse implements Serializable {

    /**
     * Java serialization writes this nested body along with the outer object, so every type
     * reachable from it must stay Serializable, or writing fails with NotSerializableException.
     */
    @Expose
    private com.galdavan.accountcenter.network.model.response.login.forgotusername.Response response;

    public com.galdavan.accountcenter.network.model.response.login.forgotusername.Response getResponse() {
        return response;
    }

    public void setResponse(com.galdavan.accountcenter.network.model.response.login.forgotusername.Response response) {
        this.response = response;
    }
}
