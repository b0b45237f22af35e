package com.galdavan.accountcenter.ui.view.progressindicator;

import android.graphics.Canvas;

/**
 * A view the progress indicator thread draws on each frame.
 */
public interface IndicatorView {

    /**
     * @return the values of the running animation, or null once the indicator is at rest
     */
    AnimationValues doDraw(Canvas canvas, double stepValue);
}
