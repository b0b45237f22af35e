/*
 * Mutable holder for the four doubles that BaseStepIndicatorView.doDraw returns to
 * ProgressIndicatorThread on each frame while the indicator is still moving. The thread passes
 * them, in this order, into its cubic easing as elapsed time, start, change and duration. When the
 * indicator has reached its target, doDraw returns null instead of an instance.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

public class AnimationValues {
    private double  currentTime;
    private double  startPosition;
    private double  endPosition;
    private double  totalLength;
    
    public AnimationValues() {
        super();
    }

    /**
     * The argument order matches cubic(t, b, c, d). doDraw passes elapsed milliseconds, 0, the
     * absolute distance to the target and 500.
     */
    public AnimationValues(double currentTime, double startPosition, double endPosition,
            double totalLength) {
        super();
        this.currentTime = currentTime;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.totalLength = totalLength;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public double getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(double startPosition) {
        this.startPosition = startPosition;
    }

    public double getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(double endPosition) {
        this.endPosition = endPosition;
    }

    public double getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(double totalLength) {
        this.totalLength = totalLength;
    }
}
