/*
 * Holds the payment date being chosen, in selectedDate and paymentDateType, and keeps three
 * shortcut rows and a calendar in step with it. A tap on a row, or a pick the user makes on the
 * calendar, goes through selectDate, which records the choice, tracks it for new payments and
 * posts a PaymentGoBackRequest. setContent refills and rechecks the rows,
 * refreshCalenderToCurrentTime re-limits the calendar, and setValues or setDateToCalender push a
 * stored date in, with these programmatic moves fenced by updatingCalendar. The cut-off check,
 * using the configured hour and time zone, moves the first payable day to tomorrow.
 */
package com.galdavan.accountcenter.ui.view.payments;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.view.ListRowSelectableView;
import com.galdavan.accountcenter.ui.view.interfaces.ListRowSelectableOnClickListener;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Calendar;
import java.util.Date;

/**
 * Payment-date step: lets the user pick today, tomorrow or the due date, or any other day on the
 * calendar. Today is offered only before the payment cut-off time.
 */
public class PaymentDateView extends PaymentBaseView {

    /**
     * Last day the calendar offers, counted from the start of today: 180 days ahead.
     */
    private static final int SELECTABLE_DAYS = 180;

    private ListRowSelectableView rowToday;
    private ListRowSelectableView rowTomorrow;
    private ListRowSelectableView rowDueDate;
    private CalendarView calendarView;

    private PaymentFragment paymentFragment;
    private Date selectedDate;
    private PaymentFragment.PaymentDateType paymentDateType;
    /**
     * When false, setContent leaves every row unchecked even if a date is selected.
     */
    private boolean selectDateWhileSettingContent = true;
    /**
     * Set while the calendar is moved by code, so only the user's own picks count as a choice.
     */
    private boolean updatingCalendar;

