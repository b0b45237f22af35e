/*
 * Builds the upgrade-card request body with the same shape as the account-assure enrollment
 * request. The identity arguments fill the account identifier, and agreement and progress fill a
 * newly created UpgradeCard section.
 */
package com.galdavan.accountcenter.network.model.request.account.requestupgradecard;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;

public class Request  extends BaseRequest {

    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private UpgradeCard upgradeCard;

    public Request(String clientName, String accountId,
            String accessToken, Boolean agreement, Integer progress) {
        super();

        this.accountIdentifier.setClientName(clientName);
        this.accountIdentifier.setAccountId(accountId);
        this.accountIdentifier.setAccessToken(accessToken);
        // Agreement and progress are copied straight into the section without checks, so nulls
        // stay null.
        this.upgradeCard = new UpgradeCard();
        this.upgradeCard.setAgreement(agreement);
        this.upgradeCard.setProgress(progress);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public UpgradeCard getUpgradeCard() {
        return upgradeCard;
    }

    /**
     * The setters replace whole sub-objects, so values set in the constructor are lost when they
     * are called.
     */
    public void setUpgradeCard(UpgradeCard upgradeCard) {
        this.upgradeCard = upgradeCard;
    }

}
