/*
 * Moves the digital card, welcome text and points text of the container fragment up or back down,
 * in step with an avatar shrink or grow animation. The constructor stores a base YPoint plus the
 * three resting positions used to move the views back. startAnimation picks target offsets by
 * screen density, and endAnimation returns the views to the stored positions.
 * avatarShrinkAnimation starts the upward move as the shrink begins and hides the avatar when it
 * ends. avatarExpandAnimation moves the views back and shows the avatar as the grow begins. Each
 * move builds three new animators, and every view is looked up through plugin on every call.
 */
package com.galdavan.accountcenter.ui.animation;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;

import javax.inject.Inject;

public class SmallDeviceAnimation {

    /**
     * Base y for the welcome text in the raised layout; the card is placed above it and the points
     * below it, all in pixels.
     */
    private float YPoint;
    /**
     * The three fields below hold the lowered positions that endAnimation restores.
     */
    private float welcomeYpoint;
    private float pointsYPoint;
    private float cardYPoint;
    private DisplayMetrics metrics;
    private ObjectAnimator digitalCardView;
    private ObjectAnimator welcomeMessageView;
    private ObjectAnimator pointsMessageView;

    @Inject
    protected ADSNACPlugin plugin;

    public SmallDeviceAnimation(float YPoint, float cardYPoint, float welcomeYPoint, float pointsYPoint, DisplayMetrics metrics) {
        Injector.inject(this);
        this.YPoint = YPoint;
        this.cardYPoint = cardYPoint;
        this.welcomeYpoint = welcomeYPoint;
        this.pointsYPoint = pointsYPoint;
        this.metrics = metrics;
    }

    public void startAnimation() {
        int animationDuration = 300;
        // Densities without a case, such as DENSITY_TV or DENSITY_280, match nothing and leave the
        // views in place, because there is no default branch.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                setObjectAnimationDataAndAnimate(YPoint - 90,YPoint,YPoint + 20, animationDuration);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                setObjectAnimationDataAndAnimate(YPoint - 100,YPoint,YPoint + 30, animationDuration);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                // Example with YPoint 500 on a high-density screen: the card moves to y 350, the
                // welcome text to 500 and the points to 545.
                setObjectAnimationDataAndAnimate(YPoint - 150,YPoint,YPoint + 45, animationDuration);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                setObjectAnimationDataAndAnimate(YPoint - 210,YPoint,YPoint + 45, animationDuration);
                break;
            // DENSITY_400 shares the extra-extra-high offsets, and DENSITY_560 shares the
            // extra-extra-extra-high offsets below.
            case DisplayMetrics.DENSITY_400:
            case DisplayMetrics.DENSITY_XXHIGH:
                setObjectAnimationDataAndAnimate(YPoint - 300,YPoint,YPoint + 70, animationDuration);
                break;
            case DisplayMetrics.DENSITY_560:
            case DisplayMetrics.DENSITY_XXXHIGH:
                setObjectAnimationDataAndAnimate(YPoint - 340,YPoint,YPoint + 90, animationDuration);
                break;
        }
    }

    public void endAnimation() {
        // Moving back runs in 200 ms, faster than the 300 ms move up.
        setObjectAnimationDataAndAnimate(cardYPoint,welcomeYpoint,pointsYPoint, 200);
    }

    public void avatarShrinkAnimation(Context context) {
        Animation avatarShrinkAnimation = AnimationUtils.loadAnimation(context, R.anim.shrink);
        avatarShrinkAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // The views start moving up when the shrink starts, not after it ends, so both run
                // at the same time.
                startAnimation();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the avatar after the shrink keeps it from being drawn at full size again
                // once the view animation is over.
                plugin.getFragmentController().getContainerFragment().getProfileView().getAvatar().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        plugin.getFragmentController().getContainerFragment().getProfileView().getAvatar().startAnimation(avatarShrinkAnimation);
    }

    public void avatarExpandAnimation(Activity context) {
        Animation avatarAnimation = AnimationUtils.loadAnimation(context, R.anim.grow_avatar);
        avatarAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                endAnimation();
                // The avatar must be made visible here, because a prior shrink left it INVISIBLE
                // and the grow would not be seen.
                plugin.getFragmentController().getContainerFragment().getProfileView().getAvatar().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        plugin.getFragmentController().getContainerFragment().getProfileView().getAvatar().startAnimation(avatarAnimation);
    }

    /**
     * ofFloat with a single value animates from each view's current y to that value, so a move can
     * start from wherever the views sit now; the fields are replaced on every call.
     */
    public void setObjectAnimationDataAndAnimate(float cardY, float welcomeY, float pointsY, int animationDuration) {
        digitalCardView = ObjectAnimator.ofFloat(plugin.getFragmentController().getContainerFragment().getDigitalCard(),
                "y", cardY);
        digitalCardView.setDuration(animationDuration);
        digitalCardView.setInterpolator(new AccelerateDecelerateInterpolator());

        welcomeMessageView = ObjectAnimator.ofFloat(plugin.getFragmentController().getContainerFragment().getProfileView().getWelcome(),
                "y", welcomeY);
        welcomeMessageView.setDuration(animationDuration);
        welcomeMessageView.setInterpolator(new AccelerateDecelerateInterpolator());

        pointsMessageView = ObjectAnimator.ofFloat(plugin.getFragmentController().getContainerFragment().getProfileView().getPoints(),
                "y", pointsY);
        pointsMessageView.setDuration(animationDuration);
        pointsMessageView.setInterpolator(new AccelerateDecelerateInterpolator());

        // All three share the same duration and interpolator and start together, so they move as
        // one block.
        welcomeMessageView.start();
        pointsMessageView.start();
        digitalCardView.start();
    }
}