    public PaymentDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initializeView() {
        Injector.inject(this);
        bus.register(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_payment_date, this);
        scrollView = (NestedScrollView) findViewById(R.id.adsnac_payment_date_scrollview);
        rowToday = (ListRowSelectableView) findViewById(R.id.adsnac_payment_date_lr_today);
        rowTomorrow = (ListRowSelectableView) findViewById(R.id.adsnac_payment_date_lr_tomorrow);
        rowDueDate = (ListRowSelectableView) findViewById(R.id.adsnac_payment_date_lr_duedate);
        calendarView = (CalendarView) findViewById(R.id.adsnac_payment_date_calendar);

        rowToday.setLabel(getResources().getString(R.string.adsnac_payment_date_today));
        rowTomorrow.setLabel(getResources().getString(R.string.adsnac_payment_date_tomorrow));
        rowDueDate.setLabel(getResources().getString(R.string.adsnac_payment_date_due_date));
        rowDueDate.setLastRow(true);

        ListRowSelectableOnClickListener<Date> rowListener = new ListRowSelectableOnClickListener<Date>() {
            @Override
            public void onClick(View v, Date value) {
                // The row is told apart by identity; any row that is neither today nor tomorrow
                // counts as the due date.
                PaymentFragment.PaymentDateType type = v == rowToday ? PaymentFragment.PaymentDateType.Today
                        : v == rowTomorrow ? PaymentFragment.PaymentDateType.Tomorrow
                        : PaymentFragment.PaymentDateType.DueDate;
                selectDate(value, type);
            }
        };
        rowToday.setListRowSelectableOnClickListener(rowListener);
        rowTomorrow.setListRowSelectableOnClickListener(rowListener);
        rowDueDate.setListRowSelectableOnClickListener(rowListener);

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                if (updatingCalendar) {
                    return;
                }
                // clear() drops the current time of day, so the picked day becomes midnight in the
                // default time zone; month is zero-based, as CalendarView reports it.
                Calendar day = Calendar.getInstance();
                day.clear();
                day.set(year, month, dayOfMonth);
                // A calendar pick is always Custom, even when it lands on today or tomorrow, so no
                // row stays checked.
                uncheckListRowViews();
                selectDate(day.getTime(), PaymentFragment.PaymentDateType.Custom);
            }
        });

        refreshCalenderToCurrentTime();
        setContent();
    }

    private void selectDate(Date date, PaymentFragment.PaymentDateType type) {
        selectedDate = date;
        paymentDateType = type;
        // Only new payments are tracked; nothing is sent while editing or before a fragment is
        // set.
        if (paymentFragment != null && !paymentFragment.isEditPayment()) {
            mAnalytics.trackAction("nac.PaymentDateChoice", type.toString());
        }
        // Posted after every choice, row or calendar alike.
        bus.post(new PaymentGoBackRequest());
    }

    /**
     * Fills the rows with today's, tomorrow's and the due date, and checks the row of the selected
     * date when asked to.
     */
    public void setContent() {
        Date today = startOfDay(0);
        Date tomorrow = startOfDay(1);
        rowToday.setValue(today);
        rowToday.setDesc(Utility.formatDate(today, "MM/dd/yyyy"));
        rowTomorrow.setValue(tomorrow);
        rowTomorrow.setDesc(Utility.formatDate(tomorrow, "MM/dd/yyyy"));

        // Today can no longer be paid after the cut-off hour.
        boolean afterCutOff = Utility.isAfterCutOff(Calendar.getInstance(),
                configMapper.get("paymentCutOffHour").toInt(0), configMapper.get("paymentTimeZone").toString());
        rowToday.setVisibility(afterCutOff ? GONE : VISIBLE);

        Date dueDate = getDueDate();
        // The due date row is shown only when the date is not before the first payable day. After
        // cut-off that day is tomorrow, so a due date of today at midnight falls before it and the
        // row is hidden; before cut-off the same date equals today and is shown.
        if (dueDate != null && !dueDate.before(afterCutOff ? tomorrow : today)) {
            rowDueDate.setValue(dueDate);
            rowDueDate.setDesc(Utility.formatDate(dueDate, "MM/dd/yyyy"));
            rowDueDate.setVisibility(VISIBLE);
        } else {
            rowDueDate.setVisibility(GONE);
        }

        uncheckListRowViews();
        // Rows are matched by formatted date text, so the time of day in selectedDate does not
        // matter. The first visible match wins in the order today, tomorrow, due date: when the
        // due date falls tomorrow, selecting it checks the Tomorrow row. A hidden row is never
        // checked, so after cut-off a selected date of today checks none.
        if (selectDateWhileSettingContent && selectedDate != null) {
            String selected = Utility.formatDate(selectedDate, "MM/dd/yyyy");
            for (ListRowSelectableView row : new ListRowSelectableView[]{rowToday, rowTomorrow, rowDueDate}) {
                if (row.getVisibility() == VISIBLE && selected.equals(row.getDesc())) {
                    row.setChecked(true);
                    break;
                }
            }
        }
    }

    /**
     * Null when the account or any step down to the last statement is missing, which hides the due
     * date row.
     */
    private Date getDueDate() {
        Account account = plugin.getAccount();
        if (account != null && account.getAccountHistoryData() != null
                && account.getAccountHistoryData().getLastStatementData() != null) {
            return account.getAccountHistoryData().getLastStatementData().getPaymentDueDate();
        }
        return null;
    }

    private static Date startOfDay(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Time fields are zeroed before adding days, and Calendar.add rolls over months and years,
        // so 1 on December 31 gives midnight of January 1.
        day.add(Calendar.DAY_OF_YEAR, daysFromToday);
        return day.getTime();
    }

    @Override
    public void setValues(PaymentTransaction values) {
        super.setValues(values);
        if (values.getPaymentDate() != null) {
            setDateToCalender(values.getPaymentDate());
        }
    }

    /**
     * The calendar offers the days from the first payable day on; the selected date stays on it
     * when still selectable.
     */
    public void refreshCalenderToCurrentTime() {
        boolean afterCutOff = Utility.isAfterCutOff(Calendar.getInstance(),
                configMapper.get("paymentCutOffHour").toInt(0), configMapper.get("paymentTimeZone").toString());
        // Despite its name, this holds the first payable day: today's midnight, or tomorrow's
        // after cut-off.
        long today = startOfDay(afterCutOff ? 1 : 0).getTime();
        // Setting the limits or the date can move the calendar; the flag keeps the change listener
        // from treating that as the user's pick.
        updatingCalendar = true;
        calendarView.setMinDate(today);
        calendarView.setMaxDate(startOfDay(SELECTABLE_DAYS).getTime());
        // A selected date earlier than the new minimum is not shown on the calendar but stays in
        // selectedDate.
        if (selectedDate != null && selectedDate.getTime() >= today) {
            calendarView.setDate(selectedDate.getTime(), false, true);
        }
        updatingCalendar = false;
    }

    /**
     * Null clears the selection.
     */
    public void setDateToCalender(Date date) {
        // The date is stored even when it falls outside the calendar's range, and the calendar
        // moves to it only when in range; a date 200 days ahead is kept but not shown.
        selectedDate = date;
        if (date != null && date.getTime() >= calendarView.getMinDate() && date.getTime() <= calendarView.getMaxDate()) {
            updatingCalendar = true;
            calendarView.setDate(date.getTime(), false, true);
            updatingCalendar = false;
        }
    }

    public void uncheckListRowViews() {
        rowToday.setChecked(false);
        rowTomorrow.setChecked(false);
        rowDueDate.setChecked(false);
    }

    public void setSelectDateWhileSettingContent(boolean selectDateWhileSettingContent) {
        this.selectDateWhileSettingContent = selectDateWhileSettingContent;
    }

    public void setPaymentFragment(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public PaymentFragment.PaymentDateType getPaymentDateType() {
        return paymentDateType;
    }
}
