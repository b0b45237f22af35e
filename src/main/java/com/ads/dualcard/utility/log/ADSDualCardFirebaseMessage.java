/*
 * Holds one log message that is sent as JSON. Each field's serialized name equals its Java name,
 * so the JSON keys match the fields. The constructor sets all eight fields, and plain getters and
 * setters read and replace them one at a time with no checks. The logger builds Gson without the
 * expose-only option, so every non-transient field is written whether or not it is annotated.
 */
package com.ads.dualcard.utility.log;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable lets instances also pass through standard Java serialization,
 * separately from the Gson JSON form.
 */
public class ADSDualCardFirebaseMessage implements Serializable {

    @SerializedName("environment")
    @Expose
    private String environment;

    @SerializedName("clientName")
    @Expose
    private String clientName;

    @SerializedName("cobrandName")
    @Expose
    private String cobrandName;

    @SerializedName("apiKey")
    @Expose
    private String apiKey;

    @SerializedName("jsonVersion")
    @Expose
    private String jsonVersion;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * Gson writes a Date in its default date format because the logger's Gson instance sets no
     * format.
     */
    @SerializedName("date")
    @Expose
    private Date date;

    /**
     * An int holds values up to 2,147,483,647, which fits a count of seconds since the epoch but
     * not one of milliseconds.
     */
    @SerializedName("timestamp")
    @Expose
    private int timestamp;

    /**
     * Arguments are stored as given, and the Date reference is not copied, so later changes to the
     * caller's Date show up in this message.
     */
    public ADSDualCardFirebaseMessage(String environment,
                                      String clientName,
                                      String cobrandName,
                                      String apiKey,
                                      String jsonVersion,
                                      String version,
                                      Date date,
                                      int timestamp
                                      ) {
        this.environment = environment;
        this.clientName = clientName;
        this.cobrandName = cobrandName;
        this.apiKey = apiKey;
        this.jsonVersion = jsonVersion;
        this.version = version;
        this.date = date;
        this.timestamp = timestamp;
    }

    /**
     * @return The environment
     */
    public String getEnvironment() {
        return environment;
    }

    /**
     * @param environment The environment
     */
    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    /**
     * @return The clientName
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * @param clientName The clientName
     */
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    /**
     * @return The cobrandName
     */
    public String getCobrandName() {
        return cobrandName;
    }

    /**
     * @param cobrandName The cobrandName
     */
    public void setCobrandName(String cobrandName) {
        this.cobrandName = cobrandName;
    }

    /**
     * @return The apiKey
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @param apiKey The apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @return The jsonVersion
     */
    public String getJsonVersion() {
        return jsonVersion;
    }

    /**
     * @param jsonVersion The jsonVersion
     */
    public void setJsonVersion(String jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * @return The date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return The timestamp
     */
    public int getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp The timestamp
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

}
