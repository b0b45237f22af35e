package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * A {@code Binding<TransactionHistoryWorkflow>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Sharing optimizations for {@link ads.dagger.Lazy},
 * {@link ads.javax.inject.Provider} and {@link MembersInjector}.
 * <li>Cycle detection for circular dependency graphs between component bindings.
 * <li>Conditional caching of {@code @Singleton} component scoped bindings.
 * <li>Propagation of {@link RuntimeException} stack traces to the caller even
 * when that stack trace doesn't include the caller.
 * <li>Optimized exception messages to show only the minimal cycle when such is
 * deemed to occur.
 * </ul>
 *
 * @see {@link RuntimeException}
 * @see {@link com.galdavan.accountcenter.Injector}
 * @see {@link Binding}
 *
 */
public final class TransactionHistoryWorkflow$$InjectAdapter extends Binding<TransactionHistoryWorkflow> implements Provider<TransactionHistoryWorkflow>, MembersInjector<TransactionHistoryWorkflow> {
  private Binding<com.galdavan.accountcenter.network.model.request.mediation.Mediation> mediation;
  private Binding<com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager> pinAuthenticationManager;
  private Binding<SecureWorkflow> supertype;

  public TransactionHistoryWorkflow$$InjectAdapter() {
      // Having both a provider key and a members key lets Dagger construct the workflow as well as
      // inject an existing instance. The false flag means every get returns a new instance.
      super("com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow", "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow", false,
          com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.class);
  }

  @Override
  public void attach(ads.dagger.internal.Linker linker) {
    mediation = (Binding<com.galdavan.accountcenter.network.model.request.mediation.Mediation>) linker.requestBinding(
        "com.galdavan.accountcenter.network.model.request.mediation.Mediation", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.class,
        getClass().getClassLoader());
    pinAuthenticationManager = (Binding<com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager>) linker.requestBinding(
        "com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.class,
        getClass().getClassLoader());
    // With mustHaveInjections false and library true, linking still succeeds even if
    // SecureWorkflow has no injectable members of its own.
    supertype = (Binding<SecureWorkflow>) linker.requestBinding(
        "members/com.galdavan.accountcenter.ui.SecureWorkflow", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // All three dependencies are member injections. There is no constructor injection, so
    // getBindings stays empty.
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(pinAuthenticationManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow get() {
    // Uses the no-arg constructor, then fills the fields, so the returned object is fully
    // injected.
    com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow result = new com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow object) {
    // Fills this class's fields first, then delegates to the supertype binding for the inherited
    // ones.
    object.mediation = mediation.get();
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    supertype.injectMembers(object);
  }
}
