/*
 * Dagger binding that creates PaymentService instances and injects them. attach links the
 * PaymentAPI binding and the BaseService members binding, and it has to run before get or
 * injectMembers, or those bindings are still null. get makes a new instance on each call, as set
 * by the false singleton flag in the constructor. injectMembers assigns api and then delegates the
 * inherited fields to the BaseService binding.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PaymentService$$InjectAdapter extends Binding<PaymentService>
    implements MembersInjector<PaymentService>, Provider<PaymentService> {
  private Binding<PaymentAPI> api;
  private Binding<BaseService> supertype;

  public PaymentService$$InjectAdapter() {
    super("com.galdavan.accountcenter.network.services.PaymentService", "members/com.galdavan.accountcenter.network.services.PaymentService", false, PaymentService.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<PaymentAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.PaymentAPI", PaymentService.class, getClass().getClassLoader());
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", PaymentService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(api);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PaymentService get() {
    PaymentService result = new PaymentService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PaymentService object) {
    object.api = api.get();
    supertype.injectMembers(object);
  }
}
