/*
 * Connects a TableLayout to the configuration system. Both constructors inject the configurator
 * and registry, create an empty overrides map and ask the subclass for its ViewConfiguration. When
 * attached the layout registers itself and updateView resolves the configuration into an
 * attribute-to-value map for the subclass's setConfiguration; detaching unregisters it.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

/**
 * Base table layout that injects its dependencies and applies its configuration
 * when attached to a window.
 */
public abstract class ADSTableLayoutBase extends TableLayout implements ConfigurableView{

    @Inject
    protected ViewConfigurator viewConfigurator;

    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    private ViewConfiguration viewConfiguration;

    protected Map<Integer, String> parentOverrides;

    /**
     * The context-only constructor initializes without attributes, so dependencies are still
     * injected before the attach callback.
     */
    public ADSTableLayoutBase(Context context){
        super(context);
        initialize(null);
    }

    public ADSTableLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    /**
     * getViewConfiguration is a subclass method called before the subclass constructor body and
     * field initializers run, so it may rely only on its argument and constants; attrs is null
     * from the context-only constructor.
     */
    private void initialize(AttributeSet attrs){
        Injector.inject(this);
        parentOverrides = new HashMap<>();
        viewConfiguration = getViewConfiguration(attrs);
    }

    @Override
    public void updateView() {
        Map<Integer, String> configurationMap = viewConfigurator.getConfiguration(viewConfiguration);
        setConfiguration(configurationMap);
    }

    /**
     * There is no edit-mode check here, so registration and configuration also run in layout
     * editor previews.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        configurableViewRegistry.registerView(this);
        updateView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the parent's detach work, reversing the order used on attach.
        configurableViewRegistry.unregisterView(this);
        super.onDetachedFromWindow();
    }

    @Override
    public Map<Integer, String> getParentOverrides() {
        return parentOverrides;
    }
}
