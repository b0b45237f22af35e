/*
 * Carries one paperless-enrollment string in a body that extends BaseRequest. Gson writes it under
 * the key paperlessEnrollment, and @Expose keeps it when Gson is built to skip fields without that
 * mark.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless.oauth;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest
{
    @Expose
    @SerializedName("paperlessEnrollment")
    String paperlessEnrollment;

    public Request(String paperlessEnrollment)
    {
        this.paperlessEnrollment = paperlessEnrollment;
    }

    public String getPaperlessEnrollment() {
        return paperlessEnrollment;
    }

    public void setPaperlessEnrollment(String paperlessEnrollment) {
        this.paperlessEnrollment = paperlessEnrollment;
    }
}
