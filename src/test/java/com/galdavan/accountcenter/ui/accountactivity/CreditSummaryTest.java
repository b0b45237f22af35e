package com.galdavan.accountcenter.ui.accountactivity;

import android.widget.TextView;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.ListRowView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The credit summary from the app's drawer: the balances, the minimum payment, the last payment and the credit of
 * the account the sign-in loaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class CreditSummaryTest {

    private ActivityController<MLAHomeActivity> controller;

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void theCreditSummaryShowsTheAccountsBalancesAndCredit() {
        controller = NacSession.startHome();
        MLAHomeActivity home = controller.get();
        NacSession.openSignedIn(home, "Credit summary");

        assertTrue(NacSession.screen(home) instanceof CreditSummaryFragment);
        assertEquals("$754.27", value(home, R.id.adsnac_lr_currentbalance));
        assertEquals("$642.18", value(home, R.id.adsnac_lr_statementbalance));
        assertEquals("$35.00", value(home, R.id.adsnac_lr_minimumpayment));
        assertEquals("$150.00", value(home, R.id.adsnac_lr_lastpaymentreceived));
        assertEquals("$3,000.00", value(home, R.id.adsnac_lr_creditlimit));
        assertEquals("$2,245.73", value(home, R.id.adsnac_lr_availiblecredit));
    }

    private static String value(MLAHomeActivity home, int row) {
        TextView value = ((ListRowView) home.findViewById(row)).getAmountValueTextView();
        return value.getText().toString();
    }
}
