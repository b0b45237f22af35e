/*
 * A base for workflows whose constructor injects a config mapper, bus and plugin. isFeatureEnabled
 * reports true unless a subclass overrides it, and subclasses supply the presenter.
 * handleDisabledFeature shows a one-button alert with the configured "featureNotEnabledByClient"
 * text, tagged with the name of the top back-stack entry. Pressing OK posts a DismissalRequest on
 * the bus.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.DialogInterface;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

public abstract class FeatureEnablingWorkflow implements Workflow {

    public static final String FAILURE_TITLE = "An Error Has Occurred";

    @Inject
    protected ConfigMapper configMapper;
    @Inject protected Bus bus;
    @Inject protected ADSNACPlugin plugin;

    public FeatureEnablingWorkflow() {
        Injector.inject(this);
    }

    @Override
    public abstract WorkflowPresenter getPresenter();

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    /**
     * Handle the scenario where the app is trying to load a feature that has been disabled on the server side
     */
    protected void handleDisabledFeature() {

        // The name stays empty whenever plugin, the controller, the top entry or its name is null.
        String topBackStackName = "";
        if (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) {
            topBackStackName = plugin.getFragmentController().getTopBackStackEntry().getName();
        }

        // The dialog is stored in the static Utility.lastAlertDialog. The final argument passes
        // the back-stack name found above.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(
                plugin.getFragmentController().getActivity(),
                FAILURE_TITLE,
                configMapper.get("featureNotEnabledByClient").toString(),
                plugin.getApplication().getResources().getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is looked up when OK is clicked, not when the dialog is
                        // built.
                        bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
                    }
                }, topBackStackName);
    }
}
