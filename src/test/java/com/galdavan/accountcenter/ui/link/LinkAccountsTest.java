/*
 * Exercises account linking through single sign-on by showing the account center's link or secure
 * home feature, with single sign-on switched on in the stub config before every test. Two paths
 * are covered. The default account center's link fails with an error dialog before any link
 * request is sent. An account center built around a PartnerSsoHost lets its user sign in, confirm
 * a one-time code and get linked, and later be signed in by federated login alone. Assertions read
 * the stub servers' record of API calls, the host's link state, the screens shown and the plugin's
 * session.
 */
package com.galdavan.accountcenter.ui.link;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.VerifyOOBFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSButtonView;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.SsoHost;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import stubs.server.StubServers;
import stubs.sso.PartnerSsoHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Linking the accounts through single sign-on, shown by a host through the account center's show(): the invitation,
 * then the link, which needs the host app's SAML assertion (a user not signed in signs in on the link's own sign-in
 * first), then the digital card enrollment or the link's success as the workflows route. A partner app that signs
 * its users in hands its SSO host to the account center (the stand-in PartnerSsoHost); its linked user is then
 * signed in with its assertion alone. The app brings no SSO host, so the account center's own stand-in refuses the
 * assertion and the link ends in the account center's link error.
 */
public class LinkAccountsTest extends NacTest {

    @Before
    public void startTheApp() {
        // Set before each test so every show() runs with single sign-on enabled; config values are
        // given as strings, like the flags some tests add.
        StubServers.accountCenterConfig("isSingleSignOnEnabled", "true");
    }

    @Test
    public void aSignedInUsersLinkEndsInTheLinkErrorWithoutAnAssertion() {
        NacSession.openSignedIn(home, "My account");
        // show opens the link feature directly rather than through the drawer, so the promo screen
        // is checked at once without a wait.
        NacSession.show(home, ADSFeature.LINK_ACCOUNTS);
        assertTrue(NacSession.screen(home) instanceof LinkAccountsPromoFragment);
        ADSButtonStickyView link = home.findViewById(R.id.adsnac_link_promo_bt_link);
        assertEquals("LINK ACCOUNTS", link.getButton().getText().toString());

        NacSession.click(link.getButton());
        // The failure arrives as the latest alert dialog after the click, so the test waits for
        // the dialog rather than for a screen.
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Link failed", shadowOf(error).getTitle().toString());
        assertEquals("We could not link your accounts. Please try again later.", shadowOf(error).getMessage().toString());
        // Nothing reached the link service.
        assertTrue(!StubServers.apiCalls().contains("/api/singlesignon/link"));
    }

    @Test
    public void aUserNotSignedInSignsInForTheLinkFirstAndIsLinked() {
        // This partner user ends up linked; the last test uses partner-user-2, for whom the
        // service holds no link.
        PartnerSsoHost host = new PartnerSsoHost("partner-user-1");
        // The host goes into a partner account center, which this show uses instead of the default
        // one; with no one signed in, the link leads to its own sign-in.
        NacSession.show(home, NacSession.partnerAccountCenter(home.getApplication(), host), ADSFeature.LINK_ACCOUNTS);
        NacSession.click(((ADSButtonStickyView) home.findViewById(R.id.adsnac_link_promo_bt_link)).getButton());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SSOSignInFragment);
        NacSession.type(home.findViewById(R.id.sign_in_username_edittext), NacSession.USERNAME);
        NacSession.type(home.findViewById(R.id.sign_in_password_edittext), NacSession.PASSWORD);
        ADSButtonView linkAccounts = home.findViewById(R.id.adsnac_sso_signin_bt_link_accounts);
        // The button is taken from reachable's result, so its text is read in the same expression.
        assertEquals("Link my accounts", NacSession.reachable(linkAccounts.getButton()).getText().toString());
        // The config offers neither the look-up nor the registration here.
        assertEquals(View.GONE, home.findViewById(R.id.adsnac_sso_signin_need_help).getVisibility());
        // With only single sign-on enabled, both the look-up and the registration links are
        // hidden; the next test turns them on and sees them.
        assertEquals(View.GONE, home.findViewById(R.id.adsnac_sso_signin_register_card).getVisibility());
        NacSession.click(linkAccounts);

