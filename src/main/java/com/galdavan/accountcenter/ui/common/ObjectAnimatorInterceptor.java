package com.galdavan.accountcenter.ui.common;

import android.view.View;

/**
 * Moves a view to a position over the given duration; a seam for the animation.
 */
public interface ObjectAnimatorInterceptor {

    void animateView(int to, View view, int duration);
}
