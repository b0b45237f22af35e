/*
 * Tests the make-a-payment flow end to end through the app's screens, against the stub account
 * service that StubServers sets up. The app in `home` is driven with NacSession (sign-in, clicks,
 * typing, waits) and the PaymentSteps helpers (`tap`, `value`, `top`). Each test then checks three
 * things: what the screens show, the dialogs the app raises, and the account data the plugin holds
 * after the server's answers. `top(payment)` reads which step the PaymentFragment shows, so a test
 * can tell whether a refusal left the user on the same step.
 */
package com.galdavan.accountcenter.ui.payments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ValidationEditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubs.server.StubServers;

import static com.galdavan.accountcenter.ui.payments.PaymentSteps.tap;
import static com.galdavan.accountcenter.ui.payments.PaymentSteps.top;
import static com.galdavan.accountcenter.ui.payments.PaymentSteps.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Make a payment: the bill payment terms before the first one, the amount, date and bank account choices, the
 * review and the receipt, and the server's and the screen's rules on the amount and a new bank account.
 */
public class MakeAPaymentTest extends NacTest {

    @Test
    public void aPaymentFromTheSecureHomeIsScheduledAndItsReceiptLeadsBackHome() {
        // Starts on the secure home tiles, so the payment is reached through the make-payment
        // tile. `acceptTheTerms` returns the PaymentFragment that `submit` needs later.
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_makepayment));
        PaymentFragment payment = PaymentSteps.acceptTheTerms(home);

        tap(home, R.id.adsnac_payment_overview_lb_paymentamount);
        tap(home, R.id.adsnac_payment_amount_lr_currentbalance);
        // The current-balance row fills the amount with the account's whole balance, 754.27 in the
        // stub data, which the scheduled payment must carry below.
        assertEquals("$754.27", value(home, R.id.adsnac_payment_overview_lb_paymentamount));
        tap(home, R.id.adsnac_payment_overview_lb_paymentdate);
        tap(home, R.id.adsnac_payment_date_lr_tomorrow);
        tap(home, R.id.adsnac_payment_overview_lb_bankaccount);
        // the account's one bank account is chosen already (a tap on it does nothing): back to the overview
        tap(home, R.id.adsnac_actionbar_ib_left);
        assertEquals("Checking...4321", value(home, R.id.adsnac_payment_overview_lb_bankaccount));
        PaymentSteps.submit(home, payment);

        // The server has it scheduled, and tells the app (on every sign-in) that the terms are agreed.
        Account account = NacSession.plugin().getAccount();
        List<ScheduledPayment> scheduled = account.getScheduledPayments();
        assertEquals(1, scheduled.size());
        // The amount is a double, so it is compared within 0.001 rather than exactly.
        assertEquals(754.27, scheduled.get(0).getAmount(), 0.001);
        // Tomorrow is taken in the test's own clock and compared as yyyy-MM-dd only, because the
        // server stores the payment date at noon UTC and the time part would never match.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals(day.format(tomorrow.getTime()), day.format(scheduled.get(0).getTranDate()));
        assertTrue(account.getBusinessRules().getUserFlags().getBoolean("isBPATermsAgreed"));

        // The receipt's back button must return to the tiled secure home, and `waitFor` polls
        // because that navigation is not immediate.
        tap(home, R.id.adsnac_payment_receipt_bt_back);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
    }

    @Test
    public void aNewPaymentProposesTheNewestBankAccountWithAGoodStatus() {
        // Set before sign-in so that the account data the app loads already holds a second, newer
        // bank account with a bad status; the older checking account must still be the one
        // proposed.
        StubServers.apiAddsBadBankAccount();
        NacSession.openSignedIn(home, "Make a payment");
        PaymentSteps.acceptTheTerms(home);
        assertEquals("Checking...4321", value(home, R.id.adsnac_payment_overview_lb_bankaccount));
    }

    @Test
    public void theTermsAreEmailedToTheHolder() {
        NacSession.openSignedIn(home, "Make a payment");
        // The terms screen comes up on its own, because the account has not agreed to the terms
        // yet; `idle` lets it finish drawing before the action bar button is clicked.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof BillPayAgreement);
        NacSession.idle();
        // The right action bar button on the terms screen asks the server to email the terms; the
        // dialog text names the address from the sign-in data.
        NacSession.click(home.findViewById(R.id.adsnac_actionbar_ib_right));
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The bill payment terms were sent to jordan.rivers@example.com.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void declinedTermsLeadBackAndAreAskedAgain() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_makepayment));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof BillPayAgreement);
        NacSession.showTerms(home);

        NacSession.click(home.findViewById(R.id.agreement_do_not_accept_button));
        // Declining raises a warning; its negative button leaves the payment flow rather than
        // returning to the terms.
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to accept the terms to use the account center.", shadowOf(warning).getMessage().toString());
        NacSession.click(warning.getButton(DialogInterface.BUTTON_NEGATIVE));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);

        // A second try shows the terms again because the account's flag is still false, as checked
        // below.
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_makepayment));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof BillPayAgreement);
        assertFalse(NacSession.plugin().getAccount().getBusinessRules().getUserFlags().getBoolean("isBPATermsAgreed"));
    }

    @Test
    public void anOtherAmountMustNotExceedTheBalance() {
        NacSession.openSignedIn(home, "Make a payment");
        PaymentFragment payment = PaymentSteps.acceptTheTerms(home);
        tap(home, R.id.adsnac_payment_overview_lb_paymentamount);
        tap(home, R.id.adsnac_payment_amount_lr_other);
        // The other-amount row switches the fragment to the OTHERAMOUNT step, where the amount is
        // typed.
        assertEquals(PaymentViewStateType.OTHERAMOUNT, top(payment));

        EditText amount = ((ValidationEditText) home.findViewById(R.id.adsnac_payment_other_amount_vet_amount)).getEditText();
        // 800.00 is more than the 754.27 balance, so it is refused; after the dialog the fragment
        // must still be on OTHERAMOUNT, not back at the overview.
        NacSession.type(amount, "$800.00");
        tap(home, R.id.adsnac_payment_other_amount_bt_continue);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your payment could not be made. Please try again.", shadowOf(refusal).getMessage().toString());
        NacSession.click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(PaymentViewStateType.OTHERAMOUNT, top(payment));

        // 100.00 is within the balance, so continue returns to the overview with the typed amount
        // shown.
        NacSession.type(amount, "$100.00");
        tap(home, R.id.adsnac_payment_other_amount_bt_continue);
        assertEquals(PaymentViewStateType.OVERVIEW, top(payment));
        assertEquals("$100.00", value(home, R.id.adsnac_payment_overview_lb_paymentamount));
    }

    @Test
    public void aNewBankAccountNeedsARoutingNumberTheServerKnows() {
        NacSession.openSignedIn(home, "Make a payment");
        PaymentFragment payment = PaymentSteps.acceptTheTerms(home);
        tap(home, R.id.adsnac_payment_overview_lb_bankaccount);
        ViewGroup accounts = home.findViewById(R.id.adsnac_payment_bankaccounts_rg_bankaccounts);
        // the last row adds an account
        NacSession.click(accounts.getChildAt(accounts.getChildCount() - 1));
        NacSession.idle();
        // `idle` has let the add-bank-account step open before it is checked.
        assertEquals(PaymentViewStateType.ADDBANKACCOUNT, top(payment));

        NacSession.type(home.findViewById(R.id.adsnac_payment_add_bankaccount_et_nickname), "Savings");
        EditText routing = ((ValidationEditText) home.findViewById(R.id.adsnac_payment_add_bankaccount_et_routing_number)).getEditText();
        // 123456789 has the right length but fails the routing check: with weights 3, 7, 1 the sum
        // is 3+14+3+12+35+6+21+56+9 = 159, not a multiple of ten, so the server refuses it.
        NacSession.type(routing, "123456789");
        NacSession.type(home.findViewById(R.id.adsnac_payment_add_bankaccount_et_account_number), "99887766");
        NacSession.type(home.findViewById(R.id.adsnac_payment_add_bankaccount_et_confirm_account_number), "99887766");
        tap(home, R.id.adsnac_payment_add_bankaccount_button_continue);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check the routing number.", shadowOf(refusal).getMessage().toString());
        NacSession.click(refusal.getButton(DialogInterface.BUTTON_POSITIVE));
        // The refusal added nothing, so the account still has only its one bank account.
        assertEquals(1, NacSession.plugin().getAccount().getBankAccounts().size());

        // 021000021 passes: 0+14+1+0+0+0+0+14+1 = 30. The other fields keep their typed values.
        NacSession.type(routing, "021000021");
        tap(home, R.id.adsnac_payment_add_bankaccount_button_continue);
        NacSession.waitFor(() -> top(payment) == PaymentViewStateType.OVERVIEW);
        // The new account is chosen at once, shown as the typed nickname and the last four digits
        // of 99887766.
        assertEquals("Savings...7766", value(home, R.id.adsnac_payment_overview_lb_bankaccount));
        assertEquals(2, NacSession.plugin().getAccount().getBankAccounts().size());
    }

    @Test
    public void theSamePaymentTwiceIsRefusedWithTheServersMessage() {
        // Schedules one payment of the minimum due before the payment screen is opened again.
        PaymentSteps.payTheMinimum(home);

        NacSession.open(home, "Make a payment");
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentFragment);
        NacSession.idle();
        PaymentFragment again = (PaymentFragment) NacSession.screen(home);
        // Continuing with the overview's preset choices submits the same amount and date again;
        // the server finds a scheduled payment with equal date and amount and refuses with its own
        // message.
        tap(home, R.id.adsnac_payment_overview_bt_continue);
        tap(home, R.id.adsnac_payment_review_bt_continue);
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("A payment for this amount and date is already scheduled.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // After the refusal the fragment stays on REVIEW and no second payment is scheduled.
        assertEquals(PaymentViewStateType.REVIEW, top(again));
        assertEquals(1, NacSession.plugin().getAccount().getScheduledPayments().size());
    }
}