        // A device the account doesn't know confirms a one-time code, then the link goes on.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        // The code is taken from the stub server's record of the last one it issued, so no message
        // has to be read.
        NacSession.type(home.findViewById(R.id.adsnac_verifyoob_vet_code), StubServers.lastOneTimeCode());
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));

        // The card is enrolled in the digital card already, so the link goes on to its success.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof LinkAccountsSuccessFragment);
        assertTrue(StubServers.apiCalls().contains("/api/singlesignon/link"));
        // The link is reported to the host through its link state; the last test sets that state
        // by hand instead.
        assertEquals(SsoHost.LinkState.LINKED, host.getLinkState());
        assertEquals("Your accounts are linked", ((TextView) home.findViewById(R.id.adsnac_link_success_tv_title)).getText().toString());
        // The link's sign-in leaves an active user session behind.
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }

    @Test
    public void theLinksSignInLeadsToTheLookUpAndTheRegistrationWhereTheConfigOffersThem() {
        // Both flags are set before show, like the single sign-on flag, so they apply when the
        // sign-in screen opens.
        StubServers.accountCenterConfig("nativeLinkingNeedHelp", "true");
        StubServers.accountCenterConfig("nativeLinkingRegistration", "true");
        NacSession.show(home, NacSession.partnerAccountCenter(home.getApplication(), new PartnerSsoHost("partner-user-1")), ADSFeature.LINK_ACCOUNTS);
        NacSession.click(((ADSButtonStickyView) home.findViewById(R.id.adsnac_link_promo_bt_link)).getButton());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SSOSignInFragment);
        TextView needHelp = home.findViewById(R.id.adsnac_sso_signin_need_help);
        TextView registerMyCard = home.findViewById(R.id.adsnac_sso_signin_register_card);
        assertEquals("Need help signing in?", needHelp.getText().toString());
        assertEquals("Register my card", registerMyCard.getText().toString());

        NacSession.click(registerMyCard);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RegistrationAccountDetailsFragment);
        // The action bar's left button goes back from registration to the same sign-in screen, so
        // the look-up link can be checked without showing the feature again.
        NacSession.click(home.findViewById(R.id.adsnac_actionbar_ib_left));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SSOSignInFragment);
        NacSession.click(home.findViewById(R.id.adsnac_sso_signin_need_help));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ForgotUsernameFragment);
    }

    @Test
    public void aLinkedUserIsSignedInWithThePartnersAssertion() {
        // A single partner account center serves the link, the first visit and the return, so the
        // same host keeps its link state across all three.
        ADSAccountCenter partner = NacSession.partnerAccountCenter(home.getApplication(), new PartnerSsoHost("partner-user-1"));
        NacSession.signInAndLink(home, partner);
        NacSession.show(home, partner, ADSFeature.SECURE_HOME);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // Lets the home's requests finish before the sign-out is clicked.
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());

        // The next visit: the partner app's user gets to the card account without the card account's sign-in.
        int passwordSignIns = Collections.frequency(StubServers.apiCalls(), "/api/oauth/as/token.oauth2 password");
        NacSession.show(home, partner, ADSFeature.SECURE_HOME);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment && NacSession.plugin().hasActiveUserSession());
        assertTrue(StubServers.apiCalls().contains("/api/singlesignon/federatedlogin"));
        assertEquals(passwordSignIns, Collections.frequency(StubServers.apiCalls(), "/api/oauth/as/token.oauth2 password"));
        // The plugin marks the new session as a federated login.
        assertTrue(NacSession.plugin().isFederatedLogin());
    }

    @Test
    public void aPartnerUserTheServiceHasNotLinkedIsNotSignedIn() {
        // The partner app takes its user for linked, the service holds no link for that user.
        PartnerSsoHost host = new PartnerSsoHost("partner-user-2");
        // Marking this host linked makes show attempt the assertion sign-in right away, and the
        // service refuses it for this user.
        host.linkStateChanged(SsoHost.LinkState.LINKED);
        NacSession.show(home, NacSession.partnerAccountCenter(home.getApplication(), host), ADSFeature.SECURE_HOME);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Error", shadowOf(refused).getTitle().toString());
        assertEquals("Your accounts are not linked.", shadowOf(refused).getMessage().toString());
        // The refusal leaves no active session.
        assertFalse(NacSession.plugin().hasActiveUserSession());
    }
}
