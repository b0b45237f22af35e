/*
 * Opens sign-in help from the sign-in screen: the terms come up first and are accepted, and then
 * the lookup form shows. lookUp fills the three fields and taps Continue; it is static and package
 * visible so that ResetPasswordTest can drive the same form. The success case checks that the
 * verify screen shows the username and that Continue carries it into the sign-in field. The
 * failure case changes only the ZIP code and expects the server's alert, with the form still in
 * place.
 */
package com.galdavan.accountcenter.ui.signin;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.ListRowView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sign-in help: the account is looked up by card number, SSN and ZIP code and its username is shown.
 */
public class ForgotUsernameTest extends NacTest {

    @Before
    public void startTheApp() {
        NacSession.open(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_signin_tv_forgot));
        // Any screen other than sign-in satisfies this wait, because the terms, not the form, come
        // next; the form is waited for only after they are accepted.
        NacSession.waitFor(() -> !(NacSession.screen(home) instanceof SignInFragment));
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ForgotUsernameFragment);
    }

    /** Fills in the account details (SSN is the form of ID offered first) and taps Continue. */
    static void lookUp(MLAHomeActivity home, String accountNumber, String ssnLastFour, String zip) {
        NacSession.type(home.findViewById(R.id.adsnac_forgotusername_vet_username), accountNumber);
        NacSession.type(home.findViewById(R.id.adsnac_forgotusername_vet_last4ssn_sin), ssnLastFour);
        NacSession.type(home.findViewById(R.id.adsnac_forgotusername_vet_zip), zip);
        NacSession.click(home.findViewById(R.id.adsnac_forgotusername_bt_continue));
    }

    @Test
    public void theUsernameIsFoundAndShownAndSignInNowFillsItIn() {
        // These three values match the stub's account; the failing test below keeps the first two
        // and changes only the ZIP code.
        lookUp(home, "7000001234567890", "6789", "43215");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyUsernameFragment);
        assertEquals(NacSession.USERNAME,
                ((ListRowView) home.findViewById(R.id.adsnac_verifyusername_lrv_username)).getAttrValue());

        NacSession.click(home.findViewById(R.id.adsnac_verifyusername_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
        // The idle call lets the sign-in screen finish filling its username field before the field
        // is read.
        NacSession.idle();
        assertEquals(NacSession.USERNAME,
                ((EditText) home.findViewById(R.id.sign_in_username_edittext)).getText().toString());
    }

    @Test
    public void anAccountThatDoesNotMatchShowsTheServersError() {
        lookUp(home, "7000001234567890", "6789", "10001");
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is the server's error as the stub returns it, so this pins the stub's
        // wording, not a message built in the app.
        assertEquals("Please enter your card number.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // A failed lookup shows the alert without leaving the form, so the user can correct the
        // fields.
        assertTrue(NacSession.screen(home) instanceof ForgotUsernameFragment);
    }
}
