/*
 * Signs in through the app drawer's Credit summary item and reads each amount row of the summary,
 * once with the stub server's full account data and once with the minimum due left out of the last
 * statement.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.widget.TextView;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.ListRowView;

import org.junit.Test;

import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The credit summary from the app's drawer: the balances, the minimum payment, the last payment and the credit of
 * the account the sign-in loaded.
 */
public class CreditSummaryTest extends NacTest {

    /**
     * Each row shows the amount the stub server returned, in dollars with two decimals.
     */
    @Test
    public void theCreditSummaryShowsTheAccountsBalancesAndCredit() {
        NacSession.openSignedIn(home, "Credit summary");

        assertTrue(NacSession.screen(home) instanceof CreditSummaryFragment);
        assertEquals("$754.27", value(home, R.id.adsnac_lr_currentbalance));
        assertEquals("$642.18", value(home, R.id.adsnac_lr_statementbalance));
        assertEquals("$35.00", value(home, R.id.adsnac_lr_minimumpayment));
        assertEquals("$150.00", value(home, R.id.adsnac_lr_lastpaymentreceived));
        assertEquals("$3,000.00", value(home, R.id.adsnac_lr_creditlimit));
        // Available credit is the limit less the current balance: 3,000.00 minus 754.27 gives
        // 2,245.73.
        assertEquals("$2,245.73", value(home, R.id.adsnac_lr_availiblecredit));
    }

    /**
     * When the last statement has no minimum due, that row is left empty while the other amounts
     * still show.
     */
    @Test
    public void aLastStatementWithoutAMinimumDueShowsNoMinimumPayment() {
        StubServers.apiOmitsMinimumDue();
        NacSession.openSignedIn(home, "Credit summary");

        assertTrue(NacSession.screen(home) instanceof CreditSummaryFragment);
        // Empty text, not $0.00, when the amount is absent.
        assertEquals("", value(home, R.id.adsnac_lr_minimumpayment));
        assertEquals("$642.18", value(home, R.id.adsnac_lr_statementbalance));
    }

    /**
     * Reads the amount text of the ListRowView with the given id.
     */
    private static String value(MLAHomeActivity home, int row) {
        TextView value = ((ListRowView) home.findViewById(row)).getAmountValueTextView();
        return value.getText().toString();
    }
}
