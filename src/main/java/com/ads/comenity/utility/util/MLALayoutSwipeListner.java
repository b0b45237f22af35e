/*
 * Turns a touch gesture into one of four swipe callbacks by comparing where the finger went down
 * with where it lifted. onTouch records the down point, and on release it picks a direction from
 * the distance moved, testing horizontal moves before vertical ones. Both horizontal swipes fade
 * out and hide the optional-update layout found in the given activity, while the vertical
 * callbacks do nothing.
 */
package com.ads.comenity.utility.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ads.comenity.R;

/**
 * Utility class to provide swipe listener functionality to layouts.
 */
public class MLALayoutSwipeListner implements View.OnTouchListener {

    private float downX, downY, upX, upY;
    /**
     * Minimum travel, in the pixel units of MotionEvent coordinates, before a move counts as a
     * swipe; a move of exactly 100 does not qualify.
     */
    static final int MIN_DISTANCE = 100;
    private AppCompatActivity activity;
    public MLALayoutSwipeListner(AppCompatActivity activity) {
        this.activity = activity;

    }

    /**
     * Hides the optional update layout with a fade-out animation on a horizontal swipe.
     */

    public void onRightToLeftSwipe() {
        final LinearLayout layout = (LinearLayout) activity.findViewById(R.id.mla_optional_update_root_layout);

        // Fading alpha to 0 while keeping translationY at 0 hides the layout in place; only when
        // the animation ends is it set to GONE, so it stops taking space.
        layout.animate()
                .translationY(0)
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout.setVisibility(View.GONE);
                    }
                });

    }

    public void onLeftToRightSwipe() {
        final LinearLayout layout = (LinearLayout) activity.findViewById(R.id.mla_optional_update_root_layout);

        layout.animate()
                .translationY(0)
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        layout.setVisibility(View.GONE);
                    }
                });

    }

    public void onTopToBottomSwipe() {
    }

    public void onBottomToTopSwipe() {
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Consuming ACTION_DOWN is what makes Android deliver the later ACTION_UP to this
                // listener.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                // Deltas are down minus up, so a negative deltaX means the finger moved right;
                // e.g. down at x=300 and up at x=120 gives deltaX 180, which exceeds 100 and
                // counts as a right-to-left swipe.
                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // swipe horizontal?
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        this.onLeftToRightSwipe();
                        return true;
                    }
                    if (deltaX > 0) {
                        this.onRightToLeftSwipe();
                        return true;
                    }
                }

                // swipe vertical?
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    // top or down
                    if (deltaY < 0) {
                        this.onTopToBottomSwipe();
                        return true;
                    }
                    if (deltaY > 0) {
                        this.onBottomToTopSwipe();
                        return true;
                    }
                } else {
                    // Reached when neither axis moved more than MIN_DISTANCE; ACTION_MOVE and
                    // other actions also end unconsumed below.
                    return false; // We don't consume the event
                }

            }
        }
        return false;
    }
}
