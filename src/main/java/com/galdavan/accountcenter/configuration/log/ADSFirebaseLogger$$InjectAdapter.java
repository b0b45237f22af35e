/*
 * Dagger binding for ADSFirebaseLogger that combines constructor and field injection. After attach
 * resolves all four bindings by key, get builds the logger from the plugin and HttpServiceUtility
 * bindings, then injectMembers sets appUpdateManager and configMapper. getDependencies splits them
 * the same way: constructor arguments go in the get set and fields go in the members set.
 */
package com.galdavan.accountcenter.configuration.log;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.utility.HttpServiceUtility;

import java.util.Set;

public final class ADSFirebaseLogger$$InjectAdapter extends Binding<ADSFirebaseLogger> implements
        MembersInjector<ADSFirebaseLogger>, Provider<ADSFirebaseLogger> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<HttpServiceUtility> httpServiceUtility;
    private Binding<AppUpdateManager> appUpdateManager;
    private Binding<ConfigMapper> configMapper;

    public ADSFirebaseLogger$$InjectAdapter() {
        // Not a singleton binding, so every get call creates a separate logger with its own
        // username field.
        super (
                "com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger",
                "members/com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger",
                false, ADSFirebaseLogger.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each field is null until this runs; get and injectMembers depend on the linker having
        // called attach.
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding(
                "com.galdavan.accountcenter.ADSNACPlugin", ADSFirebaseLogger.class,
                getClass().getClassLoader());
        httpServiceUtility = (Binding<HttpServiceUtility>) linker.requestBinding(
                "com.galdavan.accountcenter.utility.HttpServiceUtility", ADSFirebaseLogger.class,
                getClass().getClassLoader());
        appUpdateManager = (Binding<AppUpdateManager>) linker.requestBinding(
                "com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", ADSFirebaseLogger.class,
                getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSFirebaseLogger.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        getBindings.add(plugin);
        getBindings.add(httpServiceUtility);
        injectMembersBindings.add(appUpdateManager);
        injectMembersBindings.add(configMapper);
    }

    @Override
    public ADSFirebaseLogger get() {
        // Constructor arguments are resolved first; the fields set in injectMembers are still null
        // while the constructor runs.
        ADSFirebaseLogger result =
                new ADSFirebaseLogger(plugin.get(), httpServiceUtility.get());
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ADSFirebaseLogger object) {
        // Used by get on a new logger and usable alone on an existing one; the
        // constructor-supplied plugin and HttpServiceUtility are left untouched.
        object.appUpdateManager = appUpdateManager.get();
        object.configMapper = configMapper.get();
    }
}
