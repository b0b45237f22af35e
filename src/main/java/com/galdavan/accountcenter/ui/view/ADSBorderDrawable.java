/*
 * Builds a border-and-background LayerDrawable: a border-colored rectangle underneath and a
 * background-colored one inset from it by the per-side widths. The border therefore shows only in
 * those margins. Widths come from setBorder or from styled attributes. Colors start from the
 * resource colors and can be replaced by the setters.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.galdavan.accountcenter.R;

public class ADSBorderDrawable {
	private int borderLeft;
	private int borderRight;
	private int borderBottom;
	private int borderTop;
	
	private int border;

	private int borderColor;
	private int backgroundColor;

	Context context;
	
	public ADSBorderDrawable(Context context) {
		super();
		this.context = context;
		borderColor = context.getResources().getColor(R.color.adsnac_listbutton_border);
		backgroundColor = context.getResources().getColor(R.color.adsnac_listbutton_background);
	}
	
	/**
	 * Leaves the shared border value untouched, so getBorder still reports the value from
	 * setBorderAttributes, or 0.
	 */
	public void setBorder(int left, int top, int right, int bottom) {
		borderLeft = left;
		borderRight = right;
		borderBottom = bottom;
		borderTop = top;
	}
	
	public void setBorderAttributes(AttributeSet attributeSet, int[] attr, int borderAttr, int leftBorderAttr, int topBorderAttr, int rightBorderAttr, int bottomBorderAttr) {
		TypedArray a = context.obtainStyledAttributes(attributeSet, attr);
		// Each side falls back to the shared border size, which itself defaults to 0. With border
		// at 2px and only the top attribute set to 4px, top is 4 and the other three sides are 2.
		// The int arguments are indices into the attr array.
		border = a.getDimensionPixelSize(borderAttr, 0);
		borderLeft = a.getDimensionPixelSize(leftBorderAttr, border);
		borderRight = a.getDimensionPixelSize(rightBorderAttr, border);
		borderTop = a.getDimensionPixelSize(topBorderAttr, border);
		borderBottom = a.getDimensionPixelSize(bottomBorderAttr, border);
	}
	
	public boolean isBorderAvailable() {
		return borderLeft > 0 || borderTop > 0 || borderBottom > 0 || borderRight > 0;
	}
	
	public LayerDrawable getBorderDrawable() {
		// Build border
		GradientDrawable background = new GradientDrawable();
		background.setColor(backgroundColor);
		GradientDrawable border = new GradientDrawable();
		border.setColor(borderColor);
		LayerDrawable layer = new LayerDrawable(new Drawable[]{border, background});
		// Layer 1 is the background, so with only bottom set to 2 it draws a 2-pixel bottom line
		// and no other edges.
		layer.setLayerInset(1, borderLeft, borderTop, borderRight, borderBottom);
		return layer;
	}
	
	public int getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBorderLeft() {
		return borderLeft;
	}

	public int getBorderBottom() {
		return borderBottom;
	}

	public int getBorderRight() {
		return borderRight;
	}

	public int getBorderTop() {
		return borderTop;
	}

	public int getBorder() {
		return border;
	}

}
