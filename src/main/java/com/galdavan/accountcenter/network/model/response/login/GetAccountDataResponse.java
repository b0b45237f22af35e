/*
 * Read-only holder: Gson sets the field by reflection and there is no setter, so the getter
 * returns null when the "response" key is absent.
 */
package com.galdavan.accountcenter.network.model.response.login;

import ads.com.google.gson.annotations.Expose;

/**
 * Account-data reply; the header and the account are under "response".
 */
public class GetAccountDataResponse {

    @Expose
    private com.galdavan.accountcenter.network.model.response.login.getaccountdata.Response response;

    public com.galdavan.accountcenter.network.model.response.login.getaccountdata.Response getResponse() {
        return response;
    }
}
