/*
 * Drives the account center through the app's UI under Robolectric. startHome starts StubServers
 * and the home activity. open and show bring up the first real screen, and signIn walks the
 * sign-in, terms and one-time-code screens. click and type go through reachable, which fails
 * unless a touch at the view's middle would land on it, found by walking the view tree the way
 * touches are dispatched. Every wait advances the main looper in steps while request threads
 * answer in real time. The class keeps no state: the current screen is read from the activity's
 * fragment managers on each call.
 */
package com.galdavan.accountcenter;

import android.app.Application;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.utility.model.MenuItem;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAEncryption;
import com.ads.comenity.utility.util.MLAUtility;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.LoadingFragment;
import com.galdavan.accountcenter.ui.common.WebViewLoader;
import com.galdavan.accountcenter.ui.link.LinkAccountsSuccessFragment;
import com.galdavan.accountcenter.ui.signin.EULAFragment;
import com.galdavan.accountcenter.ui.signin.InitiateOOBFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.ui.signin.VerifyOOBFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.SettingsListRowView;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSErrorHandler;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.RootedDeviceException;
import com.galdavan.client.api.SsoHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import stubs.server.StubServers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account center as the user reaches it from the app: the home activity, a drawer item that opens it, and a
 * sign-in with the stand-in API's account (password, the terms on a first sign-in, the one-time code for a new
 * device). Tests of the account center's flows extend NacTest, which starts and closes the home activity.
 */
public final class NacSession {

    /**
     * The account signIn always submits; submitSignIn takes any pair, so a test can also try wrong
     * credentials.
     */
    public static final String USERNAME = "jrivers";
    public static final String PASSWORD = "Cardholder#2024";

    /**
     * Only static helpers; never instantiated.
     */
    private NacSession() {
    }

