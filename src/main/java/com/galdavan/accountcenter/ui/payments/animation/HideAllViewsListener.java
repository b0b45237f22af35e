/*
 * Single no-argument callback that returns nothing to its caller.
 */
package com.galdavan.accountcenter.ui.payments.animation;

/**
 * A payment screen that can hide all of its views, as its closing animation needs.
 */
public interface HideAllViewsListener {

    void hideAllViews();
}
