package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * Vertical group of selectable rows; a tapped row unchecks its siblings through this group.
 */
public class ListRowGroupView extends RadioGroup {

    public ListRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
