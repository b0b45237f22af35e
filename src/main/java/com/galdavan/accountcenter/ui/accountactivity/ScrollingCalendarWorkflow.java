/*
 * Pairs a static builder of the calendar route with a presenter that turns such a route into a
 * ScrollingCalendarFragment and shows it. The property names written by the builder must match the
 * ones the fragment reads from the request, or the fragment is not created. Whether the feature is
 * enabled comes from FeatureEnablingWorkflow.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.bus.interfaces.CalendarSelectedDateCallBack;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.FeatureEnablingWorkflow;
import com.galdavan.accountcenter.ui.Workflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

import java.util.Date;

/**
 * Shows the scrolling calendar for a screen that asks the user for a date. The route that opens it
 * is built by newRouteChangeRequest, which writes the CALENDAR_* properties the calendar reads.
 */
public class ScrollingCalendarWorkflow extends FeatureEnablingWorkflow implements Workflow {

    /**
     * The picked date (or null on cancel) goes to the listener; the calendar offers the days from
     * startDate up to endDate, with selectedDate marked. endDate and selectedDate may be null, the
     * calendar then uses its own defaults.
     */
    public static RouteChangeRequest newRouteChangeRequest(String actionBarTitle, Date startDate, Date endDate,
                                                           Date selectedDate, CalendarSelectedDateCallBack listener) {
        // Title, start date and listener are always written, even when null; only the two optional
        // dates are left out when null, so the calendar uses its own defaults for them.
        RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.SCROLLING_CALENDAR, TransitionType.SLIDE_VERTICAL)
                .withProperty("CALENDAR_ACTION_BAR_TITLE", actionBarTitle)
                .withProperty("CALENDAR_START_DATE", startDate)
                .withProperty("CALENDAR_KEY_DATE_LISTENER", listener);
        if (endDate != null) {
            request.setProperty("CALENDAR_END_DATE", endDate);
        }
        if (selectedDate != null) {
            request.setProperty("CALENDAR_SELECTED_DATE", selectedDate);
        }
        return request;
    }

    @Override
    public WorkflowPresenter getPresenter() {
        // A new presenter on every call; it keeps no state of its own and reaches the fragment
        // controller through the plugin field of the base class.
        return new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest request) {
                ScrollingCalendarFragment fragment = ScrollingCalendarFragment.newInstance(request);
                // A route without the required calendar properties shows nothing.
                if (fragment != null) {
                    // Uses the route's own transition type, which newRouteChangeRequest sets to a
                    // vertical slide.
                    plugin.getFragmentController().changeFragments(fragment, request.getTransitionType());
                }
            }
        };
    }

    @Override
    public String getOmnitureKey() {
        return "ScrollingCalendar";
    }
}
