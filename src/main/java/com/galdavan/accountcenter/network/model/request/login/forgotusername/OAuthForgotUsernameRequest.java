/*
 * Implements ForgotUsernameRequest on the OAuth request base. The constructor registers
 * ForgotUserNameError as the error type. initialize must then be called to build the
 * AccountLookUpInfoRequest body.
 */
package com.galdavan.accountcenter.network.model.request.login.forgotusername;

import com.galdavan.accountcenter.network.model.request.OAuthRequestWithCallback;
import com.galdavan.accountcenter.network.model.request.common.IdentificationType;
import com.galdavan.accountcenter.network.model.response.error.ForgotUserNameError;
import com.galdavan.accountcenter.network.model.response.login.forgotusername.OAuthForgotUserNameResponse;

public class OAuthForgotUsernameRequest
        extends OAuthRequestWithCallback<AccountLookUpInfoRequest, OAuthForgotUserNameResponse>
        implements ForgotUsernameRequest {

    public OAuthForgotUsernameRequest() {
        super(ForgotUserNameError.class);
    }

    @Override
    public ForgotUsernameRequest initialize(String userNameOrAccountNumber, IdentificationType identificationType, String identificationSubType,
                                                 String zip) {
        // identificationType must be non-null, because toString is called on it. The result is
        // upper-cased, so a toString of "Email" becomes "EMAIL".
        request = new AccountLookUpInfoRequest(userNameOrAccountNumber,
                identificationType.toString().toUpperCase(), identificationSubType, zip);

        // Returns this so that creation and initialization chain. No callback is stored here,
        // unlike both initialize methods of the out-of-band request.
        return this;
    }
}
