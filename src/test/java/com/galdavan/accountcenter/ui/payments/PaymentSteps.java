/*
 * Helpers that drive the payment screens through the NacSession harness. tap waits for a view to
 * show, clicks it (or the button inside a sticky button), and idles the main looper so transitions
 * run. acceptTheTerms and submit are built on tap, and payTheMinimum chains the signed-in drawer
 * entry, the terms and submit. top reads the topmost view state from a PaymentFragment's view
 * stack, and submit polls it until the receipt is on top.
 */
package com.galdavan.accountcenter.ui.payments;

import android.view.View;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ListButtonValueView;

/**
 * Steps of the payment screens for the payment tests: taps as a user makes them, and a whole payment with the
 * amount, date and bank account the screen proposes.
 */
final class PaymentSteps {

    /**
     * Only static helpers; never instantiated.
     */
    private PaymentSteps() {
    }

    /**
     * Taps a view (a sticky button's own button) and lets the screen's transitions run.
     */
    static void tap(MLAHomeActivity home, int id) {
        // The view is looked up once, before the wait, so the id must already be in the hierarchy;
        // a null view fails at the method reference.
        View view = home.findViewById(id);
        // a step's button shows once the step has slid in
        NacSession.waitFor(view::isShown);
        // For a sticky button, the click goes to the button it holds rather than to the wrapper
        // view.
        if (view instanceof ADSButtonStickyView) {
            NacSession.click(((ADSButtonStickyView) view).getButton());
        } else {
            NacSession.click(view);
        }
        // Four idle passes in a row, so that work queued during one pass also runs; the count is
        // fixed, not a wait on a condition.
        for (int i = 0; i < 4; i++) {
            NacSession.idle();
        }
    }

    /**
     * On the bill payment terms: accepts them, and waits for the payment screen.
     */
    static PaymentFragment acceptTheTerms(MLAHomeActivity home) {
        NacSession.waitFor(() -> NacSession.screen(home) instanceof BillPayAgreement);
        NacSession.acceptEula(home);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof PaymentFragment);
        NacSession.idle();
        // The cast holds because the wait above ends only once the current screen is a
        // PaymentFragment.
        return (PaymentFragment) NacSession.screen(home);
    }

    /**
     * On the payment screen's first step: continues to the review and submits; waits for the receipt.
     */
    static void submit(MLAHomeActivity home, PaymentFragment payment) {
        // The first step's Continue leads to the review, and the review's Continue submits.
        tap(home, R.id.adsnac_payment_overview_bt_continue);
        tap(home, R.id.adsnac_payment_review_bt_continue);
        // The receipt is recognised from the fragment's view stack, not from a view on screen.
        NacSession.waitFor(() -> top(payment) == PaymentViewStateType.RECEIPT);
    }

    /**
     * Makes a payment from the drawer's "Make a payment" with what the screen proposes (the minimum payment, the
     * next date, the last bank account), accepting the terms on the way.
     */
    static void payTheMinimum(MLAHomeActivity home) {
        NacSession.openSignedIn(home, "Make a payment");
        submit(home, acceptTheTerms(home));
    }

    static PaymentViewStateType top(PaymentFragment payment) {
        // isEmpty is checked first so that a poll made before any step is pushed gives null
        // instead of relying on how peek behaves on an empty stack.
        return payment.getViewStack().isEmpty() ? null : payment.getViewStack().peek().getViewStateType();
    }

    /**
     * The value a row of the payment's first step shows (amount, date or bank account).
     */
    static String value(MLAHomeActivity home, int row) {
        // The row must be a ListButtonValueView; the text is read from its value view, not from
        // its label.
        return ((ListButtonValueView) home.findViewById(row)).getValueTextView().getText().toString();
    }
}
