/*
 * Sets header values one by one through setters and has no getters, so the object is only written
 * out. The keys come from @SerializedName.
 */
package com.galdavan.accountcenter.network.model.request.mediation;

import ads.com.google.gson.annotations.SerializedName;

/**
 * Client part of the mediation header.
 */
public class ClientHeader {

    @SerializedName("clientName")
    private String clientName;

    @SerializedName("correlationData")
    private String correlationData;

    @SerializedName("timeStamp")
    private String timeStamp;

    @SerializedName("version")
    private String version;

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setCorrelationData(String correlationData) {
        this.correlationData = correlationData;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
