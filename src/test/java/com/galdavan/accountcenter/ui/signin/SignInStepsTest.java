/*
 * Takes a first sign-in past the password, with every test starting on the sign-in screen. The
 * stub's credentials lead to the terms and then to the one-time code screen. Accepting the terms
 * stores a last-updated value in shared preferences, and the next sign-in skips the terms;
 * declining through the warning's negative button ends the session and stores nothing. A wrong
 * code is refused with no device registration, and a registration the service refuses leaves the
 * code screen usable.
 */
package com.galdavan.accountcenter.ui.signin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The steps of a first sign-in after the password: the terms (accept or decline) and the one-time code for a new
 * device, sent by the method the user picks.
 */
public class SignInStepsTest extends NacTest {

    @Before
    public void startTheApp() {
        // This runs before each test, so every test starts signed out on the sign-in screen.
        NacSession.open(home, "My account");
    }

    @Test
    public void acceptedTermsAreRememberedAndNotAskedAgain() {
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof EULAFragment);
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        // This key holds the accepted terms' last-updated value, and decliningTheTermsSignsOut
        // checks that the same key stays empty.
        assertEquals("2024-05-01", SharedPrefUtility.getStringFromSharedPreferences(home, "eulaLastUpdatedV2", ""));

        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        NacSession.type(home.findViewById(R.id.adsnac_verifyoob_vet_code), StubServers.lastOneTimeCode());
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        // Any screen after sign-in satisfies this wait; the next assertion then rules out only the
        // terms.
        NacSession.waitFor(() -> !(NacSession.screen(home) instanceof SignInFragment));
        assertFalse(NacSession.screen(home) instanceof EULAFragment);
    }

    @Test
    public void decliningTheTermsSignsOut() {
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof EULAFragment);
        // showTerms is called first so that the decline button exists before it is clicked.
        NacSession.showTerms(home);
        NacSession.click(home.findViewById(R.id.agreement_do_not_accept_button));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to accept the terms to use the account center.",
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        // The warning's negative button confirms the decline, and the sign-in screen comes back
        // after it.
        NacSession.click(warning.getButton(DialogInterface.BUTTON_NEGATIVE));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);

        assertFalse(NacSession.plugin().hasActiveUserSession());
        // The empty string is the default passed to the read, so getting it back means the key was
        // never written.
        assertEquals("", SharedPrefUtility.getStringFromSharedPreferences(home, "eulaLastUpdatedV2", ""));
    }

    @Test
    public void aCodeSentByTextIsCheckedBeforeTheDeviceIsTrusted() {
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof EULAFragment);
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        // The text option shows the phone number masked to its last four digits.
        assertEquals("(XXX) XXX - 2468", ((TextView) home.findViewById(R.id.adsnac_initiateoob_lb_sendtext_phone_number))
                .getText().toString());

        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendtext));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        // The real code is read first so that a wrong code can be built from it.
        String code = StubServers.lastOneTimeCode();
        ValidationEditText field = home.findViewById(R.id.adsnac_verifyoob_vet_code);
        // The typed value is always a wrong code: 111111 when the real code is 000000, and 000000
        // for any other code.
        NacSession.type(field, code.equals("000000") ? "111111" : "000000");
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
        NacSession.waitFor(() -> field.isValidationMessageVisible());
        assertEquals("The code is not correct.", field.getValidationErrorText());
        assertTrue(NacSession.screen(home) instanceof VerifyOOBFragment);
        // A wrong code stops the flow before the device registration call, so the device is not
        // trusted.
        assertFalse(StubServers.apiCalls().contains("/api/accountcenter/loginservice/registerdevice"));

        NacSession.type(field, code);
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // Only the correct code leads to the registration call and then to the dashboard.
        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/loginservice/registerdevice"));
    }

    @Test
    public void aDeviceTheServiceDoesNotRegisterLeavesTheCodeScreenUsable() {
        // The stub is set to refuse device registration before sign-in starts, so the refusal
        // applies to the registration made after the code.
        StubServers.apiRefusesDevices(true);
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof EULAFragment);
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        ValidationEditText field = home.findViewById(R.id.adsnac_verifyoob_vet_code);
        NacSession.type(field, StubServers.lastOneTimeCode());
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));

        // the failure shows on the code screen, which is no longer blocked
        NacSession.waitFor(() -> field.isValidationMessageVisible());
        // The registration call did go out, so the message shown comes from the refused
        // registration and not from a code check.
        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/loginservice/registerdevice"));
        assertTrue(NacSession.screen(home) instanceof VerifyOOBFragment);
        // Checking that Continue is reachable shows the screen accepts input again after the
        // failure.
        NacSession.reachable(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
    }
}
