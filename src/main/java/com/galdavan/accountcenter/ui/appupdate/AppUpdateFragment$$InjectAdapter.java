package com.galdavan.accountcenter.ui.appupdate;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.SignInManager;

import java.util.Set;

/**
 * A binding injector
 */
public final class AppUpdateFragment$$InjectAdapter extends Binding<AppUpdateFragment> implements MembersInjector<AppUpdateFragment>, Provider<AppUpdateFragment> {
  private Binding<SignInManager> signInManager;
  private Binding<AppUpdateManager> appUpdateManager;
  private Binding<ADSNACFragment> supertype;

  public AppUpdateFragment$$InjectAdapter() {
    // The provide key is the class name and the members key carries the "members/" prefix. false
    // marks the binding as not a singleton.
    super("com.galdavan.accountcenter.ui.appupdate.AppUpdateFragment", "members/com.galdavan.accountcenter.ui.appupdate.AppUpdateFragment", false, AppUpdateFragment.class);
  }

  /**
   * Get the library bindings to lookup {@code dependencies} and/or the dependencies
   * of the base classes.
   *
   * @param linker the library {@link Linker}
   */
  @Override public void attach(Linker linker) {
    signInManager = (Binding<SignInManager>)linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager", AppUpdateFragment.class, getClass().getClassLoader());
    appUpdateManager = (Binding<AppUpdateManager>)linker.requestBinding("com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", AppUpdateFragment.class, getClass().getClassLoader());
    // Requested by members key with mustHaveInjections false and library true, so the base class
    // need not declare injections of its own.
    supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", AppUpdateFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Get the dependencies of this binding.
   *
   * @param bindingsToInject dependencies for {@link Provider#get()} method.
   * @param injectMembersBindings dependencies for {@link ads.dagger.MembersInjector#injectMembers(Object)} method.
   */
  @Override public void getDependencies(Set<Binding<?>> bindingsToInject, Set<Binding<?>> injectMembersBindings) {
    // All three are needed only for member injection. get() uses the no-arg constructor, so
    // bindingsToInject stays empty.
    injectMembersBindings.add(signInManager);
    injectMembersBindings.add(appUpdateManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects any dependencies needed by {@instance}'s base class(es) according to
   * {@instance}'s type. If module/library can't do the injection or delegation,
   * the instance method should call the supertype binding's method directly.
   *
   * @param object The object
   */
  @Override public void injectMembers(AppUpdateFragment object) {
    // This class's fields are set before the supertype's, and both happen before get() returns.
    object.signInManager = signInManager.get();
    object.appUpdateManager = appUpdateManager.get();
    supertype.injectMembers(object);
  }

  /**
   * Get a fully injected instance of type {@link AppUpdateFragment}.
   * The constructor is invoked, then its fields injected.
   *
   * @return A fully injected instance.
   */
  @Override public AppUpdateFragment get() {
    AppUpdateFragment result = new AppUpdateFragment();
    injectMembers(result);
    return result;
  }

}
