/*
 * Routes a feature request either into an embedded account-center view or to an offline-capability
 * screen, after first setting the toolbar title. One instance and the host home activity are held
 * in static fields set by newInstance or setInstance, and later calls use that stored activity, so
 * one of those must run before getNACForFeature. The account-center plugin comes from
 * MLANacManager. When the plugin exists and can show the feature, the feature is shown only if the
 * NAC feature flag is on; otherwise the offline route receives the feature name and title.
 * Exceptions other than RootedDeviceException while showing end in a connection-failure alert.
 */
package com.ads.comenity.nac;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSErrorHandler;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.RootedDeviceException;

public class MLANACProvider {


    private MLANACProvider() {

    }

    /**
     * The instance is created lazily, but the stored activity is replaced on every call. The cast
     * means the activity passed must be an MLAHomeActivity, or a ClassCastException is thrown.
     */
    public static MLANACProvider newInstance(AppCompatActivity activity) {
        if (instance == null) {
            instance = new MLANACProvider();
        }
        mActivity = (MLAHomeActivity) activity;
        return instance;
    }
    private static MLANACProvider instance;
    private ADSAccountCenter mADSAccountCenterPlugin;
    private static MLAHomeActivity mActivity;
    /**
     * Overwrites both static fields directly, without the lazy creation done in newInstance.
     */
    public static void setInstance(MLANACProvider instance, MLAHomeActivity mActivity) {
        MLANACProvider.instance = instance;
        MLANACProvider.mActivity = mActivity;
    }

    public void getNACForFeature(ADSFeature feature, Bundle arguments) {
        // arguments must be non-null. A missing title key falls back to the home top-bar title
        // from the shared data model, and that resolved title is also what the offline route
        // receives.
        String topBarTitle = arguments.getString( "KEY_NAV_BAR_TITLE" );

        if (topBarTitle != null) {
            MLAThemeManager.getInstance().setToolBarTitle( mActivity, topBarTitle );
        } else {
            topBarTitle = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getHome().getTopBarTitle();
            MLAThemeManager.getInstance().setToolBarTitle( mActivity, topBarTitle );
        }
        mADSAccountCenterPlugin = MLANacManager.getInstance().getADSAccountCenterPlugin( mActivity.getApplication() );
        // When the plugin can show the feature but NAC_ENABLED is off, nothing is shown and no
        // offline screen is opened either.
        if (mADSAccountCenterPlugin != null && mADSAccountCenterPlugin.canShow( feature )) {
            if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.NAC_ENABLED)) {
                getNACUsingAccountCenter(feature);
            }
        } else {
            // Reached when the plugin is null or cannot show the feature. The offline screen gets
            // the feature's enum name and the resolved title.
            Bundle args = new Bundle();
            args.putString("KEY_ADS_FEATURE", feature.name());
            args.putString("KEY_NAV_BAR_TITLE", topBarTitle);

            MLANavigationManager.getInstance().navigateToView(mActivity, 1,
                    "nac/offline_capability", args);
        }
    }

    private void getNACUsingAccountCenter(ADSFeature feature) {

        try {
            // The plugin is fetched again here, so an exception from MLANacManager is caught by
            // the outer handler below.
            this.mADSAccountCenterPlugin = MLANacManager.getInstance().getADSAccountCenterPlugin( mActivity.getApplication() );

            if (mADSAccountCenterPlugin!= null && feature != null) {

                try {
                    // The analytics user id is passed as the campaign id only when it is non-null
                    // and non-empty.
                    if(MLAAnalyticsManager.getInstance(mActivity).userId != null && !MLAAnalyticsManager.getInstance(mActivity).userId.isEmpty()) {
                        mADSAccountCenterPlugin.setCampaignId(MLAAnalyticsManager.getInstance(mActivity).userId);
                    }
                    // The config embeds the feature in the home activity's fragment container,
                    // with no custom loading layout and no dismissal or error handler.
                    mADSAccountCenterPlugin.show( feature, new ADSShowConfig() {
                        @Override
                        public AppCompatActivity getActivity() {
                            return mActivity;
                        }

                        @Override
                        public int getViewId() {
                            // Each time the plugin asks for the container id, the optional-update
                            // prompt is also shown.
                            MLAAlertThemeManager.getInstance().showOptionalUpdate( (MLAHomeActivity) getActivity(), MLANavigationManager.getInstance() );
                            return R.id.mla_frame_layout_fragment_container;
                        }
                        @Override
                        public int getCustomLoadingLayoutId() {
                            return 0;
                        }

                        @Override
                        public DismissalHandler getDismissalHandler() {
                            return null;
                        }

                        @Override
                        public ADSErrorHandler getErrorHandler() {
                            return null;
                        }

                        @Override
                        public boolean isEmbedded() {
                            return true;
                        }
                    } );
                } catch (RootedDeviceException e) {
                    // A RootedDeviceException only prints its stack trace; no alert is shown and
                    // nothing is logged.
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Any other exception from fetching the plugin or showing the feature shows the
            // connection-failure alert before it is logged.
            MLAAlertThemeManager.getInstance().showConnectionFailureAlert( mActivity );
            // The exception may have no message.
            MLALogger.log( "NAC", String.valueOf( e.getMessage() ) );
        }
    }
}