    /**
     * Starts the stand-in servers (fresh data) and the app's home activity.
     */
    public static ActivityController<MLAHomeActivity> startHome() {
        StubServers.start();
        // setup() takes the activity through create, start, resume and visible before the looper
        // is run.
        ActivityController<MLAHomeActivity> controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Taps the drawer item with this title (e.g. "My account", "Transactions") and waits for the account center's
     * first screen after its loading screen.
     */
    public static void open(MLAHomeActivity home, String itemTitle) {
        tap(home, itemTitle);
        // The loading screen is itself a fragment in the container, so a non-null screen alone
        // would end the wait too early; screen() stays null until the ContainerFragment is added.
        waitFor(() -> screen(home) != null && !(screen(home) instanceof LoadingFragment));
    }

    /**
     * Shows a feature with the app's account center through its public show(), in the app's container, as a host
     * does (the app's drawer offers only what canShow allows, e.g. no unlinking for its unlinked user), and waits for
     * the first screen after the loading screen, or an alert in its place.
     */
    public static void show(MLAHomeActivity home, ADSFeature feature) {
        show(home, MLANacManager.getInstance().getADSAccountCenterPlugin(home.getApplication()), feature);
    }

    /**
     * Shows a feature with this account center, as show(home, feature) does with the app's.
     */
    public static void show(MLAHomeActivity home, ADSAccountCenter accountCenter, ADSFeature feature) {
        // RootedDeviceException is checked, so it is rethrown unchecked and callers need not
        // declare it.
        try {
            // The config puts the account center, embedded, into the home's own fragment
            // container, with no dismissal or error handler and 0 for the custom loading layout.
            accountCenter.show(feature, new ADSShowConfig() {
                @Override
                public MLAHomeActivity getActivity() {
                    return home;
                }

                @Override
                public int getViewId() {
                    return com.ads.comenity.R.id.mla_frame_layout_fragment_container;
                }

                @Override
                public DismissalHandler getDismissalHandler() {
                    return null;
                }

                @Override
                public int getCustomLoadingLayoutId() {
                    return 0;
                }

                @Override
                public boolean isEmbedded() {
                    return true;
                }

                @Override
                public ADSErrorHandler getErrorHandler() {
                    return null;
                }
            });
        } catch (RootedDeviceException e) {
            throw new IllegalStateException(e);
        }
        idle();
        // && binds tighter than ||, so either the first real screen or a showing alert ends the
        // wait; a feature that cannot be shown may put up an alert instead of a screen.
        waitFor(() -> screen(home) != null && !(screen(home) instanceof LoadingFragment)
                || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * The account center as a partner app that signs its users in builds it: with the app's retailer, environment
     * and API key, and the partner's SSO host.
     */
    public static ADSAccountCenter partnerAccountCenter(Application application, SsoHost host) {
        // The retailer and environment come from the app's resources; the API key resource goes
        // through MLAEncryption.decryption before it is passed on.
        return new ADSAccountCenter(application, MLAUtility.getNACEnvironment(application),
                application.getString(com.ads.comenity.R.string.mla_nac_current_retailer),
                MLAEncryption.decryption(application.getString(com.ads.comenity.R.string.mla_nac_current_api_key)), host);
    }

    /**
     * With a partner app's account center: signs in on the secure home's sign-in, then links the accounts from the
     * invitation; ends on the link's success.
     */
    public static void signInAndLink(MLAHomeActivity home, ADSAccountCenter partner) {
        // The secure home comes first to get a signed-in session; the link feature is then shown
        // with the same partner account center.
        show(home, partner, ADSFeature.SECURE_HOME);
        signIn(home);
        show(home, partner, ADSFeature.LINK_ACCOUNTS);
        // The sticky view wraps the real button, and the tap must reach that inner button.
        click(((ADSButtonStickyView) home.findViewById(R.id.adsnac_link_promo_bt_link)).getButton());
        waitFor(() -> screen(home) instanceof LinkAccountsSuccessFragment);
    }

    /**
     * Opens the drawer and taps the item with this title.
     */
    public static void tap(MLAHomeActivity home, String itemTitle) {
        List<MenuItem> items = MLAThemeManager.getInstance().getNavMenuItemList();
        // position keeps the last matching index, or -1 when none matches; with duplicate titles
        // the later item is tapped.
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemTitle().equals(itemTitle)) {
                position = i;
            }
        }
        assertTrue("no menu item " + itemTitle, position >= 0);
        // the drawer opens and closes without its slides, which Robolectric draws no frames for
        ((DrawerLayout) home.findViewById(com.ads.comenity.R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        RecyclerView menu = home.findViewById(com.ads.comenity.R.id.mla_recycler_hamburger_menu);
        // Scrolling binds the row, so after the idle lays it out findViewHolderForAdapterPosition
        // can return it instead of null.
        menu.scrollToPosition(position);
        idle();
        // The tap goes through reachable, so the row must be visible in the open drawer and not
        // covered.
        click(menu.findViewHolderForAdapterPosition(position).itemView);
        ((DrawerLayout) home.findViewById(com.ads.comenity.R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // Lets the click's work, such as the fragment transaction, run.
        idle();
    }

    /**
     * Opens the account center with the drawer item and signs in; ends on the screen the item asked for.
     */
    public static void openSignedIn(MLAHomeActivity home, String itemTitle) {
        open(home, itemTitle);
        signIn(home);
    }

    /**
     * On the sign-in screen: signs in with the account, accepts the terms and confirms a one-time code by email
     * where they come (a first sign-in of the test), and waits for the screen after them: the requested one, or on
     * a later sign-in the PIN offer (EnablePinFragment) that the configuration asks for.
     */
    public static void signIn(MLAHomeActivity home) {
        // The optional screens are checked only after the sign-in screen is gone, in the order
        // they come: the terms first, then the one-time code.
        submitSignIn(home, USERNAME, PASSWORD);
        waitFor(() -> !(screen(home) instanceof SignInFragment));
        if (screen(home) instanceof EULAFragment) {
            acceptEula(home);
        }
        if (screen(home) instanceof InitiateOOBFragment) {
            click(home.findViewById(R.id.adsnac_initiateoob_lb_sendemail));
            waitFor(() -> screen(home) instanceof VerifyOOBFragment);
            // StubServers.lastOneTimeCode gives the code that the server sent for this sign-in.
            type(home.findViewById(R.id.adsnac_verifyoob_vet_code), StubServers.lastOneTimeCode());
            click(home.findViewById(R.id.adsnac_verifyoob_bt_continue));
            waitFor(() -> !(screen(home) instanceof VerifyOOBFragment));
        }
        // Runs what the last screen change posted before the caller looks at the screen.
        idle();
    }

    /**
     * On the sign-in screen: types the username and password and taps Sign in.
     */
    public static void submitSignIn(MLAHomeActivity home, String username, String password) {
        // The message names the current screen, so a wrong state shows in the failure.
        assertTrue("not on the sign-in screen: " + screen(home), screen(home) instanceof SignInFragment);
        type(home.findViewById(R.id.sign_in_username_edittext), username);
        type(home.findViewById(R.id.sign_in_password_edittext), password);
        click(home.findViewById(R.id.adsnac_signin_bt_signin));
    }

    /**
     * On the terms screen: once the page has come, reports it loaded as the page's script does in a browser
     * engine (Robolectric's WebView runs no script), then taps Accept.
     */
    public static void acceptEula(MLAHomeActivity home) {
        showTerms(home);
        click(home.findViewById(R.id.agreement_accept_button));
        idle();
    }

    /**
     * On the terms screen: once the page has come, reports it loaded (see acceptEula), which shows the page and its
     * buttons.
     */
    public static void showTerms(MLAHomeActivity home) {
        WebView page = home.findViewById(R.id.adsnac_enrollmentagreement_wv_content);
        // The terms arrive through loadDataWithBaseURL; until that data is there, there is no page
        // to report as loaded.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // The interface registered under "ads" is a WebViewLoader.JSCallback; calling its
        // pageLoaded with the loaded HTML does what the page's script would do.
        ShadowWebView shadow = shadowOf(page);
        ((WebViewLoader.JSCallback) shadow.getJavascriptInterface("ads")).pageLoaded(shadow.getLastLoadDataWithBaseURL().data);
        idle();
    }

    /**
     * Taps a view as a user can: it must be shown with a width and a height, and a touch at its middle (once it is
     * scrolled into sight, as a user scrolls to it) must reach it, not a view drawn over it.
     */
    public static void click(View view) {
        reachable(view).performClick();
    }

    /**
     * Types into a field (a ValidationEditText's own field) that a user can reach, as click() checks it.
     */
    public static void type(View field, String text) {
        TextView editText = field instanceof ValidationEditText ? ((ValidationEditText) field).getEditText() : (TextView) field;
        reachable(editText).setText(text);
    }

    /**
     * Checks that a user can reach the view, as click() does (e.g. a list's row before its item click), and returns it.
     */
    public static <T extends View> T reachable(T view) {
        if (view.getRootView().isLayoutRequested()) {
            // a screen just put up: the user sees it once it is laid out and drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A view with no id, or an id outside the resources, makes getResourceEntryName throw
        // Resources.NotFoundException, so the name falls back to toString().
        String name = view.toString();
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // no id of the resources: the view's own description
        }
        // isShown is false if the view or any ancestor is not VISIBLE, or if it is not attached to
        // a window.
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // The view is scrolled only when the first touch misses. requestRectangleOnScreen with
        // immediate=true asks each scrolling parent to bring the whole view into sight without
        // animation, so a second miss means it is covered or cannot be scrolled in.
        if (!touches(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            assertTrue(name + " is out of sight or under another view", touches(view));
        }
        return view;
    }

    /** Whether a touch at the view's middle reaches the view, a view in it, or the clickable view that holds it. */
    private static boolean touches(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch goes to the view's middle in window coordinates; for example, a 200×80 view at
        // (40, 600) is probed at (140, 640).
        View target = touchTarget(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        // holds(view, target) accepts a clickable child of the view; holds(target, view) accepts a
        // clickable ancestor, such as a list row whose text is being tapped.
        return target != null && (holds(view, target) || holds(target, view));
    }

    /**
     * Walks up the parents from inner until the chain leaves the View tree; a view holds itself.
     */
    private static boolean holds(View outer, View inner) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /** The clickable view that a touch at this point of the window goes to: the topmost, as Android hands touches. */
    private static View touchTarget(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A hidden view, or a point outside its half-open rectangle, rules out its whole subtree.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            // Children are taken last first, since later children draw on top. List.sort is
            // stable, so after the sort by descending Z, children of equal Z keep that last-first
            // order.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                View target = touchTarget(child, x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        // A view that is not clickable and has no clickable child at the point returns null. The
        // search then moves on to the next sibling below and finally to the parent, so the result
        // is the topmost, deepest clickable view.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /**
     * The account center's current screen: the fragment in its container, or null while it isn't shown.
     */
    public static Fragment screen(MLAHomeActivity home) {
        Fragment container = home.getSupportFragmentManager()
                .findFragmentById(com.ads.comenity.R.id.mla_frame_layout_fragment_container);
        // A ContainerFragment that is missing or no longer added counts as not shown.
        if (!(container instanceof ContainerFragment) || !container.isAdded()) {
            return null;
        }
        // The screen is the ContainerFragment's child in its own inner container.
        return container.getChildFragmentManager().findFragmentById(R.id.adsnac_fragment_container);
    }

    /**
     * The secure home's sign-out button, found by its text as the user finds it.
     */
    public static View signOutButton(MLAHomeActivity home) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains "Sign out", ignoring case. get(0) throws
        // when nothing matches, and screen(home) must not be null.
        screen(home).getView().findViewsWithText(found, "Sign out", View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /**
     * The row of the settings list with this label, or null while it isn't there.
     */
    public static SettingsListRowView settingsRow(MLAHomeActivity home, String label) {
        RecyclerView list = screen(home).getView().findViewById(R.id.ads_settings_list);
        // Only rows the RecyclerView has laid out as children are searched, so a row scrolled out
        // of the list gives null; every child is cast to SettingsListRowView.
        for (int i = 0; i < list.getChildCount(); i++) {
            SettingsListRowView row = (SettingsListRowView) list.getChildAt(i);
            if (row.getLabel().getText().toString().equals(label)) {
                return row;
            }
        }
        return null;
    }

    /**
     * The account center's plugin of the current show (its object graph), for its configuration and session.
     */
    public static ADSNACPlugin plugin() {
        // Resolved from Injector, whose graph NacTest destroys after each test.
        return Injector.resolve(ADSNACPlugin.class);
    }

    /**
     * Runs the main looper while the stand-in servers answer, until the condition holds; fails after 20 s.
     */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is wall-clock time. Each step advances the looper by 100 ms of simulated
        // time, and the 20 ms sleep gives the request threads real time to answer.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                // Checked before each step, so a condition that already holds never fails.
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition or the sleep are wrapped. Assertion failures
            // are Errors, so they pass through untouched.
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the requests out have been answered and the answers handled, e.g. a screen's own
     * requests before a sign-out ends the session they were made in (answered later, they would end the next one).
     */
    public static void waitForRequests() {
        // The first idle lets the screen post its requests; the last one handles the answers that
        // were posted back to the looper.
        idle();
        waitFor(NacSession::requestsAnswered);
        idle();
    }

    /**
     * At the end of a test: waits, without running the main looper, until the requests out have been answered. Their
     * answers then go with the main looper's queue, which Robolectric empties after the test; coming later, they
     * would reach the next test's app.
     */
    public static void endRequests() {
        long end = System.currentTimeMillis() + 20000;
        try {
            // Unlike waitFor, it gives up silently at the deadline and never runs the looper.
            while (!requestsAnswered() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether every request out has been answered: each of Retrofit's threads, once it has handed its answer to the
     * main looper, waits in its pool for the next call (asked twice, a check apart, as a thread just handed a call
     * may not have taken it yet).
     */
    private static boolean requestsAnswered() throws InterruptedException {
        // Two looks, each after a 20 ms sleep; a busy thread in either look gives false.
        for (int check = 0; check < 2; check++) {
            Thread.sleep(20);
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                // A Retrofit- thread counts as idle only while its stack shows
                // ThreadPoolExecutor.getTask, where a pool worker blocks for work; threads with
                // other names are ignored.
                if (thread.getKey().getName().startsWith("Retrofit-") && Arrays.stream(thread.getValue()).noneMatch(
                        frame -> frame.getClassName().equals(ThreadPoolExecutor.class.getName())
                                && frame.getMethodName().equals("getTask"))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lets the main looper run what is due in the next half second.
     */
    public static void idle() {
        // Advances the simulated clock by 500 ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
