/*
 * Builds the transaction history's filter screen. It copies the history's current filter into a
 * private draft when it starts. Date-range rows, calendar picks and the type check boxes edit that
 * draft, and the amount boxes are read only when "Apply" is pressed. "Apply" then publishes the
 * draft through the history's static filterParameter. "Clear" sets that field to null instead. The
 * calendar runs as a separate route and reports its date back through FilterDateListener, which
 * writes it into the draft.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ClearEvent;
import com.galdavan.accountcenter.bus.interfaces.CalendarSelectedDateCallBack;
import com.galdavan.accountcenter.model.SpinnerListData;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSCurrencyEditText;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.DateUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Filters the transaction history by date range (a predefined range or custom dates picked on the
 * scrolling calendar), amount range and transaction type. "Apply" hands the filter to the history
 * screen, "Clear" removes every filter.
 */
@AnalyticsPage(value = "NAC:Secure:Transactions:Filter")
public class TransactionFilterFragment extends ADSNACFragment {

    /**
     * Every date in the draft is stored as a string in this pattern, so setDates, pickDate and
     * onDatePicked must all format and parse with it.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Used only when the config has no "transactionFilterDateRanges" value; the adapter builds its
     * rows from whichever string it gets.
     */
    private static final String DEFAULT_DATE_RANGES = "Any;any,Today;today,Last 7 days;Last7Days,Last 30 days;Last30Days,This month;ThisMonth,Last month;LastMonth,Custom;Custom";
    /**
     * The order matters: index i names the type of typeBoxes[i], both when the boxes are checked
     * in setContent and when the list is rebuilt in applyFilter.
     */
    private static final String[] TYPES = {"pending", "payment", "credit", "charge"};

    /**
     * The filter being edited; it replaces the history's filter only on "Apply". It outlives the
     * view while the calendar is shown.
     */
    private FilterParameter draft;

    private ListView dateRangesList;
    private FilterFragmentPredefinedDateRangesAdapter dateRangesAdapter;
    private View customDatesContainer;
    private ListRowView dateFromRow;
    private ListRowView dateToRow;
    private ADSCurrencyEditText amountFrom;
    private ADSCurrencyEditText amountTo;
    /**
     * Filled in onCreateView in the same order as TYPES.
     */
    private final CheckBox[] typeBoxes = new CheckBox[TYPES.length];
    private ADSButtonStickyView applyButton;
    private ADSTextViewLink clearLink;

    public static TransactionFilterFragment newInstance() {
        return new TransactionFilterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the history has no filter, the draft keeps FilterParameter's defaults.
        FilterParameter current = TransactionHistoryFragment.filterParameter;
        draft = new FilterParameter();
        if (current != null) {
            // The types list is copied so that nothing done in the draft changes the list the
            // history still holds before "Apply".
            draft.setDateRange(current.getDateRange()).setDateFrom(current.getDateFrom()).setDateTo(current.getDateTo())
                    .setAmountFrom(current.getAmountFrom()).setAmountTo(current.getAmountTo())
                    .setTypes(new ArrayList<>(current.getTypes()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_transaction_filter, container, false);

        dateRangesList = (ListView) view.findViewById(R.id.adsnac_transaction_filter_lv_dateranges);
        customDatesContainer = view.findViewById(R.id.adsnac_transaction_filter_ll_customdates);
        dateFromRow = (ListRowView) view.findViewById(R.id.adsnac_transaction_filter_lr_datefrom);
        dateToRow = (ListRowView) view.findViewById(R.id.adsnac_transaction_filter_lr_dateto);
        amountFrom = (ADSCurrencyEditText) view.findViewById(R.id.adsnac_transaction_filter_cet_amountfrom);
        amountTo = (ADSCurrencyEditText) view.findViewById(R.id.adsnac_transaction_filter_cet_amountto);
        typeBoxes[0] = (CheckBox) view.findViewById(R.id.adsnac_transaction_filter_cb_pending);
        typeBoxes[1] = (CheckBox) view.findViewById(R.id.adsnac_transaction_filter_cb_payment);
        typeBoxes[2] = (CheckBox) view.findViewById(R.id.adsnac_transaction_filter_cb_credit);
        typeBoxes[3] = (CheckBox) view.findViewById(R.id.adsnac_transaction_filter_cb_charge);
        applyButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_transaction_filter_bt_apply);
        clearLink = (ADSTextViewLink) view.findViewById(R.id.adsnac_transaction_filter_tv_clear);

        // The adapter must be set before setContent, which checks and looks up rows by the draft's
        // range index.
        dateRangesAdapter = new FilterFragmentPredefinedDateRangesAdapter(getActivity(),
                configMapper.get("transactionFilterDateRanges").toString(DEFAULT_DATE_RANGES));
        dateRangesList.setAdapter(dateRangesAdapter);

        // The labels are set before setContent, and the listeners are attached last, once every
        // view has been looked up.
        setConfiguration();
        setContent();
        setClickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("transactionFilterTitle").toString(getString(R.string.adsnac_transaction_filter_title)));
        setActionBarTransparent(false);
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        dateFromRow.setLabel(configMapper.get("transactionFilterDateFromLabelText").toString(getString(R.string.adsnac_transaction_filter_from)));
        dateToRow.setLabel(configMapper.get("transactionFilterDateToLabelText").toString(getString(R.string.adsnac_transaction_filter_to)));
        applyButton.setLabel(configMapper.get("transactionFilterApplyButtonText").toString(getString(R.string.adsnac_transaction_filter_apply)).toUpperCase());
        clearLink.setText(configMapper.get("transactionFilterClearButtonText").toString(getString(R.string.adsnac_transaction_filter_clear)));
    }

