/*
 * Robolectric tests of the PIN on the shared home activity. Each test starts signed in on My
 * account, then reaches the PIN toggle either through the enable-PIN offer after a fresh sign-in
 * or through Settings, Security and the Sign In With Pin row. Private helpers type digits on the
 * keypad, press sticky buttons, flip the toggle switch and find rows by their visible label.
 * setUpPinAndSignOut and signInWithPin chain these into the common path. Results are read from the
 * PIN_STATE and failedPinCount shared preferences and from the API paths the stub servers
 * recorded, so the tests depend on those key names and paths.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.mvc.MVCFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PIN: set up from the offer after a sign-in or from the Settings row, changed and turned off there, and the
 * quick sign-in with it on the sign-in screen's keypad.
 */
public class PinSignInTest extends NacTest {

    /**
     * The stub server records this path each time the PIN feature state is saved; counting it
     * tells turning on and turning off apart from a change.
     */
    private static final String RECORD_STATE = "/api/accountcenter/profileservice/recordauthfeaturestate";

    @Before
    public void startTheApp() {
        // signOut and openPinSettings both rely on this signed-in start.
        NacSession.openSignedIn(home, "My account");
    }

    private boolean pinOn() {
        // The default is false, so a missing PIN_STATE key reads as the PIN being off.
        return SharedPrefUtility.getBooleanFromSharedPreferences(home, "PIN_STATE", false);
    }

    private void signOut() {
        NacSession.open(home, "My account");
        // Requests still out are waited for before the sign-out click, so they do not finish after
        // it.
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        // The session ending and the sign-in screen showing are waited for in that order.
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
    }

    private void press(int buttonId) {
        // Only for sticky buttons: the view is cast to ADSButtonStickyView and its inner button is
        // clicked.
        NacSession.click(((ADSButtonStickyView) home.findViewById(buttonId)).getButton());
        NacSession.idle();
    }

    private void typePin(String pin) {
        // The array is indexed by digit value: digit - '0' maps '0' to 0 and '7' to 7, so keys[7]
        // is the 7 key. A non-digit character gives an index outside 0..9 and throws.
        int[] keys = {R.id.adsnac_keypad_btn_0, R.id.adsnac_keypad_btn_1, R.id.adsnac_keypad_btn_2,
                R.id.adsnac_keypad_btn_3, R.id.adsnac_keypad_btn_4, R.id.adsnac_keypad_btn_5, R.id.adsnac_keypad_btn_6,
                R.id.adsnac_keypad_btn_7, R.id.adsnac_keypad_btn_8, R.id.adsnac_keypad_btn_9};
        for (char digit : pin.toCharArray()) {
            NacSession.click(home.findViewById(keys[digit - '0']));
        }
    }

    /** On the PIN screen: types the PIN and taps Continue (or Done). */
    private void enterPin(String pin) {
        typePin(pin);
        // Each call is one entry, so creating a PIN takes two calls: the PIN and then its
        // confirmation.
        press(R.id.adsnac_createpin_bt_continue);
    }

    private String pinError() {
        return ((TextView) home.findViewById(R.id.adsnac_tv_error)).getText().toString();
    }

    /** On the PIN toggle: touches the switch and flips it, as a user does. */
    private void flipPinSwitch() {
        View toggle = home.findViewById(R.id.adsnac_pin_toggle_switch);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (1,1) with the current uptime comes before the click, so the switch
        // receives a touch before its click, as with a finger.
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        NacSession.click(toggle);
        NacSession.idle();
    }

    /** Taps the visible row whose label reads this text. */
    private void tapRow(String label) {
        View row = find(home.getWindow().getDecorView(), label);
        assertNotNull("no row " + label, row);
        // The label's TextView is usually not the clickable part, so the loop climbs to the
        // nearest ancestor with a click listener; it assumes such an ancestor exists.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        NacSession.click(row);
        NacSession.idle();

    }

