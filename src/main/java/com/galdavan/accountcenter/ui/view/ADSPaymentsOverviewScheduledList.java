package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical list of the payments overview. It scrolls with its screen rather than on its own.
 */
public class ADSPaymentsOverviewScheduledList extends RecyclerView {

    public ADSPaymentsOverviewScheduledList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }
}
