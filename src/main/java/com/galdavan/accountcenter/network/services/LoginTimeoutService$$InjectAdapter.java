/*
 * Binding that creates and injects LoginTimeoutService in two layers. attach looks up the
 * LoginTimeoutAPI binding and the members binding of BaseService. injectMembers sets api, then
 * hands the object to that supertype binding to fill the inherited bus, plugin, channel and config
 * mapper. get builds a service with the no-argument constructor before injecting it. attach has to
 * run first, because both binding fields start null.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import java.util.Set;

public final class LoginTimeoutService$$InjectAdapter extends Binding<LoginTimeoutService> implements Provider<LoginTimeoutService>, MembersInjector<LoginTimeoutService> {
  private Binding<LoginTimeoutAPI> api;
  private Binding<BaseService> supertype;

  public LoginTimeoutService$$InjectAdapter() {
    super("com.galdavan.accountcenter.network.services.LoginTimeoutService", "members/com.galdavan.accountcenter.network.services.LoginTimeoutService", false, com.galdavan.accountcenter.network.services.LoginTimeoutService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    api = (Binding<LoginTimeoutAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.LoginTimeoutAPI", com.galdavan.accountcenter.network.services.LoginTimeoutService.class, getClass().getClassLoader());
    // Requested by its members key, so it resolves to BaseService's field injector rather than to
    // a provider, which an abstract class could not have.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.LoginTimeoutService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns the binding for the injectable dependencies of the given injectable.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(api);
    injectMembersBindings.add(supertype);
  }

  @Override public com.galdavan.accountcenter.network.services.LoginTimeoutService get() {
    com.galdavan.accountcenter.network.services.LoginTimeoutService result = new com.galdavan.accountcenter.network.services.LoginTimeoutService();
    // By now the constructor has already called Injector.inject and registered with the bus, so
    // this injection runs after that registration.
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its' dependencies.
   */
  @Override public void injectMembers(LoginTimeoutService object) {
    object.api = api.get();
    supertype.injectMembers(object);
  }
}
