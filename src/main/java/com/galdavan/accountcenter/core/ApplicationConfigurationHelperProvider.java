/*
 * Keeps one process-wide ApplicationConfigurationHelper in a static field and hands it out. The
 * first getInstance call builds it with the shared containerFragmentProvider. Later calls
 * re-initialize the same instance with that provider and overwrite its loading layout id. destroy
 * tears the instance down and clears the field, so the next getInstance builds a fresh one.
 */
package com.galdavan.accountcenter.core;

import android.util.Log;

import com.galdavan.accountcenter.ApplicationConfigurationHelper;
import com.galdavan.accountcenter.ui.ContainerFragment;

public final class ApplicationConfigurationHelperProvider {

    private final static String TAG = ApplicationConfigurationHelperProvider.class.getSimpleName();
    private static ApplicationConfigurationHelper applicationConfigurationHelper;
    /**
     * This field is public and non-final, so a provider assigned here is the one the next
     * getInstance passes to the helper, whether that call builds a new helper or re-initializes
     * the existing one.
     */
    public static ContainerFragment.ContainerFragmentProvider containerFragmentProvider = new ContainerFragment.ContainerFragmentProvider();

    private ApplicationConfigurationHelperProvider() {

    }

    public static ApplicationConfigurationHelper getInstance(int customLoadingLayoutId) {
        if(applicationConfigurationHelper == null) {
            applicationConfigurationHelper = new ApplicationConfigurationHelper(customLoadingLayoutId, containerFragmentProvider);
        } else {
            applicationConfigurationHelper.initialize(containerFragmentProvider);
            applicationConfigurationHelper.customLoadingLayoutId = customLoadingLayoutId;
        }

        return applicationConfigurationHelper;
    }

    public static void destroy(){
        Log.d(TAG, "Destroying current ApplicationConfigurationHelper.");
        if(applicationConfigurationHelper != null){
            applicationConfigurationHelper.destroy();
            // Clearing the field after destroy makes the next getInstance construct a new helper
            // instead of re-initializing one that was torn down.
            applicationConfigurationHelper = null;
        }
        Log.d(TAG, "Current ApplicationConfigurationHelper cleaned up.");
    }

}
