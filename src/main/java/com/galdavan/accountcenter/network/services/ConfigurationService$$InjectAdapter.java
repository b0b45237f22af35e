/*
 * Binding that both creates and injects ConfigurationService. attach looks up the bus and
 * ConfigurationAPI bindings, and getDependencies lists them as member-injection needs. get builds
 * an instance with the no-argument constructor and then runs injectMembers on it. attach must come
 * first, because the two binding fields are null before it.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import java.util.Set;

public final class ConfigurationService$$InjectAdapter extends Binding<ConfigurationService> implements Provider<ConfigurationService>, MembersInjector<ConfigurationService> {
  private Binding<Bus> bus;
  private Binding<ConfigurationAPI> api;

  public ConfigurationService$$InjectAdapter() {
    // Registers both a provide key and a members key for the class, so the graph can hand out new
    // instances and also fill existing ones; false marks the binding as not a singleton.
    super("com.galdavan.accountcenter.network.services.ConfigurationService", "members/com.galdavan.accountcenter.network.services.ConfigurationService", false, com.galdavan.accountcenter.network.services.ConfigurationService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.network.services.ConfigurationService.class, getClass().getClassLoader());
    api = (Binding<ConfigurationAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.ConfigurationAPI", com.galdavan.accountcenter.network.services.ConfigurationService.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for the injectable dependencies of the given injectable.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(api);
  }

  @Override public com.galdavan.accountcenter.network.services.ConfigurationService get() {
    com.galdavan.accountcenter.network.services.ConfigurationService result = new com.galdavan.accountcenter.network.services.ConfigurationService();
    // By this point the constructor has already called Injector.inject and registered with the
    // bus, so these assignments happen after that registration.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override public void injectMembers(ConfigurationService object) {
    object.bus = bus.get();
    object.api = api.get();
  }
}
