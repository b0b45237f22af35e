/*
 * Drives the credit limit increase flow on a signed-in session. Each test starts on the settings
 * screen's account category, enters a yearly income on the request screen, then checks which
 * result screen appears and the credit limit the account then holds. The setup's order matters:
 * the secure home must show before its settings tile can be clicked, and the settings screen must
 * be current before tapText searches for the category's text. request and tapText share the home
 * activity from NacTest and reach views either by id or by their visible text.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.settings.SettingsFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSCurrencyEditText;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The credit limit increase as the user reaches it: the secure home's settings, the account category's row, the
 * yearly income, and the service's decision.
 */
public class CreditLimitIncreaseTest extends NacTest {

    /**
     * Matched character for character against a TextView's text by find, so any change to the
     * row's wording breaks every test that taps it.
     */
    private static final String ROW = "Request A Credit Limit Increase";

    @Before
    public void startTheApp() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_settings));
        // Waits for the fragment swap first, because tapText only searches views that are shown
        // and the category row exists only on the settings screen.
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment);
        tapText("Account");
    }

    @Test
    public void anIncomeThatCarriesTheHigherLimitIsApprovedAndDoneReturnsToTheSettings() {
        // With an income of 90000 the flow ends on the approved screen, and both the shown amount
        // and the account's stored limit must read 4000.
        request(90000);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ApprovedCreditLimitIncreaseFragment);

        assertEquals("$4,000", ((TextView) home.findViewById(R.id.adsnac_cli_approved_amount_tv)).getText().toString());
        // A delta of 0 makes this an exact double comparison, which holds because 4000 is
        // represented exactly.
        assertEquals(4000d, NacSession.plugin().getAccount().getCreditLimit().getCreditLimit(), 0d);
        // The approved screen's done button carries the annual-income submit id; tapping it must
        // return to the settings.
        NacSession.click(home.findViewById(R.id.ads_nac_approved_credit_limit_increase_anual_income_submit_button));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment);
    }

    @Test
    public void aLowIncomeGoesToReviewAndNoSecondRequestIsOffered() {
        // An income of 15000 ends on the disapproved screen, and the limit stays at 3000.
        request(15000);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof DisapprovedCreditLimitIncreaseFragment);
        assertEquals(3000d, NacSession.plugin().getAccount().getCreditLimit().getCreditLimit(), 0d);

        NacSession.click(home.findViewById(R.id.adsnac_cli_disapproved_done_bottom));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof SettingsFragment);
        // The request is made: the row stays, but no longer leads to a second one.
        assertFalse(Injector.resolve(CreditLimitIncreaseManager.class).isEligible());
        // tapText does not wait for a new screen, so the check right after it shows that the tap
        // left the settings in place instead of opening a second request.
        tapText(ROW);
        assertTrue(NacSession.screen(home) instanceof SettingsFragment);
    }

    @Test
    public void anIncomeTypedBeforeLeavingTheAppCanStillBeSubmittedOnReturn() {
        tapText(ROW);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RequestCreditLimitIncreaseFragment);
        ADSCurrencyEditText field = home.findViewById(R.id.ads_nac_request_credit_limit_increase_anual_income_edit_text);
        NacSession.reachable(field.getEditText());
        field.setText("90000");
        // Pausing and resuming the activity through the controller stands for leaving the app and
        // coming back; the typed income must survive it for the submit to go through.
        controller.pause().resume();
        NacSession.idle();

        ADSButtonStickyView submit = home.findViewById(R.id.adsnac_cli_submit_request_bottom);
        // The button must still be enabled after the resume, and the click then leads to approval
        // as request(90000) does.
        assertTrue(submit.getButton().isEnabled());
        NacSession.click(submit);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ApprovedCreditLimitIncreaseFragment);
    }

    /**
     * Shared by the first two tests. It opens the request screen from the account category, types
     * the income as plain digits and submits without waiting, so callers wait for the result
     * screen themselves.
     */
    private void request(int income) {
        tapText(ROW);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RequestCreditLimitIncreaseFragment);
        ADSCurrencyEditText field = home.findViewById(R.id.ads_nac_request_credit_limit_increase_anual_income_edit_text);
        NacSession.reachable(field.getEditText());
        field.setText(String.valueOf(income));
        NacSession.click(home.findViewById(R.id.adsnac_cli_submit_request_bottom));
    }

    /** Taps the row that shows this text. */
    private void tapText(String text) {
        NacSession.idle();
        // Searches from the decor view, so text anywhere in the window can match, not only text
        // inside the current fragment.
        View view = find(home.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        // The matching TextView is usually a label inside a clickable row, so the loop climbs
        // parents until it reaches one that takes clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        NacSession.click(view);
        // Idles after the click so the tap's effects settle before the caller checks the screen.
        NacSession.idle();
    }

    /**
     * Depth-first search that returns the first match in child order. A view that is not shown
     * prunes its whole subtree, so text on a hidden screen never matches; contentEquals compares
     * the characters of any CharSequence, including styled text.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // instanceof is tested on every pass, so a plain View that does not match falls through to
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
