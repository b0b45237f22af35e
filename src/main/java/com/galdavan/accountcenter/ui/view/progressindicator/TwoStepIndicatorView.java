/*
 * Two-step layout with one circle on each side of the screen center. Step 1 reveals 0.206 of the
 * mask width and step 2 reveals 0.6, while the mask width itself is the same as in the three-step
 * layout.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

public class TwoStepIndicatorView extends BaseStepIndicatorView {

	private static final double FIRST_BREAKPOINT = .206f;
    private static final double SECOND_BREAKPOINT = .6f;
    
	public TwoStepIndicatorView(Context context) {
		super(context);
	}
	
	public TwoStepIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TwoStepIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	protected int getNumberOfSteps(){
		return 2;
	}
	
	protected void defineBreakpoints() {
		breakpoints = new double[getNumberOfSteps()];
		breakpoints[0] = FIRST_BREAKPOINT;
    	breakpoints[1] = SECOND_BREAKPOINT;
	}

	protected void defineCirclePositions() {
		circlePositions = new int[getNumberOfSteps()];
		// The circles are 4 radii plus 2 strokes apart, 68 dp at the current sizes. The pair's
		// midpoint lies exactly one stroke width left of the screen center.
		circlePositions[0] = screenCenter - 2*CIRCLE_RADIUS - 2*STROKE_WIDTH;
        circlePositions[1] = screenCenter + 2*CIRCLE_RADIUS;
	}
}
