/*
 * Holds one rewards-program snapshot as a plain data object whose fields mirror a response: level
 * numbers and descriptions, point and spend totals, held and upcoming rewards, and three nested
 * lists of monthly transactions, points transactions and certificates. Each field carries the
 * Expose annotation, so a Gson instance set to handle only exposed fields still reads and writes
 * it. Apart from the constructor, which seeds the three lists, and getAvailableCertificateList,
 * which hands the certificate list to RewardsCertificateClassifier, every method is a plain getter
 * or setter over one field. The object runs no checks of its own on the values it holds.
 */
package com.galdavan.accountcenter.network.model.response.rewards.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.ui.rewards.RewardsCertificateClassifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance also writes the three lists and every element in them, so each
 * element type must itself be serializable for writing to succeed.
 */
public class MosaicRewards implements Serializable {
	
	@Expose
	private String currencyType;
	/**
	 * The numeric fields are Integer rather than int, so a value absent from the data stays null.
	 * Unboxing one into an int, as arithmetic or a comparison with a primitive does, throws
	 * NullPointerException.
	 */
	@Expose
	private Integer amountEarned;
	@Expose
	private Integer currentPercentRewards;
	@Expose
	private String displayPointsInd;
	@Expose
	private String currentVipMsgDescription;
	@Expose
	private String nextVipMessageDescription;
	@Expose
	private String nextLevelDescription;
	@Expose
	private String rewardsName;
	@Expose
	private Integer nextLevelNo;
	@Expose
	private Integer currentLevelNo;
	/**
	 * Boolean rather than boolean, so this can be null. Using it directly as an if condition
	 * throws NullPointerException on null, while Boolean.TRUE.equals(value) treats null as false.
	 */
	@Expose
	private Boolean rewardsTransactionPopulated;
	@Expose
	private String nextExpHeldRewardDate;
	@Expose
	private Integer nextExpHeldReward;
	@Expose
	private Integer currentNetClientSales;
	@Expose
	private Integer currentGiftCardValue;
	@Expose
	private Integer currentEarnTier;
	@Expose
	private Integer lfflNetSls1Amt;
	@Expose
	private String currentLevelDescription;
	@Expose
	private Integer lfflEarnFactor;
	@Expose
	private Integer currentMonthsReward;
	@Expose
	private Integer nextRewardsAmount;
	@Expose
	private Integer currentMonthsEarnFactor;
	@Expose
	private Integer lfflNetSls2Amt;
	/**
	 * Held as a String, so no date parsing or validation happens here.
	 */
	@Expose
	private String postDate;
	@Expose
	private Integer totalPointsNextUpgrade;
	/**
	 * Starts as an empty list from the constructor. It becomes null only if a setter or the parsed
	 * data assigns null.
	 */
	@Expose
	private List<MonthlyRewardsTransaction> monthlyRewardsTransactionList;
	@Expose
	private Integer currentHeldReward;
	@Expose
	private Integer totalPointsNextReward;
	@Expose
	private Integer spendRequiredNextLevel;
	
	/**
	 * Follows the same null rule as rewardsTransactionPopulated.
	 */
	@Expose
	private Boolean displayRewardsError;
	@Expose
	private Integer currentBonusPoints;
	@Expose
	private Integer currentAdjustedPoints;
	@Expose
	private Integer currentBasePoints;
	@Expose
	private Integer currentTotalPointsAvailable;
	@Expose
	private List<PointsRewardsTransaction> pointRewardsTransactionList;
	@Expose
	private Integer pointsRequiredNextLevel;
	@Expose
	private Integer pointsRequiredNextReward;
	@Expose
	private Integer pointsToMaintainLevel;
	/**
	 * getAvailableCertificateList reads whatever list this field holds at the moment it is called.
	 */
	@Expose
	private List<RewardsCertificate> rewardsCertificateList;


	/**
	 * Seeds the three list fields with empty ArrayLists, so a new instance never returns null from
	 * their getters. Gson builds objects through an available no-arg constructor, so a response
	 * that omits a list leaves it empty. An explicit JSON null still replaces the list with null.
	 */
	public MosaicRewards() {
		monthlyRewardsTransactionList = new ArrayList<MonthlyRewardsTransaction>();
		pointRewardsTransactionList = new ArrayList<PointsRewardsTransaction>();
		rewardsCertificateList = new ArrayList<RewardsCertificate>();
	}


	public Integer getAmountEarned() {
		return amountEarned;
	}

