/*
 * Shows a dual-card feature inside the host activity's fragment container, using one lazily
 * created ADSDualCard plugin shared process-wide. showDualCardFeature sets the toolbar title from
 * the app name, stores the activity, makes sure the plugin exists, and then calls show with a
 * config that reads the stored activity. The plugin sits in a static field built once from the NAC
 * environment, the retailer string and the decrypted API key, and it is kept until
 * resetADSDualCard clears it. Exceptions on these paths are caught and logged or printed, never
 * rethrown to the caller.
 */
package com.ads.comenity.nac;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLAEncryption;
import com.ads.comenity.utility.util.MLAUtility;
import com.ads.dualcard.client.api.ADSDualCard;
import com.galdavan.client.api.ADSErrorHandler;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.RootedDeviceException;

public class MLANacDualCardManager {

    /**
     * Kept per manager instance and read later by the show config's getActivity, so it must be set
     * before showFeature runs.
     */
    private AppCompatActivity activity;
    private static MLANacDualCardManager instance ;
    private static ADSDualCard adsDualCard = null;

    private MLANacDualCardManager() {}

    public static MLANacDualCardManager getInstance() {
        if (instance == null) {
            instance = new MLANacDualCardManager();
        }
        return instance ;

    }

    public void showDualCardFeature(AppCompatActivity alliedApp, ADSFeature dualCardFeature) {
        try {
            // The title is set only when the app name string is neither null nor blank.
            String navBArTitle = alliedApp.getString( R.string.app_name );
            if (!MLAUtility.isNullOrBlank( navBArTitle )) {
                MLAThemeManager.getInstance().setToolBarTitle( alliedApp,navBArTitle );
            }
            this.activity = alliedApp;
            // The return value is ignored because showFeature reads the static field directly. If
            // construction failed, the field stays null and the resulting exception is caught by
            // showFeature's outer handler.
            getDualCardInstance( activity.getApplication() );
            showFeature( dualCardFeature );
        } catch (Exception e) {
            MLALogger.log( "",  e.getMessage());
        }
    }

    /**
     * Get single instance of Dual Card Plugin
     *
     * @param application Context of Application
     * @return Current Instance of Dual Card
     */
    public ADSDualCard getDualCardInstance(Application application) {
        try {
            // The plugin is built once. Later calls return the same plugin whatever application is
            // passed, until resetADSDualCard sets the field back to null.
            if (adsDualCard == null) {
                adsDualCard = new ADSDualCard( application,
                        MLAUtility.getNACEnvironment( application ),
                        application.getString( R.string.mla_nac_current_retailer ),
                        MLAEncryption.decryption( application.getString(
                                R.string.mla_nac_current_api_key ) ),
                        null );
            }

            return adsDualCard;
        } catch (Exception ex) {
            // After a failure the field stays null and null is returned, so the next call tries
            // construction again.
            MLALogger.log( "", ex.getMessage() );
        }

        return null;
    }

    private void showFeature(ADSFeature dualCardFeature) {
        // A null feature shows nothing and logs nothing.
        if (dualCardFeature != null) {
            try {
                try {
                    adsDualCard.show( dualCardFeature,
                            new ADSShowConfig() {
                                @Override
                                public AppCompatActivity getActivity() {
                                    return activity;
                                }

                                @Override
                                public int getViewId() {
                                    // The cast requires the stored activity to be an
                                    // MLAHomeActivity. The optional-update prompt runs each time
                                    // the plugin requests the container id.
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
                    // Rooted-device failures only print the stack trace, while other exceptions go
                    // to the logger under the "NAC" tag.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // The exception may have no message.
                MLALogger.log( "NAC", String.valueOf( e.getMessage() ) );
            }
        }
    }

    public static ADSDualCard getAdsDualCard() { return adsDualCard; }
    /**
     * After a reset, the next getDualCardInstance call builds a fresh plugin.
     */
    public static void resetADSDualCard() { adsDualCard = null; }
}
