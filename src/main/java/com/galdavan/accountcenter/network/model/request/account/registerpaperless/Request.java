/*
 * Builds the paperless-registration request body. The three identity arguments fill the account
 * identifier, and the contact and consent arguments are packed into a new Preferences object.
 */
package com.galdavan.accountcenter.network.model.request.account.registerpaperless;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.Preferences;

public class Request extends BaseRequest
{

    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private Preferences preferences;

    public Request(String clientName, String accountId,
            String accessToken, Boolean paperless, String email,
            String emailConfirmation, String phone, Integer paperlessAgreed,
            String phoneConfirmation) {
        super();

        this.accountIdentifier.setClientName(clientName);
        this.accountIdentifier.setAccountId(accountId);
        this.accountIdentifier.setAccessToken(accessToken);
        // Preferences takes its arguments in a different order than this constructor receives
        // them: paperless, emailConfirmation, email, phoneConfirmation, phone, then
        // paperlessAgreed. Keep this mapping aligned if either signature changes, since swapped
        // String arguments would still compile.
        preferences = new Preferences(paperless, emailConfirmation, email, phoneConfirmation, phone, paperlessAgreed);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    /**
     * Setting new preferences replaces every contact and consent value passed to the constructor.
     */
    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

}
