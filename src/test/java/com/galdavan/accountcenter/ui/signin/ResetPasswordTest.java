/*
 * Goes through sign-in help from the start: the terms, the lookup reused from ForgotUsernameTest,
 * the verify screen, the reset link, a code sent by email, and the code typed from the stub. A
 * password that breaks the rules leaves Continue disabled and sends no reset call. A valid one
 * goes through the PIN offer to the dashboard. After sign-out, the old password gets the
 * configured reminder alert and the new password signs in.
 */
package com.galdavan.accountcenter.ui.signin;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ValidationEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reset password from sign-in help: after the account is found and a one-time code confirms the holder, a new
 * password that keeps the rules replaces the old one.
 */
public class ResetPasswordTest extends NacTest {

    @Test
    public void aPasswordThatFailsTheRulesIsRefusedAndAValidOneSignsIn() {
        NacSession.open(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_signin_tv_forgot));
        NacSession.waitFor(() -> !(NacSession.screen(home) instanceof SignInFragment));
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ForgotUsernameFragment);
        // The same account details as ForgotUsernameTest's success case, so the lookup finds the
        // account.
        ForgotUsernameTest.lookUp(home, "7000001234567890", "6789", "43215");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyUsernameFragment);
        NacSession.click(home.findViewById(R.id.adsnac_verifyusername_tvl_resetpassword));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        // lastOneTimeCode is read only after the verify screen is up, so it is the code issued for
        // the email just requested.
        NacSession.type(home.findViewById(R.id.adsnac_verifyoob_vet_code), StubServers.lastOneTimeCode());
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ResetPasswordFragment);

        ValidationEditText password = home.findViewById(R.id.adsnac_resetpassword_vet_password);
        NacSession.type(password, "newpassword");
        // The disabled state is checked first; the click that follows shows that tapping Continue
        // anyway sends nothing.
        assertFalse(home.findViewById(R.id.adsnac_resetpassword_bt_continue).isEnabled());
        NacSession.click(home.findViewById(R.id.adsnac_resetpassword_bt_continue));
        NacSession.idle();
        // apiCalls records the request paths the stub received, so a missing reset path means no
        // request was made.
        assertFalse(StubServers.apiCalls().contains("/api/accountcenter/loginservice/resetpassword"));

        // This value meets the rules and is the password used for the last sign-in.
        NacSession.type(password, "NewCard#2025");
        NacSession.click(home.findViewById(R.id.adsnac_resetpassword_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof EnablePinFragment);
        NacSession.click(home.findViewById(R.id.adsnac_enable_pin_cancel_button));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);

        // The original password no longer works after the reset. The expected text is read from
        // the config mapper, so the check follows whatever the configuration holds.
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(NacSession.plugin().getConfigMapper().get("linkAccountSignInReminderErrorMessage").toString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing the alert leaves the sign-in screen in place for the next submit.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        NacSession.submitSignIn(home, NacSession.USERNAME, "NewCard#2025");
        // Either screen ends the test, because the PIN offer may come between sign-in and the
        // dashboard.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment
                || NacSession.screen(home) instanceof EnablePinFragment);
    }
}
