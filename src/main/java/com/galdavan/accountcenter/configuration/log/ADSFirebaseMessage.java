/*
 * Serialisable payload for one diagnostic log entry, with each field marked @Expose and given a
 * fixed JSON name through @SerializedName for Gson. Apart from the all-arguments constructor it
 * has only plain getters and setters, so the JSON written is exactly what the constructor and
 * setters store.
 */
package com.galdavan.accountcenter.configuration.log;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ADSFirebaseMessage  implements Serializable {
    @Expose
    @SerializedName("environment")
    private String environment;
    @Expose
    @SerializedName("clientName")
    private String clientName;
    @Expose
    @SerializedName("apiKey")
    private String apiKey;
    @Expose
    @SerializedName("clientNacHost")
    private String clientNACHost;
    @Expose
    @SerializedName("jsonVersion")
    private String jsonVersion;
    /**
     * ADSFirebaseLogger fills this with the app's target SDK version, not the device OS level,
     * which goes to osVersion.
     */
    @Expose
    @SerializedName("systemVersion")
    private int systemVersion;
    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    @SerializedName("processName")
    private String processName;
    /**
     * Device OS version as an int, taken from Utility.getDeviceOSVersion in ADSFirebaseLogger.
     */
    @Expose
    @SerializedName("osVersion")
    private int osVersion;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("integrationMode")
    private String integrationMode;
    @Expose
    @SerializedName("date")
    private Date date;
    /**
     * Seconds since the epoch as an int, computed separately from date; for example, 12345678 ms
     * gives timestamp 12345.
     */
    @Expose
    @SerializedName("timestamp")
    private int timestamp;
    @Expose
    @SerializedName("currentVersion")
    private String currentVersion;
    @Expose
    @SerializedName("availableVersion")
    private String availableVersion;

    /**
     * Arguments are positional and do not follow the field declaration order: clientNACHost comes
     * thirteenth, after timestamp, so a caller passing values in field order would shift every
     * later value. In ADSFirebaseLogger that slot receives the view-stack text.
     */
    public ADSFirebaseMessage(String environment, String clientName, String apiKey, String jsonVersion, int systemVersion, String version, String processName, int osVersion, String model, String integrationMode, Date date, int timestamp, String clientNACHost, String currentVersion, String availableVersion) {
        this.environment = environment;
        this.clientName = clientName;
        this.apiKey = apiKey;
        // ADSFirebaseLogger passes the ADS key's configuration version signifier here.
        this.jsonVersion = jsonVersion;
        this.systemVersion = systemVersion;
        this.version = version;
        // ADSFirebaseLogger passes the host activity's package name here.
        this.processName = processName;
        this.osVersion = osVersion;
        this.model = model;
        this.integrationMode = integrationMode;
        this.date = date;
        this.timestamp = timestamp;
        this.clientNACHost = clientNACHost;
        this.currentVersion = currentVersion;
        // currentVersion and availableVersion both hold normalised version strings from
        // AppUpdateManager: the running version, and the value configMapper holds for
        // appUpdateToNacVersion.
        this.availableVersion = availableVersion;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getClientNACHost() {
        return clientNACHost;
    }

    public void setClientNACHost(String clientNACHost) {
        this.clientNACHost = clientNACHost;
    }

    public String getJsonVersion() {
        return jsonVersion;
    }

    public void setJsonVersion(String jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    public int getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(int systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public int getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(int osVersion) {
        this.osVersion = osVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIntegrationMode() {
        return integrationMode;
    }

    public void setIntegrationMode(String integrationMode) {
        this.integrationMode = integrationMode;
    }

    /**
     * Returns the stored Date itself, so changes a caller makes to it appear in the next
     * serialisation.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getAvailableVersion() {
        return availableVersion;
    }

    /**
     * Setters only replace the stored field, so serialising again after a setter call writes the
     * new value.
     */
    public void setAvailableVersion(String availableVersion) {
        this.availableVersion = availableVersion;
    }
}
