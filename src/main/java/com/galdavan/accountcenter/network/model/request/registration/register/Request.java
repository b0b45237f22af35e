/*
 * Builds the body of a registration request from flat user input. The constructor sets client,
 * account and division on the account identifier, then assembles a web user, an identification and
 * preferences. These are folded with the personal and phone details into one Registration. Getters
 * and setters expose both top-level blocks.
 */
package com.galdavan.accountcenter.network.model.request.registration.register;

import com.galdavan.accountcenter.network.model.request.common.AccountIdentifier;
import com.galdavan.accountcenter.network.model.request.common.BaseRequest;
import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.request.common.MobilePhone;
import com.galdavan.accountcenter.network.model.request.common.Preferences;
import com.galdavan.accountcenter.network.model.request.common.Registration;
import com.galdavan.accountcenter.network.model.request.common.WebUser;

public class Request extends BaseRequest {
    private AccountIdentifier accountIdentifier = new AccountIdentifier();
    private Registration registration;

    public Request(String clientId, String division, String username, String password, String account, String identificationType, String identificationValue,
                   String preferences, String firstName, String lastName, String email, String ssn, Boolean subscribeEmailFlag, MobilePhone mobilePhone, MobilePhone altPhone, Boolean refuseOKToLeaveMessageFlag) {
        accountIdentifier.setClientName(clientId);
        accountIdentifier.setAccountNo(account);
        accountIdentifier.setDivision(division);
        WebUser webUser = new WebUser();
        webUser.setUsername(username);
        webUser.setPassword(password);
        // The same password is stored as the confirmation, so the two values always match in the
        // request.
        webUser.setConfirmPassword(password);

        // IdentificationType.valueOf needs the string to match a constant name exactly, case
        // included; a null value or an unknown name throws.
        Identification id = new Identification(IdentificationType.valueOf(identificationType), identificationValue);

        Preferences prefs = new Preferences(preferences);

        // The account number goes into the Registration here as well as onto the identifier above.
        registration = new Registration(account, id, webUser, prefs, firstName, lastName, email, ssn, false, true, subscribeEmailFlag, mobilePhone, altPhone, refuseOKToLeaveMessageFlag);
    }

    public AccountIdentifier getAccountIdentifier() {
        return accountIdentifier;
    }

    public void setAccountIdentifier(AccountIdentifier accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public Registration getRegistration() {
        return registration;
    }

    public void setRegistration(Registration registration) {
        this.registration = registration;
    }
}
