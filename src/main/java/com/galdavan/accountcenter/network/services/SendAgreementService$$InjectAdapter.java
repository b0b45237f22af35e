package com.galdavan.accountcenter.network.services;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<SendAgreementService>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.</li>
 * <li>Injecting the fields defined on the super type.</li>
 * </ul>
 */
public final class SendAgreementService$$InjectAdapter extends Binding<SendAgreementService>
    implements MembersInjector<SendAgreementService>, Provider<SendAgreementService> {
  /**
   * The protected-field assignment below only compiles while this class shares
   * SendAgreementService's package.
   */
  private Binding<SendAgreementAPI> sendAgreementAPI;
  private Binding<BaseService> supertype;

  public SendAgreementService$$InjectAdapter() {
    // The keys must equal SendAgreementService's fully qualified name. false means not a
    // singleton, so each get() makes a new service that registers on the bus.
    super("com.galdavan.accountcenter.network.services.SendAgreementService", "members/com.galdavan.accountcenter.network.services.SendAgreementService", false, com.galdavan.accountcenter.network.services.SendAgreementService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies. This method is only ever called
   * once for any given Binding.
   */
  @Override
  public void attach(Linker linker) {
    // The key string follows SendAgreementAPI's fully qualified name, so a rename must be mirrored
    // here.
    sendAgreementAPI = (Binding<SendAgreementAPI>) linker.requestBinding("com.galdavan.accountcenter.network.services.SendAgreementAPI", com.galdavan.accountcenter.network.services.SendAgreementService.class, getClass().getClassLoader());
    // members/ injects only BaseService's fields. false allows it to have none, and true keeps it
    // out of unused-binding reports.
    supertype = (Binding<BaseService>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.BaseService", com.galdavan.accountcenter.network.services.SendAgreementService.class, getClass().getClassLoader(), false, true);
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
    // Dependencies go into injectMembersBindings only, and getBindings stays empty.
    injectMembersBindings.add(sendAgreementAPI);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly created instance with this binding's dependencies injected.
   */
  @Override
  public SendAgreementService get() {
    // Injector.inject already ran in the constructor, and injectMembers sets the fields again.
    SendAgreementService result = new SendAgreementService();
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
  public void injectMembers(SendAgreementService object) {
    object.sendAgreementAPI = sendAgreementAPI.get();
    supertype.injectMembers(object);
  }
}
