/*
 * Fixed holder of the values passed at construction, implementing ADSShowConfig. The short
 * constructor fills in defaults for the less common settings.
 */
package com.galdavan.client.api;

import android.support.v4.app.FragmentActivity;

public class ADSShowConfigBase implements ADSShowConfig {

    private boolean showBackButtonInLogin = false;

    private final FragmentActivity activity;
    private final int viewId;
    private final DismissalHandler dismissalHandler;
    private final int customLoadingLayoutId;
    private final boolean isEmbedded;
    private final ADSErrorHandler errorHandler;

    public ADSShowConfigBase(FragmentActivity activity, int viewId, DismissalHandler dismissalHandler, int customLoadingLayoutId, boolean isEmbedded, ADSErrorHandler errorHandler) {
        this.activity = activity;
        this.viewId = viewId;
        this.dismissalHandler = dismissalHandler;
        this.customLoadingLayoutId = customLoadingLayoutId;
        this.isEmbedded = isEmbedded;
        this.errorHandler = errorHandler;
    }

    public ADSShowConfigBase(FragmentActivity activity, int viewId, DismissalHandler dismissalHandler) {
        // Defaults are loading layout 0, embedded true and a stub error handler that handles
        // nothing.
        this(activity, viewId, dismissalHandler, 0, true, new StubErrorHandler());
    }

    public FragmentActivity getActivity() {
        return this.activity;
    }

    public int getViewId() {
        return this.viewId;
    }

    public DismissalHandler getDismissalHandler() {
        return this.dismissalHandler;
    }

    public int getCustomLoadingLayoutId() {
        return this.customLoadingLayoutId;
    }

    public boolean isEmbedded() {
        return this.isEmbedded;
    }

    @Override
    public ADSErrorHandler getErrorHandler() {
        return this.errorHandler;
    }

    /**
     * Returns false for every error.
     */
    private static class StubErrorHandler implements ADSErrorHandler {

        @Override
        public boolean handleError(String eventName, String message) {
            return false;
        }
    }
}
