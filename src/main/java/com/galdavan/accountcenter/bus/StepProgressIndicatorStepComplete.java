/*
 * Immutable carrier of one Bitmap reference; the bitmap is shared, not copied, so recycling it
 * elsewhere affects every subscriber.
 */
package com.galdavan.accountcenter.bus;

import android.graphics.Bitmap;

/**
 * Bus event carrying a bitmap of the step indicator once its step animation has finished.
 */
public class StepProgressIndicatorStepComplete {

    private final Bitmap bitmap;

    public StepProgressIndicatorStepComplete(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
