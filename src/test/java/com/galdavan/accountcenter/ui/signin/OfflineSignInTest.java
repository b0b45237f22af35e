/*
 * Signs in without a network, either opening an offline session from the stored user or refusing
 * with a configured text. goOffline sets the shadow connectivity's active network to null and
 * returns the previous network, so a test can put it back. refusedOffline submits sign-in, waits
 * for an alert that is newer than the one shown before, and returns its message after dismissing
 * it. userStored asks Configurator whether an encrypted user exists for the username, so the tests
 * can see the stored user being created and deleted.
 */
package com.galdavan.accountcenter.ui.signin;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.ui.mvc.MVCFragment;
import com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in without a network: the user stored encrypted by an earlier online sign-in is decrypted with the typed
 * password and opens an offline session; the configuration's texts tell why it can't.
 */
public class OfflineSignInTest extends NacTest {

    private void signOut() {
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        // The wait for the session to end comes before the wait for the screen, so the next
        // sign-in never starts while the old session is still active.
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
    }

    private ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private NetworkInfo goOffline() {
        NetworkInfo network = ((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // With no active network info, getActiveNetworkInfo returns null, and that is what the app
        // sees as no network.
        connectivity().setActiveNetworkInfo(null);
        return network;
    }

    /** Signs in without a network and returns the alert's message. */
    private String refusedOffline(String password) {
        // The earlier alert is kept so that the wait passes only when a new dialog appears. A null
        // check would pass at once on the second and third refusals, where an alert already
        // exists.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        NacSession.submitSignIn(home, NacSession.USERNAME, password);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        // The alert is dismissed and the looper idled, so the next submitSignIn reaches the
        // sign-in screen and not the old dialog.
        alert.dismiss();
        NacSession.idle();
        return message;
    }

    private boolean userStored() {
        // The lookup is keyed by the plugin's ADS key, the username and the environment; the check
        // is only whether such a user exists, not what it holds.
        return Configurator.hasEncryptedConfiguration(home, NacSession.plugin().getADSKey(), NacSession.USERNAME,
                NacSession.plugin().getEnvironment(), User.class);
    }

    @Test
    public void withoutNetworkTheStoredUserOpensAnOfflineSession() {
        NacSession.openSignedIn(home, "Digital card");
        // The card is enrolled first because an unenrolled stored user is refused offline, as the
        // second test shows.
        NacSession.click(home.findViewById(R.id.adsnac_enrollment_benefits_bt_enroll));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment);
        // Returning to My account brings back the dashboard, where the sign-out button is.
        NacSession.open(home, "My account");
        signOut();
        // the next online sign-in stores the user with the enrolled card (and offers a PIN: not now)
        NacSession.signIn(home);
        assertTrue(NacSession.screen(home) instanceof EnablePinFragment);
        NacSession.click(((ADSButtonStickyView) home.findViewById(R.id.adsnac_enable_pin_cancel_button)).getButton());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        signOut();
        // The returned network is dropped here, because this test stays offline to the end.
        goOffline();

        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);

        assertTrue(NacSession.plugin().isOffline());
        assertTrue(((TiledSecureHomeFragment) NacSession.screen(home)).isOffline());
        // the account as it was stored; nothing that needs the service is offered
        assertEquals("$3,000.00", ((TextView) home.findViewById(R.id.adsnac_credit_limit_value)).getText().toString());
        assertFalse(home.findViewById(R.id.adsnac_tiled_securehome_lb_makepayment).isShown());
    }

    @Test
    public void withoutNetworkTheConfiguredTextsTellWhySignInCannotGoOn() {
        NacSession.open(home, "My account");
        NetworkInfo network = goOffline();
        // nothing is stored before a first online sign-in
        assertEquals("Sign in online once to use the app offline.", refusedOffline(NacSession.PASSWORD));

        // The network saved by goOffline is restored so that this online sign-in can store the
        // user.
        connectivity().setActiveNetworkInfo(network);
        NacSession.signIn(home);
        signOut();
        goOffline();
        // the password opens the stored user, whose card isn't enrolled for offline use
        assertEquals("Enroll in the digital card online to use it offline.", refusedOffline(NacSession.PASSWORD));
        // The password did decrypt the stored user, yet the refusal leaves no session active.
        assertFalse(NacSession.plugin().hasActiveUserSession());
        // a wrong password can't open it; the third wrong one in a row deletes it
        assertEquals("The username or password is not correct. Please try again.", refusedOffline("Cardholder#2023"));
        assertEquals("The username or password is not correct.", refusedOffline("Cardholder#2023"));
        // Checked between the second and third wrong passwords, so the deletion is shown to come
        // with the third attempt and not an earlier one.
        assertTrue(userStored());
        assertEquals("Too many offline sign-in attempts. Please sign in online.", refusedOffline("Cardholder#2023"));
        assertFalse(userStored());
    }
}
