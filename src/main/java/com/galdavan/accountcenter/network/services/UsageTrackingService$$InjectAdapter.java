/*
 * Connects the four injected fields of UsageTrackingService to the Dagger object graph. During
 * linking, attach looks up one binding per dependency by its key string. getDependencies then
 * reports all four as members-injection dependencies, so the graph links them before they are
 * used. get builds a new service and fills its fields, and injectMembers copies the current value
 * of each binding into the matching field. attach must run before get or injectMembers, because
 * until then every binding field is null and the first get() call on it throws.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.settings.Channel;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link com.galdavan.accountcenter.network.services.UsageTrackingService}.
 * Note that this class implements {@code Provider}, as well as
 * {@code MembersInjector}. Scoped bindings should use this pattern in order
 * to get a broader range of injection.
 */
public final class UsageTrackingService$$InjectAdapter extends Binding<UsageTrackingService>
    implements Provider<UsageTrackingService>, MembersInjector<UsageTrackingService> {
  private Binding<Bus> bus;
  private Binding<UsageTrackingAPI> usageTrackingAPI;
  private Binding<Channel> channel;
  private Binding<ADSNACPlugin> plugin;

  public UsageTrackingService$$InjectAdapter() {
    // The first key lets the graph provide whole instances and the second serves members-only
    // injection; false marks the binding as unscoped, so each get creates a new service.
    super("com.galdavan.accountcenter.network.services.UsageTrackingService", "members/com.galdavan.accountcenter.network.services.UsageTrackingService", false, UsageTrackingService.class);
  }

  @Override
  public void attach(Linker linker) {
    // Key strings must match the keys under which the graph registered each binding; the service
    // class is passed as the requester, which is reported if a lookup fails.
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", UsageTrackingService.class, getClass().getClassLoader());
    usageTrackingAPI = (Binding<UsageTrackingAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.UsageTrackingAPI", UsageTrackingService.class, getClass().getClassLoader());
    channel = (Binding<Channel>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.Channel", UsageTrackingService.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", UsageTrackingService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go in the members set and none in getBindings, since the service receives them
    // through fields and not constructor parameters.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(usageTrackingAPI);
    injectMembersBindings.add(channel);
    injectMembersBindings.add(plugin);
  }

  @Override
  public UsageTrackingService get() {
    // The no-argument constructor is used, and the fields are then assigned in injectMembers.
    UsageTrackingService result = new UsageTrackingService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UsageTrackingService object) {
    object.bus = bus.get();
    object.usageTrackingAPI = usageTrackingAPI.get();
    object.channel = channel.get();
    object.plugin = plugin.get();
  }

}
