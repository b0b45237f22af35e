/*
 * Builds the credit-limit-increase request body. Client name, account id and access token go into
 * the account identifier, and income plus the two desired values go into a new CreditLimitIncrease
 * section.
 */
package com.galdavan.accountcenter.network.model.request.account.requestcreditlimitincrease;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request extends BaseRequest
{

    private AccountIdentifier accountIdentifier =new AccountIdentifier();

    private CreditLimitIncrease creditLimitIncrease;

    public Request(String clientName, String accountId,
            String accessToken, String income, String desiredCredit, String desiredCLIAmount) {
        super();
        accountIdentifier.setClientName(clientName);
        accountIdentifier.setAccountId(accountId);
        accountIdentifier.setAccessToken(accessToken);
        // Created fresh for each request, so no two requests share a section object, and null
        // arguments leave those fields null.
        this.creditLimitIncrease = new CreditLimitIncrease();
        this.creditLimitIncrease.setIncome(income);
        // The constructor's desiredCredit argument is stored as the section's desired field, while
        // desiredCLIAmount keeps its name.
        this.creditLimitIncrease.setDesired(desiredCredit);
        this.creditLimitIncrease.setDesiredCLIAmount(desiredCLIAmount);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public CreditLimitIncrease getCreditLimitIncrease() {
        return creditLimitIncrease;
    }

    /**
     * Replacing the section discards the income and desired values set by the constructor.
     */
    public void setCreditLimitIncrease(CreditLimitIncrease creditLimitIncrease) {
        this.creditLimitIncrease = creditLimitIncrease;
    }

}