    private static View find(View view, String text) {
        // Depth-first, in child order; only a shown TextView whose whole text equals the label
        // matches, and the first match wins.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the secure home: Settings, Security, the PIN row. */
    private void openPinSettings() {
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_settings));
        NacSession.waitFor(() -> find(home.getWindow().getDecorView(), "Security") != null);
        // The current screen is kept so the wait below can require a new screen; otherwise a row
        // on the categories screen could satisfy it too early.
        Object categories = NacSession.screen(home);
        tapRow("Security");
        NacSession.waitFor(() -> NacSession.screen(home) != categories
                && find(home.getWindow().getDecorView(), "Sign In With Pin") != null);
        tapRow("Sign In With Pin");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinOptToggleFragment);
    }

    /** From the secure home: sets up the PIN 1357 on the Settings row and signs out to the PIN pane. */
    private void setUpPinAndSignOut() {
        openPinSettings();
        flipPinSwitch();
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinCreateFragment);
        enterPin("1357");
        enterPin("1357");
        // The PIN is saved only after the second entry, so sign-out waits for the preference.
        NacSession.waitFor(this::pinOn);
        signOut();
    }

    /** On the PIN pane: signs in with the PIN 1357 and waits for the secure home. */
    private void signInWithPin() {
        typePin("1357");
        // The PIN pane's Enter key submits the typed digits.
        NacSession.click(home.findViewById(R.id.btnEnter));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
    }

    @Test
    public void aPinSetUpOnTheOfferAfterSignInSignsInNextTimeAndItsChangeAsksThePassword() {
        // Signing out and in again brings up the enable-PIN offer that follows a sign-in.
        signOut();
        NacSession.signIn(home);
        assertTrue(NacSession.screen(home) instanceof EnablePinFragment);
        press(R.id.adsnac_enable_pin_ok_button);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinOptToggleFragment);
        flipPinSwitch();
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinCreateFragment);
        enterPin("1357");
        enterPin("1357");
        NacSession.waitFor(this::pinOn);
        assertTrue(StubServers.apiCalls().contains(RECORD_STATE));

        signOut();
        // With a PIN set, sign-out lands on the PIN pane rather than the password form.
        assertTrue(home.findViewById(R.id.adsnac_signin_pin_view_container).isShown());
        // The way back to the password is offered under the keypad.
        TextView withPassword = NacSession.reachable(home.findViewById(R.id.adsnac_tv_sign_in_with_password));
        assertEquals("Sign in with password", withPassword.getText().toString());
        signInWithPin();
        // The PIN sign-in shows up at the stub server as a token request with the refresh_token
        // grant.
        assertTrue(StubServers.apiCalls().contains("/api/oauth/as/token.oauth2 refresh_token"));

        // Signed in with the PIN, a change of the PIN asks for the password first.
        NacSession.waitForRequests();
        openPinSettings();
        NacSession.click(home.findViewById(R.id.ads_change_pin_button));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinConfirmPasswordFragment);
        NacSession.type(home.findViewById(R.id.adsnac_pin_confirm_et_password), NacSession.PASSWORD);
        ADSButtonStickyView submit = home.findViewById(R.id.ads_pin_confirm_password_submit_bottom);
        // The label is read from the sticky view's inner button.
        assertEquals("Continue", submit.getButton().getText().toString());
        press(R.id.ads_pin_confirm_password_submit_bottom);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinCreateFragment);
    }

    @Test
    public void oneBackOnThePasswordConfirmationOfAPinChangeReturnsToThePinSettings() {
        setUpPinAndSignOut();
        signInWithPin();
        NacSession.waitForRequests();
        openPinSettings();
        NacSession.click(home.findViewById(R.id.ads_change_pin_button));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinConfirmPasswordFragment);

        // one press of the hardware Back: its key down and key up
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        NacSession.idle();
        // The failure message names the screen actually shown.
        assertTrue("on " + NacSession.screen(home), NacSession.screen(home) instanceof PinOptToggleFragment);
    }

    @Test
    public void withoutNetworkThePinOpensTheStoredUserUnderItsOwnUsername() {
        NacSession.open(home, "Digital card");
        // Enrolling ends on MVCFragment; the test then returns to My account and lets its requests
        // finish before the PIN setup.
        NacSession.click(home.findViewById(R.id.adsnac_enrollment_benefits_bt_enroll));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment);
        NacSession.open(home, "My account");
        NacSession.waitForRequests();
        setUpPinAndSignOut();
        // With no active network info, the shadowed ConnectivityManager reports the device offline
        // for the PIN sign-in that follows.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        signInWithPin();
        assertTrue(NacSession.plugin().isOffline());
        // the session's user is the stored one, not the empty username field of the PIN pane
        assertEquals(NacSession.USERNAME, NacSession.plugin().getUser().getUsername());
    }

    @Test
    public void wrongPinsAreCountedAndTheLastAllowedTurnsToThePassword() {
        setUpPinAndSignOut();

        // The error view is found once and read after each try.
        TextView error = home.findViewById(R.id.adsnac_tv_error_pin);
        for (int wrong = 1; wrong <= 2; wrong++) {
            // Each wrong PIN raises failedPinCount by one: 1 after the first try, 2 after the
            // second, each with the same error text.
            typePin("2468");
            NacSession.click(home.findViewById(R.id.btnEnter));
            NacSession.idle();
            assertEquals("The PIN is not correct.", error.getText().toString());
            assertEquals(wrong, SharedPrefUtility.getIntegerFromSharedPreferences(home, "failedPinCount", 0));
        }
        // The latest dialog is kept so that the third try can be shown to open a new one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        typePin("2468");
        NacSession.click(home.findViewById(R.id.btnEnter));
        NacSession.idle();
        // The third wrong PIN sets the count to 3 and turns to the password through a dialog.
        assertEquals(3, SharedPrefUtility.getIntegerFromSharedPreferences(home, "failedPinCount", 0));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != before);
        assertEquals("Too many wrong PINs. Please sign in with your password.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        NacSession.click(alert.getButton(DialogInterface.BUTTON_POSITIVE));
        NacSession.idle();
        assertFalse(home.findViewById(R.id.adsnac_signin_pin_view_container).isShown());
        assertTrue(home.findViewById(R.id.adsnac_signin_username_password_view_container).isShown());
        // No refresh_token request was made, so none of the wrong PINs led to a sign-in.
        assertFalse(StubServers.apiCalls().contains("/api/oauth/as/token.oauth2 refresh_token"));
    }

    @Test
    public void theSettingsRowSetsUpChangesAndTurnsOffThePin() {
        openPinSettings();
        flipPinSwitch();
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinCreateFragment);
        // Each weak PIN is refused with its own message read from adsnac_tv_error: a run of
        // digits, one repeated digit, and an easy pattern.
        enterPin("1234");
        assertEquals("Do not use digits in a row, like 1234.", pinError());
        enterPin("1111");
        assertEquals("Do not repeat one digit, like 1111.", pinError());
        enterPin("1212");
        assertEquals("This PIN is too easy to guess. Please choose another.", pinError());
        enterPin("1357");
        enterPin("2468");
        assertEquals("The PINs do not match. Please try again.", pinError());
        // After the mismatch the first 1357 is kept: one more entry of it completes the setup.
        enterPin("1357");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinOptToggleFragment && pinOn());
        assertTrue(StubServers.apiCalls().contains(RECORD_STATE));

        NacSession.click(home.findViewById(R.id.ads_change_pin_button));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinCreateFragment);
        enterPin("2468");
        enterPin("2468");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PinOptToggleFragment);
        // A change sends the notifypinchange request.
        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/messageservice/notifypinchange"));

        flipPinSwitch();
        NacSession.waitFor(() -> !pinOn());
        // Exactly two saves of the state: once when turned on and once when turned off; the change
        // in between made none.
        assertEquals(2, StubServers.apiCalls().stream().filter(RECORD_STATE::equals).count());
    }
}