	public void setAmountEarned(Integer amountEarned) {
		this.amountEarned = amountEarned;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public Integer getCurrentEarnTier() {
		return currentEarnTier;
	}

	public void setCurrentEarnTier(Integer currentEarnTier) {
		this.currentEarnTier = currentEarnTier;
	}

	public Integer getCurrentGiftCardValue() {
		return currentGiftCardValue;
	}

	public void setCurrentGiftCardValue(Integer currentGiftCardValue) {
		this.currentGiftCardValue = currentGiftCardValue;
	}

	public Integer getCurrentHeldReward() {
		return currentHeldReward;
	}

	public void setCurrentHeldReward(Integer currentHeldReward) {
		this.currentHeldReward = currentHeldReward;
	}

	public String getCurrentLevelDescription() {
		return currentLevelDescription;
	}

	public void setCurrentLevelDescription(String currentLevelDescription) {
		this.currentLevelDescription = currentLevelDescription;
	}

	public Integer getCurrentLevelNo() {
		return currentLevelNo;
	}

	public void setCurrentLevelNo(Integer currentLevelNo) {
		this.currentLevelNo = currentLevelNo;
	}

	public Integer getCurrentMonthsEarnFactor() {
		return currentMonthsEarnFactor;
	}

	public void setCurrentMonthsEarnFactor(Integer currentMonthsEarnFactor) {
		this.currentMonthsEarnFactor = currentMonthsEarnFactor;
	}

	public Integer getCurrentMonthsReward() {
		return currentMonthsReward;
	}

	public void setCurrentMonthsReward(Integer currentMonthsReward) {
		this.currentMonthsReward = currentMonthsReward;
	}

	public Integer getCurrentNetClientSales() {
		return currentNetClientSales;
	}

	public void setCurrentNetClientSales(Integer currentNetClientSales) {
		this.currentNetClientSales = currentNetClientSales;
	}

	public Integer getCurrentPercentRewards() {
		return currentPercentRewards;
	}

	public void setCurrentPercentRewards(Integer currentPercentRewards) {
		this.currentPercentRewards = currentPercentRewards;
	}

	public String getCurrentVipMsgDescription() {
		return currentVipMsgDescription;
	}

	public void setCurrentVipMsgDescription(String currentVipMsgDescription) {
		this.currentVipMsgDescription = currentVipMsgDescription;
	}

	public String getDisplayPointsInd() {
		return displayPointsInd;
	}

	public void setDisplayPointsInd(String displayPointsInd) {
		this.displayPointsInd = displayPointsInd;
	}
	
	public Boolean getDisplayRewardsError() {
		return displayRewardsError;
	}


	public void setDisplayRewardsError(Boolean displayRewardsError) {
		this.displayRewardsError = displayRewardsError;
	}


	public Integer getLfflEarnFactor() {
		return lfflEarnFactor;
	}

	public void setLfflEarnFactor(Integer lfflEarnFactor) {
		this.lfflEarnFactor = lfflEarnFactor;
	}

	public Integer getLfflNetSls1Amt() {
		return lfflNetSls1Amt;
	}

	public void setLfflNetSls1Amt(Integer lfflNetSls1Amt) {
		this.lfflNetSls1Amt = lfflNetSls1Amt;
	}

	public Integer getLfflNetSls2Amt() {
		return lfflNetSls2Amt;
	}

	public void setLfflNetSls2Amt(Integer lfflNetSls2Amt) {
		this.lfflNetSls2Amt = lfflNetSls2Amt;
	}

	public Integer getNextExpHeldReward() {
		return nextExpHeldReward;
	}

	public void setNextExpHeldReward(Integer nextExpHeldReward) {
		this.nextExpHeldReward = nextExpHeldReward;
	}

	/**
	 * Kept as a String, unlike the Date fields in the certificate and points transaction types, so
	 * the value is handed on as received without parsing.
	 */
	public String getNextExpHeldRewardDate() {
		return nextExpHeldRewardDate;
	}

	public void setNextExpHeldRewardDate(String nextExpHeldRewardDate) {
		this.nextExpHeldRewardDate = nextExpHeldRewardDate;
	}

	public String getNextLevelDescription() {
		return nextLevelDescription;
	}

	public void setNextLevelDescription(String nextLevelDescription) {
		this.nextLevelDescription = nextLevelDescription;
	}

	public Integer getNextLevelNo() {
		return nextLevelNo;
	}

	public void setNextLevelNo(Integer nextLevelNo) {
		this.nextLevelNo = nextLevelNo;
	}

	public Integer getNextRewardsAmount() {
		return nextRewardsAmount;
	}

	public void setNextRewardsAmount(Integer nextRewardsAmount) {
		this.nextRewardsAmount = nextRewardsAmount;
	}

	public String getNextVipMessageDescription() {
		return nextVipMessageDescription;
	}

	public void setNextVipMessageDescription(String nextVipMessageDescription) {
		this.nextVipMessageDescription = nextVipMessageDescription;
	}

	/**
	 * Returns the field's own list, not a copy, so adding to or clearing the result changes this
	 * object. The other list getters behave the same way.
	 */
	public List<MonthlyRewardsTransaction> getMonthlyRewardsTransactionList() {
		return monthlyRewardsTransactionList;
	}

	/**
	 * Stores the given reference unchanged. Later changes the caller makes to that list show
	 * through here, and passing null makes the getter return null.
	 */
	public void setMonthlyRewardsTransactionList(
			List<MonthlyRewardsTransaction> monthlyRewardsTransactionList) {
		this.monthlyRewardsTransactionList = monthlyRewardsTransactionList;
	}

	public String getPostDate() {
		return postDate;
	}

	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}

