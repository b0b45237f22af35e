package com.galdavan.accountcenter.ui.link;

import android.app.AlertDialog;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.VerifyOOBFragment;
import com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.client.api.ADSFeature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Linking the accounts through single sign-on, shown by a host through the account center's show(): the invitation,
 * then the link, which needs the host app's SAML assertion (a user not signed in signs in on the link's own sign-in
 * first). The app brings no SSO host, so the stand-in one refuses the assertion and the link ends in the account
 * center's link error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class LinkAccountsTest {

    private ActivityController<MLAHomeActivity> controller;
    private MLAHomeActivity home;

    @Before
    public void startTheApp() {
        controller = NacSession.startHome();
        home = controller.get();
        StubServers.accountCenterConfig("isSingleSignOnEnabled", "true");
    }

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void aSignedInUsersLinkEndsInTheLinkErrorWithoutAnAssertion() {
        NacSession.openSignedIn(home, "My account");
        NacSession.show(home, ADSFeature.LINK_ACCOUNTS);
        assertTrue(NacSession.screen(home) instanceof LinkAccountsPromoFragment);
        ADSButtonStickyView link = home.findViewById(R.id.adsnac_link_promo_bt_link);
        assertEquals("LINK ACCOUNTS", link.getButton().getText().toString());

        NacSession.click(link.getButton());
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Link failed", shadowOf(error).getTitle().toString());
        assertEquals("We could not link your accounts. Please try again later.", shadowOf(error).getMessage().toString());
        // Nothing reached the link service.
        assertTrue(!StubServers.apiCalls().contains("/api/singlesignon/link"));
    }

    @Test
    public void aUserNotSignedInSignsInForTheLinkFirst() {
        NacSession.show(home, ADSFeature.LINK_ACCOUNTS);
        NacSession.click(((ADSButtonStickyView) home.findViewById(R.id.adsnac_link_promo_bt_link)).getButton());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SSOSignInFragment);
        NacSession.type(home.findViewById(R.id.sign_in_username_edittext), NacSession.USERNAME);
        NacSession.type(home.findViewById(R.id.sign_in_password_edittext), NacSession.PASSWORD);
        NacSession.click(home.findViewById(R.id.adsnac_sso_signin_bt_link_accounts));

        // A device the account doesn't know confirms a one-time code, then the link goes on.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof InitiateOOBFragment);
        NacSession.click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof VerifyOOBFragment);
        NacSession.type(home.findViewById(R.id.adsnac_verifyoob_vet_code), StubServers.lastOneTimeCode());
        NacSession.click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("Link failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }
}
