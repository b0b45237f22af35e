/*
 * Workflow that opens the settings screen once SecureWorkflow's authentication step completes. It
 * takes a category name and panel title from the route request, falls back to configuration
 * values, and hands a new SettingsFragment to the plugin's fragment controller with a horizontal
 * slide. The analytics key it reports is "Settings".
 */
package com.galdavan.accountcenter.ui.settings;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;

/**
 * SettingsWorkFlow launches the Settings workflow.
 * It extends from {@link SecureWorkflow}.
 */
public class SettingsWorkFlow extends SecureWorkflow
{
    @Inject
    protected ADSNACPlugin plugin;

    public SettingsWorkFlow()
    {
        // Fills plugin, which afterAuthentication uses to reach the fragment controller.
        Injector.inject(this);
    }

    /**
     * Show SettingsFragment fragment.
     */
    @Override
    protected void afterAuthentication(final RouteChangeRequest routeChangeRequest) {
        new WorkflowPresenter() {
            @Override
            public void present(RouteChangeRequest routeChangeRequest) {
                String categoryName = routeChangeRequest.getPropertyOrDefault("SETTINGS_NAME", "");
                // The fallback title is read from configuration every time, even when the route
                // supplies SETTINGS_TITLE.
                String panelTitle = routeChangeRequest.getPropertyOrDefault("SETTINGS_TITLE", configMapper.get("settingsTitle").toString());

                // The configured default applies only when the route gives no category and both
                // config keys exist; settingsCategoryListTitle is read without a has check.
                if((categoryName == null || categoryName.equals(""))
                    && configMapper.has("settingsCategory")
                    && configMapper.has("settingsLevelMode")) {

                    Boolean isFromChildToParentLevelSettingsList = configMapper.get("settingsLevelMode").toBoolean();
                    String defaultLandingSettingCategoryName = configMapper.get("settingsCategory").toString();
                    String defaultLandingSettingPanelTitle = configMapper.get("settingsCategoryListTitle").toString();

                    // With settingsLevelMode false and settingsCategory set to X, the fragment
                    // opens X titled with settingsCategoryListTitle. With it true, the category
                    // stays empty and the title stays unchanged.
                    if(!isFromChildToParentLevelSettingsList){
                        categoryName = defaultLandingSettingCategoryName;
                        panelTitle = defaultLandingSettingPanelTitle;
                    }
                }

                // The plugin must be injected before this runs, since it supplies the fragment
                // controller.
                plugin.getFragmentController().changeFragments(SettingsFragment.newInstance(categoryName, panelTitle), TransitionType.SLIDE_HORIZONTAL);
            }
        }.present(routeChangeRequest);
    }


    @Override
    public String getOmnitureKey() {
        return "Settings";
    }
}
