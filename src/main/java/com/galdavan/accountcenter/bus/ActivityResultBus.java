/*
 * Immutable value object: the constructor copies the three values into final fields and the
 * getters return them untouched, so subscribers see the result exactly as posted.
 */
package com.galdavan.accountcenter.bus;

import android.content.Intent;

/**
 * Bus event carrying an activity result, with the same three values onActivityResult receives.
 */
public class ActivityResultBus {

    private final int requestCode;
    private final int resultCode;
    /**
     * May be null, as the Intent passed to onActivityResult can be.
     */
    private final Intent data;

    public ActivityResultBus(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
