/*
 * Names sets of four animation resources for a fragment change: the screen coming in, the one
 * going out, and the same two when the back stack is popped. The getters come in entry, exit,
 * pop-entry, pop-exit order, the same order as the four-int
 * FragmentTransaction.setCustomAnimations.
 */
package com.galdavan.accountcenter.model;

import com.galdavan.accountcenter.R;

/**
 * Fragment transition presets. Each holds entry, exit, pop-entry and pop-exit animation resources,
 * in the same order as the constructor.
 */
public enum TransitionType {

    /**
     * This preset uses the same resources as SLIDE_VERTICAL_IN_VERTICAL_OUT.
     */
    SLIDE_VERTICAL(R.anim.ads_slide_in_bottom,R.anim.ads_slide_out_bottom, R.anim.ads_slide_in_bottom, R.anim.ads_slide_out_bottom ),
    /**
     * Pop uses the mirror resources of push: ads_slide_in_left and ads_slide_out_right in place of
     * ads_slide_in_right and ads_slide_out_left.
     */
    SLIDE_HORIZONTAL(R.anim.ads_slide_in_right,R.anim.ads_slide_out_left,R.anim.ads_slide_in_left, R.anim.ads_slide_out_right),
    /**
     * Slides in on push but fades on pop.
     */
    SLIDE_VERTICAL_FADE_POP( R.anim.ads_slide_in_bottom,R.anim.ads_slide_out_bottom, android.R.anim.fade_in, android.R.anim.fade_out),

    SLIDE_VERTICAL_IN_VERTICAL_OUT(R.anim.ads_slide_in_bottom,R.anim.ads_slide_out_bottom, R.anim.ads_slide_in_bottom, R.anim.ads_slide_out_bottom ),
    /**
     * The reverse variant exits toward the top on push and pops with the long animations.
     */
    SLIDE_VERTICAL_IN_VERTICAL_OUT_REVERSE(R.anim.ads_slide_in_bottom,R.anim.ads_slide_out_top, R.anim.ads_slide_in_top_long, R.anim.ads_slide_out_bottom_long ),

    /**
     * Differs from SLIDE_HORIZONTAL only in its entry resource; the exit and both pop resources
     * are the same.
     */
    SLIDE_HORIZONTAL_TRANSACTIONS(R.anim.ads_slide_in_right_transactions,R.anim.ads_slide_out_left,R.anim.ads_slide_in_left, R.anim.ads_slide_out_right),
    /**
     * A 0 resource means no animation for that step.
     */
    DEFAULT(0,0, 0,0);


    /**
     * Set once by the constructor and never reassigned, since no setters exist, so each constant's
     * resources are fixed.
     */
    private int entryAnimationResource;
    private int exitAnimationResource;
    private int popEntryAnimationResource;
    private int popExitAnimationResource;

    /**
     * Enum constructors are implicitly private, so only the constants above exist; for
     * SLIDE_VERTICAL_FADE_POP, for example, the third and fourth arguments make pop-entry
     * android.R.anim.fade_in and pop-exit android.R.anim.fade_out.
     */
    TransitionType(int entryAnimationResource, int exitAnimationResource, int popEntryAnimationResource, int popExitAnimationResource) {
        this.entryAnimationResource = entryAnimationResource;
        this.exitAnimationResource = exitAnimationResource;
        this.popEntryAnimationResource = popEntryAnimationResource;
        this.popExitAnimationResource = popExitAnimationResource;
    }

    public int getEntryAnimationResource() {
        return entryAnimationResource;
    }

    public int getExitAnimationResource() {
        return exitAnimationResource;
    }

    public int getPopEntryAnimationResource() {
        return popEntryAnimationResource;
    }

    public int getPopExitAnimationResource() {
        return popExitAnimationResource;
    }
}
