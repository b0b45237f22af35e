/*
 * Holds one rewards summary as a plain data object whose fields Gson's Expose annotation marks for
 * JSON reading and writing, and which the rest of the app reads back through the getters. Most
 * fields are boxed values that stay null until they are set or deserialized. Three of them,
 * currentTotalPointsAvailable, pointsRequiredNextLevel and pointsToMaintainLevel, sit inside
 * NullableInteger wrappers created with the object, and their accessors read and write through
 * that wrapper. Setters return nothing, while the with-variants make the same assignment and
 * return this, so several assignments chain on one instance. Apart from the wrapped fields, no
 * accessor checks or changes a value, so each one comes back exactly as stored.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.utility.NullableInteger;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization, which needs
 * every non-transient field value to be serializable too, including the NullableInteger wrappers;
 * otherwise writing fails with NotSerializableException.
 */
public class MosaicRewards implements Serializable {

    /**
     * Created inline so that, on an object built with new, the getter and setter below have a
     * wrapper to delegate to; the setters change the value inside it and never replace the wrapper
     * itself.
     */
    @Expose private NullableInteger currentTotalPointsAvailable = new NullableInteger();
    /**
     * Text fields such as this one are kept exactly as received: nothing in this class trims them,
     * formats them or treats an empty string differently from any other.
     */
    @Expose private String currentLevelDescription;
    @Expose private String currentVipMsgDescription;
    /**
     * Amount and rate values use boxed Double, so a key missing from the JSON leaves the field
     * null rather than 0.0. Unboxing it into a double without a null check throws
     * NullPointerException.
     */
    @Expose private Double amountEarned;
    @Expose private Double currentEarnTier;
    @Expose private Double currentHeldReward;
    /**
     * Counts and level numbers use boxed Integer for the same reason: null means the value was not
     * supplied, which is different from 0, and arithmetic on an unchecked null throws.
     */
    @Expose private Integer currentLevelNo;
    @Expose private Integer totalPoints;
    @Expose private Integer basePoints;
    @Expose private Integer currentAdjustedPoints;
    @Expose private Integer currentBasePoints;
    @Expose private Integer currentBonusPoints;
    @Expose private Integer currentMonthsEarnFactor;
    @Expose private Double currentMonthsReward;
    @Expose private Double currentNetClientSales;
    /**
     * Kept as a raw String with no conversion to boolean anywhere in this class, so callers
     * compare the text themselves.
     */
    @Expose private String displayPointsInd;
    @Expose private Integer lfflEarnFactor;
    @Expose private Double lfflNetSls1Amt;
    @Expose private Double lfflNetSls2Amt;
    @Expose private Integer nextExpHeldReward;
    /**
     * The date arrives and stays a String; this class does no parsing or time-zone handling, so
     * any conversion is left to the caller.
     */
    @Expose private String nextExpHeldRewardDate;
    @Expose private String nextLevelDescription;
    @Expose private Integer nextLevelNo;
    @Expose private Double nextRewardsAmount;
    @Expose private String nextVipMessageDescription;
    /**
     * Second wrapped field, set up the same way as currentTotalPointsAvailable, with accessors
     * that go through getInteger and setInteger.
     */
    @Expose private NullableInteger pointsRequiredNextLevel = new NullableInteger();
    @Expose private Integer pointsRequiredNextReward;
    @Expose private String currencyType;
    @Expose private String rewardsName;
    /**
     * A boxed Boolean has three states: true, false, and null when the key was absent. Using it
     * directly in an if statement unboxes it, which throws when it is null.
     */
    @Expose private Boolean rewardsTransactionPopulated;
    @Expose private Integer spendRequiredNextLevel;
    @Expose private Integer totalPointsNextReward;
    @Expose private Integer totalPointsNextUpgrade;
    /**
     * Third field kept in a NullableInteger. Like the other two, its getter returns the Integer
     * read from the wrapper rather than the wrapper, so callers only ever see Integer.
     */
    @Expose private NullableInteger pointsToMaintainLevel = new NullableInteger();

