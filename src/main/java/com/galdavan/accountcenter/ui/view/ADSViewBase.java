/*
 * Base for configurable plain views, following the same cycle as the text-view base. Construction
 * injects dependencies and builds the subclass's ViewConfiguration, attach registers the view and
 * applies the resolved configuration through setConfiguration, and detach unregisters it. Unlike
 * the text-view base, it does no edit-mode check.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

public abstract class ADSViewBase extends View implements ConfigurableView {

    private ViewConfiguration viewConfiguration;

    @Inject
    protected ViewConfigurator viewConfigurator;

    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    /**
     * Does not call initialize, so views built this way get no injected services and no
     * ViewConfiguration.
     */
    public ADSViewBase(Context context) {
        super(context);
    }

    public ADSViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ADSViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    /**
     * getViewConfiguration runs from the base constructor, so subclass instance fields are not yet
     * initialised when it is called.
     */
    private void initialize(AttributeSet attrs) {

        // inject dependencies
        Injector.inject(this);

        // get view configuration for attributes
        viewConfiguration = getViewConfiguration(attrs);
    }

    @Override
    public void updateView() {
        // get and set the configuration for this view
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // register this view
        configurableViewRegistry.registerView(this);

        // update the view
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {

        // unregister this view
        configurableViewRegistry.unregisterView(this);

        super.onDetachedFromWindow();
    }
}
