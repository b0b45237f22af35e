package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SingleSignOnService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined on the super type.</li>
 * </ul>
 */
public final class SingleSignOnService$$InjectAdapter extends Binding<SingleSignOnService>
    implements MembersInjector<SingleSignOnService>, Provider<SingleSignOnService> {
  /**
   * The service's protected field is written directly, which requires the same package.
   */
  private Binding<SingleSignOnAPI> singleSignOnAPI;
  private Binding<BaseService> supertype;

  public SingleSignOnService$$InjectAdapter() {
    // The keys must equal SingleSignOnService's fully qualified name. false means every get()
    // yields a new bus-registered service.
    super("com.galdavan.accountcenter.network.services.SingleSignOnService", "members/com.galdavan.accountcenter.network.services.SingleSignOnService", false, com.galdavan.accountcenter.network.services.SingleSignOnService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only ever called
   * once for any given Binding.
   */
  @Override
  public void attach(Linker linker) {
    // The key is SingleSignOnAPI's fully qualified name, and renaming that interface breaks the
    // lookup.
    singleSignOnAPI = (Binding<SingleSignOnAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.SingleSignOnAPI", com.galdavan.accountcenter.network.services.SingleSignOnService.class, getClass().getClassLoader());
    // members/ injects only BaseService's fields. false tolerates no @Inject fields there, and
    // true suppresses unused-binding reports.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.SingleSignOnService.class, getClass().getClassLoader(), false, true);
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
    // Both dependencies are recorded in injectMembersBindings, and getBindings is not touched.
    injectMembersBindings.add(singleSignOnAPI);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created instance with this binding's dependencies injected.
   */
  @Override
  public SingleSignOnService get() {
    // The constructor already injected this instance, and injectMembers assigns the fields again.
    SingleSignOnService result = new SingleSignOnService();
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
  public void injectMembers(SingleSignOnService object) {
    object.singleSignOnAPI = singleSignOnAPI.get();
    supertype.injectMembers(object);
  }
}
