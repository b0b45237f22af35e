/*
 * Drives the unlink screen end to end through NacSession helpers on the home activity from
 * NacTest. StubServers plays the account service and records the API paths it is called on. Each
 * test that expects the screen sets the single sign-on flag in the stubbed configuration before
 * show() opens the feature; the one test that leaves it unset gets the refusal. Dialogs are read
 * back with Robolectric's ShadowAlertDialog, which returns the most recently shown one, so each
 * read follows an idle() or waitFor() that lets queued work run. openUnlinkSignedIn is the shared
 * path for the app's own user, and it leaves the confirmation open for the caller to answer.
 */
package com.galdavan.accountcenter.ui.unlink;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.SsoHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;
import stubs.sso.PartnerSsoHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Unlinking the accounts, shown by a host through the account center's show() where single sign-on is on: a partner
 * app's linked user confirms, the service unlinks, the partner app is told and the user is signed out; the service
 * refuses the app's own user, whose accounts are not linked; a cancelled confirmation unlinks nothing, and without
 * single sign-on the feature is refused.
 */
public class UnlinkAccountsTest extends NacTest {

    @Test
    public void aLinkedUsersConfirmedUnlinkUnlinksAndSignsOut() {
        // The flag is set before show(), because show() is where the feature is accepted or
        // refused, as withoutSingleSignOnUnlinkingIsRefused shows.
        StubServers.accountCenterConfig("isSingleSignOnEnabled", "true");
        PartnerSsoHost host = new PartnerSsoHost("partner-user-1");
        ADSAccountCenter partner = NacSession.partnerAccountCenter(home.getApplication(), host);
        // The partner's user is signed in and linked before show(), so the unlink screen opens at
        // once; in openUnlinkSignedIn the sign-in screen comes first.
        NacSession.signInAndLink(home, partner);
        NacSession.show(home, partner, ADSFeature.UNLINK_ACCOUNTS);
        assertTrue(NacSession.screen(home) instanceof UnlinkAccountsFragment);
        NacSession.click(home.findViewById(R.id.adsnac_unlink_button));
        // idle() lets the click's queued work run, so the confirmation exists before
        // getLatestAlertDialog reads it.
        NacSession.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlink accounts", shadowOf(confirm).getTitle().toString());
        assertEquals("Do you want to unlink your accounts?", shadowOf(confirm).getMessage().toString());

        NacSession.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Losing the user session is the last visible step of a confirmed unlink, so the server
        // calls and the host's state are checked only after it.
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        // Both the unlink call and the token revocation must have reached the stub server, since
        // the unlink ends with signing the user out.
        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/singlesignonservice/unlink"));
        assertTrue(StubServers.apiCalls().contains("/api/oauth/as/revoke_token.oauth2 access_token"));
        // The host's linkStateChanged stores whatever the account center reports, so this reads
        // back the last state it was told.
        assertEquals(SsoHost.LinkState.UNLINKED, host.getLinkState());
    }

    @Test
    public void anUnlinkedAccountsUnlinkIsRefused() {
        openUnlinkSignedIn();
        NacSession.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The failure dialog becomes the latest one after the confirmation, and the wait ends once
        // a dialog with that title shows. String.valueOf turns a null title into the text "null"
        // instead of throwing.
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Unlink failed".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));

        assertEquals("Your accounts are not linked.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A refused unlink must leave the user signed in.
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }

    @Test
    public void aCancelledConfirmationUnlinksNothing() {
        openUnlinkSignedIn();
        NacSession.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        // idle() lets anything the dismissal queued run, so the check below that no unlink call
        // reached the server is not made too early.
        NacSession.idle();

        assertFalse(StubServers.apiCalls().contains("/api/accountcenter/singlesignonservice/unlink"));
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }

    @Test
    public void withoutSingleSignOnUnlinkingIsRefused() {
        // No accountCenterConfig call here, so single sign-on stays off, and show() answers with a
        // dialog instead of opening the screen.
        NacSession.show(home, ADSFeature.UNLINK_ACCOUNTS);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(refused);
        assertEquals("This feature is not available.", shadowOf(refused).getMessage().toString());
        assertFalse(NacSession.screen(home) instanceof UnlinkAccountsFragment);
    }

    /**
     * Runs the flow for the app's own user with no partner host: turns single sign-on on, opens
     * the feature (which asks for sign-in first), signs in, waits for the unlink screen and taps
     * unlink, so the confirmation is the latest dialog.
     */
    private void openUnlinkSignedIn() {
        StubServers.accountCenterConfig("isSingleSignOnEnabled", "true");
        NacSession.show(home, ADSFeature.UNLINK_ACCOUNTS);
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        NacSession.signIn(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof UnlinkAccountsFragment);
        NacSession.click(home.findViewById(R.id.adsnac_unlink_button));
        NacSession.idle();
    }
}
