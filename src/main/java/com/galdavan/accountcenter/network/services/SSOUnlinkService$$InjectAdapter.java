package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SSOUnlinkService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined on the super type.</li>
 * </ul>
 */
public final class SSOUnlinkService$$InjectAdapter extends Binding<SSOUnlinkService>
    implements MembersInjector<SSOUnlinkService>, Provider<SSOUnlinkService> {
  /**
   * Direct writes to the service's protected field require this class to stay in the service's
   * package.
   */
  private Binding<SSOUnlinkAPI> ssoUnlinkAPI;
  private Binding<BaseService> supertype;

  public SSOUnlinkService$$InjectAdapter() {
    // The keys must match SSOUnlinkService's fully qualified name. false means each get() returns
    // a new instance, and each instance registers on the bus.
    super("com.galdavan.accountcenter.network.services.SSOUnlinkService", "members/com.galdavan.accountcenter.network.services.SSOUnlinkService", false, com.galdavan.accountcenter.network.services.SSOUnlinkService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only ever called
   * once for any given Binding.
   */
  @Override
  public void attach(Linker linker) {
    // The key is SSOUnlinkAPI's fully qualified name and must change with it.
    ssoUnlinkAPI = (Binding<SSOUnlinkAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.SSOUnlinkAPI", com.galdavan.accountcenter.network.services.SSOUnlinkService.class, getClass().getClassLoader());
    // members/ requests only BaseService's field injection. false tolerates a BaseService with no
    // @Inject fields, and true avoids an unused-binding report.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.SSOUnlinkService.class, getClass().getClassLoader(), false, true);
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
    // Both dependencies are added to injectMembersBindings, and getBindings is not used.
    injectMembersBindings.add(ssoUnlinkAPI);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created instance with this binding's dependencies injected.
   */
  @Override
  public SSOUnlinkService get() {
    // The constructor runs Injector.inject itself, and injectMembers then assigns the fields once
    // more.
    SSOUnlinkService result = new SSOUnlinkService();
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
  public void injectMembers(SSOUnlinkService object) {
    object.ssoUnlinkAPI = ssoUnlinkAPI.get();
    supertype.injectMembers(object);
  }
}
