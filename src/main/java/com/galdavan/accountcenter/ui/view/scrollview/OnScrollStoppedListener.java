/*
 * Callback for a scroll view once its position stops changing.
 */
package com.galdavan.accountcenter.ui.view.scrollview;

/**
 * Told when a scroll view has stopped scrolling.
 */
public interface OnScrollStoppedListener {

    void onScrollStopped();
}
