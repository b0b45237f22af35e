/*
 * Takes the account center along the path a user takes from the app's drawer, using the home
 * activity and stub servers that NacTest sets up for each test and the NacSession helpers for
 * opening items, signing in and waiting on conditions. Tests check which screen shows, what
 * Configurator saved (the fetched content map, the device token), what canShow allows online and
 * offline, the reload view after a failed configuration fetch, back navigation into the app, and
 * sign-out. One test destroys the activity itself and then posts on the injected event bus, which
 * NacTest's close allows for.
 */
package com.galdavan.accountcenter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.comenity.home.fragment.MLACarouselHomeFragment;
import com.ads.comenity.nac.MLANacManager;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepComplete;
import com.galdavan.accountcenter.configuration.model.ContentMap;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.ui.ConfigurationReloadView;
import com.galdavan.accountcenter.ui.accountactivity.CreditSummaryFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSFeature;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ads.com.squareup.otto.Bus;
import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account center on the path the app takes to it: a drawer item's show(), the configuration from the config
 * server, the route to the feature's workflow, the sign-in in front of it, the secure home, back and sign-out.
 */
public class AccountCenterPathTest extends NacTest {

    /**
     * The first My account opening fetches the configuration, saves it and shows the sign-in with
     * its texts.
     */
    @Test
    public void accountItemShowsTheSignInWithTheFetchedConfiguration() {
        NacSession.open(home, "My account");

        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        // Reads back what was saved under the plugin's key and environment, which shows the fetch
        // was stored.
        ContentMap saved = Configurator.LoadConfiguration(home, NacSession.plugin().getADSKey(),
                NacSession.plugin().getEnvironment(), ContentMap.class);
        assertEquals("Sign in", saved.getContentMap().get("signInOnlineTitle"));
        assertEquals("SIGN IN", ((ADSButtonStickyView) home.findViewById(R.id.adsnac_signin_bt_signin)).getButton()
                .getText().toString());
    }

    /**
     * After clearAllConfiguration, the next opening fetches the configuration again and still
     * shows a working sign-in.
     */
    @Test
    public void afterTheResetTheNextShowFetchesTheConfigurationAgain() {
        NacSession.open(home, "My account");
        // Back leaves the account center to the app before the configuration is cleared.
        home.onBackPressed();
        NacSession.idle();
        ADSNACPlugin.clearAllConfiguration(home);

        NacSession.open(home, "My account");
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        assertEquals("SIGN IN", ((ADSButtonStickyView) home.findViewById(R.id.adsnac_signin_bt_signin)).getButton()
                .getText().toString());
    }

    /**
     * canShow depends on the link state and on the connection: online and unlinked, the secure
     * home and linking are allowed; offline after a signed-in session, only the digital card.
     */
    @Test
    public void canShowAllowsWhatTheLinkStateAndTheConnectionAllow() {
        ADSAccountCenter accountCenter = MLANacManager.getInstance().getADSAccountCenterPlugin(home.getApplication());
        // The app brings no SSO host, so its user is unlinked: linking can be shown, unlinking can't.
        assertTrue(accountCenter.canShow(ADSFeature.SECURE_HOME));
        assertTrue(accountCenter.canShow(ADSFeature.LINK_ACCOUNTS));
        assertFalse(accountCenter.canShow(ADSFeature.UNLINK_ACCOUNTS));

        NacSession.openSignedIn(home, "My account");
        // With no active network the device counts as offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline, only the digital card can be shown, from what the session online stored.
        assertFalse(accountCenter.canShow(ADSFeature.SECURE_HOME));
        assertTrue(accountCenter.canShow(ADSFeature.DIGITAL_CARD));
    }

