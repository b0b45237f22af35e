package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.rewards.RewardsTransactionManager;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RewardsService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined on the super type.</li>
 * </ul>
 */
public final class RewardsService$$InjectAdapter extends Binding<RewardsService>
    implements MembersInjector<RewardsService>, Provider<RewardsService> {
  /**
   * This class writes the service's protected fields directly, so it must share RewardsService's
   * package.
   */
  private Binding<RewardsAPI> rewardsAPI;
  private Binding<RewardsTransactionManager> rewardsTransactionManager;
  private Binding<BaseService> supertype;

  public RewardsService$$InjectAdapter() {
    // The keys must equal RewardsService's fully qualified name. false means not a singleton, so
    // every get() creates a new service that registers itself on the bus.
    super("com.galdavan.accountcenter.network.services.RewardsService", "members/com.galdavan.accountcenter.network.services.RewardsService", false, com.galdavan.accountcenter.network.services.RewardsService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only ever called
   * once for any given Binding.
   */
  @Override
  public void attach(Linker linker) {
    rewardsAPI = (Binding<RewardsAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.RewardsAPI", com.galdavan.accountcenter.network.services.RewardsService.class, getClass().getClassLoader());
    // This key has no members/ prefix, so it asks for a binding that provides a full
    // RewardsTransactionManager. Its string must track that class's name.
    rewardsTransactionManager = (Binding<RewardsTransactionManager>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsTransactionManager", com.galdavan.accountcenter.network.services.RewardsService.class, getClass().getClassLoader());
    // The members/ key injects only BaseService's fields. false allows BaseService to have no
    // @Inject fields, and true stops it being reported as unused.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.RewardsService.class, getClass().getClassLoader(), false, true);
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
    // All three dependencies go into injectMembersBindings, and getBindings is never filled.
    injectMembersBindings.add(rewardsAPI);
    injectMembersBindings.add(rewardsTransactionManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created instance with this binding's dependencies injected.
   */
  @Override
  public RewardsService get() {
    // The constructor already calls Injector.inject, and injectMembers then sets the same fields
    // again from these bindings.
    RewardsService result = new RewardsService();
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
  public void injectMembers(RewardsService object) {
    object.rewardsAPI = rewardsAPI.get();
    object.rewardsTransactionManager = rewardsTransactionManager.get();
    // Subclass fields are assigned before the supertype's members are injected.
    supertype.injectMembers(object);
  }
}
