/*
 * Settings entry for the PIN workflow. The constructor injects the bus, PIN manager, plugin and
 * analytics before either method can use them. isEnabled offers the entry only while the SSO host
 * is not linked and PIN configuration is enabled. startWorkFlow records an analytics click tagged
 * with the stored PIN state, then posts a vertical-slide route change to the PIN authentication
 * workflow, marked as coming from the settings page.
 */
package com.galdavan.accountcenter.settings;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.client.api.SsoHost;

public class PinAuthenticationSetting implements UserSetting {

    @Inject
    Bus bus;
    @Inject
    PinAuthenticationManager pinAuthenticationManager;
    @Inject
    ADSNACPlugin plugin;
    @Inject
    IAnalytics mAnalytics;

    public PinAuthenticationSetting() {
        Injector.inject(this);
    }

    @Override
    public boolean isEnabled() {
        return !SsoHost.LinkState.LINKED.equals(plugin.getSsoHost().getLinkState()) && pinAuthenticationManager.isPinConfigurationEnabled();
    }

    @Override
    public void startWorkFlow() {
        // Tag PIN setting with 'On' or 'Off' based on state
        mAnalytics.trackAction("nac.buttonClick", getSettingStatePreference() ? "NAC:Settings:Pin:On" : "NAC:Settings:Pin:Off");
        RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.PIN_AUTHENTICATION, TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT);
        request.setProperty("FROM_SETTINGS_PAGE", true);
        bus.post(request);
    }

    /**
     * Reads the stored PIN_STATE flag; a missing value counts as off.
     */
    private boolean getSettingStatePreference() {
        return SharedPrefUtility.getBooleanFromSharedPreferences(plugin.getApplication(), "PIN_STATE", false);
    }
}
