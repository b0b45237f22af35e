/*
 * Keeps one ADSAccountCenter plugin in a static field behind a lazily created singleton. The
 * plugin is built on first request from the application's NAC environment, the retailer string and
 * the decrypted API key. Construction failures are logged and reported as null, and MLANACProvider
 * treats a null plugin as unable to show a feature.
 */
package com.ads.comenity.nac;

import android.app.Application;

import com.ads.comenity.R;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.util.MLAEncryption;
import com.ads.comenity.utility.util.MLAUtility;
import com.galdavan.client.api.ADSAccountCenter;

public class MLANacManager {

    private static MLANacManager mMlaNacManager ;
    private static ADSAccountCenter mADSAccountCenterPlugin;

    private MLANacManager() {
    }

    public static MLANacManager getInstance() {
        if (mMlaNacManager == null) {
            mMlaNacManager = new MLANacManager();
        }
        return mMlaNacManager;
    }


    /**
     * Get single instance of Account Center Plugin
     * @param application Context of Application
     * @return Current Instance of Account Center
     */
    public ADSAccountCenter getADSAccountCenterPlugin(Application application) {
        // The account center is not available in the "nacDual" build flavor
        if ("nac".equalsIgnoreCase( "nacDual" )){
            return null;
        } else {
            try {
                // The plugin is built once per process. Later calls ignore the application
                // argument and return the stored plugin.
                if(mADSAccountCenterPlugin == null) {
                    mADSAccountCenterPlugin = new ADSAccountCenter( application,
                            MLAUtility.getNACEnvironment( application ),
                            application.getString( R.string.mla_nac_current_retailer ),
                            MLAEncryption.decryption( application.getString(
                                    R.string.mla_nac_current_api_key ) ),
                            null );
                }

                return mADSAccountCenterPlugin;
            } catch (Exception ex) {
                // The field stays null after a failure, so a later call tries to build the plugin
                // again.
                MLALogger.log( "", ex.getMessage() );
            }
        }

        return null;

    }

}
