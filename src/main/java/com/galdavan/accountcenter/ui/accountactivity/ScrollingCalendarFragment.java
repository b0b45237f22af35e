/*
 * Shows a scrollable date picker whose inputs all arrive as properties on a RouteChangeRequest.
 * newInstance returns null unless the start date, title and callback properties are present.
 * onCreateView then reads those properties, sets up DONE and CANCEL plus the left button on the
 * shared action bar, and initialises the calendar. Picking a date only updates
 * calendarSelectedDate; DONE and the left button dismiss the screen and pass that date to the
 * callback, while CANCEL passes null. onDestroyView hides the two text buttons again.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.timessquare.CalendarPickerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.interfaces.CalendarSelectedDateCallBack;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.DateUtility;

import java.util.Date;

/**
 * This fragment displays the scrolling calendar.
 *
 * should add the following params when creating a new RouteChangeRequest:
 * 1. CALENDAR_START_DATE
 * 2. CALENDAR_ACTION_BAR_TITLE
 * 3. CALENDAR_KEY_DATE_LISTENER
 *
 */
public class ScrollingCalendarFragment extends ADSNACFragment {

    private static final String TAG = "ScrollingCalendarFragment";
    private RouteChangeRequest routeChangeRequest;
    private CalendarPickerView calendarPickerView;
    private CalendarSelectedDateCallBack calendarSelectedDateCallBack;
    private String actionBarTitle;
    private Date calendarStartDate;
    private Date calendarEndDate;
    private Date calendarSelectedDate;

    public static final String CALENDAR_KEY_ROUTE_REQUEST = "CALENDAR_KEY_ROUTE_REQUEST";

    View.OnClickListener doneButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dismissal is posted before the callback runs. If the user picked nothing, the
            // callback receives the preset or default selected date.
            bus.post(new DismissalRequest(getActivity()));
            if (calendarSelectedDateCallBack != null) {
                calendarSelectedDateCallBack.OnDateSelected(calendarSelectedDate);
            }
        }
    };

    View.OnClickListener cancelButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            bus.post(new DismissalRequest(getActivity()));
            // Null tells the callback that no date was chosen.
            if (calendarSelectedDateCallBack != null) {
                calendarSelectedDateCallBack.OnDateSelected(null);
            }
        }
    };

    ActionBarView.LeftButtonOnClickListener leftButtonOnClickListener = new ActionBarView.LeftButtonOnClickListener() {
        @Override
        public void onClick(View v) {
            bus.post(new DismissalRequest(getActivity()));
            if (calendarSelectedDateCallBack != null) {
                calendarSelectedDateCallBack.OnDateSelected(calendarSelectedDate);
            }
        }
    };

    CalendarPickerView.OnDateSelectedListener dateSelectedListener = new CalendarPickerView.OnDateSelectedListener() {
        @Override
        public void onDateSelected(Date date) {
            // Only the latest selection is kept; unselect events are ignored.
            calendarSelectedDate = date;
        }

        @Override
        public void onDateUnselected(Date date) {
        }
    };

    /**
     * Callers must handle a null result when any of the three required properties is missing.
     */
    public static ScrollingCalendarFragment newInstance(RouteChangeRequest routeChangeRequest) {
        ScrollingCalendarFragment fragment = null;
        if (routeChangeRequest.hasProperty("CALENDAR_START_DATE") && routeChangeRequest.hasProperty("CALENDAR_ACTION_BAR_TITLE") && routeChangeRequest.hasProperty("CALENDAR_KEY_DATE_LISTENER")) {
            fragment = new ScrollingCalendarFragment();
            fragment.setRoute(routeChangeRequest);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_scrolling_calendar, container, false);
        calendarPickerView = (CalendarPickerView) view.findViewById(R.id.adsnac_scrolling_calendar_view);
        // getDataFromRequest must run before setUpActionBar and initCalendar, because they read
        // the title, dates and callback that it fills.
        getDataFromRequest();
        setUpActionBar();
        initCalendar();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initCalendar() {
        // If either bound is still null, the calendar is not initialised and no selection listener
        // is attached.
        if (calendarStartDate != null && calendarEndDate != null) {
            calendarPickerView.init(calendarStartDate, calendarEndDate).withSelectedDate(calendarSelectedDate);
            calendarPickerView.setOnInvalidDateSelectedListener(null);
            calendarPickerView.setOnDateSelectedListener(dateSelectedListener);
        }
    }

    private void setUpActionBar() {
        getSharedActionBar().showRightTextButton();
        getSharedActionBar().setTextButtonColors(configMapper.get("titleBarSecondaryActionColor").toColor());
        // The button captions are fixed strings, while the title comes from the route request.
        getSharedActionBar().setRightButtonText("DONE");
        getSharedActionBar().setRightButtonOnClickListener(doneButtonListener);

        getSharedActionBar().showRightButOneTextButton();
        getSharedActionBar().setRightButOneButtonText("CANCEL");
        getSharedActionBar().setRightButOneButtonOnClickListener(cancelButtonListener);

        getSharedActionBar().setLeftListener(leftButtonOnClickListener);
        setActionBarTitle(actionBarTitle);
        setActionBarTransparent(false);
        getSharedActionBar().hideTabView();
        showActionBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //Hide the text buttons so they don't remain on the shared action bar
        getSharedActionBar().hideRightTextButton();
        getSharedActionBar().hideRightButOneTextButton();
    }

    private void getDataFromRequest() {
        // A property of the wrong type throws ClassCastException, and the catch leaves every later
        // field unset. For example, a String start date also skips the title, the callback and
        // both date defaults. Missing CALENDAR_SELECTED_DATE and CALENDAR_END_DATE fall back to
        // DateUtility values.
        try {
            if (routeChangeRequest.hasProperty("CALENDAR_START_DATE")) {
                calendarStartDate = (Date) routeChangeRequest.getProperty("CALENDAR_START_DATE");
            }

            if (routeChangeRequest.hasProperty("CALENDAR_ACTION_BAR_TITLE")) {
                actionBarTitle = (String) routeChangeRequest.getProperty("CALENDAR_ACTION_BAR_TITLE");
            }
            if (routeChangeRequest.hasProperty("CALENDAR_KEY_DATE_LISTENER")) {
                calendarSelectedDateCallBack = (CalendarSelectedDateCallBack) routeChangeRequest.getProperty("CALENDAR_KEY_DATE_LISTENER");
            }
            if (routeChangeRequest.hasProperty("CALENDAR_SELECTED_DATE")) {
                calendarSelectedDate = (Date) routeChangeRequest.getProperty("CALENDAR_SELECTED_DATE");
            } else {
                calendarSelectedDate = DateUtility.getTodaysDateWithBeginingOfDay();
            }
            if (routeChangeRequest.hasProperty("CALENDAR_END_DATE")) {
                calendarEndDate = (Date) routeChangeRequest.getProperty("CALENDAR_END_DATE");
            } else {
                calendarEndDate = DateUtility.getDateFromTodayWithBeginingOfDay(1);
            }

        } catch (Exception e) {
            //Properties that can't be read are ignored
        }
    }

    /**
     * Holds the request that getDataFromRequest reads in onCreateView; newInstance sets it before
     * returning the fragment.
     */
    private void setRoute(RouteChangeRequest routeChangeRequest) {
        this.routeChangeRequest = routeChangeRequest;
    }
}
