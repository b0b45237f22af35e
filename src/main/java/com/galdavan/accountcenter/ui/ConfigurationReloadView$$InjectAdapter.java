/*
 * Injects the plugin and configuration service fields of ConfigurationReloadView. The linker calls
 * attach to resolve both bindings by key, getDependencies reports them, and injectMembers copies
 * each binding's current value into an existing view. attach must run before injectMembers,
 * because both binding fields start out null.
 */
package com.galdavan.accountcenter.ui;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.network.services.ConfigurationService;

import java.util.Set;

/**
 * A binding to inject the injectable members of ConfigurationReloadView instances.
 */
public final class ConfigurationReloadView$$InjectAdapter extends Binding<ConfigurationReloadView>
        implements MembersInjector<ConfigurationReloadView> {
  private Binding<ConfigurationService> configurationService;
  private Binding<ADSNACPlugin> plugin;

  public ConfigurationReloadView$$InjectAdapter() {
    // The null provide key means this binding only injects members of views created elsewhere and
    // never constructs them, which matches the class implementing MembersInjector but not
    // Provider.
    super(null, "members/com.galdavan.accountcenter.ui.ConfigurationReloadView", false, ConfigurationReloadView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ConfigurationReloadView.class, getClass().getClassLoader());
    configurationService = (Binding<ConfigurationService>) linker.requestBinding("com.galdavan.accountcenter.network.services.ConfigurationService", ConfigurationReloadView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve binding dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go into injectMembersBindings rather than getBindings, because no constructor arguments
    // are needed.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configurationService);
  }

  @Override
  public void injectMembers(ConfigurationReloadView object) {
    object.plugin = plugin.get();
    object.configurationService = configurationService.get();
  }
}
