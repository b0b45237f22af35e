/*
 * A ViewPager whose touch handling can be turned off by a flag; while it is off, the pager neither
 * starts nor follows a swipe.
 */
package com.galdavan.accountcenter.ui.mvc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager of the digital card screen whose swiping can be switched off.
 */
public class MVCViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public MVCViewPager(Context context) {
        super(context);
    }

    public MVCViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With swiping off, the super call is skipped and false is returned, so the pager ignores
        // the drag, while page changes made from code still work.
        return swipeEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeEnabled && super.onInterceptTouchEvent(event);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
