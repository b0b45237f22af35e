/*
 * Base for LinearLayouts styled by the configuration system. Construction injects dependencies and
 * builds the subclass's ViewConfiguration. Attaching registers the view with the registry and
 * applies the resolved values through the subclass's setConfiguration, and detaching unregisters
 * it. In edit mode every one of these steps is skipped.
 */
package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;
import com.galdavan.accountcenter.utility.Utility;

import java.util.HashMap;
import java.util.Map;

public abstract class ADSLinearLayoutBase extends LinearLayout implements ConfigurableView {

    //region Protected Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected ViewConfigurator viewConfigurator;
    protected Map<Integer, String> parentOverrides;
    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    //endregion

    //region Class Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    protected ViewConfiguration viewConfiguration;


    //endregion

    //region Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public ADSLinearLayoutBase(Context context, AttributeSet attr) {
        super(context, attr);
        initialize(attr);
    }

    public ADSLinearLayoutBase(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initialize(attr);
    }

    //endregion

    //region Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Inject dependencies for this ADSView
     * Create new Hashmap to represent parentOverriddes
     */
    private void initialize(AttributeSet attr) {
        // In the layout editor nothing is injected, so the injected fields, parentOverrides and
        // viewConfiguration all stay null. The lifecycle methods below keep the same guard for
        // that reason.
        if(!isInEditMode()) {
            // Injection comes before getViewConfiguration, so a subclass's version of that method
            // can already use the injected members.
            Injector.inject(this);
            parentOverrides = new HashMap<>();
            viewConfiguration = getViewConfiguration(attr);
        }
    }

    @Override
    public void updateView() {
        // This needs both viewConfiguration and the injected viewConfigurator, so it works only
        // after construction outside edit mode.
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            configurableViewRegistry.registerView(this);
            updateView();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before calling super mirrors onAttachedToWindow, so the registry holds the
        // view only while it is attached.
        if (!isInEditMode()) {
            configurableViewRegistry.unregisterView(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public Map<Integer, String> getParentOverrides() {
        return parentOverrides;
    }


    protected String validateIsNullOrEmpty(String text)
    {
        String result = "";
        // Returns text with one trailing space when Utility.isNullOrEmpty(text) is false, and an
        // empty string otherwise. For example, "Ann" gives "Ann " and null gives "".
        if(!(Utility.isNullOrEmpty(text)))
        {
            result = text + " ";
        }
        return result;
    }


    //endregion

}
