/*
 * Makes the stub API demand a new password at sign-in. The first test sets the new password on the
 * forced screen, signs out and signs back in with it, and checks that the forced screen doesn't
 * come back. The second test turns the retailer's switch off and expects the dashboard straight
 * after sign-in.
 */
package com.galdavan.accountcenter.ui.signin;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;

import org.junit.Before;
import org.junit.Test;

import stubs.server.StubServers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The new password that a sign-in must set when the account asks for one.
 */
public class ForceResetPasswordTest extends NacTest {

    /**
     * The password that is set on the forced screen and then used for the second sign-in, so one
     * value ties the two steps together.
     */
    private static final String NEW_PASSWORD = "Harbor#Lights58";

    /**
     * Runs before each test, so the demand is in place for both; in the second test only the
     * configuration switch keeps the reset from showing.
     */
    @Before
    public void startTheApp() {
        StubServers.apiDemandsNewPassword();
    }

    @Test
    public void theNewPasswordIsSetAfterSignInAndSignsInNextTime() {
        NacSession.openSignedIn(home, "My account");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ForceResetPasswordFragment);
        // the configuration shows a show/hide toggle on the password and no confirm field
        assertFalse(home.findViewById(R.id.adsnac_resetpassword_vet_confirmpassword).isShown());
        NacSession.type(home.findViewById(R.id.adsnac_resetpassword_vet_password), NEW_PASSWORD);
        NacSession.click(home.findViewById(R.id.adsnac_resetpassword_bt_continue));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);

        // Outstanding requests are allowed to finish before sign-out, so the sign-in that follows
        // does not overlap the dashboard's calls.
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
        NacSession.submitSignIn(home, NacSession.USERNAME, NEW_PASSWORD);
        // The first wait accepts any screen after sign-in; the assertion then rejects only the
        // forced screen, so a dashboard or another sign-in step both pass.
        NacSession.waitFor(() -> !(NacSession.screen(home) instanceof SignInFragment));
        assertFalse(NacSession.screen(home) instanceof ForceResetPasswordFragment);
    }

    @Test
    public void noResetIsAskedWhenTheRetailerHasItOff() {
        StubServers.accountCenterConfig("enableForcePasswordReset", "false");
        NacSession.openSignedIn(home, "My account");
        assertTrue(NacSession.screen(home) instanceof TiledSecureHomeFragment);
    }
}
