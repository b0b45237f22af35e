/*
 * Acts as an animation listener that asks for the rewards dial to be set once the animation it is
 * attached to ends.
 */
package com.galdavan.accountcenter.ui.animation;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.view.animation.Animation;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.SetRewardsDialRequest;

/**
 * Asks the rewards dial to animate its points once the animation it listens to has ended.
 */
public class AnimateDialAnimationListener implements Animation.AnimationListener {

    @Inject
    Bus bus;

    public AnimateDialAnimationListener() {
        // The bus field is injected here, before any animation callback can use it.
        Injector.inject(this);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted on every end, so reusing this listener on several animations sends one request
        // per animation.
        bus.post(new SetRewardsDialRequest(true));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
