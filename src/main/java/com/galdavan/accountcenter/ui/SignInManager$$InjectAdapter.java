/*
 * Supplies SignInManager instances and fills their seven injected fields for the dependency graph.
 * attach looks up one binding per field by its full type name, and getDependencies reports those
 * bindings to the graph. get builds an instance with the no-argument constructor and hands it to
 * injectMembers, which copies each binding's current value into the matching field. attach has to
 * run before get or injectMembers, because until then every binding field is null.
 */
package com.galdavan.accountcenter.ui;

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

import java.util.Set;

public final class SignInManager$$InjectAdapter extends Binding<SignInManager>
    implements MembersInjector<SignInManager>, Provider<SignInManager> {
  /**
   * Each binding stays null until attach assigns it, and each one feeds exactly one field of
   * SignInManager in injectMembers.
   */
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<Mediation> mediation;
  private Binding<IAnalytics> analytics;
  private Binding<RequestFactory> factory;
  private Binding<RefreshTokenManager> refreshTokenManager;

  public SignInManager$$InjectAdapter() {
    // The first key provides instances and the second injects members into existing ones; false
    // marks the binding as not a singleton, so each get call creates a new SignInManager.
    super("com.galdavan.accountcenter.ui.SignInManager", "members/com.galdavan.accountcenter.ui.SignInManager", false, SignInManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // The keys are full type names, so a dependency type that is renamed or moved must be matched
    // here.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SignInManager.class, getClass().getClassLoader());;
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", SignInManager.class, getClass().getClassLoader());;
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", SignInManager.class, getClass().getClassLoader());;
    mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", SignInManager.class, getClass().getClassLoader());;
    analytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", SignInManager.class, getClass().getClassLoader());;
    factory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", SignInManager.class, getClass().getClassLoader());;
    refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", SignInManager.class, getClass().getClassLoader());;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings go into the members set and none into the get set, because SignInManager
    // is built with a no-argument constructor and needs them only for field injection.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(factory);
    injectMembersBindings.add(refreshTokenManager);
  }

  @Override
  public SignInManager get() {
    SignInManager result = new SignInManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SignInManager object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.mediation = mediation.get();
    object.analytics = analytics.get();
    object.factory = factory.get();
    object.refreshTokenManager = refreshTokenManager.get();
  }
}
