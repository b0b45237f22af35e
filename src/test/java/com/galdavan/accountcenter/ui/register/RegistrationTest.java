/*
 * Robolectric tests of online registration. The setup opens My account without signing in, taps
 * the register card, fills the account-details form and continues, so every test begins on the
 * create-account step. createAccount fills the username and both password fields with one password
 * and taps create. The server's answer arrives as an AlertDialog, which a test confirms and then
 * follows either into paperless enrollment and the secure home or back to the create-account form.
 * Results are checked on the plugin's session and configuration and on the API paths the stub
 * servers recorded.
 */
package com.galdavan.accountcenter.ui.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Online registration as the user reaches it from the sign-in screen: the account's details, the new user name and
 * password, the paperless offer, and the new user signed in.
 */
public class RegistrationTest extends NacTest {

    @Before
    public void startTheApp() {
        // The drawer entry is opened without signing in, so the sign-in screen with the register
        // card is shown.
        NacSession.open(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_signin_register_card));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RegistrationAccountDetailsFragment);
        // the stand-in's second account, whose holder has no online access yet
        type(R.id.adsnac_registration_account_details_vet_account_no, "7000005550001212");
        type(R.id.adsnac_registration_account_details_vet_last4ssn_sin, "4321");
        type(R.id.adsnac_registration_account_details_vet_zip, "43085");
        // Continue is tapped only after all three account fields are typed.
        NacSession.click(home.findViewById(R.id.adsnac_registration_account_details_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RegistrationCreateAccountFragment);
    }

    @Test
    public void aNewUserGoesPaperlessAndLandsSignedIn() {
        createAccount("mkovacs");
        // A dialog follows the account's creation; its positive button leads on to the paperless
        // offer.
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        NacSession.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaperlessEnrollmentBenefitsFragment);
        NacSession.click(home.findViewById(R.id.adsnac_paperless_benefits_bt_signup));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaperlessEnrollmentAgreement);
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);

        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/accountservice/registerpaperless"));
        // The new user is signed in with no separate sign-in step: the session, the account from
        // the details step and the stored user name all match.
        assertTrue(NacSession.plugin().hasActiveUserSession());
        assertEquals("7000005550001212", NacSession.plugin().getAccount().getAccountHandle().getAccountNo());
        assertEquals("mkovacs", NacSession.plugin().getApplicationConfiguration().getUserName());
    }

    @Test
    public void aUserNameTakenAlreadyIsRefused() {
        // NacSession.USERNAME is the harness's existing user, so creating it again is refused.
        createAccount(NacSession.USERNAME);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This username is taken. Please choose another.",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        NacSession.click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        NacSession.idle();
        // Dismissing the refusal leaves the user on the create-account form to pick another name.
        assertTrue(NacSession.screen(home) instanceof RegistrationCreateAccountFragment);
    }

    private void createAccount(String username) {
        type(R.id.adsnac_registration_create_account_vet_username, username);
        // The same password goes into both fields so the confirmation matches; only the username
        // differs between tests.
        type(R.id.adsnac_registration_create_account_vet_password, "Garden#Path42");
        type(R.id.adsnac_registration_create_account_vet_confirm_password, "Garden#Path42");
        NacSession.click(home.findViewById(R.id.adsnac_registration_create_account_bt_create));
    }

    private void type(int field, String text) {
        // Types into the field with this id through the harness.
        NacSession.type(home.findViewById(field), text);
    }
}
