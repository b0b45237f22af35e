/*
 * Draws a row of numbered step circles joined by lines on a transparent SurfaceView. Every step is
 * painted in the inactive color, and then the left part, up to a moving fraction, is repainted in
 * the active color. Subclasses supply the step count, the circle x positions and one reveal
 * fraction per step. goTo sets a new target fraction and posts a step-starting event, while a
 * ProgressIndicatorThread started in surfaceCreated calls doDraw on each frame to move the
 * fraction toward that target. When the fraction settles, the resting indicator is rendered into a
 * bitmap and posted on the bus.
 */
package com.galdavan.accountcenter.ui.view.progressindicator;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepComplete;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepStarting;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;

public class BaseStepIndicatorView extends SurfaceView implements SurfaceHolder.Callback, IndicatorView {
    protected static final int CIRCLE_RADIUS = Utility.dpToPx(16);
	protected static final int STROKE_WIDTH = Utility.dpToPx(2);
	protected static final int TEXT_SIZE = Utility.dpToPx(21);
    /**
     * This is the mask width at 100 percent, equal to 10 radii plus 6 strokes. With the 16 dp
     * radius and 2 dp stroke it is 172 dp, which in the three-step layout runs from the outer edge
     * of the first circle to the outer edge of the third.
     */
    private static final int VIEW_WIDTH = 5*(CIRCLE_RADIUS*2 + STROKE_WIDTH*2) - STROKE_WIDTH*4;
    private static final int VIEW_HEIGHT = CIRCLE_RADIUS*2 + STROKE_WIDTH*2;
    
    @Inject protected ADSNACPlugin plugin;
    @Inject protected ConfigMapper configMapper;
    @Inject protected Bus bus;
    
    private Paint circlePaint;
    
    private Paint linePaint;
    private float rectLeft, rectTop, rectBottom, rectRight;
    
    private RectF maskRect;
    private double percentRevealed;
    private double startValue;
    private long startTime;
    private double stepValue = .01f;
    private Context context;
    private ProgressIndicatorThread progressIndicatorThread;
    /**
     * Set once the resting bitmap has been posted, so that stopAnimation posts only one bitmap per
     * stop. doDraw clears it whenever it moves the fraction.
     */
    private boolean isAtRest = false;
    protected int cy;
    private int screenWidth;
    
    private int activeColor,inactiveColor;
    
    private double targetPercentageRevealed;
    
    @SuppressWarnings("unused")
	protected int screenCenter, xOffset,yOffset, lineOffset;
	protected int[] circlePositions;
	protected double[] breakpoints;
	    
    public BaseStepIndicatorView(Context context) {
    	super(context);
    	// Injection runs first because initializeStepProgress reads its colors from configMapper.
    	Injector.inject(this);
    	initializeStepProgress(context);
    	initialize();
	}
    
    public BaseStepIndicatorView(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	Injector.inject(this);
    	initializeStepProgress(context);
    	initialize();
    }

