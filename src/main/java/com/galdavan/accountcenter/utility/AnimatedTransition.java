/*
 * Runs the payment screens' transitions as 300 ms fades, sideways slides and top container moves.
 * goToView and transitionToModal store the top container, its resting Y and the transaction in
 * fields the later transitions reuse, so until one of them has run the top container is left alone
 * and transitionFromModalToModal doesn't refill its destination. Each helper cancels the view's
 * running animation before starting its own, and the fade and slide end actions restore alpha or
 * translation so a hidden view can later be shown plainly.
 */
package com.galdavan.accountcenter.utility;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.model.PaymentViewState;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.payments.PaymentBaseView;
import com.galdavan.accountcenter.ui.view.progressindicator.ThreeStepIndicatorView;

import java.util.Stack;

/**
 * Moves between the screens of the payment flow. Step screens (overview, review, receipt) sit
 * under the top container with its headline and step indicator; modal screens (amount, date,
 * bank account...) slide in over it, so the top container slides up out of sight while one
 * shows. Every transition fills the destination from the transaction first.
 */
public class AnimatedTransition {

	private static final long DURATION = 300;

	/**
	 * Stays null until goToView or transitionToModal sets it; the top container helpers return
	 * early while it is null.
	 */
	private RelativeLayout topContainer;
	private float topContainerOrigY;
	private PaymentTransaction paymentTransaction;

