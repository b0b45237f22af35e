/*
 * Dagger members-injection binding that fills the plugin, analytics and event-bus fields of an
 * existing SettingsListAdapter. The linker first calls attach to resolve the three bindings by
 * key. getDependencies then reports them so the graph can be checked. injectMembers copies each
 * resolved instance into the adapter. It registers only a members key and implements no Provider,
 * so it never constructs adapters itself.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;

import java.util.Set;

public final class SettingsListAdapter$$InjectAdapter extends Binding<SettingsListAdapter> implements MembersInjector<SettingsListAdapter> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<IAnalytics> mAnalytics;
  private Binding<Bus> bus;

  public SettingsListAdapter$$InjectAdapter() {
    // The null provide key leaves only the members key, so this binding injects existing adapters
    // rather than creating them.
    super(null, "members/com.galdavan.accountcenter.ui.settings.SettingsListAdapter", false, SettingsListAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key string must match the key the module binds, or linking fails for that dependency.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SettingsListAdapter.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", SettingsListAdapter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", SettingsListAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set because they are field injections, not
    // constructor arguments.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(SettingsListAdapter object) {
    // Needs attach to have run first, since the binding fields start out null.
    object.plugin = plugin.get();
    object.mAnalytics = mAnalytics.get();
    object.bus = bus.get();
  }
}
