package com.galdavan.accountcenter.ui.appupdate;

import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding injector
 */
public final class AppUpdateManager$$InjectAdapter extends Binding<AppUpdateManager> implements Provider<AppUpdateManager> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<IAnalytics> mAnalytics;
  private Binding<ConfigMapper> configMapper;

  public AppUpdateManager$$InjectAdapter() {
    // false marks the binding as not a singleton. get() itself always builds a new manager.
    super("com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", "members/com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", false, AppUpdateManager.class);
  }

  /**
   * Get the library bindings to lookup {@code dependencies} and/or the dependencies
   * of the base classes.
   *
   * @param linker the library {@link Linker}
   */
  @Override public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", AppUpdateManager.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>)linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", AppUpdateManager.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>)linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", AppUpdateManager.class, getClass().getClassLoader());
  }

  /**
   * Get the dependencies of this binding.
   *
   * @param bindingsToInject dependencies for {@link Provider#get()} method.
   * @param injectMembersBindings dependencies for {@link ads.dagger.MembersInjector#injectMembers(Object)} method.
   */
  @Override public void getDependencies(Set<Binding<?>> bindingsToInject, Set<Binding<?>> injectMembersBindings) {
    // The constructor arguments go in bindingsToInject. The members set stays empty because the
    // class has no injected fields.
    bindingsToInject.add(plugin);
    bindingsToInject.add(mAnalytics);
    bindingsToInject.add(configMapper);
  }

  /**
   * Get a fully injected instance of type {@link AppUpdateManager}.
   * An {@code @Inject} constructor should be invoked, then its fields
   * injected.
   *
   * @return A fully injected instance.
   */
  @Override public AppUpdateManager get() {
    // Argument order must match the constructor: plugin, analytics, then config mapper.
    return new AppUpdateManager(plugin.get(), mAnalytics.get(), configMapper.get());
  }

}
