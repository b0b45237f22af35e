/*
 * Covers the account dashboard's rewards tile and its feature rows, then checks that the
 * configured-home route lands on the same tiled home. assertRowLeadsTo taps a row, waits for the
 * expected screen, presses back and waits for the dashboard again. Each row check therefore starts
 * from the dashboard, and that is why four rows can be checked one after another in a single test.
 */
package com.galdavan.accountcenter.ui.securehome;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryFragment;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentFragment;
import com.galdavan.accountcenter.ui.payments.BillPayAgreement;
import com.galdavan.accountcenter.ui.rewards.RewardsListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The secure home (account dashboard) and the configured home as the app's drawer opens them.
 */
public class SecureHomeTest extends NacTest {

    @Test
    public void theSecureHomeShowsTheRewardsAndLeadsToTheAccountFeatures() {
        NacSession.openSignedIn(home, "My account");

        // The points come with the account; the certificates call tells how many can still be used (two of the
        // four the server lists: one has expired, one was redeemed).
        ViewGroup rewardsTile = home.findViewById(R.id.adsnac_tiled_securehome_rewards_points);
        // The tile container carries the same id as the points text, and findViewById on a view
        // group checks the group itself first. The search therefore starts from the tile's first
        // child, so that it returns the nested TextView and not the tile.
        TextView points = rewardsTile.getChildAt(0).findViewById(R.id.adsnac_tiled_securehome_rewards_points);
        // startsWith allows more text after the number in the same view.
        assertTrue(points.getText().toString().startsWith("1,840"));
        TextView certificates = home.findViewById(R.id.adsnac_tiled_securehome_available_rewards_message);
        // The certificates text can only be read once the view is shown, so the equality check
        // waits for that rather than reading the text at once.
        NacSession.waitFor(certificates::isShown);
        assertEquals("You have 2 certificates to use.", certificates.getText().toString());
        // both share the rewards tile, where the user sees them
        NacSession.reachable(points);
        NacSession.reachable(certificates);

        assertRowLeadsTo(R.id.adsnac_tiled_securehome_lb_transactionhistory, TransactionHistoryFragment.class);
        assertRowLeadsTo(R.id.adsnac_tiled_securehome_lb_rewards, RewardsListFragment.class);
        // The card isn't set up yet: its row offers the enrollment and its benefits.
        assertRowLeadsTo(R.id.adsnac_tiled_securehome_lb_digitalcard, MvcEnrollmentFragment.class);
        // The bill payment terms come before a first payment.
        assertRowLeadsTo(R.id.adsnac_tiled_securehome_lb_makepayment, BillPayAgreement.class);
    }

    @Test
    public void theConfiguredHomeShowsTheTiledHomeWhenTheCardIsNotTheLandingPage() {
        NacSession.openSignedIn(home, "Account overview");

        assertTrue(NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // The landing screen is tied to the route the plugin chose, which must be the configured
        // home and not some other start route that also happens to show the tiled home.
        assertEquals(WorkflowRegistry.CONFIGURED_HOME, NacSession.plugin().getInitialRoute());
        assertEquals("$3,000.00", ((TextView) home.findViewById(R.id.adsnac_credit_limit_value)).getText().toString());
    }

    /**
     * Precondition: the dashboard is showing. The last wait leaves the dashboard showing again, so
     * the next call meets the same precondition.
     */
    private void assertRowLeadsTo(int row, Class<?> screen) {
        NacSession.click(home.findViewById(row));
        NacSession.waitFor(() -> screen.isInstance(NacSession.screen(home)));
        home.onBackPressed();
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
    }
}
