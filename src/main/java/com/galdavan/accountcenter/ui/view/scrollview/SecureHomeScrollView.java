/*
 * Lets the content overscroll vertically by up to 200 dp, forwards each scroll change to an
 * optional SecureHomeScrollViewListener, and finds the moment a scroll comes to rest by polling.
 * startScrollerTask samples the scroll Y and posts scrollerTask; each run compares the current Y
 * with the last sample and either reports a stop to the optional OnScrollStoppedListener or
 * samples again and reposts.
 */
package com.galdavan.accountcenter.ui.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the secure home. It lets the content be pulled down past its top by a limited
 * distance, reports every scroll change, and tells when a scroll has come to rest.
 */
public class SecureHomeScrollView extends ScrollView {

    /**
     * Converted to pixels once in initialize; at a density of 2.0 it becomes 400 px.
     */
    private static final int MAX_OVERSCROLL_DISTANCE_DP = 200;
    /**
     * Milliseconds between two samples of the scroll position.
     */
    private static final int SCROLL_STOPPED_CHECK_DELAY = 100;

    private SecureHomeScrollViewListener scrollViewListener;
    private OnScrollStoppedListener onScrollStoppedListener;
    private int maxOverScrollDistance;
    /**
     * Scroll Y at the previous sample; scrollerTask compares the current Y against it.
     */
    private int initialPosition;

    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            // No movement since the last check means the scroll has stopped.
            if (initialPosition - getScrollY() == 0) {
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener.onScrollStopped();
                }
            } else {
                // Still moving, so take a new sample and check again after another interval; the
                // task repeats until two samples match, and after a stop it doesn't run again
                // until startScrollerTask is called.
                initialPosition = getScrollY();
                postDelayed(scrollerTask, SCROLL_STOPPED_CHECK_DELAY);
            }
        }
    };

    public SecureHomeScrollView(Context context) {
        super(context);
        initialize(context);
    }

    public SecureHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SecureHomeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        maxOverScrollDistance = (int) (MAX_OVERSCROLL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        // OVER_SCROLL_ALWAYS lets the view overscroll even when its content is shorter than
        // itself.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Every vertical overscroll request gets maxOverScrollDistance as its limit in place of
        // the value passed in; the horizontal limit is kept.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollDistance, isTouchEvent);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(SecureHomeScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener onScrollStoppedListener) {
        this.onScrollStoppedListener = onScrollStoppedListener;
    }

    /**
     * Starts watching the scroll position; the stopped listener is called once it stays put.
     */
    public void startScrollerTask() {
        initialPosition = getScrollY();
        postDelayed(scrollerTask, SCROLL_STOPPED_CHECK_DELAY);
    }

    public int getMaxOverScrollDistance() {
        return maxOverScrollDistance;
    }
}
