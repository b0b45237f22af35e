/*
 * Dagger binding that builds RequestFactory by constructor injection. attach asks the linker for
 * the four constructor dependencies by key, getDependencies reports them so the graph can be
 * checked and linked, and get builds the factory from their current values. attach must run before
 * get, or the binding fields are still null.
 */
package com.galdavan.accountcenter.network.model;

import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

import java.util.Set;

/**
 * A binding for {@code RequestFactory}.
 */
public final class RequestFactory$$InjectAdapter extends Binding<RequestFactory>  implements Provider<RequestFactory> {
  private Binding<ConfigMapper> mapper;
  private Binding<ADSNACPlugin> plugin;
  private Binding<Mediation> mediation;
  private Binding<RequestRegistry> requestRegistry;

  public RequestFactory$$InjectAdapter() {
    // Passes the provide key and members key, false for singleton, and RequestFactory.class as the
    // requiring object; get itself builds a new RequestFactory on each call.
    super("com.galdavan.accountcenter.network.model.RequestFactory", "members/com.galdavan.accountcenter.network.model.RequestFactory", false, RequestFactory.class);
  }

  @Override
  public void attach(Linker linker) {
    // Keys are the fully qualified class names; RequestFactory.class is named as the requirer so a
    // missing binding can be reported against it.
    mapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", RequestFactory.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", RequestFactory.class, getClass().getClassLoader());
    mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", RequestFactory.class, getClass().getClassLoader());
    requestRegistry = (Binding<RequestRegistry>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestRegistry", RequestFactory.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into getBindings because they are constructor arguments; nothing goes into
    // injectMembersBindings since no fields are injected.
    getBindings.add(mapper);
    getBindings.add(plugin);
    getBindings.add(mediation);
    getBindings.add(requestRegistry);
  }

  @Override
  public RequestFactory get() {
    // Argument order must match the constructor: mapper, plugin, mediation, registry.
    return new RequestFactory(mapper.get(), plugin.get(), mediation.get(), requestRegistry.get());
  }

}
