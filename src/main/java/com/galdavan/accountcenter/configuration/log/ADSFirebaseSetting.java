/*
 * Serialisable set of per-environment switches tied to an API key, with Gson names for qa, dev,
 * prod and stage. Every flag is held as a boxed Boolean but read through getters that report false
 * for null.
 */
package com.galdavan.accountcenter.configuration.log;

import ads.com.google.gson.annotations.Expose;
import ads.com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ADSFirebaseSetting implements Serializable{
    @Expose
    @SerializedName("apiKey")
    private String apiKey;
    @Expose
    @SerializedName("qa")
    private Boolean qa;
    @Expose
    @SerializedName("dev")
    private Boolean dev;
    @Expose
    @SerializedName("prod")
    private Boolean prod;
    @Expose
    @SerializedName("stage")
    private Boolean stage;

    /**
     * Null flags become false here; for example, passing null for prod makes isProd return false.
     */
    public ADSFirebaseSetting(String apiKey, Boolean qa, Boolean dev, Boolean prod, Boolean timestamp, Boolean stage) {
        this.apiKey = apiKey;
        this.qa = (qa != null) ? qa : false;
        this.dev = (dev != null) ? dev : false;
        this.prod = (prod != null) ? prod : false;
        this.stage = (stage != null) ? stage : false;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * The null check still matters because setQa, like the other setters, accepts null after
     * construction.
     */
    public Boolean isQA() {
        if (qa == null)
            return false;
        else
            return qa;
    }

    /**
     * Storing null is allowed; it reads back as false through isQA.
     */
    public void setQa(Boolean qa) {
        this.qa = qa;
    }

    public Boolean isDev() {
        if (dev == null)
            return false;
        else
            return dev;
    }

    public void setDev(Boolean dev) {
        this.dev = dev;
    }

    public Boolean isProd() {
        if (prod == null)
            return false;
        else
            return prod;
    }

    public void setProd(Boolean prod) {
        this.prod = prod;
    }


    /**
     * Same rule as the other flags: a null stage reads as false.
     */
    public Boolean isStage() {
        if (stage == null)
            return false;
        else
            return stage;
    }

    public void setStage(Boolean stage) {
        this.stage = stage;
    }

}
