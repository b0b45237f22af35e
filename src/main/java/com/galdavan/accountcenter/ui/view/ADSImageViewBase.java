package com.galdavan.accountcenter.ui.view;

import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfiguration;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;
import com.galdavan.accountcenter.ui.view.interfaces.ConfigurableView;

import java.util.HashMap;
import java.util.Map;

/**
 * ADSImageViewBase
 * This base class provides ImageView functionality through extending AppCompatImageView.
 * It implements ConfigurableView
 *
 */
public abstract class ADSImageViewBase extends AppCompatImageView implements ConfigurableView {

    //region Protected Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Inject
    protected ViewConfigurator viewConfigurator;
    @Inject
    protected ConfigurableViewRegistry configurableViewRegistry;

    /**
     * Created only outside edit mode, so in the layout preview this stays null and
     * getParentOverrides returns null.
     */
    protected Map<Integer, String> parentOverrides;

    //endregion

    //region Class Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private ViewConfiguration viewConfiguration;

    //endregion

    //region Constructors
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public ADSImageViewBase(Context context, AttributeSet attr) {
        super(context, attr);
        // Edit mode is the layout preview, where injection is not available, so injection and
        // configuration lookup are skipped there.
        if (!isInEditMode()) {
            initializeView(attr);
        }
    }

    public ADSImageViewBase(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        if (!isInEditMode()) {
            initializeView(attr);
        }
    }

    //endregion

    //region Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Inject dependencies for this ADSView
     * Create new Hashmap to represent parentOverriddes
     * Deferred this call to a private initialize
     */
    private void initializeView(AttributeSet attr) {
        // Injection must come before getViewConfiguration, since subclasses may use injected
        // members while building their configuration.
        Injector.inject(this);
        parentOverrides = new HashMap<>();
        viewConfiguration = getViewConfiguration(attr);
    }

    /**
     * Updates configuration for this view via viewConfigurator
     */
    @Override
    public void updateView() {
        // Needs viewConfiguration from the constructor; outside edit mode it was built in
        // initializeView, so this is only called from attach outside edit mode.
        setConfiguration(viewConfigurator.getConfiguration(viewConfiguration));
    }

    /**
     * Register the view and update configuration
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Registration comes before the first update, so the registry can reach this view for
            // later configuration changes as soon as it is attached.
            configurableViewRegistry.registerView(this);
            updateView();
        }
    }

    /**
     * Unregister the view
     */
    @Override
    protected void onDetachedFromWindow() {
        // Unregistering comes before the super call, mirroring attach, so the registry drops the
        // view while it is still attached.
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
