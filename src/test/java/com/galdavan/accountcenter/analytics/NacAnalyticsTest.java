/*
 * Checks the account center's analytics end to end. A user's way through the UI produces hits that
 * StubServers records under the report suite's path. Each hit leaves the local queue once sent.
 * Preferences written before open decide whether the launch counts as first, repeat or an upgrade.
 */
package com.galdavan.accountcenter.analytics;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.utility.SharedPrefUtility;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServers;

import static org.junit.Assert.assertTrue;

/**
 * The account center's analytics: what the user does is queued and sent to the collector of the configuration's
 * report suite (QA: analyticsConfigUAT), and the launch tells a new user from a returning one and an upgrade.
 */
public class NacAnalyticsTest extends NacTest {

    /**
     * Every recorded hit must start with this suite's path.
     */
    private static final String SUITE = "/b/ss/storecard.nac.uat/0/JAVA-4.5.0-AN/s";

    @Test
    public void theUsersWayToTheSecureHomeReachesTheCollectorAndLeavesTheQueue() {
        NacSession.openSignedIn(home, "My account");
        // The secure home's page view is the last one reached, so by then the earlier hits have
        // been recorded.
        NacSession.waitFor(() -> sent("pageName=NAC%3ASecure%3AHome&"));

        assertTrue(sent("pev2=nac.DeepLink&") && sent("nac.DeepLink=Secure+Home_DL"));
        assertTrue(sent("pageName=NAC%3APublic%3ASignIn&"));
        assertTrue(sent("nac.launch=NAC%3ALaunch%3A1stLaunch"));
        for (String hit : StubServers.analyticsHits()) {
            assertTrue(hit, hit.startsWith(SUITE) && hit.contains("&nac.Plugin=3.21.0&"));
        }
        // The queue drains once its messages are sent.
        NacSession.waitFor(() -> DatabaseHandler.getInstance(home).getMessages(50).isEmpty());
    }

    @Test
    public void aReturningUserOfAnEarlierVersionIsCountedAsAnUpgrade() {
        SharedPrefUtility.saveStringToSharedPreferences(home, "nacVersion", "3.20.0");
        // Three days and one minute ago, written as MM/dd/yyyy so only the date is kept; the test
        // expects a lastUsed of 3.
        SharedPrefUtility.saveStringToSharedPreferences(home, "lastUserApp",
                new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 3 * 86400000L - 60000)));
        NacSession.open(home, "My account");

        NacSession.waitFor(() -> sent("pev2=nac.upgrade&"));

        assertTrue(sent("nac.upgrade=NAC%3AUpgrade%3A3.21.0"));
        assertTrue(sent("nac.launch=NAC%3ALaunch%3ARepeat"));
        assertTrue(sent("nac.lastUsed=NAC%3ALastUsed%3A3&"));
        // A returning user gets no first-launch event.
        assertTrue(!sent("pev2=nac.firstLaunch&"));
    }

    /**
     * True when any hit so far contains the fragment; callers end fragments with & so that a
     * longer value cannot match.
     */
    private static boolean sent(String part) {
        List<String> hits = StubServers.analyticsHits();
        for (String hit : hits) {
            if (hit.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
