/*
 * Gives configurable image buttons built on the AppCompat image button their lifecycle. The
 * constructor injects the dependencies and keeps the subclass's ViewConfiguration. Each attach
 * registers the button and runs updateView, and each detach unregisters it. parentOverrides starts
 * empty and getParentOverrides returns that same map, so entries put into it are visible to the
 * subclass on the next update.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatImageButton;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

/**
 * Image button base whose styling comes from the view configurator. Subclasses supply the attribute keys
 * and apply the resolved map.
 */
public abstract class ADSImageButtonViewBase extends AppCompatImageButton implements ConfigurableView {

    /**
     * The same map object that getParentOverrides returns; it stays null in edit mode.
     */
    protected Map<Integer, String> parentOverrides;
    /**
     * Captured once at construction; every later attach and updateView reuse it.
     */
    protected ViewConfiguration viewConfiguration;

    @Inject
    protected ViewConfigurator viewConfigurator;
    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    public ADSImageButtonViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ADSImageButtonViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // In layout-editor previews, injection is skipped and the fields stay null, so the
        // lifecycle methods check edit mode too.
        if (!isInEditMode()) {
            Injector.inject(this);
            parentOverrides = new HashMap<Integer, String>();
            // This is called from the super constructor, so a subclass's field initializers have
            // not run yet; the subclass implementation may read only attrs and static values.
            viewConfiguration = getViewConfiguration(attrs);
        }
    }

    @Override
    public void updateView(){
        // Resolves this view's keys through the configurator and hands the result to the subclass.
        Map<Integer, String> overrides = viewConfigurator.getConfiguration(viewConfiguration);
        setConfiguration(overrides);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Registers on every attach and reapplies configuration. It unregisters on detach
            // before the super call.
            configurableViewRegistry.registerView(this);
            updateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            configurableViewRegistry.unregisterView(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public Map<Integer, String> getParentOverrides(){
        return this.parentOverrides;
    }
}
