/*
 * Supplies the dependency-injection binding that builds and fills a GlobalBusListener. The linker
 * first calls attach, which looks up one binding per injected field by its fully qualified type
 * key. getDependencies then reports those seven bindings, and get or injectMembers read them. The
 * fields are only set in attach, so calling get or injectMembers before linking would dereference
 * null bindings.
 */
package com.galdavan.accountcenter.core;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

import java.util.Set;

/**
 * A {@code Binding<GlobalBusListener>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *     <li>Dependencies of the type</li>
 *     <li>Method to inject the fields</li>
 *     <li>Method to create an injected instance</li>
 * </ul>
 */
public final class GlobalBusListener$$InjectAdapter extends Binding<GlobalBusListener>
    implements Provider<GlobalBusListener>, MembersInjector<GlobalBusListener> {

  private Binding<IAnalytics> analytics;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<Mediation> mediation;
  private Binding<PinAuthenticationManager> authenticationManager;
  private Binding<RequestFactory> requestFactory;

  public GlobalBusListener$$InjectAdapter() {
    // The two keys are the provide key and the members-injection key. False marks the binding as
    // not a singleton, so every get() builds a fresh listener.
    super("com.galdavan.accountcenter.core.GlobalBusListener",
        "members/com.galdavan.accountcenter.core.GlobalBusListener", false, GlobalBusListener.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the dependency's fully qualified name. GlobalBusListener.class is passed as the
    // requiring type, and the adapter's own class loader resolves the class.
    analytics = (Binding<IAnalytics>) linker.requestBinding(
        "com.galdavan.accountcenter.analytics.IAnalytics", GlobalBusListener.class,
        getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding(
        "com.galdavan.accountcenter.ADSNACPlugin", GlobalBusListener.class,
        getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding(
        "com.galdavan.accountcenter.configuration.model.ConfigMapper", GlobalBusListener.class,
        getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding(
        "ads.com.squareup.otto.Bus", GlobalBusListener.class,
        getClass().getClassLoader());
    mediation = (Binding<Mediation>) linker.requestBinding(
        "com.galdavan.accountcenter.network.model.request.mediation.Mediation", GlobalBusListener.class,
        getClass().getClassLoader());
    authenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding(
        "com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", GlobalBusListener.class,
        getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding(
        "com.galdavan.accountcenter.network.model.RequestFactory", GlobalBusListener.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectionBindings, Set<Binding<?>> providerMethodDependencies) {
    // All seven bindings go into the provider set and none into injectionBindings, so the graph
    // links and validates them as dependencies of get().
    providerMethodDependencies.add(analytics);
    providerMethodDependencies.add(plugin);
    providerMethodDependencies.add(configMapper);
    providerMethodDependencies.add(bus);
    providerMethodDependencies.add(mediation);
    providerMethodDependencies.add(authenticationManager);
    providerMethodDependencies.add(requestFactory);
  }

  @Override
  public GlobalBusListener get() {
    // The constructor already calls Injector.inject and registers with the bus, so the fields it
    // set are assigned again by injectMembers below.
    GlobalBusListener result = new GlobalBusListener();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GlobalBusListener object) {
    // Each field takes the current value from its binding, in the same order attach requested
    // them. If a binding's get() throws, the later fields stay unset.
    object.analytics = analytics.get();
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.mediation = mediation.get();
    object.authenticationManager = authenticationManager.get();
    object.requestFactory = requestFactory.get();

  }

}
