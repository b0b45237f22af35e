/*
 * Base fragment for the secure home screen that ties a scroll view to a rebound spring and to a
 * zoom effect on the container fragment's card container. initializeSpringSystem attaches a
 * caller-supplied listener to one spring, and handleScrollOnSpringUpdate and
 * handleScrollViewOnSprintAtRest are the handlers for its update and rest steps.
 * setScrollViewListener makes each scroll change shrink and move the card container. The fields
 * are shared state: the spring handlers set the bouncing and hit-top flags, and bouncing suspends
 * the zoom. The scroll listener records scrollY, which the nested stopped listener reads to decide
 * whether to snap to the top margin.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.com.facebook.rebound.SimpleSpringListener;
import ads.com.facebook.rebound.Spring;
import ads.com.facebook.rebound.SpringSystem;

import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.register.RegistrationCreateAccountFragment;
import com.galdavan.accountcenter.ui.view.scrollview.OnScrollStoppedListener;
import com.galdavan.accountcenter.ui.view.scrollview.SecureHomeScrollView;
import com.galdavan.accountcenter.ui.view.scrollview.SecureHomeScrollViewListener;
import com.galdavan.accountcenter.utility.Constants;

public abstract class SecureHomeBase extends ADSNACFragment implements SecureHome {

    /**
     * Null until initializeSpringSystem runs.
     */
    protected SpringSystem springSystem;
    protected Spring scrollViewSpring;
    /**
     * True while the spring drives the scroll view; while set, onScrollChanged resets the zoom
     * instead of applying it.
     */
    private boolean scrollViewBouncing;
    /**
     * Resting Y of the card container, to which the zoom offset is added; zero until set.
     */
    private float cardContainerOrigY;
    /**
     * Latched once a spring update goes below zero, so later updates keep scrolling instead of
     * translating until the rest handler clears it.
     */
    private boolean scrollViewHitTop;
    /**
     * Last vertical offset reported by the scroll listener.
     */
    private int scrollY;

    public void setCardContainerOrigY(float cardContainerOrigY) {
    	this.cardContainerOrigY = cardContainerOrigY;
    }

    public void setScrollViewBouncing(boolean scrollViewBouncing) {
    	this.scrollViewBouncing = scrollViewBouncing;
    }

    public boolean isScrollViewHitTop() {
		return scrollViewHitTop;
	}

	public void setScrollViewHitTop(boolean scrollViewHitTop) {
		this.scrollViewHitTop = scrollViewHitTop;
	}

    protected float getCardContainerOrigY() {
		return cardContainerOrigY;
	}

	protected int getScrollY() {
		return scrollY;
	}

	protected void setScrollY(int scrollY) {
		this.scrollY = scrollY;
	}

	/**
	 * Clears both flags so the next spring cycle starts by translating again and the zoom can
	 * resume.
	 */
	protected void handleScrollViewOnSprintAtRest() {
        setScrollViewBouncing(false);
        setScrollViewHitTop(false);
    }

    /**
     * The spring value is a fraction of the measured height: value 0.25 with height 800 gives 200,
     * which moves the view down 200 px. Value -0.1 gives -80, which latches hit-top, resets the
     * translation and smooth-scrolls to 80. Once latched, positive values also become scroll
     * positions.
     */
    protected void handleScrollOnSpringUpdate(SecureHomeScrollView scrollView, Spring spring) {
    	setScrollViewBouncing(true);
        final float value = (float)spring.getCurrentValue();
        float translationY = value * scrollView.getMeasuredHeight();
        if(!(translationY >= 0) || isScrollViewHitTop()) {
            setScrollViewHitTop(true);
            scrollView.setTranslationY(0);
            scrollView.smoothScrollTo(0, (int)Math.abs(translationY));
        } else {
            scrollView.setTranslationY(translationY);
        }
    }

    /**
     * Replaces any earlier system and spring; the listener receives this spring's callbacks.
     */
    protected void initializeSpringSystem(SimpleSpringListener listener) {
        springSystem = SpringSystem.create();
        scrollViewSpring = springSystem.createSpring();
        scrollViewSpring.addListener(listener);
    }

    protected void setScrollViewListener(final SecureHomeScrollView scrollView) {
    	scrollView.setScrollViewListener(new SecureHomeScrollViewListener() {

			@Override
			public void onScrollChanged(SecureHomeScrollView scrollView, int x, int y,
					int oldx, int oldy) {
				// Stored before the branch, so the stop listener sees the position even while
				// bouncing.
				setScrollY(y);
				// If we're not bouncing back or out and y is still > 0 then zoom.
            	if(!scrollViewBouncing && y>0) {
                	// Scale is 1 - y * ZOOM_FACTOR_CONSTANT / height, so with y 100 and height
                	// 1000 it is 1 - 0.1 * ZOOM_FACTOR_CONSTANT; it shrinks as the user scrolls
                	// further.
                	double scrollViewHeight = scrollView.getMeasuredHeight();
                	double scrlY = getScrollY();
                    scrlY = scrlY * Constants.ZOOM_FACTOR_CONSTANT;
                    scrlY = 1 - (scrlY / scrollViewHeight);

                    RelativeLayout cardContainer = plugin.getFragmentController().getContainerFragment().getCardContainer();
                    cardContainer.setScaleX((float)scrlY);
                    plugin.getFragmentController().getContainerFragment().getCardContainer().setScaleY((float)scrlY);

                    // Moves the card down by the same scaled scroll offset from its original Y;
                    // the int cast truncates.
                    cardContainer = plugin.getFragmentController().getContainerFragment().getCardContainer();
                    scrlY = getScrollY();
                    scrlY = getCardContainerOrigY() + (scrlY * Constants.ZOOM_FACTOR_CONSTANT);
                    cardContainer.setY((int)scrlY);
                    // Subclass hook run after each zoom step.
                    refreshStickyButton();

                } else { // otherwise clear the zoom and our card position.
                	// Reached when y is zero or below, or while the spring is bouncing.
                	resetScrollParallax();
                }
			}
		});
    }

    @Override
    public boolean shouldAllowPrompt() {
        // Prompts are refused while the account-creation registration fragment is held by the
        // fragment controller.
        return !plugin.getFragmentController().containsFragment(RegistrationCreateAccountFragment.class.getSimpleName());
    }

    /**
     * Android's setY works through translationY, so zeroing the translation also undoes the offset
     * set in onScrollChanged.
     */
    protected void resetScrollParallax() {

        plugin.getFragmentController().getContainerFragment().getCardContainer().setScaleX(1);
        plugin.getFragmentController().getContainerFragment().getCardContainer().setScaleY(1);

        // draw digital card at original position
        plugin.getFragmentController().getContainerFragment().getCardContainer().setTranslationY(0);
    }

    protected abstract void refreshStickyButton();

    @Override
    public abstract Boolean isOffline();

    @Override
    public abstract void setOffline(Boolean offline);

    /**
     * Snaps the scroll view to topMargin when scrolling stops partway between 0 and topMargin.
     */
    protected class SecureHomeScrollStoppedListener implements OnScrollStoppedListener {

        private SecureHomeScrollView scrollView;
        private int topMargin;

        public SecureHomeScrollStoppedListener(SecureHomeScrollView scrollView, int topMargin) {
            this.scrollView = scrollView;
            this.topMargin = topMargin;
        }

        @Override
        public void onScrollStopped() {

        	// Only snap to the top margin while the scroll position is between 0 and the top margin.
            if(getScrollY() < topMargin && getScrollY() > 0) {

            	// Don't roll back down if we're less than half way closed on sizes less than 550 pixels in height
            	if(getScrollY() < (topMargin / 2)) {
            		// Assumes the container fragment is a ContainerFragment. For example, with
            		// topMargin 200 and scrollY 80 (below 100), a height of 500 returns and stays
            		// put, while 600 snaps to 200. A scrollY of 150 always snaps.
            		ContainerFragment containerFragment = (ContainerFragment)plugin.getFragmentController().getContainerFragment();
            		int containerHeight = containerFragment.getContainerHeight();
                    if (containerHeight < 550) {
                        return;
                    }
                }
                // Posted so the smooth scroll runs from the view's message queue after the current
                // stop callback.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, topMargin);
                    }
                });
            }

        }
    }

    @Override
    public abstract void showDigitalCard();

}
