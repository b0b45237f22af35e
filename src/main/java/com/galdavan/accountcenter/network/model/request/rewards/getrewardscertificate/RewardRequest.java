/*
 * Request body for fetching rewards certificates, with both options fixed by the constructor:
 * future certificates are filtered out and sortBy is "NONE". Both fields are final and have no
 * setters, so every instance sends the same options.
 */
package com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate;

import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class RewardRequest extends BaseRequest {
    private final boolean filterOutFutureCertificates;
    private final String sortBy;

    public RewardRequest(){
        this.filterOutFutureCertificates = true;
        this.sortBy = "NONE";
    }

    public boolean isFilterOutFutureCertificates() {
        return filterOutFutureCertificates;
    }

    public String getSortBy() {
        return sortBy;
    }
}
