/*
 * Connects a SwitchCompat to the configuration system. The attribute constructors inject the
 * configurator and registry, create an empty overrides map and ask the subclass for its
 * ViewConfiguration. Once attached to a window the view registers itself, and updateView resolves
 * the configuration into an attribute-to-value map that the subclass applies in setConfiguration;
 * detaching unregisters it. Layout editor previews skip registration and configuration.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

/**
 * Base switch view that injects its dependencies and applies its configuration
 * when attached to a window.
 */

public abstract class ADSSwitchViewBase extends SwitchCompat implements ConfigurableView {

    @Inject
    protected ViewConfigurator viewConfigurator;

    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    private ViewConfiguration viewConfiguration;

    protected Map<Integer, String> parentOverrides;

    /**
     * This constructor skips initializeView, so injection and the configuration lookup happen only
     * through the attribute constructors.
     */
    public ADSSwitchViewBase(Context context) {
        super(context);
    }

    public ADSSwitchViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(attrs);
    }

    public ADSSwitchViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(attrs);
    }

    /**
     * getViewConfiguration is a subclass method called before the subclass constructor body and
     * field initializers run, so it may rely only on its argument and constants.
     */
    private void initializeView(AttributeSet attrs) {
        Injector.inject(this);
        parentOverrides = new HashMap<>();
        viewConfiguration = getViewConfiguration(attrs);
    }

    @Override
    public void updateView() {
        Map<Integer, String> configurationMap = viewConfigurator.getConfiguration(viewConfiguration);
        setConfiguration(configurationMap);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isInEditMode is true in layout editor previews, where registration and configuration are
        // not done.
        if (!isInEditMode()) {
            configurableViewRegistry.registerView(this);
            updateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            configurableViewRegistry.unregisterView(this);
            super.onDetachedFromWindow();
        }
    }

    @Override
    public Map<Integer, String> getParentOverrides() {
        return parentOverrides;
    }
}