    public BaseStepIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	Injector.inject(this);
    	initializeStepProgress(context);
    	initialize();
	}
    
    protected void initialize(){
    	// The target starts just below the first breakpoint, which is 0.205 for the two- and
    	// three-step subclasses. percentRevealed is set equal to it, so the first frame is already
    	// at rest and posts a bitmap.
    	targetPercentageRevealed = breakpoints[0]-.001;
    	percentRevealed = targetPercentageRevealed;
    }
    
	/**
	 * The order of these calls matters. The screen center is needed for the circle positions,
	 * circlePositions[0] is needed in defineConstants, and breakpoints are needed later in
	 * initialize. Subclass overrides of defineBreakpoints and defineCirclePositions run here,
	 * inside the base constructor.
	 */
	public void initializeStepProgress(Context context) {
        this.context = context;
        cy = CIRCLE_RADIUS + STROKE_WIDTH;
        defineScreenCenter(context);
        getProgressIndicatorColors();
        defineBreakpoints();
        defineCircleStyle();
        defineTextAndLineStyles();
        defineCirclePositions();
        defineOffsetsForNumbersAndConnectingLines();
        defineConstants();
        configureCanvas();
    }

	protected void defineBreakpoints() {
		breakpoints = new double[1];
	}

	protected void defineCirclePositions() {
		circlePositions = new int[1];
	}

	private void defineScreenCenter(Context context) {
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		screenCenter = screenWidth/2;
	}
    
	private void getProgressIndicatorColors() {
        activeColor = configMapper.get("selectedStateHighlightColor").toColor();
        inactiveColor = configMapper.get("placeHolderTextColor").toColor();
    }

    private void configureCanvas() {
        setZOrderOnTop(true);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
    }

	/**
	 * Because cy equals CIRCLE_RADIUS plus STROKE_WIDTH, rectTop comes out as 0 and rectBottom as
	 * VIEW_HEIGHT. The mask's left edge sits at the outer edge of the first circle's stroke.
	 */
	private void defineConstants() {
		rectLeft = circlePositions[0] - CIRCLE_RADIUS - STROKE_WIDTH;
		rectTop = cy - CIRCLE_RADIUS - STROKE_WIDTH;
		rectBottom = rectTop + VIEW_HEIGHT;
	}

	private void defineOffsetsForNumbersAndConnectingLines() {
		// With a 16 dp radius and 2 dp stroke, the digit's left edge is placed about 6 dp left of
		// the circle center and its baseline about 7 dp below it. lineOffset, about 17 dp, starts
		// and ends each connecting line at the outer edge of a circle's stroke.
		xOffset = (-CIRCLE_RADIUS/2) + STROKE_WIDTH;
		yOffset = (CIRCLE_RADIUS/2) - STROKE_WIDTH/2;
		lineOffset = (CIRCLE_RADIUS + STROKE_WIDTH/2);
	}

	private void defineTextAndLineStyles() {
		//define linePaint
        linePaint = new Paint();
        linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setTextSize(TEXT_SIZE);
        linePaint.setStrokeWidth(STROKE_WIDTH);
	}

	private void defineCircleStyle() {
		//define circlePaint
        circlePaint = new Paint();
        circlePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(STROKE_WIDTH);
	}
    
	/**
	 * Called by the drawing thread on each frame, this returns null once the fraction equals its
	 * target. Each frame clears the surface, draws the whole indicator in the inactive color,
	 * moves percentRevealed one step toward the target and draws the active part on top. A step
	 * that would cross the target is not taken; the fraction snaps to the target through
	 * stopAnimation instead.
	 */
	@Override
	public AnimationValues doDraw(Canvas canvas,double stepValue ) {
        if (canvas == null) {
            return null;
        }
        // The per-frame step is the thread's easing value times 0.1, so an easing of 0.05 moves
        // the fraction by 0.005.
        this.stepValue = stepValue * .1;
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        this.drawElements(canvas, inactiveColor,1);
        
        if(percentRevealed < targetPercentageRevealed){
        	if( (percentRevealed+this.stepValue) > targetPercentageRevealed ){
        		stopAnimation();
        	} else {
        		percentRevealed += this.stepValue;
        		isAtRest = false;
        	}        	
        } else if(percentRevealed > targetPercentageRevealed){
        	if( (percentRevealed-this.stepValue) < targetPercentageRevealed ){
        		stopAnimation();
        	} else {
        		isAtRest = false;
        		percentRevealed -= this.stepValue;
        	}        	
        } else { //hit target
        	stopAnimation();
        }
        
        this.drawElements(canvas, this.activeColor, percentRevealed);
        
        // While the indicator is still moving, this reports the milliseconds since goTo, a start
        // of 0, the full distance of the move and a 500 ms duration. The thread turns these into
        // the next easing value.
        if (targetPercentageRevealed == percentRevealed)
            return null;
        else
            return new AnimationValues(System.currentTimeMillis()-startTime, 0, Math.abs(targetPercentageRevealed-startValue), 500);
    }

	/**
	 * Snaps the fraction to the target. Only on the first stop after any movement does it draw the
	 * resting indicator into an off-screen bitmap, as wide as the screen and 36 dp tall
	 * (VIEW_HEIGHT at the current sizes), and post that bitmap with the completion event.
	 */
	protected void stopAnimation() {
		percentRevealed = targetPercentageRevealed;
		if (!isAtRest){
			Bitmap bitmapOfNonAnimatedProgressIndicator = Bitmap.createBitmap(screenWidth, Utility.dpToPx(36),Bitmap.Config.ARGB_8888);
			Canvas aCanvas = new Canvas(bitmapOfNonAnimatedProgressIndicator);
			this.drawElements(aCanvas, inactiveColor,1);
	        this.drawElements(aCanvas, activeColor, percentRevealed);
			bus.post(new StepProgressIndicatorStepComplete(bitmapOfNonAnimatedProgressIndicator));
			isAtRest = true;	
		}
	}
    
    /**
     * Clips the canvas to a rectangle that starts at rectLeft and covers the given fraction of
     * VIEW_WIDTH, then draws every circle, number and line in one color. The clip is never
     * restored, so it narrows with each call on the same canvas. doDraw draws the full-width
     * inactive pass first, then the narrower active pass over it.
     */
    protected void drawElements(Canvas canvas, int color, double percentToUseInThisDraw) {
        circlePaint.setColor(color);
        linePaint.setColor(color);
        
        rectRight = rectLeft + VIEW_WIDTH*(float)percentToUseInThisDraw;
        maskRect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
        canvas.clipRect(maskRect, Region.Op.INTERSECT);        
        
        for(int i = 0; i < this.getNumberOfSteps() - 1; i++){
        	drawStepCircle(canvas, i);
        	canvas.drawLine(circlePositions[i] + lineOffset, cy, circlePositions[i+1] - lineOffset, cy, linePaint);
        }
        drawStepCircle(canvas, getNumberOfSteps()-1);
    }

    private void drawStepCircle(Canvas canvas, int i) {
    	canvas.drawCircle(circlePositions[i], cy, CIRCLE_RADIUS, circlePaint);
        canvas.drawText(String.valueOf(i+1), circlePositions[i] + xOffset, cy + yOffset, linePaint);
    }
    
    /**
     * Steps are numbered from 1, so step maps to breakpoints[step - 1], and a step below 1 or
     * above the step count throws ArrayIndexOutOfBoundsException. The current fraction and time
     * become the start of the move that doDraw later reports to the thread.
     */
    public void goTo(int step) {
    	startValue = percentRevealed;
    	startTime = System.currentTimeMillis();
    	targetPercentageRevealed = breakpoints[step-1];
    	stepValue = (Math.abs((targetPercentageRevealed-startValue))/30);
    	bus.post(new StepProgressIndicatorStepStarting(step));
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        progressIndicatorThread = new ProgressIndicatorThread(holder, context, this);
        progressIndicatorThread.setRunning(true);
        progressIndicatorThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        progressIndicatorThread.setRunning(false);
        // join is retried until it returns normally, so this method does not return while the
        // drawing thread may still be locking the canvas.
        boolean retry = true;
        while (retry) {
            try {
                progressIndicatorThread.join();
                retry = false;
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        }
    }

	protected int getNumberOfSteps() {
		return 0;
	}
}
