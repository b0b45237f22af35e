/*
 * Abstract base for the payment step views: a RelativeLayout whose constructors store the context
 * and then call initializeView, which subclasses override to inject, register on the bus, inflate
 * and set scrollView. setValues attaches a scroll listener that records the scroll offset and
 * rebroadcasts it as PaymentScrollViewChanged. resetScroll animates back to the top from that
 * offset. show makes the view visible and tracks its page name unless tracking was turned off for
 * that one call.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.PaymentScrollViewChanged;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;

public abstract class PaymentBaseView extends RelativeLayout {
	protected Context context;
	@Inject protected Bus bus;
	@Inject protected ADSNACPlugin plugin;
	@Inject protected ConfigMapper configMapper;
	@Inject protected IAnalytics mAnalytics;
	/**
	 * Updated only by the listener from setValues, so before setValues runs, resetScroll animates
	 * from 0 to 0.
	 */
	int currentScrollViewScrollY = 0;
	protected NestedScrollView scrollView;
	protected ADSButtonStickyView continueButton;
	private String pageName;
	/**
	 * One-shot switch: setPageToBeTracked(false) skips tracking on the next show, which then sets
	 * it back to true.
	 */
	private boolean pageToBeTracked = true;

	public PaymentBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initializePaymentView(context);
	}

	public PaymentBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initializePaymentView(context);
	}

	protected void initializePaymentView(Context context) {
		this.context = context;
		initializeView();
	}

	/**
	 * An override that does not call super skips this injection and bus registration and must do
	 * both itself.
	 */
	protected void initializeView() {
		Injector.inject(this);
		bus.register(this);
	}

	public void setValues(PaymentTransaction values) {
		if(scrollView != null) {
			scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

				@Override
				public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					currentScrollViewScrollY = scrollY;
					bus.post(new PaymentScrollViewChanged(scrollView, scrollX, scrollY, oldScrollX, oldScrollY));
				}
			});
		}
	}

	public void show(){
		setVisibility(VISIBLE);
		setVisibility(VISIBLE);
		if(pageName != null && pageToBeTracked) {
			mAnalytics.trackState(pageName);
			Log.d("show", "--trackState--: " + pageName);
		}
		pageToBeTracked=true;
	}

	public void setPageToBeTracked(boolean pageToBeTracked) {
		this.pageToBeTracked = pageToBeTracked;
	}

	public void hide(){
		setVisibility(GONE);
	}

	public void resetScroll() {
		if(scrollView != null) {
			// For example, at a recorded offset of 400 the view scrolls from 400 to 0 over 150 ms,
			// and each frame scrolls to the animated value.
			ObjectAnimator objectAnimator = ObjectAnimator.ofInt(scrollView, "scrollY", new int[] {currentScrollViewScrollY, 0});
			objectAnimator.setDuration(150);
			objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					Integer scrollTo = (Integer) animation.getAnimatedValue();
					scrollView.scrollTo(0, scrollTo);
				}
			});
			objectAnimator.start();
		}
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public ADSButtonStickyView getContinueButton() {
		return continueButton;
	}
}
