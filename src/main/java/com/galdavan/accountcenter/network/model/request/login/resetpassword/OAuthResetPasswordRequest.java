/*
 * Has three initialize overloads, each of which replaces the body with a Request built for a
 * different reset path. Whichever overload ran last decides what is sent, and error display is on
 * for all three.
 */
package com.galdavan.accountcenter.network.model.request.login.resetpassword;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;

/**
 * OAuth reset-password request. Client name is passed as null, and network errors are shown.
 */
public class OAuthResetPasswordRequest extends OAuthRequest<Request> implements ResetPasswordRequest {

    public OAuthResetPasswordRequest() {
        setShowsNetworkError(true);
    }

    @Override
    public ResetPasswordRequest initialize(String userName, String password, String newPassword, String token) {
        // This is the only path with a client-name slot, and it is filled with null.
        request = new Request(null, userName, password, newPassword, token);
        return this;
    }

    @Override
    public ResetPasswordRequest initialize(String userId) {
        request = new Request(userId);
        return this;
    }

    @Override
    public ResetPasswordRequest initialize(AccountLookupInfo accountLookupInfo, String newPassword) {
        // This path passes neither a token nor a current password; the lookup values and the new
        // password make up the body.
        request = new Request(accountLookupInfo, newPassword);
        return this;
    }
}