    /**
     * When the configuration fetch fails, a reload view appears, and tapping its button after the
     * server recovers reaches the sign-in.
     */
    @Test
    public void aFailedConfigurationFetchOffersAReloadThatLoadsIt() {
        StubServers.accountCenterConfigDown(true);
        NacSession.tap(home, "My account");
        // Waits until the reload view is attached and visible, since the failure arrives through
        // the network answer.
        NacSession.waitFor(() -> home.findViewById(R.id.adsnac_configuration_reload) != null
                && home.findViewById(R.id.adsnac_configuration_reload).isShown());

        // The server comes back before the tap, so the retried fetch succeeds.
        StubServers.accountCenterConfigDown(false);
        NacSession.click(((ConfigurationReloadView) home.findViewById(R.id.adsnac_configuration_reload))
                .findViewById(R.id.adsnac_ib_reload));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
    }

    /**
     * A wrong password brings the configured error message in an alert and leaves the user on the
     * sign-in.
     */
    @Test
    public void aWrongPasswordIsRefusedWithTheConfiguredMessage() {
        NacSession.open(home, "My account");
        NacSession.submitSignIn(home, NacSession.USERNAME, "Cardholder#2023");
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The expected text is read from the plugin's config mapper under its key.
        assertEquals(NacSession.plugin().getConfigMapper().get("linkAccountSignInReminderErrorMessage").toString(),
                shadowOf(alert).getMessage().toString());
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
    }

    /**
     * Signing in through the one-time code step lands on the tiled secure home with the account's
     * credit limit and saves a device token.
     */
    @Test
    public void signInWithTheOneTimeCodeLandsOnTheSecureHomeAndRemembersTheDevice() {
        NacSession.openSignedIn(home, "My account");

        // The stub server recorded a one-time code, so the sign-in went through that step.
        assertNotNull(StubServers.lastOneTimeCode());
        assertTrue(NacSession.screen(home) instanceof TiledSecureHomeFragment);
        assertEquals("$3,000.00", ((TextView) home.findViewById(R.id.adsnac_credit_limit_value)).getText().toString());
        DeviceToken device = Configurator.LoadConfiguration(home, NacSession.plugin().getADSKey(),
                NacSession.plugin().getEnvironment(), DeviceToken.class);
        // A device token with a cookie value shows that the device was remembered.
        assertNotNull(device.getCookieValue());
    }

    /**
     * A secure home tile opens its feature's workflow; back returns to the secure home and back
     * again returns to the app's carousel.
     */
    @Test
    public void aFeatureRoutesToItsWorkflowAndBackLeavesToTheApp() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_creditsummary));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof CreditSummaryFragment);

        home.onBackPressed();
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // The secure home came from the app (EXIT_NAC before it): back leaves the account center to the app.
        home.onBackPressed();
        NacSession.idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(
                com.ads.comenity.R.id.mla_frame_layout_fragment_container) instanceof MLACarouselHomeFragment);
    }

    /**
     * Once the activity is destroyed, a step progress event posted on the bus no longer changes
     * its action bar's step image.
     */
    @Test
    public void theDestroyedActivitysActionBarNoLongerGetsEvents() {
        NacSession.open(home, "My account");
        ImageView stepImage = home.findViewById(R.id.adsnac_progress_indicator_image);
        // The image starts empty, so any drawable after the post would have come from the event.
        assertNull(stepImage.getDrawable());
        controller.pause().stop().destroy();

        // A 1 by 1 bitmap is enough to stand for a completed step.
        Injector.resolve(Bus.class).post(new StepProgressIndicatorStepComplete(
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertNull(stepImage.getDrawable());
    }

    /**
     * Sign-out ends the user session and shows the sign-in, and another secure feature then asks
     * for a sign-in too.
     */
    @Test
    public void signOutEndsTheSessionAndReturnsToTheSignIn() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(NacSession.signOutButton(home));
        // The session ends after the sign-out request is answered, so the test waits on the
        // plugin's state.
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        assertTrue(NacSession.screen(home) instanceof SignInFragment);

        // Another secure feature asks for the sign-in again.
        NacSession.open(home, "Credit summary");
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
    }
}
