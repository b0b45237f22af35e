/*
 * Gathers what the app holds for one account. Gson fills the Expose-marked fields from a reply.
 * The unannotated fields are the transactions, the statements, the last transactions request, a
 * network failure flag and a virtual card; the app sets these itself, and Gson skips them when it
 * is built to exclude unannotated fields. Transactions and statements are sorted in place when
 * they are set, so their getters return ordered lists without sorting again. Many fields also have
 * a with-prefixed setter that returns the same instance, so calls can chain. Bank account lookups
 * delegate to static helpers on BankAccount.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.response.account.statements.Statement;
import com.galdavan.accountcenter.network.model.response.account.van.VirtualCard;
import com.galdavan.accountcenter.network.model.response.mobile.MobileData;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Represents various details of an account
 * 
 * 
 */
public class Account implements Serializable {

    @Expose
    private AccountHandle accountHandle;

    @Expose
    private AccountHistoryData accountHistoryData;

    /**
     * Starts as an empty ArrayList, so on a new account the BankAccount lookups receive an empty
     * list rather than null, unless a setter or deserialization later stores null.
     */
    @Expose
    private List<BankAccount> bankAccounts = new ArrayList<BankAccount>();

    @Expose
    private BusinessRules businessRules;

    @Expose
    private CreditLimit creditLimit;

    @Expose
    private MobileData mobileData;

    @Expose
    private MosaicRewards mosaicRewards;

    @Expose
    private Profile profile;

    @Expose
    private SmartRewards smartRewards;

    @Expose
    private WebUser webUser;

    @Expose
    private AccountAssureInsuranceData accountAssureInsuranceData;

    /**
     * Unlike bankAccounts, this and the other list fields start null and stay null until they are
     * set or filled from the reply.
     */
    @Expose
    private List<AuthBuyer> authBuyers;

    @Expose
    private AutoPayData autoPayData;

    @Expose
    private BalanceTransfer balanceTransfer;

    @Expose
    private List<LegalInsert> legalInserts;

    @Expose
    private List<Offer> offers;

    @Expose
    private List<Reward> rewards;

    @Expose
    private List<ScheduledPayment> scheduledPayments;

    @Expose
    private SecureMailBox secureMailBox;

    @Expose
    private List<SubAccount> subAccounts;

    /**
     * Not marked with Expose, so a Gson instance that excludes unannotated fields never reads or
     * writes it; it is filled only through setTransactions, which sorts it first.
     */
    private List<Transaction> listTransactions;

    /**
     * Filled only through setStatements, which orders it by descending statementDate text via
     * Statement.compareTo.
     */
    private List<Statement> listStatements;

    private String lastDatesTransactionsRequest;

    /**
     * A boxed Double, so it stays null when the reply omits it, and unboxing a null into a double
     * throws NullPointerException.
     */
    @Expose
    private Double pendingTransactionTotal;

    /**
     * A primitive that defaults to false on construction; it has no Expose and changes only
     * through its setter.
     */
    private boolean networkFailure;
    /**
     * Has no Expose, so an exposed-only Gson parse of the account never sets it; it is stored only
     * through setVirtualCard or withVirtualCard.
     */
    private VirtualCard virtualCard;

    public AccountHandle getAccountHandle() {
        return accountHandle;
    }

    public void setAccountHandle(AccountHandle accountHandle) {
        this.accountHandle = accountHandle;
    }

    /**
     * Fluent form of setAccountHandle: it assigns the field and returns this same Account, so new
     * Account().withAccountHandle(handle).withProfile(profile) sets both fields on one object.
     */
    public Account withAccountHandle(AccountHandle accountHandle) {
        this.accountHandle = accountHandle;
        return this;
    }

    /**
     * The only fluent way to set the unexposed virtual card; it replaces any card stored earlier.
     */
    public Account withVirtualCard(VirtualCard virtualCard) {
        this.virtualCard = virtualCard;
        return this;
    }

    public AccountHistoryData getAccountHistoryData() {
        return accountHistoryData;
    }

    public void setAccountHistoryData(AccountHistoryData accountHistoryData) {
        this.accountHistoryData = accountHistoryData;
    }

    public Account withAccountHistoryData(AccountHistoryData accountHistoryData) {
        this.accountHistoryData = accountHistoryData;
        return this;
    }


    public List<BankAccount> getBankAccounts() {
        return bankAccounts;
    }

    /**
     * Passes the current list straight to BankAccount.findLatestBankAccount, so the result, and
     * what happens on an empty or null list, depend on that helper.
     */
    public BankAccount getLastUpdatedBankAccount() {
        return BankAccount.findLatestBankAccount(bankAccounts);
    }

    /**
     * Same delegation as getLastUpdatedBankAccount, but through findLatestValidBankAccount with
     * the same stored list.
     */
    public BankAccount getLastUpdatedValidBankAccount() {
        return BankAccount.findLatestValidBankAccount(bankAccounts);
    }

    /**
     * Stores the given reference, not a copy, so later changes to the caller's list show through
     * getBankAccounts and the lookups.
     */
    public void setBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public Account withBankAccounts(List<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
        return this;
    }

    public BusinessRules getBusinessRules() {
        return businessRules;
    }

    public void setBusinessRules(BusinessRules businessRules) {
        this.businessRules = businessRules;
    }

    public Account withBusinessRules(BusinessRules businessRules) {
        this.businessRules = businessRules;
        return this;
    }

    public CreditLimit getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(CreditLimit creditLimit) {
        this.creditLimit = creditLimit;
    }

    public Account withCreditLimit(CreditLimit creditLimit) {
        this.creditLimit = creditLimit;
        return this;
    }

