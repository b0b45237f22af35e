/*
 * Drives the session timers of a signed-in user by letting main-looper time pass and by backdating
 * the plugin's session-start and last-touch dates against the wall clock. Setup signs in, signs
 * out and signs in again, so each test starts with an active session on a known device. Assertions
 * read the latest alert dialog, the current screen and the calls the stub server recorded. Dialog
 * state is global, so tests reset it just before the period they measure. The last test posts
 * straight to the stub token endpoint to show a revoked refresh token is refused.
 */
package com.galdavan.accountcenter.services;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.ui.signin.SignInFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session of a signed-in user: after the configured session length (600 s) without a touch a warning offers to
 * stay signed in, which extends the session on the server; after the reminder (60 s) the user is signed out and the
 * token revoked. A touch keeps the session going, and a return from the background is measured from the last touch.
 */
public class SessionTimeoutTest extends NacTest {

    @Before
    public void startTheApp() {
        NacSession.openSignedIn(home, "My account");
        // A sign-in on a device the account knows (the first one confirmed the device with a one-time code).
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SignInFragment);
        NacSession.signIn(home);
        // Every test starts from an active session; the timer assertions that follow depend on it.
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }

    @Test
    public void theWarningExtendsTheSessionAndWithoutAnswerTheUserIsSignedOut() {
        // Clearing earlier dialogs means getLatestAlertDialog can only return one raised during
        // the coming period.
        ShadowAlertDialog.reset();
        // 600 s is exactly the session length, so the warning falls due at the end of this step.
        pass(Duration.ofSeconds(600));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no session warning", warning);
        assertEquals("Extend Session", shadowOf(warning).getTitle().toString());
        assertEquals("Your session will end soon. Do you want to stay signed in?", shadowOf(warning).getMessage().toString());
        assertEquals("Sign out", warning.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The positive button is the stay-signed-in choice; it must call extendsession on the
        // server and keep the session active.
        NacSession.click(warning.getButton(DialogInterface.BUTTON_POSITIVE));
        NacSession.waitFor(() -> StubServers.apiCalls().contains("/api/accountcenter/loginservice/extendsession"));
        assertTrue(NacSession.plugin().hasActiveUserSession());

        ShadowAlertDialog.reset();
        // The extension restarts the count: another 600 s brings a second warning, and 60 s more
        // without an answer passes the reminder, which signs the user out and revokes the access
        // token.
        pass(Duration.ofSeconds(600));
        assertNotNull("no second warning", ShadowAlertDialog.getLatestAlertDialog());
        pass(Duration.ofSeconds(60));
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
        assertTrue(StubServers.apiCalls().contains("/api/oauth/as/revoke_token.oauth2 access_token"));
    }

    @Test
    public void aTouchKeepsTheSessionWithoutAWarning() {
        // The user touches the screen five minutes into the session (the wall clock doesn't move with the looper's).
        Date signedIn = new Date(System.currentTimeMillis() - 300 * 1000L);
        // Backdating both dates by 300 s puts the session five minutes in on the wall clock, which
        // the timers compare against.
        NacSession.plugin().setLastSessionStartDate(signedIn);
        NacSession.plugin().setLastTouchEvent(signedIn);
        long now = SystemClock.uptimeMillis();
        // A real ACTION_DOWN, sent to the parent fragment's view so it passes through the
        // container around the account center's screens rather than a single screen.
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        NacSession.screen(home).getParentFragment().getView().dispatchTouchEvent(touch);
        ShadowAlertDialog.reset();
        pass(Duration.ofSeconds(600));

        // After the touch, 600 s of looper time brings no warning, yet the session is extended on
        // the server, so a touch both resets the timer and calls extendsession.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        NacSession.waitFor(() -> StubServers.apiCalls().contains("/api/accountcenter/loginservice/extendsession"));
        assertTrue(NacSession.plugin().hasActiveUserSession());
    }

    @Test
    public void aReturnFromTheBackgroundIsMeasuredFromTheLastTouch() {
        controller.pause();
        // Touched 630 s ago: past the 600 s session length but within the 60 s reminder (600 + 60
        // = 660), so resuming must show the warning and keep the session.
        NacSession.plugin().setLastTouchEvent(new Date(System.currentTimeMillis() - 630 * 1000L));
        ShadowAlertDialog.reset();
        controller.resume();
        NacSession.idle();
        // Within the reminder: the warning.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(NacSession.plugin().hasActiveUserSession());

        controller.pause();
        // 661 s is one second past 660, so resuming skips the warning and signs the user out.
        NacSession.plugin().setLastTouchEvent(new Date(System.currentTimeMillis() - 661 * 1000L));
        controller.resume();
        // Past the reminder: signed out.
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        assertTrue(NacSession.screen(home) instanceof SignInFragment);
    }

    @Test
    public void theRefreshTokenOfTheSignInCanBeRevoked() throws Exception {
        // The refresh token held since the sign-in; it is read before revoking so the direct grant
        // below can reuse it.
        String refreshToken = RefreshToken.getInstance().getToken();
        assertNotNull(refreshToken);
        NacSession.plugin().revokeCurrentRefreshToken();
        NacSession.waitFor(() -> StubServers.apiCalls().contains("/api/oauth/as/revoke_token.oauth2 refresh_token"));

        // The token endpoint no longer grants with it.
        HttpURLConnection grant = (HttpURLConnection) new URL("https://api-uat.example/api/oauth/as/token.oauth2").openConnection();
        // A form-encoded refresh-token grant sent by hand, outside the app's client, so the stub's
        // answer depends only on the token.
        grant.setDoOutput(true);
        try (OutputStream out = grant.getOutputStream()) {
            out.write(("grant_type=refresh_token&client_id=app&client_secret=secret&refresh_token=" + refreshToken)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // 400 means the stub no longer accepts the revoked token.
        assertEquals(400, grant.getResponseCode());
    }

    /**
     * Lets this much time pass on the main looper, where the session timers run.
     */
    private static void pass(Duration time) {
        // idleFor runs every task due within the given time on the main looper; NacSession.idle
        // then lets the work those tasks started settle before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        NacSession.idle();
    }
}
