/*
 * Robolectric tests of the payments overview. Each test first pays the minimum through
 * PaymentSteps, opens the overview with NacSession.show, and waits until the scheduled list is on
 * screen and outstanding requests have settled. From there a test taps the first scheduled row to
 * reach PaymentDetailFragment, then either deletes that payment through the confirm dialog or
 * changes its amount through PaymentFragment. Each test checks the outcome on the plugin's account
 * model as well as on screen. The list and detail helpers read views of the home activity that
 * NacTest provides.
 */
package com.galdavan.accountcenter.ui.payments;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.view.ValidationEditText;
import com.galdavan.accountcenter.ui.view.payments.PaymentDetailRowView;
import com.galdavan.client.api.ADSFeature;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static com.galdavan.accountcenter.ui.payments.PaymentSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The payments overview, shown through the account center's public show() from the app's home activity (the app
 * has no link to it): a payment made is listed with the payments made before, its details, its change and its
 * deletion.
 */
public class PaymentOverviewTest extends NacTest {

    @Before
    public void makeAPaymentAndShowTheOverview() {
        // The setup makes exactly one scheduled payment, and both tests rely on it by reading
        // index 0 of the account's scheduled list and child 0 of its RecyclerView.
        PaymentSteps.payTheMinimum(home);
        NacSession.show(home, ADSFeature.PAYMENT_OVERVIEW);
        // Both conditions are needed: the fragment can be current before its list is shown, and
        // getChildAt(0) later needs a laid-out row.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentOverviewFragment
                && list(R.id.adsnac_payment_overview_rv_scheduled).isShown());
        // the receipt's requests for the scheduled payments may still be out: the lists are drawn again with them
        NacSession.waitForRequests();
    }

    @Test
    public void aMadePaymentIsListedWithItsDetailsAndDeleted() {
        // The single row is the payment made in the setup.
        assertEquals(1, list(R.id.adsnac_payment_overview_rv_scheduled).getAdapter().getItemCount());
        // the two payments of the transactions
        assertEquals(2, list(R.id.adsnac_payment_overview_rv_completed).getAdapter().getItemCount());

        // getChildAt(0) is the first laid-out row; it would be null if the list had not been
        // drawn, which the setup's wait rules out.
        NacSession.click(list(R.id.adsnac_payment_overview_rv_scheduled).getChildAt(0));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentDetailFragment);
        // Lets the detail rows bind their values before detail() reads them.
        NacSession.idle();
        // The expected amount and bank account are the ones the payment screen proposed when the
        // setup paid the minimum.
        assertEquals("$35.00", detail(R.id.adsnac_payment_detail_row_amount));
        assertEquals("Checking...4321", detail(R.id.adsnac_payment_detail_row_bankaccount));
        assertEquals("Scheduled", detail(R.id.adsnac_payment_detail_row_status));

        tap(home, R.id.adsnac_payment_detail_bt_delete);
        // Deletion is confirmed in an AlertDialog; ShadowAlertDialog returns the most recently
        // shown one, and its positive button confirms.
        NacSession.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentOverviewFragment
                && home.findViewById(R.id.adsnac_payment_overview_tv_no_scheduled).isShown());
        // The empty-state text alone could come from the screen, so the account model is checked
        // too.
        assertTrue(NacSession.plugin().getAccount().getScheduledPayments().isEmpty());
    }

    @Test
    public void aScheduledPaymentIsChanged() {
        // The id is taken before the change so the end of the test can show the same payment was
        // updated, not removed and made again.
        String id = NacSession.plugin().getAccount().getScheduledPayments().get(0).getScheduledPaymentId();
        NacSession.click(list(R.id.adsnac_payment_overview_rv_scheduled).getChildAt(0));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentDetailFragment);
        NacSession.idle();

        tap(home, R.id.adsnac_payment_detail_bt_edit);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentFragment);
        PaymentFragment edit = (PaymentFragment) NacSession.screen(home);
        // The same fragment serves new payments, so the edit flag is checked before driving it.
        assertTrue(edit.isEditPayment());
        tap(home, R.id.adsnac_payment_overview_lb_paymentamount);
        tap(home, R.id.adsnac_payment_amount_lr_other);
        EditText amount = ((ValidationEditText) home.findViewById(R.id.adsnac_payment_other_amount_vet_amount)).getEditText();
        NacSession.type(amount, "$50.00");
        tap(home, R.id.adsnac_payment_other_amount_bt_continue);
        PaymentSteps.submit(home, edit);

        // The wait is on the account model, not the screen; it ends once the first scheduled
        // payment's amount equals 50.0.
        NacSession.waitFor(() -> NacSession.plugin().getAccount().getScheduledPayments().get(0).getAmount() == 50.0);
        List<ScheduledPayment> scheduled = NacSession.plugin().getAccount().getScheduledPayments();
        assertEquals(1, scheduled.size());
        // One payment with the original id means the change was made in place.
        assertEquals(id, scheduled.get(0).getScheduledPaymentId());
    }

    private RecyclerView list(int id) {
        // The generic findViewById infers RecyclerView from the return type, so an id of another
        // view type fails with a ClassCastException here.
        return home.findViewById(id);
    }

    private String detail(int row) {
        // Every detail row holds a value TextView with the same shared id, so the lookup is scoped
        // to the chosen row to get that row's value.
        TextView value = ((PaymentDetailRowView) home.findViewById(row)).findViewById(R.id.adsnac_payment_detail_row_tv_value);
        return value.getText().toString();
    }
}
