package com.galdavan.accountcenter.ui.animation;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Animates a view when tapped, delays calling onClick until the animation has completed.
 */
public class TapAnimator {
    /**
     * With one reverse repeat the whole tap animation lasts 250 ms.
     */
    private static final int ANIMATION_DURATION = 125; // Time for half a loop.
    private static final int BACKGROUND_COLOR = Color.WHITE;

    private Drawable originalBackground;
    /**
     * Shared across calls so a second tap during the animation is dropped, not queued.
     */
    private boolean isAnimating = false;

    /**
     * Animates the view from BACKGROUND_COLOR to endColor and back, then restores the original
     * background and calls the click listener.
     *
     * @param clickedView       the view that was clicked, what the click listener was called on.
     * @param animatedView  the view to be animated.
     * @param endColor      the extreme color this color changes to.
     * @param listener      the click listener to be called after the animation completes.
     */
    public void animate(final View clickedView, final View animatedView, int endColor, final View.OnClickListener listener) {
        // Don't interrupt an in progress animation.
        if (isAnimating) {
            return;
        }

        // Saved before any colour change so the drawable, not a colour, is restored afterwards.
        originalBackground = animatedView.getBackground();
        // A separate drawable takes the colour changes so the saved one stays untouched.
        animatedView.setBackground(new ColorDrawable(BACKGROUND_COLOR));
        isAnimating = true;

        ValueAnimator valueAnimator = new ValueAnimator();
        // Starts from white, not the view's current colour.
        valueAnimator.setIntValues(BACKGROUND_COLOR, endColor);
        valueAnimator.setEvaluator(new ArgbEvaluator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedView.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                animatedView.setBackground(originalBackground);

                listener.onClick(clickedView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel the original background is not restored and the click listener is
                // never called.
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(ANIMATION_DURATION);
        // A single reverse repeat runs white to endColor and back to white.
        valueAnimator.setRepeatCount(1);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.start();
    }
}
