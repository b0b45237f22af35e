/*
 * Builds a mediation header and credentials pair. The constructor fills the ClientHeader created
 * with the field (client name, version, empty correlation data and a timestamp) and a new
 * Credentials holding only the username. The with-methods swap either part whole and return this
 * for chaining.
 */
package com.galdavan.accountcenter.network.model.request.mediation;

import ads.com.google.gson.annotations.SerializedName;

import com.galdavan.accountcenter.utility.Utility;

public class Mediation {

    @SerializedName("clientHeader")
    private ClientHeader clientHeader = new ClientHeader();

    @SerializedName("credentials")
    private Credentials credentials;

    public Mediation(String clientName, String version, String userName) {
        clientHeader.setClientName(clientName);
        clientHeader.setCorrelationData("");
        clientHeader.setVersion(version);
        // The timestamp is read once, when the object is built, so reusing the object keeps that
        // first value.
        clientHeader.setTimeStamp(Utility.getDateTime());

        credentials = new Credentials();
        credentials.setUsername(userName);
    }

    public ClientHeader getClientHeader() {
        return clientHeader;
    }

    public void setClientHeader(ClientHeader clientHeader) {
        this.clientHeader = clientHeader;
    }

    public Mediation withClientHeader(ClientHeader clientHeader) {
        this.clientHeader = clientHeader;
        return this;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public Mediation withCredentials(Credentials credentials) {
        this.credentials = credentials;
        return this;
    }
}
