/*
 * Draws a dial as two stroked arcs with round caps: a fixed 270-degree track and a fill arc of
 * fillAngle degrees from the same start. Both paints start transparent, so nothing shows until
 * setColors assigns colors. Colors are parsed by Utility.parseColor, with a black fill and a
 * light-gray track when a DialColors string is null. Callers move the fill with setFillAngle and
 * must get the view redrawn themselves.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galdavan.accountcenter.utility.Utility;

public class ADSAnimatedDialView extends View {
	/* Angle constants */
	private static final float CONTAINER_ANGLE = 270.0f;
	/**
	 * Canvas angles run clockwise from the positive x axis, so starting at 135 degrees and
	 * sweeping 270 ends at 405, that is 45 degrees, leaving the gap at the bottom.
	 */
	private static final float CONTAINER_START_ANGLE = 135.0f; //Makes it so that container faces up
	
	/**
	 * Converted to pixels once when the class loads, and used both for the stroke and for the arc
	 * inset.
	 */
	private static final float STROKE_WIDTH = Utility.dpToPx(8);
	
	private static final int DEFAULT_DIAL_COLOR = Color.BLACK;
	private static final int DEFAULT_DIAL_BACKGROUND_COLOR = Color.LTGRAY;
	
	private Paint containerPaint;
	private Paint fillPaint;
	private RectF rectangle;
	private DialColors dialColors;
	
	private float fillAngle;

	public ADSAnimatedDialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initializeView();
	}
	
	public ADSAnimatedDialView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializeView();
	}
	
	public ADSAnimatedDialView(Context context) {
		super(context);
		initializeView();
	}
	
	public DialColors getDialColors() {
		return this.dialColors;
	}
	
	private void initializeView() {
		containerPaint = createPaint();
		fillPaint = createPaint();
		// Stays empty until the first onLayout.
		rectangle = new RectF(0, 0, 0, 0);
		fillAngle = 0;
	}
	
	private Paint createPaint(){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(STROKE_WIDTH);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.TRANSPARENT);
		return paint;
	}
	
	@Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The oval is inset by a full stroke width on every side, though the stroke reaches only
		// half of it past the path. A 200-pixel view with a 24-pixel stroke gets an oval from 24
		// to 176. Width and height are used separately, so a non-square view draws an elliptical
		// arc.
		float availableWidth = getWidth()-STROKE_WIDTH;
		float availableHeight = getHeight()-STROKE_WIDTH;
		rectangle.set(STROKE_WIDTH, STROKE_WIDTH, availableWidth, availableHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawArc(rectangle, CONTAINER_START_ANGLE, CONTAINER_ANGLE, false, containerPaint);
		// The fill is drawn after the track so it lies on top; fillAngle is not clamped, so values
		// above 270 run past the track's end.
		canvas.drawArc(rectangle, CONTAINER_START_ANGLE, fillAngle, false, fillPaint);
	}

	public void setFillAngle(float currentAngle) {
		// Only stores the angle, which appears at the next draw.
		this.fillAngle = currentAngle;
	}
	
	public float getCurrentAngle() {
		return this.fillAngle;
	}
	
	public void setColors(DialColors dialColors) {
		this.dialColors = dialColors;
		configureFillColor(dialColors);
		configureBackgroundColor(dialColors);
		requestLayout();
	}

	private void configureBackgroundColor(DialColors dialColors) {
		if(dialColors.backgroundColor == null) {
			containerPaint.setColor(DEFAULT_DIAL_BACKGROUND_COLOR);
		} else {
			this.containerPaint.setColor(Utility.parseColor(dialColors.backgroundColor));
		}
	}

	private void configureFillColor(DialColors dialColors) {
		fillPaint.setColor(Utility.parseColor(dialColors.fillColor));
		if(dialColors.fillColor == null) {
			this.fillPaint.setColor(DEFAULT_DIAL_COLOR);
		} else {
			this.fillPaint.setColor(Utility.parseColor(dialColors.fillColor));
		}
	}
	
	public float getContainerAngle() {
		return CONTAINER_ANGLE;
	}
	
	/**
	 * Struct listing two different colors
	 */
	public static class DialColors {
		String fillColor;
		String backgroundColor;
		
		public DialColors(String fillColor, String backgroundColor) {
			this.fillColor = fillColor;
			this.backgroundColor = backgroundColor;
		}
		
		public String getFillColor() {
			return this.fillColor;
		}
		
		public String getBackgroundColor() {
			return this.backgroundColor;
		}
	}

}
