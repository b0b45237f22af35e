package com.galdavan.accountcenter.network.model.response.rewards.common;

import java.io.Serializable;

import ads.com.google.gson.annotations.Expose;

/**
 * Gson model of one month of reward totals; all counts are boxed Integer, so any amount missing
 * from the payload stays null, not zero.
 */
public class MonthlyRewardsTransaction implements Serializable {

    /**
     * Every field is marked Expose, so a Gson set to honour that annotation still maps each one.
     */
    @Expose
    private Integer earnedRewards;
    @Expose
    private Integer earningFactor;
    @Expose
    private Integer earningTier;
    @Expose
    private Integer expiredRewards;
    @Expose
    private Integer mailedRewards;
    /**
     * Sales are held as a whole Integer, so any fractional amount cannot be kept here.
     */
    @Expose
    private Integer netClientSales;
    @Expose
    private Integer pendingRewards;

    /**
     * @return The earnedRewards
     */
    public Integer getEarnedRewards() {
        return earnedRewards;
    }

    /**
     * @param earnedRewards
     *            The earnedRewards
     */
    public void setEarnedRewards(Integer earnedRewards) {
        this.earnedRewards = earnedRewards;
    }

    /**
     * @return The mailedRewards
     */
    public Integer getMailedRewards() {
        return mailedRewards;
    }

    /**
     * @param mailedRewards
     *            The mailedRewards
     */
    public void setMailedRewards(Integer mailedRewards) {
        this.mailedRewards = mailedRewards;
    }

    /**
     * @return The earningFactor
     */
    public Integer getEarningFactor() {
        return earningFactor;
    }

    /**
     * @param earningFactor
     *            The earningFactor
     */
    public void setEarningFactor(Integer earningFactor) {
        this.earningFactor = earningFactor;
    }

    /**
     * @return The earningTier
     */
    public Integer getEarningTier() {
        return earningTier;
    }

    /**
     * @param earningTier
     *            The earningTier
     */
    public void setEarningTier(Integer earningTier) {
        this.earningTier = earningTier;
    }

    /**
     * @return The netClientSales
     */
    public Integer getNetClientSales() {
        return netClientSales;
    }

    /**
     * @param netClientSales
     *            The netClientSales
     */
    public void setNetClientSales(Integer netClientSales) {
        this.netClientSales = netClientSales;
    }

    /**
     * @return The pendingRewards
     */
    public Integer getPendingRewards() {
        return pendingRewards;
    }

    /**
     * @param pendingRewards
     *            The pendingRewards
     */
    public void setPendingRewards(Integer pendingRewards) {
        this.pendingRewards = pendingRewards;
    }

    /**
     * @return the expiredRewards
     */
    public Integer getExpiredRewards() {
        return expiredRewards;
    }

    /**
     * @param expiredRewards
     *            the expiredRewards to set
     */
    public void setExpiredRewards(Integer expiredRewards) {
        this.expiredRewards = expiredRewards;
    }

}
