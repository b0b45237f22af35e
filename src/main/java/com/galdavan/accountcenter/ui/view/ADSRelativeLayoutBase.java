/*
 * Gives configurable relative layouts their lifecycle. Construction injects the fields and keeps
 * the subclass's ViewConfiguration. Every attach registers the layout with the
 * ConfigurableViewRegistry and passes the ViewConfigurator's resolved map to the subclass's
 * setConfiguration. Every detach unregisters the layout before the framework's own detach runs.
 * Besides the configurator and registry it injects a ConfigMapper, an event Bus and the plugin for
 * subclasses to use. In layout-editor edit mode none of this runs, and all of these fields stay
 * null.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

/**
 * Relative layout base whose styling comes from the view configurator. Subclasses supply the
 * attribute keys and apply the resolved map.
 */
public abstract class ADSRelativeLayoutBase extends RelativeLayout implements ConfigurableView {

    //region Protected Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected ViewConfigurator viewConfigurator;
    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;
    @Inject
    protected Bus bus;
    @Inject
    protected ADSNACPlugin plugin;
    /**
     * Null in edit mode, since it is only created outside it.
     */
    protected Map<Integer, String> parentOverrides;

    /**
     * Built once at construction and reused by every updateView.
     */
    protected ViewConfiguration viewConfiguration;

    //endregion

    //region Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public ADSRelativeLayoutBase(Context context, AttributeSet attr) {
        super(context, attr);
        initialize(attr);
    }

    public ADSRelativeLayoutBase(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initialize(attr);
    }

    //endregion

    //region Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private void initialize(AttributeSet attr) {
        if (!isInEditMode()) {
            Injector.inject(this);
            parentOverrides = new HashMap<>();
            // getViewConfiguration runs from inside the super constructor, before subclass field
            // initializers, so implementations may rely only on attrs and static values.
            viewConfiguration = getViewConfiguration(attr);
        }
    }

    @Override
    public void updateView() {
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            configurableViewRegistry.registerView(this);
            // Each attach reapplies the configuration, so values that changed while the layout was
            // detached appear when it is attached again.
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
    public Map<Integer, String> getParentOverrides() {
        return parentOverrides;
    }

    //endregion
}