    public MobileData getMobileData() {
        return mobileData;
    }

    public void setMobileData(MobileData mobileData) {
        this.mobileData = mobileData;
    }

    public Account withMobileData(MobileData mobileData) {
        this.mobileData = mobileData;
        return this;
    }


    public MosaicRewards getMosaicRewards() {
        return mosaicRewards;
    }

    public void setMosaicRewards(MosaicRewards mosaicRewards) {
        this.mosaicRewards = mosaicRewards;
    }

    public Account withMosaicRewards(MosaicRewards mosaicRewards) {
        this.mosaicRewards = mosaicRewards;
        return this;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public Account withProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public SmartRewards getSmartRewards() {
        return smartRewards;
    }

    public void setSmartRewards(SmartRewards smartRewards) {
        this.smartRewards = smartRewards;
    }

    public Account withSmartRewards(SmartRewards smartRewards) {
        this.smartRewards = smartRewards;
        return this;
    }

    public WebUser getWebUser() {
        return webUser;
    }

    public void setWebUser(WebUser webUser) {
        this.webUser = webUser;
    }

    public Account withWebUser(WebUser webUser) {
        this.webUser = webUser;
        return this;
    }

    public AccountAssureInsuranceData getAccountAssureInsuranceData() {
        return accountAssureInsuranceData;
    }

    public void setAccountAssureInsuranceData(AccountAssureInsuranceData accountAssureInsuranceData) {
        this.accountAssureInsuranceData = accountAssureInsuranceData;
    }

    public List<AuthBuyer> getAuthBuyers() {
        return authBuyers;
    }

    public void setAuthBuyers(List<AuthBuyer> authBuyers) {
        this.authBuyers = authBuyers;
    }

    public AutoPayData getAutoPayData() {
        return autoPayData;
    }

    public void setAutoPayData(AutoPayData autoPayData) {
        this.autoPayData = autoPayData;
    }

    public BalanceTransfer getBalanceTransfer() {
        return balanceTransfer;
    }

    public void setBalanceTransfer(BalanceTransfer balanceTransfer) {
        this.balanceTransfer = balanceTransfer;
    }

    public List<LegalInsert> getLegalInserts() {
        return legalInserts;
    }

    public void setLegalInserts(List<LegalInsert> legalInserts) {
        this.legalInserts = legalInserts;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
    }

    public List<ScheduledPayment> getScheduledPayments() {
        return scheduledPayments;
    }

    public void setScheduledPayments(List<ScheduledPayment> scheduledPayments) {
        this.scheduledPayments = scheduledPayments;
    }

    public SecureMailBox getSecureMailBox() {
        return secureMailBox;
    }

    public void setSecureMailBox(SecureMailBox secureMailBox) {
        this.secureMailBox = secureMailBox;
    }

    public List<SubAccount> getSubAccounts() {
        return subAccounts;
    }

    public void setSubAccounts(List<SubAccount> subAccounts) {
        this.subAccounts = subAccounts;
    }

    /**
     * Returns the sorted list of Transaction
     * 
     * @return list of transactions
     */
    public List<Transaction> getTransactions() {
        // Returns the stored reference, which is in order only as of the last setTransactions
        // call.
        return listTransactions;
    }

    /**
     * Sets a list of Transaction and sorts it in its natural order
     * 
     * @param transactions
     */
    public void setTransactions(List<Transaction> transactions) {
        // A null argument skips sorting and clears the stored list.
        if (transactions != null) {
            // Sorts the caller's list in place with Transaction's compareTo, so the caller sees
            // the new order too. An unmodifiable list throws UnsupportedOperationException here,
            // and nothing is stored.
            Collections.sort(transactions);
        }
        // Keeps the same reference, so later edits to the caller's list show through
        // getTransactions and are not sorted again.
        listTransactions = transactions;
    }

    /***
     * Returns a list of Statement in descending order
     * 
     * @return list of statements
     */
    public List<Statement> getStatements() {
        // Returns the stored reference, ordered as of the last setStatements call, or null if none
        // was set.
        return listStatements;
    }

    /***
     * Sets a list of Statement and sorts in descending order
     * 
     * @param statements
     */
    public void setStatements(List<Statement> statements) {
        if (statements != null) {
            // Uses Statement.compareTo, so dates "A", "C", "B" end as "C", "B", "A". A statement
            // with a null date throws NullPointerException, and the field is then not updated.
            Collections.sort(statements);
        }
        // Stores the caller's list itself, so the field shares its ordering and any later edits
        // with that list.
        listStatements = statements;
    }

    public String getLastDatesTransactionsRequest() {
        return lastDatesTransactionsRequest;
    }

    public void setLastDatesTransactionsRequest(String lastDatesTransactionsRequest) {
        this.lastDatesTransactionsRequest = lastDatesTransactionsRequest;
    }

    /**
     * Replaces the value Gson would otherwise read from the reply; null is accepted.
     */
    public void setPendingTransactionTotal(Double pendingTransactionTotal) {
        this.pendingTransactionTotal = pendingTransactionTotal;
    }

    public Double getPendingTransactionTotal() {
        return pendingTransactionTotal;
    }

    public boolean isNetworkFailure() {
        return networkFailure;
    }

    /**
     * The only way this flag changes, because nothing else in the class sets it.
     */
    public void setNetworkFailure(boolean networkFailure) {
        this.networkFailure = networkFailure;
    }

    public VirtualCard getVirtualCard() {
        return virtualCard;
    }

    public void setVirtualCard(VirtualCard virtualCard) {
        this.virtualCard = virtualCard;
    }

}