	public String getRewardsName() {
		return rewardsName;
	}

	public void setRewardsName(String rewardsName) {
		this.rewardsName = rewardsName;
	}

	public Boolean getRewardsTransactionPopulated() {
		return rewardsTransactionPopulated;
	}

	public void setRewardsTransactionPopulated(Boolean rewardsTransactionPopulated) {
		this.rewardsTransactionPopulated = rewardsTransactionPopulated;
	}

	public Integer getSpendRequiredNextLevel() {
		return spendRequiredNextLevel;
	}

	public void setSpendRequiredNextLevel(Integer spendRequiredNextLevel) {
		this.spendRequiredNextLevel = spendRequiredNextLevel;
	}

	public Integer getTotalPointsNextReward() {
		return totalPointsNextReward;
	}

	public void setTotalPointsNextReward(Integer totalPointsNextReward) {
		this.totalPointsNextReward = totalPointsNextReward;
	}

	public Integer getTotalPointsNextUpgrade() {
		return totalPointsNextUpgrade;
	}

	public void setTotalPointsNextUpgrade(Integer totalPointsNextUpgrade) {
		this.totalPointsNextUpgrade = totalPointsNextUpgrade;
	}

	public Integer getCurrentAdjustedPoints() {
		return currentAdjustedPoints;
	}
	
	public void setCurrentAdjustedPoints(Integer currentAdjustedPoints) {
		this.currentAdjustedPoints = currentAdjustedPoints;
	}
	
	public Integer getCurrentBasePoints() {
		return currentBasePoints;
	}
	
	public void setCurrentBasePoints(Integer currentBasePoints) {
		this.currentBasePoints = currentBasePoints;
	}

	public Integer getCurrentBonusPoints() {
		return currentBonusPoints;
	}


	public void setCurrentBonusPoints(Integer currentBonusPoints) {
		this.currentBonusPoints = currentBonusPoints;
	}


	public Integer getCurrentTotalPointsAvailable() {
		return currentTotalPointsAvailable;
	}


	public void setCurrentTotalPointsAvailable(Integer currentTotalPointsAvailable) {
		this.currentTotalPointsAvailable = currentTotalPointsAvailable;
	}
	
	public List<PointsRewardsTransaction> getPointRewardsTransactionList() {
		return pointRewardsTransactionList;
	}

	/**
	 * Accepts null, which replaces the empty-list default set by the constructor.
	 */
	public void setPointRewardsTransactionList(
			List<PointsRewardsTransaction> pointRewardsTransactionList) {
		this.pointRewardsTransactionList = pointRewardsTransactionList;
	}
	
	public Integer getPointsRequiredNextLevel() {
		return pointsRequiredNextLevel;
	}

	public void setPointsRequiredNextLevel(Integer pointsRequiredNextLevel) {
		this.pointsRequiredNextLevel = pointsRequiredNextLevel;
	}
	
	public Integer getPointsRequiredNextReward() {
		return pointsRequiredNextReward;
	}

	public void setPointsRequiredNextReward(Integer pointsRequiredNextReward) {
		this.pointsRequiredNextReward = pointsRequiredNextReward;
	}
	
	public Integer getPointsToMaintainLevel() {
		return pointsToMaintainLevel;
	}

	public void setPointsToMaintainLevel(Integer pointsToMaintainLevel) {
		this.pointsToMaintainLevel = pointsToMaintainLevel;
	}
	
	public List<RewardsCertificate> getRewardsCertificateList() {
		return rewardsCertificateList;
	}
	
	/**
	 * Builds a new RewardsCertificateClassifier from the current certificate list on every call
	 * and returns its getAvailable result. Nothing is cached, so a later setRewardsCertificateList
	 * call or a change to the list shows up on the next call. If the field was set to null, the
	 * classifier receives that null.
	 */
	public List<RewardsCertificate> getAvailableCertificateList() {
		RewardsCertificateClassifier classifier = 
			new RewardsCertificateClassifier(rewardsCertificateList);
		return classifier.getAvailable();
	}

	/**
	 * Replacing this list also changes what getAvailableCertificateList returns, because that
	 * method reads the field afresh on each call.
	 */
	public void setRewardsCertificateList(
			List<RewardsCertificate> rewardsCertificateList) {
		this.rewardsCertificateList = rewardsCertificateList;
	}

}
