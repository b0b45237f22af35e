/*
 * Decides whether the app-update screen should be shown and navigates to it. userShouldBeNagged
 * combines configuration flags, a padded version comparison, the forced/suggested decision and a
 * launch counter that AppUpdateFragment writes to shared preferences. It also checks an in-memory
 * opt-out that the fragment sets when the user declines.
 */
package com.galdavan.accountcenter.ui.appupdate;

import ads.javax.inject.Inject;

import android.text.TextUtils;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.regex.Pattern;

public class AppUpdateManager {

    protected ADSNACPlugin plugin;
    protected IAnalytics mAnalytics;
    protected ConfigMapper configMapper;

    /**
     * This flag is held only in memory and is never written to preferences, so it resets whenever
     * a new manager is constructed.
     */
    protected boolean isUserNotInterested = false;

    @Inject
    public AppUpdateManager(ADSNACPlugin plugin, IAnalytics mAnalytics, ConfigMapper configMapper) {
        this.plugin = plugin;
        this.mAnalytics = mAnalytics;
        this.configMapper = configMapper;
    }

    /**
     * The feature needs both flags; turning off either one suppresses the update screen entirely.
     */
    public boolean isFeatureEnable() {
        return configMapper.get("useOauthAuthentication").toBoolean()
                && configMapper.get("enableNACAppUpdate").toBoolean();
    }

    public void goToAppUpdateFragment() {
        plugin.getFragmentController().changeFragments(AppUpdateFragment.newInstance(),
                TransitionType.SLIDE_HORIZONTAL);
    }

    public boolean userShouldBeNagged() {
        // Evaluation short-circuits left to right, so once the user has opted out, no
        // configuration, version or preference lookups run.
        return (!isUserNotInterested) && isFeatureEnable() && isVersionLesser() && (isForceUpgrade() || isSuggestedUpdateShow());
    }

    public boolean isSuggestedUpdateShow() {
        String retailerId = "";
        if (null != plugin.getADSKey()) {
            retailerId = plugin.getADSKey().getRetailerName();
        }
        int noOfLaunch = SharedPrefUtility.getIntegerFromSharedPreferences(plugin.getApplication(),
                "noOfLaunch" + retailerId, 0);
        int suggestedAppUpdateDisplayAttempts = configMapper.get("suggestedAppUpdateDisplayAttempts").toInt(0);
        // A limit of zero or less, or a missing value (defaulting to 0), means no limit. With a
        // limit of 3, counts 0 to 2 show the prompt and 3 stops it.
        if (suggestedAppUpdateDisplayAttempts <= 0 ||
                noOfLaunch < suggestedAppUpdateDisplayAttempts) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isForceUpgrade() {
        String suggestedAppUpdateBtnText = configMapper.get("nacSuggestedAppUpdateButtonText")
                .toString().trim();
        String forcedAppUpdateBtnText = configMapper.get("nacForcedAppUpdateButtonText").toString()
                .trim();
        // Both branches come down to an empty suggested-button text, so an upgrade counts as
        // forced exactly when that text is blank after trimming, whatever the forced text holds.
        if ((TextUtils.isEmpty(suggestedAppUpdateBtnText) && TextUtils.isEmpty(forcedAppUpdateBtnText))
                || (TextUtils.isEmpty(suggestedAppUpdateBtnText) && !TextUtils.isEmpty(forcedAppUpdateBtnText))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isVersionLesser() {
        String appVersion = normalisedVersion(Utility.getVersion());
        String nacVersion = normalisedVersion(configMapper.get("appUpdateToNacVersion").toString());
        // Both strings are padded forms of equal width per component, so String.compareTo orders
        // them numerically; for example, config "1.10" against app "1.9" compares "  1 10" with "
        // 1  9" and returns true.
        int compareVersion = nacVersion.compareTo(appVersion);
        if (compareVersion > 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isUserNotInterested() {
        return isUserNotInterested;
    }

    public void setUserNotInterested(boolean isUserNotInterested) {
        this.isUserNotInterested = isUserNotInterested;
    }

    public String normalisedVersion(String version) {
        // Removing everything except digits and dots turns "2.3.1-beta" into "2.3.1"; after
        // splitting, each part is left-padded to width 3, giving "  2  3  1".
        version = version.replaceAll("[^\\d.]", "");
        Pattern pattern = Pattern.compile(".", Pattern.LITERAL);
        String[] tokens = pattern.split(version);
        StringBuilder sb = new StringBuilder();
        for (String token : tokens) {
            // Spaces sort below digits, so padding makes components of up to three digits compare
            // numerically. A version with fewer components is a prefix of a longer one and sorts
            // lower, so "1.2" ranks below "1.2.0".
            sb.append(String.format("%3s", token));
        }
        return sb.toString();
    }
}
