package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Response model for one reward entry. All fields are boxed and are null when the payload omits
 * them. Unlike MosaicRewards, this class has no with* chaining methods, so instances are filled
 * only through the setters or by Gson.
 */
public class Reward implements Serializable{

    /**
     * Every numeric field is Integer, including the sales-related sls* values. Any fractional
     * amount in the payload would not fit these fields.
     */
    @Expose private Integer loyaltyStratNo;
    @Expose private Integer bonusPointsEarned;
    @Expose private Integer earnedPoints1;
    @Expose private Integer earnedPoints2;
    @Expose private Integer earnedPointsDisp;
    @Expose private Integer earnedPointsTotal;
    @Expose private String statementDescription;
    @Expose private Integer priority;
    @Expose private Integer pointsReqFFLDisp;
    @Expose private Integer pointsReqNextFFL;
    @Expose private Integer pointsReqNextUpgrade;
    @Expose private Integer pointsReqUpgradeDisp;
    @Expose private Integer sls1ReqNextELvl;
    @Expose private Integer sls2ReqNextELvl;
    @Expose private Integer slsReqELvlDisp;
    /**
     * This totalPoints is separate from MosaicRewards.totalPoints. The two classes share no state.
     */
    @Expose private Integer totalPoints;

    /**
     *
     * @return
     * The bonusPointsEarned
     */
    public Integer getBonusPointsEarned() {
        return bonusPointsEarned;
    }

    /**
     *
     * @param
     * bonusPointsEarned to set the bonusPointsEarned
     */
    public void setBonusPointsEarned(Integer bonusPointsEarned) {
        this.bonusPointsEarned = bonusPointsEarned;
    }


    /**
     *
     * @return
     * The earnedPoints1
     */
    public Integer getEarnedPoints1() {
        return earnedPoints1;
    }

    /**
     *
     * @param
     * earnedPoints1 to set earnedPoints1
     */
    public void setEarnedPoints1(Integer earnedPoints1) {
        this.earnedPoints1 = earnedPoints1;
    }

    /**
     *
     * @return
     * The earnedPoints2
     */
    public Integer getEarnedPoints2() {
        return earnedPoints2;
    }

    /**
     *
     * @param
     * earnedPoints2 to set earnedPoints2
     */
    public void setEarnedPoints2(Integer earnedPoints2) {
        this.earnedPoints2 = earnedPoints2;
    }

    /**
     *
     * @return
     * The earnedPointsDisp
     */
    public Integer getEarnedPointsDisp() {
        return earnedPointsDisp;
    }

    /**
     *
     * @param
     * earnedPointsDisp to set earnedPointsDisp
     */
    public void setEarnedPointsDisp(Integer earnedPointsDisp) {
        this.earnedPointsDisp = earnedPointsDisp;
    }

    /**
     *
     * @return
     * The earnedPointsTotal
     */
    public Integer getEarnedPointsTotal() {
        return earnedPointsTotal;
    }

    /**
     *
     * @param
     * earnedPointsTotal to set earnedPointsTotal
     */
    public void setEarnedPointsTotal(Integer earnedPointsTotal) {
        this.earnedPointsTotal = earnedPointsTotal;
    }

    /**
     *
     * @return
     * The loyaltyStratNo
     */
    public Integer getLoyaltyStratNo() {
        return loyaltyStratNo;
    }

    /**
     *
     * @param
     * loyaltyStratNo to set loyaltyStratNo
     */
    public void setLoyaltyStratNo(Integer loyaltyStratNo) {
        this.loyaltyStratNo = loyaltyStratNo;
    }

    /**
     *
     * @return
     * The pointsReqFFLDisp
     */
    public Integer getPointsReqFFLDisp() {
        return pointsReqFFLDisp;
    }

    /**
     *
     * @param
     * pointsReqFFLDisp to set pointsReqFFLDisp
     */
    public void setPointsReqFFLDisp(Integer pointsReqFFLDisp) {
        this.pointsReqFFLDisp = pointsReqFFLDisp;
    }

    /**
     *
     * @return
     * The pointsReqNextFFL
     */
    public Integer getPointsReqNextFFL() {
        return pointsReqNextFFL;
    }

    /**
     *
     * @param
     * pointsReqNextFFL to set pointsReqNextFFL
     */
    public void setPointsReqNextFFL(Integer pointsReqNextFFL) {
        this.pointsReqNextFFL = pointsReqNextFFL;
    }

    /**
     *
     * @return
     * The pointsReqNextUpgrade
     */
    public Integer getPointsReqNextUpgrade() {
        return pointsReqNextUpgrade;
    }

    /**
     *
     * @param
     * pointsReqNextUpgrade to set pointsReqNextUpgrade
     */
    public void setPointsReqNextUpgrade(Integer pointsReqNextUpgrade) {
        this.pointsReqNextUpgrade = pointsReqNextUpgrade;
    }

    /**
     *
     * @return
     * The pointsReqUpgradeDisp
     */
    public Integer getPointsReqUpgradeDisp() {
        return pointsReqUpgradeDisp;
    }

    /**
     *
     * @param
     * pointsReqUpgradeDisp to set pointsReqUpgradeDisp
     */
    public void setPointsReqUpgradeDisp(Integer pointsReqUpgradeDisp) {
        this.pointsReqUpgradeDisp = pointsReqUpgradeDisp;
    }

    /**
     *
     * @return
     * The priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     *
     * @param
     * priority to set priority
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     *
     * @return
     * The sls1ReqNextELvl
     */
    public Integer getSls1ReqNextELvl() {
        return sls1ReqNextELvl;
    }

    /**
     *
     * @param
     * sls1ReqNextELvl to set sls1ReqNextELvl
     */
    public void setSls1ReqNextELvl(Integer sls1ReqNextELvl) {
        this.sls1ReqNextELvl = sls1ReqNextELvl;
    }

    /**
     *
     * @return
     * The sls2ReqNextELvl
     */
    public Integer getSls2ReqNextELvl() {
        return sls2ReqNextELvl;
    }

    /**
     *
     * @param
     * sls2ReqNextELvl to set sls2ReqNextELvl
     */
    public void setSls2ReqNextELvl(Integer sls2ReqNextELvl) {
        this.sls2ReqNextELvl = sls2ReqNextELvl;
    }

    /**
     *
     * @return
     * The slsReqELvlDisp
     */
    public Integer getSlsReqELvlDisp() {
        return slsReqELvlDisp;
    }

    /**
     *
     * @param
     * slsReqELvlDisp to set slsReqELvlDisp
     */
    public void setSlsReqELvlDisp(Integer slsReqELvlDisp) {
        this.slsReqELvlDisp = slsReqELvlDisp;
    }

    /**
     *
     * @return
     * The statementDescription
     */
    public String getStatementDescription() {
        return statementDescription;
    }

    /**
     *
     * @param
     * statementDescription to set statementDescription
     */
    public void setStatementDescription(String statementDescription) {
        this.statementDescription = statementDescription;
    }

    /**
     *
     * @return
     * The totalPoints
     */
    public Integer getTotalPoints() {
        return totalPoints;
    }

    /**
     *
     * @param
     * totalPoints to set totalPoints
     */
    public void setTotalPoints(Integer totalPoints) {
        this.totalPoints = totalPoints;
    }

}
