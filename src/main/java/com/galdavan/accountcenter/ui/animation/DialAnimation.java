package com.galdavan.accountcenter.ui.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.galdavan.accountcenter.ui.view.ADSAnimatedDialView;

/**
 * Animates the fill angle of the dial from its current angle to the given fill percentage.
 */
public class DialAnimation extends Animation {
    private ADSAnimatedDialView dial;
    private float oldAngle, newAngle;
    private float fillPercentage;

    public DialAnimation(ADSAnimatedDialView dial, float fillPercentage) {
        this.dial = dial;
        // The start angle is captured when the animation is built, not when it starts running.
        this.oldAngle = this.dial.getCurrentAngle();
        this.fillPercentage = fillPercentage;
        // fillPercentage is on a 0-100 scale: 50 on a 270 degree container gives 135 degrees.
        this.newAngle = this.dial.getContainerAngle() * (fillPercentage/100);
        this.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Calculate the new angle.
        float angle = this.oldAngle + ((this.newAngle - this.oldAngle) * interpolatedTime);

        // Set the angle to be displayed.
        this.dial.setFillAngle(angle);

        // Causes the View to be laid out, during which the new angle will be displayed.
        this.dial.requestLayout();
    }
    
    public float getFillPercentage() {
    	return fillPercentage;
    }
}
