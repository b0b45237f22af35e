/*
 * Carries the activity being dismissed, plus an optional back destination and whether to clear the
 * back stack; WorkflowRouter reads these to pop its stack, unwind to a named entry, or exit.
 */
package com.galdavan.accountcenter.bus;

import android.support.v4.app.FragmentActivity;

public class DismissalRequest {

    private String onBackDestination;
    private boolean clearBackStack;
    private FragmentActivity activity;

    /**
     * Leaves the destination null and clearBackStack false, so the router pops its own most recent
     * entry.
     */
    public DismissalRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public DismissalRequest(FragmentActivity activity, String onBackDestination, boolean clearBackStack) {
        this.activity = activity;
        this.onBackDestination = onBackDestination;
        this.clearBackStack = clearBackStack;
    }

    public String getOnBackDestination() {
        return onBackDestination;
    }

    public boolean isClearBackStack() {
        return clearBackStack;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
