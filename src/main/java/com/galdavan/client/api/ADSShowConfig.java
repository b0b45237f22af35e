/*
 * Describes where and how ADSAccountCenter.show presents a feature. handleOnline passes most
 * values to the plugin, while the dialogs use only the activity.
 */
package com.galdavan.client.api;

import android.support.v4.app.FragmentActivity;

public interface ADSShowConfig {
    FragmentActivity getActivity();
    int getViewId();
    DismissalHandler getDismissalHandler();
    int getCustomLoadingLayoutId();
    boolean isEmbedded();
    ADSErrorHandler getErrorHandler();
}
