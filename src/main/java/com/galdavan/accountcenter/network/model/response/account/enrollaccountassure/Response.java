/*
 * Top-level reply for the enrollaccountassure call, grouping the common return header, the nested
 * AccountAssure state and a structured UserFlags object. Gson maps each JSON key onto the field of
 * the same name by default, so renaming a field changes which key it reads unless a serialized
 * name or naming policy says otherwise.
 */
package com.galdavan.accountcenter.network.model.response.account.enrollaccountassure;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.common.UserFlags;

/**
 * The class Response
 */
public class Response {
    @Expose
    private AccountAssure accountAssure;
    @Expose
    private ClientReturnHeader clientReturnHeader;
    /**
     * Unlike the confirmviewinglegalinserts reply, user flags arrive here as an object, so the two
     * Response classes cannot share this field's type.
     */
    @Expose
    private UserFlags userFlags;

    /**
     * Create a new instance of Response
     */
    public Response() {
        super();
    }

    /**
     * @return clientReturnHeader
     */
    public ClientReturnHeader getClientReturnHeader() {
        return this.clientReturnHeader;
    }

    /**
     * @param clientReturnHeader
     */
    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    /**
     * @return accountAssure
     */
    public AccountAssure getAccountAssure() {
        return this.accountAssure;
    }

    /**
     * @param accountAssure
     */
    public void setAccountAssure(AccountAssure accountAssure) {
        this.accountAssure = accountAssure;
    }

    /**
     * @return userFlags
     */
    public UserFlags getUserFlags() {
        return this.userFlags;
    }

    /**
     * @param userFlags
     */
    public void setUserFlags(UserFlags userFlags) {
        this.userFlags = userFlags;
    }

}
