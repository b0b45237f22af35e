/*
 * Holds the login part of the out-of-band authentication Request: a WebUser carrying the username,
 * the token delivery method and the request source. All three fields are marked @Expose for
 * serialization.
 */
package com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.WebUser;

public class Login {
    /**
     * Created when the object is constructed, so the constructor can set the username on it.
     * Calling setWebuser swaps in a different object and drops that username.
     */
    @Expose
    private WebUser webuser = new WebUser();

    @Expose
    private String tokenDeliveryMethod;

    @Expose
    private String requestSource;

    /**
     * The requestsource parameter is stored in the requestSource field, and the username goes into
     * the WebUser rather than into a field of this class.
     */
    public Login(String userName, String tokenDeliveryMethod, String requestsource){
        webuser.setUsername(userName);
        this.tokenDeliveryMethod = tokenDeliveryMethod;
        this.requestSource = requestsource;
    }

    public WebUser getWebuser() {
        return webuser;
    }

    public void setWebuser(WebUser webuser) {
        this.webuser = webuser;
    }

    public String getTokenDeliveryMethod() {
        return tokenDeliveryMethod;
    }

    public void setTokenDeliveryMethod(String tokenDeliveryMethod) {
        this.tokenDeliveryMethod = tokenDeliveryMethod;
    }

    public String getRequestSource() {
        return requestSource;
    }

    public void setRequestSource(String requestSource) {
        this.requestSource = requestSource;
    }
}
