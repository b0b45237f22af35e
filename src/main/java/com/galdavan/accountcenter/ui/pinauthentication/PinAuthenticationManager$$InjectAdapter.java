/*
 * Adapts PinAuthenticationManager to the Dagger linker. attach resolves one binding per injected
 * field by its key. getDependencies reports those bindings so the graph can link and check them.
 * get and injectMembers then copy each binding's value into the matching field. attach must run
 * before get or injectMembers, because every binding field stays null until then.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.RequestFactory;

import java.util.Set;

/**
 * A {@code Binder} of {@code PinAuthenticationManager}.
 */
 public final class PinAuthenticationManager$$InjectAdapter extends Binding<PinAuthenticationManager> implements MembersInjector<PinAuthenticationManager>, Provider<PinAuthenticationManager> {
  private Binding<Bus> bus;

  private Binding<ADSNACPlugin> plugin;

  private Binding<Provider<PinEnableDialog>> pinEnableDialog;

  private Binding<IAnalytics> mAnalytics;

  private Binding<ConfigMapper> configMapper;

  private Binding<RequestFactory> requestFactory;
  
  public PinAuthenticationManager$$InjectAdapter() {
    // The first key is the provider key used for get and the second is the members key used for
    // injectMembers; NOT_SINGLETON makes the graph call get again for each request instead of
    // caching one manager.
    super("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", "members/com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", NOT_SINGLETON, PinAuthenticationManager.class);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", PinAuthenticationManager.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PinAuthenticationManager.class, getClass().getClassLoader());
    // The key asks for a Provider of PinEnableDialog, so the field receives a provider rather than
    // one fixed dialog instance.
    pinEnableDialog = (Binding<Provider<PinEnableDialog>>) linker.requestBinding("ads.javax.inject.Provider<com.galdavan.accountcenter.ui.pinauthentication.PinEnableDialog>", PinAuthenticationManager.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", PinAuthenticationManager.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", PinAuthenticationManager.class, getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", PinAuthenticationManager.class, getClass().getClassLoader());
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(pinEnableDialog);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(requestFactory);
  }
  
  @Override
  public PinAuthenticationManager get() {
    // The constructor itself calls Injector.inject and registers on the bus, so the fields are
    // already set there and are then assigned again here from this adapter's bindings.
    PinAuthenticationManager result = new PinAuthenticationManager();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(PinAuthenticationManager object) {
    object.bus = bus.get();
    object.plugin = plugin.get();
    object.pinEnableDialog = pinEnableDialog.get();
    object.mAnalytics = mAnalytics.get();
    object.configMapper = configMapper.get();
    object.requestFactory = requestFactory.get();
  }
  
}
