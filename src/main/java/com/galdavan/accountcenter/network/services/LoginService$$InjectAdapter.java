/*
 * Dagger binding that creates LoginService objects and fills their injected fields. attach must
 * run first, linking bindings for LoginAPI, MVCDigitalCardAccessManager and the members of
 * BaseService. Until then the three fields are null and get or injectMembers would fail. get
 * builds a fresh instance and injects it. injectMembers sets the two own fields and then passes
 * the object to the BaseService binding for the inherited ones.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;

import java.util.Set;

import javax.inject.Provider;

public final class LoginService$$InjectAdapter extends Binding<LoginService>
    implements MembersInjector<LoginService>, Provider<LoginService> {
  private Binding<LoginAPI> api;
  private Binding<MVCDigitalCardAccessManager> mvcDigitalCardAccessManager;
  private Binding<BaseService> supertype;

  public LoginService$$InjectAdapter() {
    // The false argument marks the binding as not a singleton, so every get call yields a new
    // LoginService.
    super("com.galdavan.accountcenter.network.services.LoginService", "members/com.galdavan.accountcenter.network.services.LoginService", false, LoginService.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<LoginAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.LoginAPI", LoginService.class, getClass().getClassLoader());
    mvcDigitalCardAccessManager = (Binding<MVCDigitalCardAccessManager>) linker.requestBinding("com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager", LoginService.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of BaseService, and the false flag lets
    // that class have no injectable members of its own.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", LoginService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(api);
    injectMembersBindings.add(mvcDigitalCardAccessManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LoginService get() {
    LoginService result = new LoginService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LoginService object) {
    object.api = api.get();
    object.mvcDigitalCardAccessManager = mvcDigitalCardAccessManager.get();
    supertype.injectMembers(object);
  }
}
