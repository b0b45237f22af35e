/*
 * Builds a reset-password request that shows network errors. One initialize overload builds the
 * body from the client name, the new password, its confirmation, the user agent and a reset
 * option. Another builds it from a user id alone. Each of these replaces any earlier body and
 * returns this for chaining.
 */
package com.galdavan.accountcenter.network.model.request.login.resetpassword;

import com.galdavan.accountcenter.network.model.request.AccountCenterRequest;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

public class ACResetPasswordRequest
    extends AccountCenterRequest<Request>
    implements ResetPasswordRequest {

  public ACResetPasswordRequest(final Mediation aMediation, final String aClientName) {
    super(aMediation, aClientName);

    setShowsNetworkError(true);
  }

  @Override
  public ResetPasswordRequest initialize(final String newPassword,
                                         final String newPasswordConfirmation, String aUserAgent,
                                         final String resetPasswordOption) {
    // The password and its confirmation are passed through unchanged, and this method does not
    // compare them.
    request =
        new Request(clientName, newPassword, newPasswordConfirmation,
                    aUserAgent, resetPasswordOption);

    return this;
  }

  @Override
  public ResetPasswordRequest initialize(final String aUserId) {
    // This body is built from the user id only, without the client name used by the other
    // overload.
    request = new Request(aUserId);

    return this;
  }

    @Override
    public ResetPasswordRequest initialize(final
        AccountLookupInfo aAccountLookupInfo,
        final String aResetType) {

        return this;
    }
}
