/*
 * Immutable snapshot of one scroll change of a NestedScrollView, holding the view and its new
 * vertical offset.
 */
package com.galdavan.accountcenter.bus;

import android.support.v4.widget.NestedScrollView;

/**
 * Bus event carrying a scroll change of a payment view's scroll view and its new vertical scroll
 * position.
 */
public class PaymentScrollViewChanged {

    private final NestedScrollView scrollView;
    private final int y;

    /**
     * Accepts the five arguments of the scroll-change callback, but x, oldX and oldY are not kept.
     */
    public PaymentScrollViewChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        this.scrollView = scrollView;
        this.y = y;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public int getY() {
        return y;
    }
}
