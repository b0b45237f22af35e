/*
 * Single-method contract letting a caller switch a screen to its loading look.
 */
package com.galdavan.accountcenter.ui;

/**
 * A screen that can show its loading state while the configuration is loaded again.
 */
public interface LoadingFragmentPresenter {

    void setLoadingState();
}
