package com.galdavan.accountcenter.network.model.request.account.requestupgradecard;

/**
 * Boxed fields allow null, which is kept separate from false or 0. progress has no range check
 * here.
 */
public class UpgradeCard {

    private Boolean agreement;
    private Integer progress;


    /**
     *
     * @return
     *     The agreement
     */
    public Boolean getAgreement() {
        return agreement;
    }

    /**
     *
     * @param agreement
     *     The agreement
     */
    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    /**
     *
     * @return
     *     The progress
     */
    public Integer getProgress() {
        return progress;
    }

    /**
     *
     * @param progress
     *     The progress
     */
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

}
