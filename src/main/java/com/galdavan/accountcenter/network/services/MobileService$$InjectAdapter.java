/*
 * Dagger binding that builds MobileService instances and injects them. attach links the MobileAPI
 * binding and the BaseService members binding, and it must run before get or injectMembers, since
 * those bindings are null until then. get creates a new, non-singleton instance and injects it.
 * injectMembers sets mobileAPI first and then lets the BaseService binding fill the inherited
 * fields.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MobileService$$InjectAdapter extends Binding<MobileService>
    implements MembersInjector<MobileService>, Provider<MobileService> {
  private Binding<MobileAPI> mobileAPI;
  private Binding<BaseService> supertype;

  public MobileService$$InjectAdapter() {
    super("com.galdavan.accountcenter.network.services.MobileService", "members/com.galdavan.accountcenter.network.services.MobileService", false, MobileService.class);
  }

  @Override
  public void attach(Linker linker) {
    mobileAPI = (Binding<MobileAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.MobileAPI", MobileService.class, getClass().getClassLoader());
    // The "members/" key requests only field injection of BaseService, and the false flag allows
    // it to have none of its own.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", MobileService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mobileAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MobileService get() {
    MobileService result = new MobileService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MobileService object) {
    object.mobileAPI = mobileAPI.get();
    supertype.injectMembers(object);
  }
}
