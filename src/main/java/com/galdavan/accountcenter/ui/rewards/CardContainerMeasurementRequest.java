/*
 * Immutable value object. Its constructor takes the height before the width.
 */
package com.galdavan.accountcenter.ui.rewards;

/**
 * Bus event carrying the measured size of a card page's image, so the page dots can sit below it.
 */
public class CardContainerMeasurementRequest {

    public final int measuredHeight;
    public final int measuredWidth;

    public CardContainerMeasurementRequest(int measuredHeight, int measuredWidth) {
        this.measuredHeight = measuredHeight;
        this.measuredWidth = measuredWidth;
    }
}
