/*
 * An abstract WebView that applies a configuration derived from its XML attributes. Each
 * constructor injects its collaborators and then builds a ViewConfiguration through
 * getViewConfiguration. While attached to a window, the view is registered with the
 * ConfigurableViewRegistry and applies the configuration resolved by the ViewConfigurator.
 * Detaching removes it from the registry again.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

public abstract class ADSWebViewBase extends WebView implements ConfigurableView {

    @Inject
    protected ViewConfigurator viewConfigurator;
    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;
    @Inject
    protected ADSNACPlugin plugin;
    protected Map<Integer, String> parentOverrides;

    private ViewConfiguration viewConfiguration;

    public ADSWebViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ADSWebViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        // Injection runs first, so the injected fields are set before the configuration is built
        // or any later callback reads them.
        Injector.inject(this);
        // Each instance starts with an empty map. getParentOverrides hands out this same map, so
        // changes made through it are seen by the view.
        parentOverrides = new HashMap<Integer, String>();
        viewConfiguration = getViewConfiguration(attrs);
    }

    @Override
    public void updateView() {
        // The stored configuration is resolved again on every call, so updateView can be repeated
        // to reapply current settings.
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    @Override
    public Map<Integer, String> getParentOverrides() {
        return parentOverrides;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration happens before the first update, so the view is already in the registry
        // when its configuration is first applied.
        configurableViewRegistry.registerView(this);
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This removal pairs with the registration in onAttachedToWindow, so the registry stops
        // holding the view once it leaves the window.
        configurableViewRegistry.unregisterView(this);
        super.onDetachedFromWindow();
    }
}
