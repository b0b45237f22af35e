/*
 * Holds one linked bank account, with its id, the account and routing endings, a nickname, a
 * status and a last-updated date. It also offers two static pickers over a list of such accounts.
 * Both pickers run the same private sort, newest lastUpdated first with undated accounts last, and
 * then read from the head of the list. The sort reorders the caller's list in place, so that list
 * must be modifiable and its order changes as a side effect.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.utility.Utility;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class BankAccount implements Serializable {
    @Expose
    private String bankAccountId;
    @Expose
    private String accountEndingIn;
    @Expose
    private Date lastUpdated;
    @Expose
    private String nickname;
    @Expose
    private String routingEndingIn;
    @Expose
    private String status;

    public String getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public String getAccountEndingIn() {
        return accountEndingIn;
    }

    public void setAccountEndingIn(String accountEndingIn) {
        this.accountEndingIn = accountEndingIn;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoutingEndingIn() {
        return routingEndingIn;
    }

    public void setRoutingEndingIn(String routingEndingIn) {
        this.routingEndingIn = routingEndingIn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the head of the sorted list, or null for a null or empty list. For example, accounts
     * updated yesterday, never and last week sort as yesterday, last week, undated, so yesterday's
     * account is returned. If no account has a date, the stable sort keeps the input order and the
     * first one given is returned.
     */
    public static BankAccount findLatestBankAccount(List<BankAccount> bankList){
        if (bankList != null && bankList.size() > 0) {
            sortBankAccountsByLastUpdated(bankList);
            return bankList.get(0);
        }

        return null;
    }

    /**
     * Same sort as findLatestBankAccount, then returns the newest account whose status is not bad
     * (Utility.isItABadBankAccount); null when there is none.
     */
    public static BankAccount findLatestValidBankAccount(List<BankAccount> bankList){
        if (bankList != null && bankList.size() > 0) {
            sortBankAccountsByLastUpdated(bankList);
            for (BankAccount bankAccount : bankList) {
                // Only the status is checked here, so an undated account can still be returned
                // when every dated one is rejected.
                if (!Utility.isItABadBankAccount(bankAccount.getStatus())) {
                    return bankAccount;
                }
            }
        }

        return null;
    }

    // Sorts newest first; accounts without a date go last.
    private static void sortBankAccountsByLastUpdated(List<BankAccount> bankList){
        // Collections.sort is stable, so accounts that compare equal keep their input order. A
        // null element in the list would throw NullPointerException on getLastUpdated.
        Collections.sort(bankList, new Comparator<BankAccount>() {
            @Override
            public int compare(BankAccount bankAccount, BankAccount otherAccount) {
                // Undated accounts sort after dated ones so the head is the newest dated one.
                if(bankAccount.getLastUpdated() == null || otherAccount.getLastUpdated() == null) {
                    // This branch is reached when at least one date is null; reference equality is
                    // true only when both are null, and those two compare equal.
                    if (bankAccount.getLastUpdated() == otherAccount.getLastUpdated()) {
                        return 0;
                    }
                    return bankAccount.getLastUpdated() == null ? 1 : -1;
                }
                // The arguments are swapped relative to natural order so that later dates come
                // first.
                return otherAccount.getLastUpdated().compareTo(bankAccount.getLastUpdated());
            }
        });
    }
}
