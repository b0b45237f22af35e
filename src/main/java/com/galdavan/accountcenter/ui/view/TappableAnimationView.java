/*
 * Base for frame-layout views that can play a tap animation before a click reaches its listener.
 * Each constructor first injects dependencies. The constructors that take attributes then use the
 * injected plugin to read the tappable flag, which shouldAnimateTapState reports.
 * setOnClickListener wraps any listener so that, when the tap is animated, the tap animator
 * receives the view, the subclass's background view, the configured tap colour and the listener.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.animation.TapAnimator;

public abstract class TappableAnimationView extends FrameLayout {
    protected boolean tappableAttributeValue;
    
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected Bus bus;
    @Inject
    TapAnimator tapAnimator;
    @Inject
    protected IAnalytics mAnalytics;
    
    protected abstract View getBackgroundView();

    /**
     * Reads no attributes, so tappableAttributeValue stays false.
     */
    public TappableAnimationView(Context context) {
        super(context);
        initialize();
    }

    public TappableAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public TappableAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * Injection must come first because plugin, used to read the attributes, is an injected field;
     * the flag is false when the attribute is absent.
     */
    private void initialize(AttributeSet attrs) {
        initialize();
        TypedArray a = plugin.getApplication().obtainStyledAttributes(attrs, R.styleable.TappableAnimationView);
        tappableAttributeValue = a.getBoolean(R.styleable.TappableAnimationView_tappable, false);
    }

    private void initialize() {
        Injector.inject(this);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // A null listener clears the click handler instead of being wrapped.
        if (listener != null) {
            OnClickListener listenerWrapper = new OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (shouldAnimateTapState()) {
                        // The listener is handed to the animator rather than called here.
                        tapAnimator.animate(view, getBackgroundView(), getTapStateColor(), listener);
                    } else {
                        listener.onClick(view);
                    }
                }

            };
            super.setOnClickListener(listenerWrapper);
        } else {
            super.setOnClickListener(null);
        }
    }
    
	/**
	 * Looked up anew from the configuration on every animated click.
	 */
	private int getTapStateColor() {
		return configMapper.get("tapStateColor").toColor();
	}
	
	/**
	 * Whether a click plays the tap-state animation before reaching the
	 * listener. Subclasses may override.
	 */
	protected boolean shouldAnimateTapState() {
		return tappableAttributeValue;
	}
}
