/*
 * Receives every scroll change of SecureHomeScrollView with its new and previous offsets.
 */
package com.galdavan.accountcenter.ui.view.scrollview;

/**
 * Told of each scroll change of the secure home scroll view.
 */
public interface SecureHomeScrollViewListener {

    void onScrollChanged(SecureHomeScrollView scrollView, int x, int y, int oldx, int oldy);
}
