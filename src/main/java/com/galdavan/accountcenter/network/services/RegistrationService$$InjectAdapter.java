package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RegistrationService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined on the super type.</li>
 * </ul>
 */
public final class RegistrationService$$InjectAdapter extends Binding<RegistrationService>
    implements MembersInjector<RegistrationService>, Provider<RegistrationService> {
  /**
   * This class assigns the service's protected fields directly, so it has to stay in the same
   * package as RegistrationService.
   */
  private Binding<RegistrationAPI> registrationAPI;
  private Binding<BaseService> supertype;

  public RegistrationService$$InjectAdapter() {
    // Both keys must match RegistrationService's fully qualified name. false marks the binding as
    // not a singleton, so every get() builds a new service, and each new service registers itself
    // on the bus.
    super("com.galdavan.accountcenter.network.services.RegistrationService", "members/com.galdavan.accountcenter.network.services.RegistrationService", false, com.galdavan.accountcenter.network.services.RegistrationService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only ever called
   * once for any given Binding.
   */
  @Override
  public void attach(Linker linker) {
    // The key string is the API's fully qualified name. Renaming or moving RegistrationAPI breaks
    // this lookup.
    registrationAPI = (Binding<RegistrationAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.RegistrationAPI", com.galdavan.accountcenter.network.services.RegistrationService.class, getClass().getClassLoader());
    // The members/ key asks only for BaseService's field injection. false lets BaseService have no
    // @Inject fields, and true keeps the binding from being reported as unused.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.RegistrationService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Appends all dependencies of this binding to the given sets.
   * Other than the injected members provided by
   * {@code #injectMembers(Object)}, this binding depends only on
   * the {@code Binding#get()} of its dependencies.
   * The {@link Linker} creates transitive dependency sets by calling
   * this method on all bindings in the dependency graph.
   * @param getBindings the bindings that create and provide their dependencies
   * @param injectMembersBindings the bindings that only inject members of their dependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into injectMembersBindings, and getBindings is left untouched.
    injectMembersBindings.add(registrationAPI);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created instance with this binding's dependencies injected.
   */
  @Override
  public RegistrationService get() {
    // The constructor already runs Injector.inject, and injectMembers then assigns the fields
    // again from these bindings.
    RegistrationService result = new RegistrationService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects this binding's dependencies into {@code object}. This
   * method behaves the same way as {@code #get()}, but both
   * the object to inject and its dependencies are provided as parameters.
   *
   * @param object the object for which to inject dependencies.
   */
  @Override
  public void injectMembers(RegistrationService object) {
    object.registrationAPI = registrationAPI.get();
    // Own fields are set first, then BaseService's fields.
    supertype.injectMembers(object);
  }
}
