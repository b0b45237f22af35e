/*
 * Carries the listener in a public final field that subscribers read directly; the reference is
 * stored exactly as given.
 */
package com.galdavan.accountcenter.bus;

import android.view.View;

/**
 * Bus event carrying the click listener for the front of the digital card.
 */
public class MvcClickListenerEvent {

    public final View.OnClickListener mvcClickListener;

    public MvcClickListenerEvent(View.OnClickListener mvcClickListener) {
        this.mvcClickListener = mvcClickListener;
    }
}
