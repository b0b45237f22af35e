package com.galdavan.accountcenter.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the Y axis between two views. The swap between views happens
 * half way through the animation.
 */

public class FlipAnimation extends Animation {
	private Camera camera;

	private View fromView;
	private View toView;

	private float centerX;
	private float centerY;

	private boolean forward = true;

	/**
	 * Creates a 3D flip animation between two views
	 * 
	 * @param fromView First view in the animation sequence
	 * @param toView Second view in the animation sequence
	 * @param startDelay Delay in milliseconds before the animation runs
	 */
	public FlipAnimation(View fromView, View toView, long startDelay) {
		this.fromView = fromView;
		this.toView = toView;

		this.setStartOffset(startDelay);
		this.setDuration(300);
		this.setFillAfter(false);
		this.setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * Creates a 3D flip animation between two views
	 * 
	 * @param fromView First view in the animation sequence
	 * @param toView Second view in the animation sequence
	 */
	public FlipAnimation(View fromView, View toView) {
		this(fromView, toView, 0);
	}

	/**
	 * Reverse the animation so that it runs from the toView to the fromView
	 */
	public void reverse() {
		// Swaps the views so the view hidden at the halfway point is the one currently shown.
		forward = false;
		View temp = toView;
		toView = fromView;
		fromView = temp;
	}

	/**
	 * Force the animation to run in the forward position, from fromView to toView
	 */
	public void forward() {
		// Only correct after reverse(); calling it while already forward would swap the views back
		// the wrong way.
		forward = true;
		View temp = fromView;
		fromView = toView;
		toView = temp;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Integer division: a width of 101 gives a centre of 50, not 50.5.
		centerX = (width / 2);
		centerY = (height / 2);
		// A new Camera is made per initialize so rotation state does not carry over between runs.
		camera = new Camera();
	}

	/**
	 * Applies the 3d rotation transformation to the view. Swaps the visible view half way
	 * through the animation.
	 */
	@Override
	protected void applyTransformation(float interpolatedTime, Transformation transformation) {

		// Guards against applyTransformation being called before initialize.
		if (camera == null) {
			camera = new Camera();
		}

		// The PI terms cancel, so this is interpolatedTime * 180: 0.25 gives 45 degrees.
		final float degrees = (float) (Math.PI * interpolatedTime * 180 / Math.PI);

		float visibleDegrees = degrees;

		if (interpolatedTime >= 0.5f) {
			// After the halfway point, rotation runs from -90 to 0 so the new view is not drawn
			// mirrored.
			visibleDegrees -= 180f;

			// Visibility is set on every frame past the halfway point, not just once.
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}

		if (forward) {
			// Negating the angle makes forward and reverse flips turn in opposite directions.
			visibleDegrees = -visibleDegrees;
		}

		final Matrix matrix = transformation.getMatrix();

		camera.save();
		// Moving the camera back reduces perspective distortion while the view is edge-on.
		camera.setLocation(0f, 0f, -20f);
		camera.rotateY(visibleDegrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Rotation is about the view centre: shift the view to the origin, rotate, then shift it
		// back.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
