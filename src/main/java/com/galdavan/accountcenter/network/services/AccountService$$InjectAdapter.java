/*
 * Wires AccountService into the Dagger 1 object graph. Attach looks up the bindings for AccountAPI
 * and for the members of BaseService. Get constructs an instance and injectMembers fills it,
 * setting accountAPI first and then handing the object to the supertype binding for the inherited
 * fields.
 */
package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AccountService$$InjectAdapter extends Binding<AccountService> implements Provider<AccountService>, MembersInjector<AccountService> {
  private Binding<AccountAPI> accountAPI;
  private Binding<BaseService> supertype;

  public AccountService$$InjectAdapter() {
    // The binding is registered under the class key and a members/ key and is not a singleton, so
    // each get call yields a new instance.
    super("com.galdavan.accountcenter.network.services.AccountService", "members/com.galdavan.accountcenter.network.services.AccountService", false, AccountService.class);
  }

  @Override
  public void attach(Linker linker) {
    accountAPI = (Binding<AccountAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.AccountAPI", AccountService.class, getClass().getClassLoader());
    // The two trailing flags mark the supertype lookup as not requiring injections and as a
    // library binding.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", AccountService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountAPI);
    injectMembersBindings.add(supertype);
  }

  @Override
  public AccountService get() {
    AccountService result = new AccountService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AccountService object) {
    object.accountAPI = accountAPI.get();
    supertype.injectMembers(object);
  }

}
