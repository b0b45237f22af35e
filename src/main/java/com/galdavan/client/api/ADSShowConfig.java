package com.galdavan.client.api;

import android.support.v4.app.i;

/**
 * Supplies what show needs to host and present a feature.
 */
public interface ADSShowConfig {
    i getActivity();
    int getViewId();
    DismissalHandler getDismissalHandler();
    int getCustomLoadingLayoutId();
    boolean isEmbedded();
    ADSErrorHandler getErrorHandler();
}
