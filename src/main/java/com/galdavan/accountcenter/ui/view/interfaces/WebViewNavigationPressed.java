/*
 * Listener through which the navigation bar reports a pressed button.
 */
package com.galdavan.accountcenter.ui.view.interfaces;

/**
 * Told which navigation button of a web view was pressed.
 */
public interface WebViewNavigationPressed {

    void onWebViewNavigationPressed(WebViewNavButton button);
}
