/*
 * Wires AuthTokenService into the Dagger 1 object graph. Attach looks up the AuthTokenAPI binding
 * and the BaseService members binding. Get builds a new instance, and injectMembers sets api
 * before letting the supertype binding fill the inherited fields.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AuthTokenService$$InjectAdapter extends Binding<AuthTokenService> implements Provider<AuthTokenService>, MembersInjector<AuthTokenService> {
  private Binding<AuthTokenAPI> api;
  private Binding<BaseService> supertype;

  public AuthTokenService$$InjectAdapter() {
    // The binding is not a singleton, so every get call makes a fresh AuthTokenService.
    super("com.galdavan.accountcenter.network.services.AuthTokenService", "members/com.galdavan.accountcenter.network.services.AuthTokenService", false, AuthTokenService.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<AuthTokenAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.AuthTokenAPI", AuthTokenService.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", AuthTokenService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are listed as members dependencies because they are used only in
    // injectMembers; the constructor takes no arguments.
    injectMembersBindings.add(api);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AuthTokenService get() {
    AuthTokenService result = new AuthTokenService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuthTokenService object) {
    object.api = api.get();
    supertype.injectMembers(object);
  }

}
