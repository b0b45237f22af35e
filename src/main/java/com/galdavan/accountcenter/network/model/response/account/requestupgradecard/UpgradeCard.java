package com.galdavan.accountcenter.network.model.response.account.requestupgradecard;

import ads.com.google.gson.annotations.Expose;

/**
 * Class UpgradeCard
 */
public class UpgradeCard{
    /**
     * Both fields are boxed and default to null when absent from the JSON.
     */
    @Expose
    private Boolean agreement;
    @Expose
    private Integer progress;

    /**
     * Create a new instance of UpgradeCard
     */
    public UpgradeCard() {
        super();
    }

    /**
     * Returns agreement
     *
     * @return agreement
     *
     */
    public Boolean getAgreement() {
        return this.agreement;
    }

    /**
     * Set agreement
     *
     * @param agreement
     *            an instance of Boolean
     */
    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    /**
     * Returns progress
     *
     * @return progress
     */
    public Integer getProgress() {
        return this.progress;
    }

    /**
     * Set progress
     *
     * @param progress
     *            an instance of Integer
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

}
