/*
 * Immutable holder of one step number, stored as given without any range check.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event carrying the step the step indicator starts to animate to.
 */
public class StepProgressIndicatorStepStarting {

    private final int step;

    public StepProgressIndicatorStepStarting(int step) {
        this.step = step;
    }

    public int getStep() {
        return step;
    }
}
