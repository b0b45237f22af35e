/*
 * Base for configurable text views. Each constructor injects dependencies and builds the
 * subclass's ViewConfiguration from the layout attributes. On attach the view registers with the
 * registry, and updateView resolves the configuration through the configurator and hands the
 * resulting map to the subclass's setConfiguration; on detach the view unregisters. In the layout
 * editor (edit mode), injection, registration and configuration are all skipped.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

public abstract class ADSTextViewBase extends AppCompatTextView implements ConfigurableView {

    private ViewConfiguration viewConfiguration;
    /**
     * Keyed by styleable index, like the configuration map, and null when the view was built in
     * edit mode.
     */
    protected Map<Integer, String> parentOverrides;

    @Inject
    protected ViewConfigurator viewConfigurator;

    @Inject
    protected ConfigMapper configMapper;

    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    /**
     * This constructor initializes without attributes.
     */
    public ADSTextViewBase(Context context) {
        super(context);
        initialize(null);
    }

    public ADSTextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ADSTextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * getViewConfiguration is called from this base constructor, before subclass field
     * initializers and constructor bodies run, so an override may use only static values and the
     * attributes passed in.
     */
    private void initialize(AttributeSet attrs) {
        if (!isInEditMode()) {
            // inject dependencies
            Injector.inject(this);

            // Starts empty; subclasses read it so that a parent's values win over the view's own
            // configuration.
            parentOverrides = new HashMap<>();

            // get view configuration for attributes
            viewConfiguration = getViewConfiguration(attrs);
        }
    }

    /**
     * Public, so it can be called again to reapply the current configuration; the subclass's
     * setConfiguration does the actual work.
     */
    @Override
    public void updateView() {
        // get and set the configuration for this view
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if(!isInEditMode()) {
            configurableViewRegistry.registerView(this);
            updateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        if(!isInEditMode()) {

            configurableViewRegistry.unregisterView(this);

            super.onDetachedFromWindow();
        }
    }

    /**
     * Returns null for views built in edit mode.
     */
    public Map<Integer, String> getParentOverrides() {

        return parentOverrides;
    }
}
