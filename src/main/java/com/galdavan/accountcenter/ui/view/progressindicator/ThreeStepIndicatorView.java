/*
 * Three-step layout with circles at the screen center and 4 radii plus 2 strokes to either side.
 * Steps 1 to 3 reveal 0.206, 0.6 and 1 of the mask width.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

public class ThreeStepIndicatorView extends BaseStepIndicatorView {

	private static final double FIRST_BREAKPOINT = .206f;
    private static final double SECOND_BREAKPOINT = .6f;
    
	public ThreeStepIndicatorView(Context context) {
		super(context);
	}
	
	public ThreeStepIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ThreeStepIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	protected int getNumberOfSteps(){
		return 3;
	}
	
	protected void defineBreakpoints() {
		breakpoints = new double[getNumberOfSteps()];
		breakpoints[0] = FIRST_BREAKPOINT;
    	breakpoints[1] = SECOND_BREAKPOINT;
    	breakpoints[2] = 1;
	}
	
	protected void defineCirclePositions() {
		circlePositions = new int[getNumberOfSteps()];
    	circlePositions[0] = screenCenter - 4*CIRCLE_RADIUS - 2*STROKE_WIDTH;
		circlePositions[1] = screenCenter;
        circlePositions[2] = screenCenter + 4*CIRCLE_RADIUS + 2*STROKE_WIDTH;
	}
}
