/*
 * A members-only Dagger adapter for FeatureEnablingWorkflow. attach resolves the plugin, bus and
 * config-mapper bindings, getDependencies reports them, and injectMembers assigns their values to
 * the protected fields. It has no get, so it never constructs instances. It only fills instances,
 * such as subclasses whose constructors call Injector.inject.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding for {@code FeatureEnablingWorkflow}.
 */
public final class FeatureEnablingWorkflow$$InjectAdapter extends Binding<FeatureEnablingWorkflow>
    implements MembersInjector<FeatureEnablingWorkflow> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<ConfigMapper> configMapper;

  public FeatureEnablingWorkflow$$InjectAdapter() {
    // A null provide key means this binding cannot supply FeatureEnablingWorkflow objects, which
    // fits an abstract class; only the members key is registered.
    super(null, "members/com.galdavan.accountcenter.ui.FeatureEnablingWorkflow", false, FeatureEnablingWorkflow.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", FeatureEnablingWorkflow.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", FeatureEnablingWorkflow.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", FeatureEnablingWorkflow.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> injectAdapters) {
    injectAdapters.add(plugin);
    injectAdapters.add(bus);
    injectAdapters.add(configMapper);
  }

  /**
   * This relies on attach having run; before that, each binding field is null.
   */
  @Override public void injectMembers(FeatureEnablingWorkflow object) {
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.configMapper = configMapper.get();
  }
}
