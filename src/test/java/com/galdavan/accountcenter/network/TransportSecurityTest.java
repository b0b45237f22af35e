/*
 * Three sign-in attempts from the home activity, each set up by changing the stub servers'
 * behaviour or configuration before the account center opens. Each test then waits until either an
 * alert dialog appears or the stub records a call. The stub records each call as a path followed
 * by a word naming the grant or token kind. The first two tests check what the user sees after a
 * refusal, and the third only that the token request got through.
 */
package com.galdavan.accountcenter.network;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Transport security of the account center's calls: a token endpoint that refuses the app's client (401) is the
 * kill switch, which asks the user to update the app; a host whose configured pin doesn't match its certificate's
 * key is refused with the pinning alert, unless the configuration's pinning kill switch is on. (A matching pin makes
 * OkHttp 2 check the chain with the platform's TLS classes, which don't run under Robolectric.)
 */
public class TransportSecurityTest extends NacTest {

    /** The config key of the API host's pins: its name without dots. */
    private static final String API_PIN_KEY = "api-uatexample";
    /**
     * A pin put into the configuration for the API host; the refusal test relies on it differing
     * from the pin of the host's certificate key.
     */
    private static final String WRONG_PIN = "AAAAAAAAAAAAAAAAAAAAAAAAAAA=";

    @Test
    public void aRefusedClientIsTheKillSwitchThatOffersTheUpdatePage() {
        // With the client refused, the token call made by the sign-in submission gets a 401, and
        // the app answers it with an alert instead of a new screen.
        StubServers.apiRefusesClient(true);
        NacSession.open(home, "My account");
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog killSwitch = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please update the app to keep using your account.", shadowOf(killSwitch).getMessage().toString());
        // The update action is on the negative button, so the test reads and clicks
        // BUTTON_NEGATIVE rather than the positive one.
        assertEquals("Update", killSwitch.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        NacSession.click(killSwitch.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The click replaces the screen with a web view fragment, whose URL argument must be the
        // configured update page.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof GenericWebViewFragment);
        assertEquals("https://config-uat.example/content/update.html",
                NacSession.screen(home).getArguments().getString(GenericWebViewFragment.URL_KEY));
    }

    @Test
    public void aPinThatDoesNotMatchTheHostsKeyRefusesTheConnection() {
        // The kill switch is set to false explicitly here. The third test leaves it at the stub's
        // default and sees the token call go through with the same wrong pin, so this line is what
        // makes the pin count.
        StubServers.accountCenterConfig("nativeCertPinningKillSwitch", "false");
        StubServers.accountCenterConfig(API_PIN_KEY, WRONG_PIN);
        NacSession.open(home, "My account");
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Connection not secure", shadowOf(refused).getTitle().toString());
        // No recorded API call shows the connection was refused before any request reached the
        // stub, and the user is left on the sign-in screen.
        assertTrue(StubServers.apiCalls().isEmpty());
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
    }

    @Test
    public void theConfigurationsPinningKillSwitchLeavesPinsUnchecked() {
        StubServers.accountCenterConfig(API_PIN_KEY, WRONG_PIN);
        NacSession.open(home, "My account");
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        // The waited-for condition is the test's only check: a password grant reached the token
        // endpoint even though the configured pin is wrong.
        NacSession.waitFor(() -> StubServers.apiCalls().contains("/api/oauth/as/token.oauth2 password"));
    }
}