    /**
     * Shows the draft: the chosen range, the custom dates, the amounts and the checked types.
     */
    private void setContent() {
        // The index came from an earlier list that may have had more rows than the configured one
        // now has; a stale index leaves every row as it is instead of failing in getItem.
        if (draft.getDateRange() < dateRangesAdapter.getCount()) {
            dateRangesAdapter.unCheckAllElements();
            ((FilterFragmentPredefinedDateRangesAdapter.DateRanges) dateRangesAdapter.getItem(draft.getDateRange())).checked = true;
            dateRangesAdapter.notifyDataSetChanged();
        }
        showCustomDates(isCustomRange(draft.getDateRange()));
        amountFrom.getEditText().setText(draft.getAmountFrom());
        amountTo.getEditText().setText(draft.getAmountTo());
        for (int i = 0; i < TYPES.length; i++) {
            // A box is checked when some entry in the draft's types has the same key, whatever its
            // label.
            typeBoxes[i].setChecked(hasType(TYPES[i]));
        }
    }

    /**
     * Both rows are refreshed even when hidden, so the values are already current when the custom
     * range is shown later.
     */
    private void showCustomDates(boolean show) {
        customDatesContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        dateFromRow.setValue(draft.getDateFrom());
        dateToRow.setValue(draft.getDateTo());
    }

    private boolean isCustomRange(int position) {
        return ((FilterFragmentPredefinedDateRangesAdapter.DateRanges) dateRangesAdapter.getItem(position)).dateRangeType == DateRangeType.CUSTOM;
    }

    /**
     * Compares against SpinnerListData.getType, the key applyFilter stores, and never against the
     * label.
     */
    private boolean hasType(String type) {
        for (SpinnerListData data : draft.getTypes()) {
            if (type.equals(data.getType())) {
                return true;
            }
        }
        return false;
    }

