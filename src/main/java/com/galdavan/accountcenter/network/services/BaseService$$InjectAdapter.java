/*
 * Supplies the injected field values for the abstract BaseService. attach looks up four bindings
 * by type key from the linker. getDependencies reports them as member-injection needs, and
 * injectMembers copies each binding's current value into the service's protected fields. The
 * adapter cannot create a BaseService, only fill one; subclass adapters reach it through its
 * members key to set the fields they inherit. attach must run before injectMembers, because the
 * four binding fields are null until then.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.Channel;

import java.util.Set;

public final class BaseService$$InjectAdapter extends Binding<BaseService> implements MembersInjector<BaseService> {
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;
  private Binding<Channel> channel;
  private Binding<ConfigMapper> configMapper;

  public BaseService$$InjectAdapter() {
    // The null provide key means the graph can never hand out a BaseService itself; only the
    // members key is registered, and false marks the binding as not a singleton.
    super(null, "members/com.galdavan.accountcenter.network.services.BaseService", false, com.galdavan.accountcenter.network.services.BaseService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.network.services.BaseService.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.network.services.BaseService.class, getClass().getClassLoader());
    channel = (Binding<Channel>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.Channel", com.galdavan.accountcenter.network.services.BaseService.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.network.services.BaseService.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for the injectable dependencies of the given injectable.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the member-injection set and none into getBindings, because an
    // abstract type has no constructor injection.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(channel);
    injectMembersBindings.add(configMapper);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override public void injectMembers(BaseService object) {
    object.bus = bus.get();
    object.plugin = plugin.get();
    object.channel = channel.get();
    object.configMapper = configMapper.get();
  }
}
