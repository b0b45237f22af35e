package com.galdavan.accountcenter.bus;

import android.support.v4.widget.NestedScrollView;

/**
 * Bus event carrying a scroll change of a payment view's scroll view, with the values its scroll
 * listener received.
 */
public class PaymentScrollViewChanged {

    private final NestedScrollView scrollView;
    private final int x;
    private final int y;
    private final int oldX;
    private final int oldY;

    public PaymentScrollViewChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        this.scrollView = scrollView;
        this.x = x;
        this.y = y;
        this.oldX = oldX;
        this.oldY = oldY;
    }

    public NestedScrollView getScrollView() {
        return scrollView;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getOldX() {
        return oldX;
    }

    public int getOldY() {
        return oldY;
    }
}
