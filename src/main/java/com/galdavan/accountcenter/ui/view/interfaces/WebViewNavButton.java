/*
 * Identifies which web view navigation button a listener is told about.
 */
package com.galdavan.accountcenter.ui.view.interfaces;

/**
 * The buttons of a web view's navigation bar.
 */
public enum WebViewNavButton {
    BACK,
    FORWARD,
    REFRESH
}
