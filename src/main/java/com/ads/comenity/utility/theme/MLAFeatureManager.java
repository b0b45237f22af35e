/*
 * Answers whether a named feature flag is on by reading the features block of the current
 * configuration model held by MLADataManager. A lazily created singleton exposes isFeatureEnabled,
 * whose switch maps each Feature constant to one getter. The model is read afresh on every call,
 * so a configuration promoted by saveUpdatedJsonData takes effect at once. If the lookup throws,
 * every flag reads false except analytics, which reads true.
 */
package com.ads.comenity.utility.theme;

import com.ads.comenity.utility.model.Features;

public class MLAFeatureManager {

    private static MLAFeatureManager mInstance = null;

    private MLAFeatureManager() {

    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized MLAFeatureManager getInstance() {
        if (mInstance == null) {
            mInstance = new MLAFeatureManager();
        }
        return mInstance;
    }

    /**
     * @return
     *  true -> Feature is enabled
     *  false -> Feature is disabled
     */
    public boolean isFeatureEnabled(Feature feature) {
        // Stays false for any constant without a case in the switch.
        boolean isEnabled = false;
        try {
            // Throws NullPointerException when no model or no features block is loaded, which the
            // catch below handles.
            Features attributes = MLADataManager.getMLABaseDataModel().getMLACardAppData().getFeatures();
            switch (feature) {
                case LANDING_MY_CARD:
                    isEnabled = attributes.isMyCardLanding();
                    break;
                case LANDING_APPLY_NOW:
                    isEnabled = attributes.isApplyNowLanding();
                    break;
                case LANDING_TERMS_HELP:
                    isEnabled = attributes.isTermsAndHelpLanding();
                    break;
                case LANDING_REWARDS:
                    isEnabled = attributes.isRewardsLanding();
                    break;
                case CONTACT_US:
                    isEnabled = attributes.isContactus();
                    break;
                case REBATE_CALCULATOR:
                    isEnabled = attributes.isRebateCalculator();
                    break;
                case OPT_IN:
                    isEnabled = attributes.isOptIn();
                    break;
                case FORCE_UPDATE:
                    isEnabled = attributes.isAndroidForceAppUpdate();
                    break;
                case OPTIONAL_UPDATE:
                    isEnabled = attributes.isAndroidOptionalAppUpdate();
                    break;
                case APP_DECOMMISSION:
                    isEnabled = attributes.isAppDecommission();
                    break;
                case DEBUG_ENABLED:
                    isEnabled = attributes.isDebugEnabled();
                    break;
                case ANALYTICS_ENABLED:
                    isEnabled = attributes.isAnalyticsEnabled();
                    break;
                case NAC_ENABLED:
                    isEnabled = attributes.isNativeNacEnabled();
                    break;

            }
        } catch (Exception e) {
            // With the configuration unavailable, analytics stays on and every other feature is
            // off.
            if (feature == Feature.ANALYTICS_ENABLED) {
                isEnabled = true;
            }
        }
        return isEnabled;
    }

    /**
     * Replaces the shared instance that getInstance returns.
     */
    public static void setInstance(MLAFeatureManager mInstance) {
        MLAFeatureManager.mInstance = mInstance;
    }

    //Enum having Different features which can be toggled using json
    public enum Feature {
        /**
         * Each constant needs a matching case in isFeatureEnabled; a constant without one always
         * reads false.
         */
        LANDING_MY_CARD,
        LANDING_APPLY_NOW,
        LANDING_TERMS_HELP,
        LANDING_REWARDS,
        CONTACT_US,
        REBATE_CALCULATOR,
        OPT_IN,
        FORCE_UPDATE,
        OPTIONAL_UPDATE,
        APP_DECOMMISSION,
        DEBUG_ENABLED,
        ANALYTICS_ENABLED,
        NAC_ENABLED
    }
}