	/**
	 * Shows the given state at once, with no animation: every other payment screen beside it is
	 * hidden, and the top container is shown for a step screen and hidden for a modal one.
	 */
	public void goToView(PaymentViewState state, RelativeLayout topContainer, float topContainerOrigY,
			Stack<PaymentViewState> viewStack, ThreeStepIndicatorView indicatorView,
			PaymentTransaction paymentTransaction, PaymentFragment paymentFragment) {
		this.topContainer = topContainer;
		this.topContainerOrigY = topContainerOrigY;
		this.paymentTransaction = paymentTransaction;
		// Hides every other payment screen under the same parent so only the destination can show;
		// other kinds of children are left alone.
		PaymentBaseView view = state.getView();
		if (view.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) view.getParent();
			for (int i = 0; i < parent.getChildCount(); i++) {
				View child = parent.getChildAt(i);
				if (child instanceof PaymentBaseView && child != view) {
					child.setVisibility(View.GONE);
				}
			}
		}
		for (PaymentViewState stacked : viewStack) {
			// A headline shared with the destination is not hidden, since it is shown again just
			// below.
			if (stacked.getHeadline() != null && stacked.getHeadline() != state.getHeadline()) {
				stacked.getHeadline().hide();
			}
		}
		view.setValues(paymentTransaction);
		// Clears any alpha or translation left by an interrupted animation before the screen is
		// shown.
		resetView(view);
		view.show();
		if (state.isModal()) {
			// Places the top container at once one height above its resting Y, transparent and
			// invisible.
			hideTopContainer(false);
		} else {
			resetTopContainer(topContainer, topContainerOrigY);
			if (state.getHeadline() != null) {
				resetView(state.getHeadline());
				state.getHeadline().show();
			}
			goToStep(indicatorView, state.getStep());
		}
	}

	/**
	 * Undoes the shrink and fade that scrolling gives the top container.
	 */
	public void resetTopContainer(RelativeLayout topContainer, float topContainerOrigY) {
		if (topContainer == null) {
			return;
		}
		topContainer.animate().cancel();
		topContainer.setScaleX(1);
		topContainer.setScaleY(1);
		topContainer.setAlpha(1);
		topContainer.setY(topContainerOrigY);
		topContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * From one step screen to another: the screens and the headlines cross-fade and the indicator
	 * moves to the destination's step.
	 */
	public void transitionToStep(Activity activity, PaymentTransaction paymentTransaction, PaymentBaseView source,
			PaymentBaseView destination, ThreeStepIndicatorView indicatorView, TextViewHeadline sourceHeadline,
			TextViewHeadline destinationHeadline, Integer step) {
		this.paymentTransaction = paymentTransaction;
		destination.setValues(paymentTransaction);
		// Restores the top container at once rather than animating it back.
		resetTopContainer(topContainer, topContainerOrigY);
		fadeOut(source);
		fadeIn(destination);
		// Compared by reference: steps sharing one headline keep it on screen instead of fading it
		// out and in.
		if (sourceHeadline != destinationHeadline) {
			fadeOut(sourceHeadline);
			fadeIn(destinationHeadline);
		}
		goToStep(indicatorView, step);
	}

	/**
	 * Between a step screen and a modal one. Forward, the modal slides in from the right over the
	 * source while the top container slides up; reverse, the modal slides out to the right and the
	 * step screen and top container come back.
	 */
	public void transitionToModal(Activity activity, RelativeLayout topContainer, float topContainerOrigY,
			PaymentTransaction paymentTransaction, PaymentBaseView source, PaymentBaseView destination, boolean reverse) {
		this.topContainer = topContainer;
		this.topContainerOrigY = topContainerOrigY;
		this.paymentTransaction = paymentTransaction;
		destination.setValues(paymentTransaction);
		if (reverse) {
			// Back to the step screen: the modal leaves to the right while the step screen fades
			// in and the top container animates back down.
			slideOut(source, true);
			fadeIn(destination);
			showTopContainer();
		} else {
			slideIn(destination, true);
			fadeOut(source);
			hideTopContainer(true);
		}
	}

	/**
	 * From one modal screen to another, sliding sideways: forward from the right, reverse from the
	 * left.
	 */
	public void transitionFromModalToModal(Activity activity, PaymentBaseView source, PaymentBaseView destination,
			boolean reverse) {
		// Uses the transaction kept from an earlier call; before any, the destination keeps the
		// values it had.
		if (paymentTransaction != null) {
			destination.setValues(paymentTransaction);
		}
		// Forward, the source leaves to the left and the destination enters from the right;
		// reverse swaps the sides.
		slideOut(source, reverse);
		slideIn(destination, !reverse);
	}

	/**
	 * Between a modal screen and a step screen when the modal was not opened as one (forward: the
	 * modal leaves and the step screen returns; reverse: the modal comes back).
	 */
	public void transitionToStepFromModal(Activity activity, PaymentTransaction paymentTransaction,
			PaymentBaseView source, PaymentBaseView destination, boolean reverse) {
		this.paymentTransaction = paymentTransaction;
		destination.setValues(paymentTransaction);
		if (reverse) {
			fadeOut(source);
			// Reverse brings the modal back from the left while the step screen fades and the top
			// container slides away.
			slideIn(destination, false);
			hideTopContainer(true);
		} else {
			slideOut(source, true);
			fadeIn(destination);
			showTopContainer();
		}
	}

	private void goToStep(ThreeStepIndicatorView indicatorView, Integer step) {
		// A null or non-positive step leaves the indicator where it is.
		if (indicatorView != null && step != null && step > 0) {
			indicatorView.goTo(step);
		}
	}

	private void showTopContainer() {
		if (topContainer == null) {
			return;
		}
		topContainer.setVisibility(View.VISIBLE);
		topContainer.animate().cancel();
		// Animates back to the resting Y and undoes any scale or fade, unlike resetTopContainer,
		// which jumps there.
		topContainer.animate().y(topContainerOrigY).alpha(1).scaleX(1).scaleY(1).setDuration(DURATION).start();
	}

	private void hideTopContainer(boolean animate) {
		if (topContainer == null) {
			return;
		}
		topContainer.animate().cancel();
		// Exactly one container height above its resting Y: resting at 0 with a height of 180 px,
		// it goes to -180.
		final float hiddenY = topContainerOrigY - topContainer.getHeight();
		if (animate) {
			topContainer.animate().y(hiddenY).alpha(0).setDuration(DURATION).withEndAction(new Runnable() {
				@Override
				public void run() {
					topContainer.setVisibility(View.INVISIBLE);
				}
			}).start();
		} else {
			topContainer.setY(hiddenY);
			topContainer.setAlpha(0);
			topContainer.setVisibility(View.INVISIBLE);
		}
	}

	private void fadeIn(View view) {
		if (view == null) {
			return;
		}
		view.animate().cancel();
		view.setTranslationX(0);
		// Starts transparent and unshifted so the view doesn't flash in at full opacity or at a
		// slide offset.
		view.setAlpha(0);
		show(view);
		view.animate().alpha(1).setDuration(DURATION).start();
	}

	private void fadeOut(final View view) {
		if (view == null) {
			return;
		}
		view.animate().cancel();
		view.animate().alpha(0).setDuration(DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				// Alpha returns to 1 once hidden, so a later plain show isn't left transparent.
				view.setVisibility(View.GONE);
				view.setAlpha(1);
			}
		}).start();
	}

	private void slideIn(View view, boolean fromRight) {
		view.animate().cancel();
		view.setAlpha(1);
		view.setTranslationX(fromRight ? slideDistance(view) : -slideDistance(view));
		show(view);
		view.animate().translationX(0).setDuration(DURATION).start();
	}

	private void slideOut(final View view, boolean toRight) {
		view.animate().cancel();
		view.animate().translationX(toRight ? slideDistance(view) : -slideDistance(view)).setDuration(DURATION)
				.withEndAction(new Runnable() {
					@Override
					public void run() {
						view.setVisibility(View.GONE);
						// Translation is reset once hidden, so the view isn't left off screen when
						// shown again.
						view.setTranslationX(0);
					}
				}).start();
	}

	/**
	 * A payment screen is shown through its own show(), which also tracks the page.
	 */
	private void show(View view) {
		if (view instanceof PaymentBaseView) {
			((PaymentBaseView) view).show();
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	private float slideDistance(View view) {
		int width = view.getWidth();
		// Before layout the width is 0, so the screen width is used: an unmeasured view on a 1080
		// px wide screen slides 1080 px.
		return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
	}

	private void resetView(View view) {
		view.animate().cancel();
		view.setAlpha(1);
		view.setTranslationX(0);
	}
}
