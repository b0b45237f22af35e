/*
 * Holds the rewards and level figures of an account as read from a response body. It has eighteen
 * fields, each marked with Gson's Expose annotation. Each field has a getter, a void setter and a
 * with method that sets the field and returns this instance for chaining. No method computes,
 * checks or converts anything, so every value reads back exactly as it was stored, including null.
 * Every field is a String or an Integer, so an instance can go whole through Java serialization.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import java.io.Serializable;

public class SmartRewards implements Serializable {

    /**
     * Expose only takes effect when the Gson instance is built to exclude unannotated fields; a
     * Gson built without that option reads and writes every field here anyway.
     */
    @Expose
    private String currencyType;
    /**
     * The point counts are boxed Integer, so a key missing from the response leaves the field null
     * rather than 0. Code that unboxes one, for example in arithmetic or by assigning it to an
     * int, throws NullPointerException on such a response.
     */
    @Expose
    private Integer currentAdjustedPoints;
    @Expose
    private Integer currentBasePoints;
    @Expose
    private Integer currentBonusPoints;
    /**
     * Descriptions and messages are kept as received; nothing in this class trims, checks or
     * formats them.
     */
    @Expose
    private String currentLevelDescription;
    @Expose
    private Integer currentLevelNo;
    @Expose
    private Integer currentTotalPointsAvailable;
    @Expose
    private String currentVipMsgDescription;
    /**
     * displayPointsInd is a String, not a Boolean, so callers must compare its text themselves; no
     * method here interprets it.
     */
    @Expose
    private String displayPointsInd;
    /**
     * nextExpHeldRewardDate and postDate are held as String rather than Date, unlike the Date
     * fields of SubAccount and Transaction, so any parsing or formatting is left to the caller.
     */
    @Expose
    private String nextExpHeldRewardDate;
    @Expose
    private String nextLevelDescription;
    @Expose
    private Integer nextLevelNo;
    @Expose
    private String nextVipMessageDescription;
    /**
     * pointsRequiredNextLevel, pointsRequiredNextReward and spendRequiredNextLevel are stored
     * independently. None is derived from the current or next level fields, so they agree with
     * each other only as far as the response data does.
     */
    @Expose
    private Integer pointsRequiredNextLevel;
    @Expose
    private Integer pointsRequiredNextReward;
    @Expose
    private String postDate;
    @Expose
    private String rewardsName;
    @Expose
    private Integer spendRequiredNextLevel;


    /**
     * 
     * @return
     *     The currencyType
     */
    public String getCurrencyType() {
        // Returns the field itself with no copy or default; a String is immutable, so handing it
        // out cannot change this object.
        return currencyType;
    }

    /**
     * 
     * @param currencyType
     *     The currencyType
     */
    public void setCurrencyType(String currencyType) {
        // The setter and the matching with method write the same field; they differ only in that
        // the with form returns this.
        this.currencyType = currencyType;
    }

    /**
     * Sets the field on this instance and returns that same instance, not a copy. So new
     * SmartRewards().withCurrencyType(a).withRewardsName(b) leaves one object that holds both
     * values.
     */
    public SmartRewards withCurrencyType(String currencyType) {
        this.currencyType = currencyType;
        return this;
    }

    /**
     * 
     * @return
     *     The currentAdjustedPoints
     */
    public Integer getCurrentAdjustedPoints() {
        // Returns null, not 0, when no value was received, so check for null before unboxing or
        // compare with equals.
        return currentAdjustedPoints;
    }

    /**
     * 
     * @param currentAdjustedPoints
     *     The currentAdjustedPoints
     */
    public void setCurrentAdjustedPoints(Integer currentAdjustedPoints) {
        this.currentAdjustedPoints = currentAdjustedPoints;
    }

    /**
     * Because the instance is returned rather than copied, chaining with calls on an object
     * already handed to other code changes what that code sees.
     */
    public SmartRewards withCurrentAdjustedPoints(Integer currentAdjustedPoints) {
        this.currentAdjustedPoints = currentAdjustedPoints;
        return this;
    }

    /**
     * 
     * @return
     *     The currentBasePoints
     */
    public Integer getCurrentBasePoints() {
        return currentBasePoints;
    }

    /**
     * 
     * @param currentBasePoints
     *     The currentBasePoints
     */
    public void setCurrentBasePoints(Integer currentBasePoints) {
        this.currentBasePoints = currentBasePoints;
    }

    public SmartRewards withCurrentBasePoints(Integer currentBasePoints) {
        this.currentBasePoints = currentBasePoints;
        return this;
    }

    /**
     * 
     * @return
     *     The currentBonusPoints
     */
    public Integer getCurrentBonusPoints() {
        return currentBonusPoints;
    }

    /**
     * 
     * @param currentBonusPoints
     *     The currentBonusPoints
     */
    public void setCurrentBonusPoints(Integer currentBonusPoints) {
        this.currentBonusPoints = currentBonusPoints;
    }

    public SmartRewards withCurrentBonusPoints(Integer currentBonusPoints) {
        this.currentBonusPoints = currentBonusPoints;
        return this;
    }

    /**
     * 
     * @return
     *     The currentLevelDescription
     */
    public String getCurrentLevelDescription() {
        return currentLevelDescription;
    }

    /**
     * 
     * @param currentLevelDescription
     *     The currentLevelDescription
     */
    public void setCurrentLevelDescription(String currentLevelDescription) {
        this.currentLevelDescription = currentLevelDescription;
    }

    public SmartRewards withCurrentLevelDescription(String currentLevelDescription) {
        this.currentLevelDescription = currentLevelDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The currentLevelNo
     */
    public Integer getCurrentLevelNo() {
        return currentLevelNo;
    }

    /**
     * 
     * @param currentLevelNo
     *     The currentLevelNo
     */
    public void setCurrentLevelNo(Integer currentLevelNo) {
        this.currentLevelNo = currentLevelNo;
    }

    /**
     * A chain such as withCurrentLevelNo(2).withNextLevelNo(3) sets currentLevelNo to 2 and
     * nextLevelNo to 3 on the one object. Nothing here requires the next level number to exceed
     * the current one.
     */
    public SmartRewards withCurrentLevelNo(Integer currentLevelNo) {
        this.currentLevelNo = currentLevelNo;
        return this;
    }

    /**
     * 
     * @return
     *     The currentTotalPointsAvailable
     */
    public Integer getCurrentTotalPointsAvailable() {
        return currentTotalPointsAvailable;
    }

    /**
     * 
     * @param currentTotalPointsAvailable
     *     The currentTotalPointsAvailable
     */
    public void setCurrentTotalPointsAvailable(Integer currentTotalPointsAvailable) {
        this.currentTotalPointsAvailable = currentTotalPointsAvailable;
    }

    public SmartRewards withCurrentTotalPointsAvailable(Integer currentTotalPointsAvailable) {
        this.currentTotalPointsAvailable = currentTotalPointsAvailable;
        return this;
    }

    /**
     * 
     * @return
     *     The currentVipMsgDescription
     */
    public String getCurrentVipMsgDescription() {
        return currentVipMsgDescription;
    }

    /**
     * 
     * @param currentVipMsgDescription
     *     The currentVipMsgDescription
     */
    public void setCurrentVipMsgDescription(String currentVipMsgDescription) {
        this.currentVipMsgDescription = currentVipMsgDescription;
    }

    public SmartRewards withCurrentVipMsgDescription(String currentVipMsgDescription) {
        this.currentVipMsgDescription = currentVipMsgDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The displayPointsInd
     */
    public String getDisplayPointsInd() {
        return displayPointsInd;
    }

    /**
     * 
     * @param displayPointsInd
     *     The displayPointsInd
     */
    public void setDisplayPointsInd(String displayPointsInd) {
        this.displayPointsInd = displayPointsInd;
    }

    /**
     * Accepts any string, including null or empty, without normalising it.
     */
    public SmartRewards withDisplayPointsInd(String displayPointsInd) {
        this.displayPointsInd = displayPointsInd;
        return this;
    }

    /**
     * 
     * @return
     *     The nextExpHeldRewardDate
     */
    public String getNextExpHeldRewardDate() {
        return nextExpHeldRewardDate;
    }

    /**
     * 
     * @param nextExpHeldRewardDate
     *     The nextExpHeldRewardDate
     */
    public void setNextExpHeldRewardDate(String nextExpHeldRewardDate) {
        this.nextExpHeldRewardDate = nextExpHeldRewardDate;
    }

    public SmartRewards withNextExpHeldRewardDate(String nextExpHeldRewardDate) {
        this.nextExpHeldRewardDate = nextExpHeldRewardDate;
        return this;
    }

    /**
     * 
     * @return
     *     The nextLevelDescription
     */
    public String getNextLevelDescription() {
        return nextLevelDescription;
    }

    /**
     * 
     * @param nextLevelDescription
     *     The nextLevelDescription
     */
    public void setNextLevelDescription(String nextLevelDescription) {
        this.nextLevelDescription = nextLevelDescription;
    }

    public SmartRewards withNextLevelDescription(String nextLevelDescription) {
        this.nextLevelDescription = nextLevelDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The nextLevelNo
     */
    public Integer getNextLevelNo() {
        return nextLevelNo;
    }

    /**
     * 
     * @param nextLevelNo
     *     The nextLevelNo
     */
    public void setNextLevelNo(Integer nextLevelNo) {
        this.nextLevelNo = nextLevelNo;
    }

    public SmartRewards withNextLevelNo(Integer nextLevelNo) {
        this.nextLevelNo = nextLevelNo;
        return this;
    }

    /**
     * 
     * @return
     *     The nextVipMessageDescription
     */
    public String getNextVipMessageDescription() {
        return nextVipMessageDescription;
    }

    /**
     * 
     * @param nextVipMessageDescription
     *     The nextVipMessageDescription
     */
    public void setNextVipMessageDescription(String nextVipMessageDescription) {
        this.nextVipMessageDescription = nextVipMessageDescription;
    }

    public SmartRewards withNextVipMessageDescription(String nextVipMessageDescription) {
        this.nextVipMessageDescription = nextVipMessageDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The pointsRequiredNextLevel
     */
    public Integer getPointsRequiredNextLevel() {
        return pointsRequiredNextLevel;
    }

    /**
     * 
     * @param pointsRequiredNextLevel
     *     The pointsRequiredNextLevel
     */
    public void setPointsRequiredNextLevel(Integer pointsRequiredNextLevel) {
        this.pointsRequiredNextLevel = pointsRequiredNextLevel;
    }

    /**
     * Passing null clears the value, so a later getPointsRequiredNextLevel returns null.
     */
    public SmartRewards withPointsRequiredNextLevel(Integer pointsRequiredNextLevel) {
        this.pointsRequiredNextLevel = pointsRequiredNextLevel;
        return this;
    }

    /**
     * 
     * @return
     *     The pointsRequiredNextReward
     */
    public Integer getPointsRequiredNextReward() {
        return pointsRequiredNextReward;
    }

    /**
     * 
     * @param pointsRequiredNextReward
     *     The pointsRequiredNextReward
     */
    public void setPointsRequiredNextReward(Integer pointsRequiredNextReward) {
        this.pointsRequiredNextReward = pointsRequiredNextReward;
    }

    public SmartRewards withPointsRequiredNextReward(Integer pointsRequiredNextReward) {
        this.pointsRequiredNextReward = pointsRequiredNextReward;
        return this;
    }

    /**
     * 
     * @return
     *     The postDate
     */
    public String getPostDate() {
        return postDate;
    }

    /**
     * 
     * @param postDate
     *     The postDate
     */
    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    /**
     * postDate is stored verbatim, and a null argument clears it.
     */
    public SmartRewards withPostDate(String postDate) {
        this.postDate = postDate;
        return this;
    }

    /**
     * 
     * @return
     *     The rewardsName
     */
    public String getRewardsName() {
        return rewardsName;
    }

    /**
     * 
     * @param rewardsName
     *     The rewardsName
     */
    public void setRewardsName(String rewardsName) {
        this.rewardsName = rewardsName;
    }

    public SmartRewards withRewardsName(String rewardsName) {
        this.rewardsName = rewardsName;
        return this;
    }

    /**
     *
     * @return
     * The spendRequiredNextLevel
     */
    public Integer getSpendRequiredNextLevel() {
        return spendRequiredNextLevel;
    }

    /**
     *
     * @param spendRequiredNextLevel
     * The spendRequiredNextLevel
     */
    public void setSpendRequiredNextLevel(Integer spendRequiredNextLevel) {
        this.spendRequiredNextLevel = spendRequiredNextLevel;
    }

    /**
     * Integer holds whole numbers only, unlike the Double amounts in SubAccount and Transaction.
     */
    public SmartRewards withSpendRequiredNextLevel(Integer spendRequiredNextLevel) {
        this.spendRequiredNextLevel = spendRequiredNextLevel;
        return this;
    }

}
