/*
 * Exercises ADSDualCard as a host app would: each test builds one with dualCard, whose overridden
 * provider returns a HandOver instead of a real account center, and shows it in a plain
 * FragmentActivity's content view. HandOver records the feature, show config and parameters into
 * handOvers and puts an empty fragment on a back stack named after ContainerFragment, so tests can
 * assert on what was handed over and then call the dual card's dismissal handler as the account
 * center would. startLikeANewProcess resets static state by reflection and starts StubServers
 * before every test, and tracked looks for analytics in both the queue and the collector's hits.
 * The last tests build a real ADSDualCard so the real account center runs behind it.
 */
package com.ads.dualcard.client.api;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ads.comenity.MLATestApplication;
import com.ads.dualcard.R;
import com.ads.dualcard.transition.DualCardDismissalHandlerImpl;
import com.ads.dualcard.ui.ImageLoader;
import com.ads.dualcard.ui.cardselection.CardSelectionFragment;
import com.ads.dualcard.utility.SharedPrefUtility;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.analytics.AdobeAnalytics;
import com.galdavan.accountcenter.analytics.AnalyticsMessage;
import com.galdavan.accountcenter.analytics.DatabaseHandler;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.model.DismissalData;
import com.galdavan.accountcenter.model.RegistrationData;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSErrorHandler;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dual card plug-in called as a host app calls it (MLANacDualCardManager): built with the retailer, environment
 * and API key, then shown in a plain FragmentActivity's container. Where it goes on into the account center, the
 * account center it builds records the hand-over (feature, show config, parameters) and stands a plain fragment
 * where the account center puts its container; the account center's own screens are tested elsewhere, but for the
 * dual card's sign-in and registration, which go on into the account center that the plug-in builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class ADSDualCardTest {

    /**
     * The host retailer given to ADSDualCard; the clients it hands to the account center appear in
     * the assertions as cardapp and cardappcobrand.
     */
    private static final String RETAILER = "storecard";
    private static final String API_KEY = "dual-card-key";

    private Application application;
    private FragmentActivity host;
    /**
     * Every HandOver whose show() ran, in call order; index 0 is the first hand-over of a test.
     */
    private final List<HandOver> handOvers = new ArrayList<>();
    /**
     * Filled only by clientHandler, so it stays empty in tests that pass no handler.
     */
    private final List<FragmentActivity> clientDismissals = new ArrayList<>();
    /** A host's own dismissal handler: it records the activities it is handed. */
    private final DismissalHandler clientHandler = new DismissalHandler() {
        @Override
        public void handleDismissal(FragmentActivity activity) {
            clientDismissals.add(activity);
        }

        @Override
        public void handleDismissal(DismissalData dismissalData) {
        }
    };

    @Before
    public void startLikeANewProcess() throws Exception {
        // the plug-in keeps its flags and image loader, the account center its analytics queue, in static fields;
        // a new process starts without them
        clear(DualCardDismissalHandlerImpl.class, "isUserSignedIn", false);
        // Each flag is put back to false and each reference to null by reflection; without this a
        // value left by one test would carry into the next in the same JVM.
        clear(DualCardDismissalHandlerImpl.class, "isWrongAccountNumber", false);
        clear(DualCardDismissalHandlerImpl.class, "secureScreen", false);
        clear(DualCardDismissalHandlerImpl.class, "redirectToSignInWhenBackPressed", false);
        clear(DualCardDismissalHandlerImpl.class, "registrationData", null);
        clear(ImageLoader.class, "imageLoader", null);
        clear(AdobeAnalytics.class, "instance", null);
        clear(DatabaseHandler.class, "mInstance", null);
        // Started after the statics are cleared and before any dual card is built, so every
        // request in the test reaches these servers.
        StubServers.start();
        application = RuntimeEnvironment.getApplication();
        // The host is a bare FragmentActivity, so android.R.id.content is the only container and
        // shown() reads it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void dropTheAccountCenterGraph() {
        // Injector's graph is static; destroying it keeps one test's account center out of the
        // next.
        Injector.destroy();
    }

    @Test
    public void showOpensTheCardSelectionWithTheConfiguredCards() throws Exception {
        ADSDualCard dualCard = dualCard(RETAILER);
        // SECURE_HOME with no dismissal handler, as MLANacDualCardManager passes it.
        String id = dualCard.show(ADSFeature.SECURE_HOME, showConfig(null));
        idle();

        assertFalse(id.isEmpty());
        assertTrue(shown() instanceof CardSelectionFragment);
        assertEquals("Which card do you have?", text(R.id.ads_dual_card_selection_page_title));
        ViewPager cards = host.findViewById(R.id.ads_dual_card_view_pager);
        // Two pages: index 0 is the private-label card and index 1 the co-brand card, matching the
        // view ids that end in 0 and 1.
        assertEquals(2, cards.getAdapter().getCount());
        assertEquals("Store Card", text(R.id.card_title_tv0));
        assertEquals("Used exclusively at the brand.", text(R.id.card_description_tv0));
        assertEquals("Select", text(R.id.card_select_btn0));
        assertEquals(2, ((RadioGroup) host.findViewById(R.id.ads_dual_card_dots)).getChildCount());
        // Showing writes the card configuration to dual.json in the files dir;
        // clearAllConfiguration in a later test deletes it.
        assertTrue(new File(application.getFilesDir(), "dual.json").exists());
        assertTrue(tracked("pageName=NAC%3APublic%3ADualCardPagePrivateLabel"));
        // The selection is on screen without anything handed to the account center yet.
        assertTrue(handOvers.isEmpty());
    }

    @Test
    public void theServersConfigurationReplacesTheBundledOneWhereTheServerHasOne() throws Exception {
        // the config server holds no card configuration for this client: the bundled one stays
        dualCard("othercard").show(ADSFeature.SECURE_HOME, showConfig(null));
        // Advances both real time and looper time so the configuration request for othercard has
        // finished before IS_SERVER_JSON is read.
        idleFor(Duration.ofSeconds(1));
        assertFalse(SharedPrefUtility.getBooleanFromSharedPreferences(application, "IS_SERVER_JSON", false));
        assertEquals("Which card do you have?", text(R.id.ads_dual_card_selection_page_title));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ads_dual_card_selection_logo_image_view).getVisibility());

        // the retailer's configuration, saved over the bundled one; it names no logo, so none is shown
        ADSDualCard dualCard = dualCard(RETAILER);
        // Polls up to 50 times at 200 ms, about 10 seconds in all, because the server
        // configuration arrives off the main thread and the flag only turns true once it has been
        // saved.
        for (int i = 0; i < 50 && !SharedPrefUtility.getBooleanFromSharedPreferences(application, "IS_SERVER_JSON", false); i++) {
            idleFor(Duration.ofMillis(200));
        }
        // Fails here if the flag never turned true during the polling.
        assertTrue(SharedPrefUtility.getBooleanFromSharedPreferences(application, "IS_SERVER_JSON", false));
        dualCard.show(ADSFeature.SECURE_HOME, showConfig(null));
        idle();
        // GONE where the first showing had the logo VISIBLE proves the saved server configuration,
        // not the bundled one, drove this showing.
        assertEquals(View.GONE, host.findViewById(R.id.ads_dual_card_selection_logo_image_view).getVisibility());
    }

    @Test
    public void eachCardsSelectionHandsItsClientToTheAccountCenter() throws Exception {
        // the host's own screen is on its back stack with no name, as the app's MLANavigationManager adds them
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment())
                .addToBackStack(null).commit();
        // Commits the host's transaction so its fragment is on the back stack before the dual card
        // is shown over it.
        idle();
        ADSDualCard dualCard = dualCard(RETAILER);
        dualCard.show(ADSFeature.MAKE_A_PAYMENT, showConfig(null));
        idle();

        // Selecting card 0 builds the account center for that card's client through the overridden
        // provider.
        NacSession.click(host.findViewById(R.id.card_select_btn0));
        idle();
        assertEquals(1, handOvers.size());
        assertEquals("cardapp", handOvers.get(0).getRetailerName());
        assertEquals(ADSFeature.MAKE_A_PAYMENT, handOvers.get(0).feature);
        // assertSame proves the dual card passes on the very show config it holds and keeps the
        // HandOver as its account center.
        assertSame(dualCard.getShowConfig(), handOvers.get(0).config);
        assertSame(handOvers.get(0), dualCard.getAccountCenter());
        // The click is tracked both as a button-click event and under the selection page name with
        // Select appended.
        assertTrue(tracked("pev2=nac.buttonClick"));
        assertTrue(tracked("NAC%3APublic%3ADualCardPagePrivateLabel%3ASelect"));

        // the account center closes before a sign-in: back to the selection, then the co-brand card's page
        handOvers.get(0).config.getDismissalHandler().handleDismissal(host);
        // A dismissal with only the activity and no sign-in recorded returns to the selection: the
        // HandOver's fragment leaves the container and CardSelectionFragment is current again.
        idle();
        assertTrue(shown() instanceof CardSelectionFragment);
        assertTrue(tracked("nac.navElementSelected=NAC%3APublic%3AHome%3ABack"));
        ViewPager cards = host.findViewById(R.id.ads_dual_card_view_pager);
        // Jumps to card 1 without smooth scrolling, so its views are in place after one idle.
        cards.setCurrentItem(1, false);
        idle();
        // Tapping the card image selects the card as the Select button does.
        NacSession.click(host.findViewById(R.id.card_image_container1));
        idle();
        assertEquals(2, handOvers.size());
        assertEquals("cardappcobrand", handOvers.get(1).getRetailerName());
        assertEquals(ADSFeature.MAKE_A_PAYMENT, handOvers.get(1).feature);
    }

    @Test
    public void aWrongAccountRedirectsToRegistrationOnTheOtherCard() throws Exception {
        ADSDualCard dualCard = dualCard(RETAILER);
        dualCard.show(ADSFeature.SECURE_HOME, showConfig(null));
        idle();
        NacSession.click(host.findViewById(R.id.card_select_btn0));
        idle();

        // the private-label card's registration finds an account of the co-brand card
        RegistrationData registration = new RegistrationData();
        // A number that the test treats as the co-brand card's, placed on the private-label card's
        // registration data.
        registration.setAccountNo("6011000990139424");
        registration.setZipcode("43215");
        // WRONG_ACCOUNT_NUMBER from cardapp is the case that sends the user to the other card's
        // registration.
        DismissalData wrongAccount = new DismissalData(DismissalData.WRONG_ACCOUNT_NUMBER, application, Environment.QA, "cardapp");
        wrongAccount.setRegistrationData(registration);
        handOvers.get(0).config.getDismissalHandler().handleDismissal(wrongAccount);
        idle();

        assertTrue(shown() instanceof CardSelectionFragment);
        // A securing view is shown over the selection while the redirect waits.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ads_dual_card_securing_view_container).getVisibility());
        assertEquals("Securing", text(R.id.ads_dual_card_securing_title_tv));
        // Nothing has been handed over yet: the redirect is delayed.
        assertEquals(1, handOvers.size());

        // Two seconds of real and looper time let the delayed redirect run.
        idleFor(Duration.ofSeconds(2));
        assertEquals(2, handOvers.size());
        HandOver registrationHandOver = handOvers.get(1);
        assertEquals("cardappcobrand", registrationHandOver.getRetailerName());
        assertEquals(ADSFeature.REGISTRATION, registrationHandOver.feature);
        // The registration parameters carry the very RegistrationData from the dismissal and a
        // campaign string built from the other client's name.
        assertSame(registration, registrationHandOver.params.get("REGISTRATION_DATA"));
        assertEquals("NAC:cardappcobrandCobrandRedirect", registrationHandOver.params.get("KEY_INT_CAMPAIGN_ANALYTICS_DATA"));
        assertTrue(tracked("pageName=NAC%3APublic%3ADualCardRegistration"));
    }

    @Test
    public void backFromTheCardSelectionLeavesTheDualCardThroughTheHostsHandler() throws Exception {
        ADSDualCard dualCard = dualCard(RETAILER);
        dualCard.show(ADSFeature.SECURE_HOME, showConfig(clientHandler));
        idle();
        // With a host handler, backPressed() returns true: the dual card took the press and passed
        // the host activity to clientHandler.
        assertTrue(dualCard.backPressed());
        idle();
        assertEquals(1, clientDismissals.size());
        assertSame(host, clientDismissals.get(0));
        // The card selection has left the container.
        assertNull(shown());

        // a host without a handler (MLANacDualCardManager) handles the back press itself
        dualCard.show(ADSFeature.SECURE_HOME, showConfig(null));
        idle();
        // Without a handler it returns false, leaving the press to the host, though the selection
        // still leaves the container.
        assertFalse(dualCard.backPressed());
        idle();
        assertNull(shown());
    }

    @Test
    public void theCardSignedInWithIsShownStraightAwayNextTime() throws Exception {
        ADSDualCard dualCard = dualCard(RETAILER);
        dualCard.show(ADSFeature.SECURE_HOME, showConfig(clientHandler));
        idle();
        ViewPager cards = host.findViewById(R.id.ads_dual_card_view_pager);
        cards.setCurrentItem(1, false);
        idle();
        NacSession.click(host.findViewById(R.id.card_select_btn1));
        idle();
        // the account center signs the user in on the co-brand card, then is closed
        DismissalHandler accountCenterHandler = handOvers.get(0).config.getDismissalHandler();
        // CARD_SUCCESS for cardappcobrand records the signed-in card; the dismissal with the
        // activity that follows then ends the dual card through the host's handler.
        accountCenterHandler.handleDismissal(new DismissalData(DismissalData.CARD_SUCCESS, application, Environment.QA, "cardappcobrand"));
        accountCenterHandler.handleDismissal(host);
        idle();
        // clientHandler saw exactly one dismissal, from the second call only.
        assertEquals(1, clientDismissals.size());
        assertNull(shown());

        // the next start goes to that card's account center without the card selection
        ADSDualCard nextStart = dualCard(RETAILER);
        // A new ADSDualCard for the same retailer, shown with another feature, skips the selection
        // and hands that feature straight to cardappcobrand.
        nextStart.show(ADSFeature.STATEMENT_SUMMARY, showConfig(null));
        idle();
        assertEquals(2, handOvers.size());
        assertEquals("cardappcobrand", handOvers.get(1).getRetailerName());
        assertEquals(ADSFeature.STATEMENT_SUMMARY, handOvers.get(1).feature);
        assertFalse(shown() instanceof CardSelectionFragment);
        // DUAL_CARD_RETURN_USER is stored as true once a return user is recognised.
        assertTrue(SharedPrefUtility.getBooleanFromSharedPreferences(application, "DUAL_CARD_RETURN_USER", false));

        // until the host clears the configuration: then the cards are offered again
        ADSDualCard.clearAllConfiguration(application);
        // The static clearAllConfiguration call above takes only the application and deletes
        // dual.json along with the stored card.
        assertFalse(new File(application.getFilesDir(), "dual.json").exists());
        dualCard(RETAILER).show(ADSFeature.STATEMENT_SUMMARY, showConfig(null));
        idle();
        assertTrue(shown() instanceof CardSelectionFragment);
        assertEquals("Co-brand Card", text(R.id.card_title_tv1));
        // Still two hand-overs: showing the selection again handed nothing over.
        assertEquals(2, handOvers.size());
    }

    @Test
    public void aCardRegisteredInTheAccountCenterEarlierIsTheOneShown() throws Exception {
        // An account center configuration for cardapp, marked registered and with an EULA date,
        // saved under the QA key before the dual card is built; the dual card reads it at show and
        // skips the selection.
        ApplicationConfiguration registered = new ApplicationConfiguration("");
        registered.setRegistered();
        registered.setLastEULAAccepted("2024-01-01");
        Configurator.SaveConfiguration(application, new ADSKey("cardapp", API_KEY, null, null, null), Environment.QA, registered);

        dualCard(RETAILER).show(ADSFeature.SECURE_HOME, showConfig(null));
        idle();
        assertEquals(1, handOvers.size());
        assertEquals("cardapp", handOvers.get(0).getRetailerName());
        // DUAL_CARD_LOGIN_SUCCESS is set from that stored registration.
        assertTrue(SharedPrefUtility.getBooleanFromSharedPreferences(application, "DUAL_CARD_LOGIN_SUCCESS", false));
    }

    @Test
    public void aReturningUsersSignInOpensOnTheCardChosenBefore() throws Exception {
        // LOGIN_SUCCESS_CLIENT_NAME holds the card a returning user chose before.
        SharedPrefUtility.saveStringToSharedPreferences(application, "LOGIN_SUCCESS_CLIENT_NAME", "cardapp");
        // A real ADSDualCard here, not dualCard(), so the real account center runs and its
        // SignInFragment appears inside the ContainerFragment.
        new ADSDualCard(application, Environment.QA, RETAILER, API_KEY, null).show(ADSFeature.SECURE_HOME, showConfig(null));
        NacSession.waitFor(() -> accountCenterScreen() instanceof SignInFragment);
        assertTrue(tracked("NAC%3ADualCardReturnUser%3APrivateLabel"));
        // Lets the account center's outstanding requests finish before the test ends.
        NacSession.waitForRequests();
    }

    @Test
    public void theOtherCardsNumberInTheRegistrationGoesBackToTheCardSelection() throws Exception {
        // The account center config from StubServers carries isDualCardEnabled set to true for
        // this test.
        StubServers.accountCenterConfig("isDualCardEnabled", "true");
        new ADSDualCard(application, Environment.QA, RETAILER, API_KEY, null).show(ADSFeature.REGISTRATION, showConfig(null));
        idle();
        NacSession.click(host.findViewById(R.id.card_select_btn0));
        NacSession.waitFor(() -> accountCenterScreen() instanceof RegistrationAccountDetailsFragment);

        // a co-brand card's number on the store card's registration
        EditText number = NacSession.reachable(host.findViewById(com.galdavan.accountcenter.R.id.account_number_edit_text));
        number.requestFocus();
        number.setText("6011000990139424");
        // Moving focus from the number field to the SSN field is the step after which the test
        // waits for the card selection to come back.
        host.findViewById(com.galdavan.accountcenter.R.id.ssn_edit_text).requestFocus();
        NacSession.waitFor(() -> shown() instanceof CardSelectionFragment);
        // The securing view shows again, as in the wrong-account redirect.
        assertEquals(View.VISIBLE, host.findViewById(R.id.ads_dual_card_securing_view_container).getVisibility());
        NacSession.waitForRequests();
    }

    @Test
    public void diagnosticsAreSentOnlyFromTheTeamsDevice() throws Exception {
        dualCard(RETAILER).show(ADSFeature.SECURE_HOME, showConfig(null));
        idleFor(Duration.ofMillis(500));
        // Without the device name set below, nothing is logged under this tag.
        assertTrue(ShadowLog.getLogsForTag("ADSDualCardFirebaseLogger").isEmpty());

        // Setting the global DEVICE_NAME to MLATeam is what makes the next showing send
        // diagnostics.
        Settings.Global.putString(application.getContentResolver(), Settings.Global.DEVICE_NAME, "MLATeam");
        dualCard(RETAILER).show(ADSFeature.SECURE_HOME, showConfig(null));
        // the message goes out on its own thread (the log collector stand-in answers messages-db.example)
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ADSDualCardFirebaseLogger");
        // Polls up to 50 times at 200 ms until the last log line is the post response, since the
        // send runs off the main thread.
        for (int i = 0; i < 50 && (logs.isEmpty() || !logs.get(logs.size() - 1).msg.startsWith("post reponse")); i++) {
            idleFor(Duration.ofMillis(200));
            logs = ShadowLog.getLogsForTag("ADSDualCardFirebaseLogger");
        }
        // The first line logs the payload length; the message is also the failure text, so a
        // failure shows what was logged instead.
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("jsonString length: "));
        assertTrue(logs.get(logs.size() - 1).msg.startsWith("post reponse to firebase message Url:::"));
    }

    private ADSDualCard dualCard(String retailer) {
        // Only getAdsAccountCenterProvider is overridden, so all other ADSDualCard behaviour runs
        // unchanged.
        return new ADSDualCard(application, Environment.QA, retailer, API_KEY, null) {
            @Override
            protected ADSAccountCenterProvider getAdsAccountCenterProvider() {
                return new ADSAccountCenterProvider() {
                    @Override
                    public ADSAccountCenter get(String clientName) {
                        // A new HandOver per request, so each card selection is its own entry in
                        // handOvers.
                        return new HandOver(application, clientName);
                    }
                };
            }
        };
    }

    /**
     * The account center the dual card builds for a client, up to the hand-over.
     */
    private class HandOver extends ADSAccountCenter {
        ADSFeature feature;
        ADSShowConfig config;
        Hashtable<String, Object> params;

        HandOver(Application application, String clientName) {
            // Built for the QA environment with the test's API key and the client name the dual
            // card asks for.
            super(application, Environment.QA, clientName, API_KEY, null);
        }

        @Override
        public String show(ADSFeature feature, ADSShowConfig config, Hashtable<String, Object> params) {
            this.feature = feature;
            this.config = config;
            this.params = params;
            // HandOver is an inner class so that it can add itself to the test's list.
            handOvers.add(this);
            // where the account center puts its container
            config.getActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack(ContainerFragment.class.getSimpleName())
                    .replace(config.getViewId(), new Fragment())
                    .commit();
            return "hand-over";
        }
    }

    private ADSShowConfig showConfig(final DismissalHandler dismissalHandler) {
        return new ADSShowConfig() {
            @Override
            public FragmentActivity getActivity() {
                return host;
            }

            @Override
            public int getViewId() {
                return android.R.id.content;
            }

            @Override
            public int getCustomLoadingLayoutId() {
                return 0;
            }

            @Override
            public DismissalHandler getDismissalHandler() {
                return dismissalHandler;
            }

            @Override
            public ADSErrorHandler getErrorHandler() {
                return null;
            }

            @Override
            public boolean isEmbedded() {
                return true;
            }
        };
    }

    private Fragment shown() {
        // Whatever fragment occupies the content view, or null once the dual card has left it.
        return host.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The real account center's screen in its container, or null.
     */
    private Fragment accountCenterScreen() {
        // Only a ContainerFragment has the account center's inner container; any other fragment,
        // or none, gives null.
        return shown() instanceof ContainerFragment ? shown().getChildFragmentManager()
                .findFragmentById(com.galdavan.accountcenter.R.id.adsnac_fragment_container) : null;
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /**
     * Whether an analytics call was tracked: it waits in the account center's analytics queue until the dispatcher
     * has sent it to the collector (the queue is read first: a message leaves it only once the collector has it).
     */
    private boolean tracked(String part) {
        // Integer.MAX_VALUE reads every queued message, not a first page.
        for (AnalyticsMessage message : DatabaseHandler.getInstance(application).getMessages(Integer.MAX_VALUE)) {
            if (message.getRequestString().contains(part)) {
                return true;
            }
        }
        // The collector's hits are read only after the queue; a message found in neither reads as
        // untracked.
        for (String hit : StubServers.analyticsHits()) {
            if (hit.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(Duration duration) throws InterruptedException {
        // Sleeps in real time as well, because background work isn't advanced by looper time
        // alone.
        Thread.sleep(duration.toMillis());
        // Then runs the main-looper tasks that fall due within the same span.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void clear(Class<?> owner, String staticField, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        // The target is null because every field cleared here is static.
        field.set(null, value);
    }
}
