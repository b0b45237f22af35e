/*
 * Groups a ClientReturnHeader, an Email and a MobilePhone into one object with plain getters and
 * setters. Every field starts null and keeps whatever the last setter call stored.
 */
package com.galdavan.accountcenter.network.model.response.registration;

import com.galdavan.accountcenter.network.model.response.common.ClientReturnHeader;
import com.galdavan.accountcenter.network.model.response.common.Email;
import com.galdavan.accountcenter.network.model.response.common.MobilePhone;

public class OAuthResponse {

    private ClientReturnHeader clientReturnHeader;

    private Email email;
    private MobilePhone mobilePhone;

    public ClientReturnHeader getClientReturnHeader() {
        return clientReturnHeader;
    }

    public void setClientReturnHeader(ClientReturnHeader clientReturnHeader) {
        this.clientReturnHeader = clientReturnHeader;
    }

    public MobilePhone getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(final MobilePhone mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

}
