/*
 * Builds the enroll-account-assure request body in one constructor call. Client name, account id
 * and access token fill the account identifier, and agreement and progress fill a newly created
 * AccountAssure section.
 */
package com.galdavan.accountcenter.network.model.request.account.enrollaccountassure;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request  extends BaseRequest {

    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private AccountAssure accountAssure;

    public Request(String clientName, String accountId,
            String accessToken, Boolean agreement, Integer progress) {
        super();

        this.accountIdentifier.setClientName(clientName);
        this.accountIdentifier.setAccountId(accountId);
        this.accountIdentifier.setAccessToken(accessToken);
        // Nulls passed for agreement or progress are stored as they are, because the setters do no
        // checking.
        this.accountAssure = new AccountAssure();
        this.accountAssure.setAgreement(agreement);
        this.accountAssure.setProgress(progress);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    /**
     * Replacing the identifier discards the client name, account id and token set by the
     * constructor.
     */
    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public AccountAssure getAccountAssure() {
        return accountAssure;
    }

    public void setAccountAssure(AccountAssure accountAssure) {
        this.accountAssure = accountAssure;
    }

}
