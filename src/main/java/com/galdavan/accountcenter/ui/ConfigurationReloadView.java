/*
 * Custom layout holding a reload button that re-requests the app configuration. Each constructor
 * injects the service fields, inflates ads_configuration_reload_view into this view and keeps a
 * reference to the button. Callers then either call setReloadState, which makes a click run
 * tryReload, or set their own listener. tryReload moves the presenter into its loading state
 * before sending the request.
 */
package com.galdavan.accountcenter.ui;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.request.configuration.ConfigurationRequest;
import com.galdavan.accountcenter.network.services.ConfigurationService;

public class ConfigurationReloadView extends RelativeLayout{

    @Inject ConfigurationService configurationService;
    @Inject ADSNACPlugin plugin;

    private ImageButton reload;

    /**
     * Both constructors take an AttributeSet, the forms the framework uses when it inflates the
     * view from XML.
     */
    public ConfigurationReloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ConfigurationReloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context);
    }

    private void initializeView(Context context){
        Injector.inject(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ads_configuration_reload_view, this);
        reload = (ImageButton) this.findViewById(R.id.adsnac_ib_reload);
    }

    /**
     * The listener captures the presenter, so each click reloads against the presenter passed in
     * the latest call.
     */
    public void setReloadState(final LoadingFragmentPresenter presenter) {

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryReload(presenter);
            }
        });
    }

    public void tryReload(LoadingFragmentPresenter presenter){
        presenter.setLoadingState();
        configurationService.configuration(new ConfigurationRequest(plugin.getADSKey().getConfigurationName(), plugin.getEnvironment()));
    }

    /**
     * A view keeps a single click listener, so this replaces the one set by setReloadState, and
     * the other way round.
     */
    public void setReloadOnClickListener(View.OnClickListener reloadClickListener){
        reload.setOnClickListener(reloadClickListener);
    }
}