    /**
     * 
     * @return
     *     The amountEarned
     */
    public Double getAmountEarned() {
        return amountEarned;
    }

    /**
     * 
     * @param amountEarned
     *     The amountEarned
     */
    public void setAmountEarned(Double amountEarned) {
        // Gson's default reflective adapter writes fields directly and does not call setters, so
        // logic added here would not run during parsing. amountEarned, totalPoints and basePoints
        // have only this set form and no with-variant, so a chained build has to stop and call the
        // setter.
        this.amountEarned = amountEarned;
    }
    
    /**
     * 
     * @return
     *     The currencyType
     */
    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * 
     * @param currencyType
     *     The currencyType
     */
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Makes the same assignment as setCurrencyType but returns this, so new
     * MosaicRewards().withCurrencyType(a).withCurrentLevelNo(2) yields one object with both fields
     * set. Every call in the chain changes and returns that same instance, not a copy.
     */
    public MosaicRewards withCurrencyType(String currencyType) {
        this.currencyType = currencyType;
        return this;
    }

    /**
     * 
     * @return
     *     The currentAdjustedPoints
     */
    public Integer getCurrentAdjustedPoints() {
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
     * Chaining form of setCurrentAdjustedPoints; it changes this instance and returns it, so a
     * null argument is stored as null.
     */
    public MosaicRewards withCurrentAdjustedPoints(Integer currentAdjustedPoints) {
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

    public MosaicRewards withCurrentBasePoints(Integer currentBasePoints) {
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

    public MosaicRewards withCurrentBonusPoints(Integer currentBonusPoints) {
        this.currentBonusPoints = currentBonusPoints;
        return this;
    }

    /**
     * 
     * @return
     *     The currentEarnTier
     */
    public Double getCurrentEarnTier() {
        return currentEarnTier;
    }

    /**
     * 
     * @param currentEarnTier
     *     The currentEarnTier
     */
    public void setCurrentEarnTier(Double currentEarnTier) {
        this.currentEarnTier = currentEarnTier;
    }

    /**
     * Like every with-method here, it checks nothing, so a chain can overwrite a value set earlier
     * in the same chain, and the last call wins.
     */
    public MosaicRewards withCurrentEarnTier(Double currentEarnTier) {
        this.currentEarnTier = currentEarnTier;
        return this;
    }

    /**
     * 
     * @return
     *     The currentHeldReward
     */
    public Double getCurrentHeldReward() {
        return currentHeldReward;
    }

    /**
     * 
     * @param currentHeldReward
     *     The currentHeldReward
     */
    public void setCurrentHeldReward(Double currentHeldReward) {
        this.currentHeldReward = currentHeldReward;
    }

    public MosaicRewards withCurrentHeldReward(Double currentHeldReward) {
        this.currentHeldReward = currentHeldReward;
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

    public MosaicRewards withCurrentLevelDescription(String currentLevelDescription) {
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
     * Example: after withCurrentLevelNo(3).withCurrentLevelNo(4), getCurrentLevelNo() returns 4,
     * because both calls write the one field on the same object.
     */
    public MosaicRewards withCurrentLevelNo(Integer currentLevelNo) {
        this.currentLevelNo = currentLevelNo;
        return this;
    }
    
    /**
     * 
     * @return
     *     The currentMonthsEarnFactor
     */
    public Integer getCurrentMonthsEarnFactor() {
        return currentMonthsEarnFactor;
    }

    /**
     * 
     * @param currentMonthsEarnFactor
     *     The currentMonthsEarnFactor
     */
    public void setCurrentMonthsEarnFactor(Integer currentMonthsEarnFactor) {
        this.currentMonthsEarnFactor = currentMonthsEarnFactor;
    }

    public MosaicRewards withCurrentMonthsEarnFactor(Integer currentMonthsEarnFactor) {
        this.currentMonthsEarnFactor = currentMonthsEarnFactor;
        return this;
    }
    
    /**
     * 
     * @return
     *     The currentMonthsReward
     */
    public Double getCurrentMonthsReward() {
        return currentMonthsReward;
    }

    /**
     * 
     * @param currentMonthsReward
     *     The currentMonthsReward
     */
    public void setCurrentMonthsReward(Double currentMonthsReward) {
        this.currentMonthsReward = currentMonthsReward;
    }

    public MosaicRewards withCurrentMonthsReward(Double currentMonthsReward) {
        this.currentMonthsReward = currentMonthsReward;
        return this;
    }

    /**
     * 
     * @return
     *     The currentNetClientSales
     */
    public Double getCurrentNetClientSales() {
        return currentNetClientSales;
    }

    /**
     * 
     * @param currentNetClientSales
     *     The currentNetClientSales
     */
    public void setCurrentNetClientSales(Double currentNetClientSales) {
        this.currentNetClientSales = currentNetClientSales;
    }

    public MosaicRewards withCurrentNetClientSales(Double currentNetClientSales) {
        this.currentNetClientSales = currentNetClientSales;
        return this;
    }

    /**
     * 
     * @return
     *     The currentTotalPointsAvailable
     */
    public Integer getCurrentTotalPointsAvailable() {
        // Reads through getInteger, so the result is whatever Integer the wrapper holds at that
        // moment; callers never receive the wrapper object.
        return currentTotalPointsAvailable.getInteger();
    }

    /**
     * 
     * @param currentTotalPointsAvailable
     *     The currentTotalPointsAvailable
     */
    public void setCurrentTotalPointsAvailable(Integer currentTotalPointsAvailable) {
        // Stores into the existing wrapper instead of assigning a new one, so the object created
        // at construction stays in place across repeated sets.
        this.currentTotalPointsAvailable.setInteger(currentTotalPointsAvailable);
    }

    /**
     * Makes the same write into the wrapper as the setter, then returns this so it can be chained.
     */
    public MosaicRewards withCurrentTotalPointsAvailable(Integer currentTotalPointsAvailable) {
        this.currentTotalPointsAvailable.setInteger(currentTotalPointsAvailable);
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

    public MosaicRewards withCurrentVipMsgDescription(String currentVipMsgDescription) {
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

    public MosaicRewards withDisplayPointsInd(String displayPointsInd) {
        this.displayPointsInd = displayPointsInd;
        return this;
    }
    
    /**
     * 
     * @return
     *     The lfflEarnFactor
     */
    public Integer getLfflEarnFactor() {
        return lfflEarnFactor;
    }

    /**
     * 
     * @param lfflEarnFactor
     *     The lfflEarnFactor
     */
    public void setLfflEarnFactor(Integer lfflEarnFactor) {
        this.lfflEarnFactor = lfflEarnFactor;
    }

    public MosaicRewards withLfflEarnFactor(Integer lfflEarnFactor) {
        this.lfflEarnFactor = lfflEarnFactor;
        return this;
    }
    
    /**
     * 
     * @return
     *     The lfflNetSls1Amt
     */
    public Double getLfflNetSls1Amt() {
        return lfflNetSls1Amt;
    }

    /**
     * 
     * @param lfflNetSls1Amt
     *     The lfflNetSls1Amt
     */
    public void setLfflNetSls1Amt(Double lfflNetSls1Amt) {
        this.lfflNetSls1Amt = lfflNetSls1Amt;
    }

    public MosaicRewards withLfflNetSls1Amt(Double lfflNetSls1Amt) {
        this.lfflNetSls1Amt = lfflNetSls1Amt;
        return this;
    }
    
    /**
     * 
     * @return
     *     The lfflNetSls2Amt
     */
    public Double getLfflNetSls2Amt() {
        return lfflNetSls2Amt;
    }

    /**
     * 
     * @param lfflNetSls2Amt
     *     The lfflNetSls2Amt
     */
    public void setLfflNetSls2Amt(Double lfflNetSls2Amt) {
        this.lfflNetSls2Amt = lfflNetSls2Amt;
    }

    public MosaicRewards withLfflNetSls2Amt(Double lfflNetSls2Amt) {
        this.lfflNetSls2Amt = lfflNetSls2Amt;
        return this;
    }

    /**
     * 
     * @return
     *     The nextExpHeldReward
     */
    public Integer getNextExpHeldReward() {
        return nextExpHeldReward;
    }

    /**
     * 
     * @param nextExpHeldReward
     *     The nextExpHeldReward
     */
    public void setNextExpHeldReward(Integer nextExpHeldReward) {
        this.nextExpHeldReward = nextExpHeldReward;
    }

    public MosaicRewards withNextExpHeldReward(Integer nextExpHeldReward) {
        this.nextExpHeldReward = nextExpHeldReward;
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

    public MosaicRewards withNextExpHeldRewardDate(String nextExpHeldRewardDate) {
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

    public MosaicRewards withNextLevelDescription(String nextLevelDescription) {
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

    /**
     * Stored on its own: nothing here links it to currentLevelNo or requires it to be greater.
     */
    public MosaicRewards withNextLevelNo(Integer nextLevelNo) {
        this.nextLevelNo = nextLevelNo;
        return this;
    }

    /**
     * 
     * @return
     *     The nextRewardsAmount
     */
    public Double getNextRewardsAmount() {
        return nextRewardsAmount;
    }

    /**
     * 
     * @param nextRewardsAmount
     *     The nextRewardsAmount
     */
    public void setNextRewardsAmount(Double nextRewardsAmount) {
        this.nextRewardsAmount = nextRewardsAmount;
    }

    public MosaicRewards withNextRewardsAmount(Double nextRewardsAmount) {
        this.nextRewardsAmount = nextRewardsAmount;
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

    public MosaicRewards withNextVipMessageDescription(String nextVipMessageDescription) {
        this.nextVipMessageDescription = nextVipMessageDescription;
        return this;
    }
    
    /**
     * 
     * @return
     *     The pointsRequiredNextLevel
     */
    public Integer getPointsRequiredNextLevel() {
        // Unwraps the held value with getInteger, in the same way as
        // getCurrentTotalPointsAvailable.
        return pointsRequiredNextLevel.getInteger();
    }

    /**
     * 
     * @param pointsRequiredNextLevel
     *     The pointsRequiredNextLevel
     */
    public void setPointsRequiredNextLevel(Integer pointsRequiredNextLevel) {
        // Writes into the wrapper created at field initialization rather than replacing it, so the
        // field object stays the same across calls.
        this.pointsRequiredNextLevel.setInteger(pointsRequiredNextLevel);
    }

    /**
     * Chaining form of the wrapped setter: the same setInteger call, then this is returned.
     */
    public MosaicRewards withPointsRequiredNextLevel(Integer pointsRequiredNextLevel) {
        this.pointsRequiredNextLevel.setInteger(pointsRequiredNextLevel);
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

    public MosaicRewards withPointsRequiredNextReward(Integer pointsRequiredNextReward) {
        this.pointsRequiredNextReward = pointsRequiredNextReward;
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

    public MosaicRewards withRewardsName(String rewardsName) {
        this.rewardsName = rewardsName;
        return this;
    }
    
    /**
     * 
     * @return
     *     The rewardsTransactionPopulated
     */
    public Boolean getRewardsTransactionPopulated() {
        return rewardsTransactionPopulated;
    }

    /**
     * 
     * @param rewardsTransactionPopulated
     *     The rewardsTransactionPopulated
     */
    public void setRewardsTransactionPopulated(Boolean rewardsTransactionPopulated) {
        this.rewardsTransactionPopulated = rewardsTransactionPopulated;
    }

    /**
     * Stores the boxed value as given, so passing null leaves the tri-state field unset instead of
     * false.
     */
    public MosaicRewards withRewardsTransactionPopulated(Boolean rewardsTransactionPopulated) {
        this.rewardsTransactionPopulated = rewardsTransactionPopulated;
        return this;
    }

    /**
     * 
     * @return
     *     The spendRequiredNextLevel
     */
    public Integer getSpendRequiredNextLevel() {
        return spendRequiredNextLevel;
    }

    /**
     * 
     * @param spendRequiredNextLevel
     *     The spendRequiredNextLevel
     */
    public void setSpendRequiredNextLevel(Integer spendRequiredNextLevel) {
        this.spendRequiredNextLevel = spendRequiredNextLevel;
    }

    public MosaicRewards withSpendRequiredNextLevel(Integer spendRequiredNextLevel) {
        this.spendRequiredNextLevel = spendRequiredNextLevel;
        return this;
    }

    /**
     * 
     * @return
     *     The totalPointsNextReward
     */
    public Integer getTotalPointsNextReward() {
        return totalPointsNextReward;
    }

    /**
     * 
     * @param totalPointsNextReward
     *     The totalPointsNextReward
     */
    public void setTotalPointsNextReward(Integer totalPointsNextReward) {
        this.totalPointsNextReward = totalPointsNextReward;
    }

    public MosaicRewards withTotalPointsNextReward(Integer totalPointsNextReward) {
        this.totalPointsNextReward = totalPointsNextReward;
        return this;
    }

    /**
     * 
     * @return
     *     The totalPointsNextUpgrade
     */
    public Integer getTotalPointsNextUpgrade() {
        return totalPointsNextUpgrade;
    }

    /**
     * 
     * @param totalPointsNextUpgrade
     *     The totalPointsNextUpgrade
     */
    public void setTotalPointsNextUpgrade(Integer totalPointsNextUpgrade) {
        this.totalPointsNextUpgrade = totalPointsNextUpgrade;
    }

    public MosaicRewards withTotalPointsNextUpgrade(Integer totalPointsNextUpgrade) {
        this.totalPointsNextUpgrade = totalPointsNextUpgrade;
        return this;
    }

    /**
     * 
     * @return
     *     The totalPoints
     */
    public Integer getTotalPoints() {
        return totalPoints;
    }

    /**
     * 
     * @param totalPoints
     *     The totalPoints
     */
    public void setTotalPoints(Integer totalPoints) {
        // Plain assignment. totalPoints is separate from totalPointsNextReward and
        // totalPointsNextUpgrade, and nothing here keeps the three consistent with each other.
        this.totalPoints = totalPoints;
    }

    /**
     *
     * @return
     *     The basePoints
     */
    public Integer getBasePoints() {
        return basePoints;
    }

    /**
     *
     * @param basePoints
     *     The basePoints
     */
    public void setBasePoints(Integer basePoints) {
        // basePoints and currentBasePoints are independent fields; setting one never updates the
        // other.
        this.basePoints = basePoints;
    }

    /**
     *
     * @return
     *     The pointsToMaintainLevel
     */
    public Integer getPointsToMaintainLevel() {
        // Returns the Integer held by the wrapper, not the wrapper, which matches the other two
        // wrapped getters.
        return pointsToMaintainLevel.getInteger();
    }

    /**
     *
     * @param pointsToMaintainLevel
     *     The pointsToMaintainLevel
     */
    public void setPointsToMaintainLevel(Integer pointsToMaintainLevel) {
        // Delegates to setInteger on the existing wrapper, so the field reference stays unchanged.
        this.pointsToMaintainLevel.setInteger(pointsToMaintainLevel);
    }

    /**
     * Makes the same wrapped write as setPointsToMaintainLevel, then returns this so it can be
     * chained.
     */
    public MosaicRewards withPointsToMaintainLevel(Integer pointsToMaintainLevel) {
        this.pointsToMaintainLevel.setInteger(pointsToMaintainLevel);
        return this;
    }
}
