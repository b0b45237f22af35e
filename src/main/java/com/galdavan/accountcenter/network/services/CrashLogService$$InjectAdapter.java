/*
 * Binding that builds CrashLogService through its injected constructor. attach looks up the API,
 * bus, plugin and event logger bindings, getDependencies lists all four as construction needs, and
 * get passes their current values to the constructor. There is no member-injection step, because
 * the service has no injected fields. attach must run before get, or the bindings are still null.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.ADSEventLogger;

import java.util.Set;

/**
 * It implements only Provider and not MembersInjector, because every dependency arrives through
 * the constructor.
 */
public final class CrashLogService$$InjectAdapter extends Binding<CrashLogService> implements Provider<CrashLogService> {
  private Binding<CrashLogAPI> api;
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ADSEventLogger> adsEventLogger;

  public CrashLogService$$InjectAdapter() {
    super("com.galdavan.accountcenter.network.services.CrashLogService", "members/com.galdavan.accountcenter.network.services.CrashLogService", false, com.galdavan.accountcenter.network.services.CrashLogService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    api = (Binding<CrashLogAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.CrashLogAPI", com.galdavan.accountcenter.network.services.CrashLogService.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.network.services.CrashLogService.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.network.services.CrashLogService.class, getClass().getClassLoader());
    adsEventLogger = (Binding<ADSEventLogger>) linker.requestBinding("com.galdavan.accountcenter.analytics.ADSEventLogger", com.galdavan.accountcenter.network.services.CrashLogService.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding for the injectable dependencies of the given injectable.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into getBindings and none into injectMembersBindings, which matches
    // constructor injection.
    getBindings.add(api);
    getBindings.add(bus);
    getBindings.add(plugin);
    getBindings.add(adsEventLogger);
  }

  @Override public com.galdavan.accountcenter.network.services.CrashLogService get() {
    // Each call builds a new service, and because the constructor registers with the bus, each new
    // service becomes another bus subscriber.
    return new com.galdavan.accountcenter.network.services.CrashLogService(api.get(), bus.get(), plugin.get(), adsEventLogger.get());
  }
}