    private void setClickListeners() {
        dateRangesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                selectDateRange(position);
            }
        });
        dateFromRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        dateToRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilter();
            }
        });
        clearLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted for any listener that is still subscribed; the static field
                // below covers the history itself.
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Transactions:Filter:Clear");
                bus.post(new ClearEvent());
                // The history's view, and with it its bus subscription, is gone while the filter
                // shows, so the event can't reach it: its filter is dropped here.
                TransactionHistoryFragment.filterParameter = null;
                goBack();
            }
        });
    }

    /**
     * A predefined range sets both dates at once; "any" clears them; "custom" keeps the dates
     * picked on the calendar.
     */
    private void selectDateRange(int position) {
        // The list position is stored in the draft, and setContent uses it to check the same row
        // when the screen is shown again.
        FilterFragmentPredefinedDateRangesAdapter.DateRanges range =
                (FilterFragmentPredefinedDateRangesAdapter.DateRanges) dateRangesAdapter.getItem(position);
        dateRangesAdapter.unCheckAllElements();
        range.checked = true;
        dateRangesAdapter.notifyDataSetChanged();
        draft.setDateRange(position);

        // Both calendars start at the current moment, so "to" is always now except for LAST_MONTH.
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        switch (range.dateRangeType) {
            case TODAY:
                setDates(from, to);
                break;
            case LAST_7_DAYS:
                // The range reaches back seven days from now, so on the 10th it runs from the 3rd
                // to the 10th.
                from.add(Calendar.DAY_OF_MONTH, -7);
                setDates(from, to);
                break;
            case LAST_30_DAYS:
                from.add(Calendar.DAY_OF_MONTH, -30);
                setDates(from, to);
                break;
            case THIS_MONTH:
                // Only the day changes, so "from" is the 1st of the current month and keeps the
                // current time of day, which the date-only format drops.
                from.set(Calendar.DAY_OF_MONTH, 1);
                setDates(from, to);
                break;
            case LAST_MONTH:
                // Example: on 31 March, moving back one month clamps to 28 February (29 in a leap
                // year), and setting day 1 then gives 1 February.
                from.add(Calendar.MONTH, -1);
                from.set(Calendar.DAY_OF_MONTH, 1);
                to.setTime(from.getTime());
                // "to" starts from "from" so that it is in the same month. getActualMaximum then
                // gives that month's last day, for example 28 or 29 for February.
                to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
                setDates(from, to);
                break;
            case CUSTOM:
                // Keeps whatever dates are in the draft, including dates set by an earlier
                // predefined range, until the user picks new ones.
                break;
            default:
                // Reached for "any" and for any range type not listed. Both dates become empty,
                // which pickDate treats as no preselected day.
                draft.setDateFrom("").setDateTo("");
                break;
        }
        showCustomDates(range.dateRangeType == DateRangeType.CUSTOM);
    }

    private void setDates(Calendar from, Calendar to) {
        draft.setDateFrom(Utility.formatDate(from.getTime(), DATE_FORMAT))
                .setDateTo(Utility.formatDate(to.getTime(), DATE_FORMAT));
    }

    /**
     * Transactions reach back about a year, so the calendar offers the last twelve months up to
     * today.
     */
    private void pickDate(final boolean isFromDate) {
        // An empty date opens the calendar with nothing preselected.
        String current = isFromDate ? draft.getDateFrom() : draft.getDateTo();
        Date selected = current.isEmpty() ? null : Utility.parseDate(current, DATE_FORMAT);
        String title = isFromDate ? dateFromRow.getLabel().getText().toString() : dateToRow.getLabel().getText().toString();
        // The earliest selectable day is 365 days before today at the start of the day. A new
        // listener carries the from/to flag, so one callback type serves both rows.
        bus.post(ScrollingCalendarWorkflow.newRouteChangeRequest(title, DateUtility.getDateFromTodayWithBeginingOfDay(-365),
                null, selected, new FilterDateListener(this, isFromDate)));
    }

    /**
     * Called by FilterDateListener when the calendar reports a date.
     */
    void onDatePicked(Date date, boolean isFromDate) {
        // Cancel on the calendar keeps the date already chosen.
        if (date == null) {
            return;
        }
        String formatted = Utility.formatDate(date, DATE_FORMAT);
        if (isFromDate) {
            draft.setDateFrom(formatted);
        } else {
            draft.setDateTo(formatted);
        }
        // The calendar is closed before it reports the date, so the screen is shown already.
        showCustomDates(true);
    }

    private void applyFilter() {
        // The amounts are read from the text boxes only here; if the screen is left without
        // "Apply", typed amounts are never stored.
        draft.setAmountFrom(amountFrom.getEditText().getText().toString())
                .setAmountTo(amountTo.getEditText().getText().toString());
        // The list is rebuilt from scratch, so unchecking a box drops its type. Each entry pairs
        // the box's visible text with its TYPES key.
        List<SpinnerListData> types = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            if (typeBoxes[i].isChecked()) {
                types.add(new SpinnerListData(typeBoxes[i].getText().toString(), TYPES[i]));
            }
        }
        draft.setTypes(types);
        mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Transactions:Filter:Apply");

        // The draft object itself becomes the history's filter, and this screen keeps no further
        // use of it once goBack runs.
        TransactionHistoryFragment.filterParameter = draft;
        // Runs after the assignment, so the history's refresh reads the new filter.
        TransactionHistoryFragment.updateFilters();
        goBack();
    }

    /**
     * Travels with the calendar route; the picked date is written into the filter being edited,
     * which the filter screen shows again when the calendar is closed.
     */
    private static class FilterDateListener implements CalendarSelectedDateCallBack {

        /**
         * As a transient field it is skipped by Java serialization, so a listener restored from
         * serialized form has a null fragment; OnDateSelected checks for that.
         */
        private final transient TransactionFilterFragment fragment;
        private final boolean isFromDate;

        FilterDateListener(TransactionFilterFragment fragment, boolean isFromDate) {
            this.fragment = fragment;
            this.isFromDate = isFromDate;
        }

        @Override
        public void OnDateSelected(Date date) {
            // With no fragment, the picked date is dropped.
            if (fragment != null) {
                fragment.onDatePicked(date, isFromDate);
            }
        }
    }
}
