/*
 * Immutable carrier of one fragment reference; the getter returns that same instance, so
 * subscribers can test identity to see which fragment it concerns.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.ui.ADSNACFragment;

/**
 * Bus event carrying the fragment whose entry animation has ended.
 */
public class FragmentAnimationEndEvent {

    private final ADSNACFragment fragment;

    public FragmentAnimationEndEvent(ADSNACFragment fragment) {
        this.fragment = fragment;
    }

    public ADSNACFragment getFragment() {
        return fragment;
    }
}
