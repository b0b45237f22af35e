package com.galdavan.accountcenter.network.model.request.login.resetpassword;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;

/**
 * Sets a new password, either for a user name with a reset token or for an account found by
 * lookup.
 */
public interface ResetPasswordRequest extends NetworkRequest {

    /**
     * Needs the current password as well as the new one and the reset token.
     */
    ResetPasswordRequest initialize(String userName, String password, String newPassword, String token);

    /**
     * Takes a user id alone.
     */
    ResetPasswordRequest initialize(String userId);

    /**
     * Uses the AccountLookupInfo collected earlier in place of a user name.
     */
    ResetPasswordRequest initialize(AccountLookupInfo accountLookupInfo, String newPassword);
}
