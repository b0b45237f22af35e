/*
 * A tab implementing this sends its own analytics event when back is pressed.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import com.galdavan.accountcenter.analytics.IAnalytics;

/**
 * A tab of the transactions view that tracks the back button itself.
 */
public interface TransactionsViewTabBackButtonPressed {

    void sendOmnitureBackTracking(IAnalytics mAnalytics);
}
