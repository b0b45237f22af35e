/*
 * Relative layout that posts a TouchEvent on the Otto bus when it intercepts touches, at most
 * about once every five seconds. The next allowed time is kept in cal, which starts at
 * construction time, so the first touch after construction posts. It always returns the
 * superclass's decision, so touch handling is unchanged.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.TouchEvent;

import java.util.Calendar;

public class ADSTouchCaptureLayer extends RelativeLayout {
    private String TAG = getClass().getSimpleName();
    private final int SECONDS_TO_DELAY = 10;
    private Calendar cal = Calendar.getInstance();

    @Inject public Bus bus;

    public ADSTouchCaptureLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bus is injected in the constructor, so it is set before any touch arrives.
        Injector.inject(this);
   }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Post at most one session refresh per interval
        if (System.currentTimeMillis() > cal.getTimeInMillis()) {
            Log.d(TAG, "Refreshing Session");
            bus.post(new TouchEvent());
            cal.setTimeInMillis(System.currentTimeMillis());
            // Moves the next allowed post five seconds past now; touches in between post nothing.
            cal.add(Calendar.SECOND, 5);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
