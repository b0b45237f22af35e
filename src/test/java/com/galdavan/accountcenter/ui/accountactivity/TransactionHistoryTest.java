/*
 * Opens the transaction history from the drawer with a signed-in user before each test. Tests
 * drive the search bar, the filter screen and the scrolling calendar through clicks and typed
 * text. The shown() helper reads the fragment's current search list without filler rows and counts
 * it. The filter tests move between three screens, waiting after each step until the expected
 * fragment is current and then idling. tapDay finds a calendar cell by walking the view tree and
 * reading each cell's date by reflection.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ads.com.squareup.timessquare.CalendarCellView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The transaction history from the app's drawer: the account's transactions, the search, the filter with its date
 * ranges and the scrolling calendar, and a transaction's details.
 */
public class TransactionHistoryTest extends NacTest {

    @Before
    public void openTheTransactions() {
        NacSession.openSignedIn(home, "Transactions");
    }

    @Test
    public void aSearchFindsTheTransactionsAndATapShowsOnesDetails() {
        // Eleven real transactions before any search or filter.
        assertEquals(11, shown().size());

        // The typed "Dublin" matches "DUBLIN" in a description, so the search ignores case; two
        // transactions match.
        NacSession.type(history().getTransactionSearchBarView().getEtSearch(), "Dublin");
        NacSession.idle();
        List<Transaction> found = shown();
        assertEquals(2, found.size());
        assertEquals("RETURN STORE #0088 DUBLIN OH", found.get(0).getDescription());

        ListView list = history().getView().findViewById(R.id.adsnac_transactionhistory_recentactivity_lv_transactions);
        // the summary bar heads the list
        NacSession.click(list.getChildAt(1));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionDetailFragment);
        // The amount of the return comes out negative in the detail screen.
        assertEquals("-$19.99", rowValue(R.id.adsnac_transactiondetail_lr_amount));
        assertEquals("Dublin, OH", rowValue(R.id.adsnac_transactiondetail_lr_location));
    }

    @Test
    public void aDateRangeAndATypeFilterTheListAndClearShowsItAll() {
        openFilter();
        chooseDateRange(3);  // Last 30 days
        // Checking the payment type narrows the last-30-days range to payments alone, which leaves
        // one transaction.
        NacSession.click(home.findViewById(R.id.adsnac_transaction_filter_cb_payment));
        NacSession.click(home.findViewById(R.id.adsnac_transaction_filter_bt_apply));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionHistoryFragment);
        NacSession.idle();
        List<Transaction> filtered = shown();
        assertEquals(1, filtered.size());
        assertEquals("PAYMENT - THANK YOU", filtered.get(0).getDescription());

        openFilter();
        NacSession.click(home.findViewById(R.id.adsnac_transaction_filter_tv_clear));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionHistoryFragment);
        NacSession.idle();
        // Clear drops both the range and the type, which restores all eleven.
        assertEquals(11, shown().size());
    }

    @Test
    public void aCustomRangeTakesItsDateFromTheScrollingCalendar() {
        openFilter();
        chooseDateRange(6);  // Custom
        NacSession.click(home.findViewById(R.id.adsnac_transaction_filter_lr_datefrom));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof ScrollingCalendarFragment);
        // The from-date is six days before today, formatted the same way the cells' dates are
        // compared in tapDay.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -6);
        // Idling lets the calendar lay out its cells before tapDay walks them.
        NacSession.idle();
        Date picked = tapDay(home.findViewById(R.id.adsnac_scrolling_calendar_view),
                new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(from.getTime()));
        assertNotNull(picked);
        // The action bar's right text button confirms the picked date and returns to the filter.
        NacSession.click(home.findViewById(R.id.adsnac_actionbar_ib_text_button_right));

        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionFilterFragment);
        // The from-date row shows the picked date in the same format it was searched for.
        assertEquals(Utility.formatDate(picked, "MM/dd/yyyy"),
                ((ListRowView) home.findViewById(R.id.adsnac_transaction_filter_lr_datefrom)).getAttrValue());
        NacSession.click(home.findViewById(R.id.adsnac_transaction_filter_bt_apply));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionHistoryFragment);
        NacSession.idle();
        // the purchases of the last six days
        assertEquals(3, shown().size());
    }

    private void openFilter() {
        NacSession.click(home.findViewById(R.id.adsnac_transaction_search_ib_filter));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TransactionFilterFragment);
    }

    private void chooseDateRange(int position) {
        ListView ranges = home.findViewById(R.id.adsnac_transaction_filter_lv_dateranges);
        // The list row is clicked with its position doubling as the id.
        ranges.performItemClick(NacSession.reachable(ranges.getChildAt(position)), position, position);
    }

    /**
     * Taps the calendar's cell of the day (a day of this device's calendar), as a finger would; returns the cell's
     * date, or null when no cell of the day is shown.
     */
    private static Date tapDay(View view, String day) {
        // Depth-first: a matching cell is clicked and its date returned; any other view is
        // searched through its children.
        if (view instanceof CalendarCellView && view.getTag() != null) {
            // the cell's day is in its tag, of a type the calendar keeps to itself
            Date date;
            try {
                Method getDate = view.getTag().getClass().getMethod("getDate");
                // The method is public, but its class is not accessible from here, so invoke needs
                // setAccessible.
                getDate.setAccessible(true);
                date = (Date) getDate.invoke(view.getTag());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Cells outside the current month are skipped, because the same date can appear as a
            // trailing or leading cell of a neighbouring month's grid; null lets the search go on.
            if (!((CalendarCellView) view).isCurrentMonth()
                    || !day.equals(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date))) {
                return null;
            }
            NacSession.click(view);
            return date;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first non-null result in child order ends the walk, so at most one cell is
                // tapped.
                Date tapped = tapDay(((ViewGroup) view).getChildAt(i), day);
                if (tapped != null) {
                    return tapped;
                }
            }
        }
        return null;
    }

    private TransactionHistoryFragment history() {
        return (TransactionHistoryFragment) NacSession.screen(home);
    }

    /**
     * The transactions the list shows, without the rows that only fill the screen.
     */
    private List<Transaction> shown() {
        List<Transaction> shown = new ArrayList<>();
        // The search list holds what the search and filter left, including filler rows, which are
        // dropped here so the counts cover real transactions only.
        for (Transaction transaction : history().getSearchingTransactions()) {
            if (!transaction.getEmptyOrDummy()) {
                shown.add(transaction);
            }
        }
        return shown;
    }

    private String rowValue(int row) {
        return ((ListRowView) home.findViewById(row)).getAmountValueTextView().getText().toString();
    }
}
