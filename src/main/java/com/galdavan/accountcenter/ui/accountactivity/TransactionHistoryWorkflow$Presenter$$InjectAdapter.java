package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;

/**
 * A {@code Binding<Presenter>} implementation which satisfies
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
public final class TransactionHistoryWorkflow$Presenter$$InjectAdapter extends Binding<TransactionHistoryWorkflow.Presenter> implements MembersInjector<TransactionHistoryWorkflow.Presenter> {
  private Binding<com.galdavan.accountcenter.network.model.RequestFactory> requestFactory;

  public TransactionHistoryWorkflow$Presenter$$InjectAdapter() {
      // The null provider key means Dagger never constructs Presenter. It is created with new, and
      // this binding only fills requestFactory when members injection is requested for an existing
      // instance.
      super(null, "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow$Presenter", false,
          com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.Presenter.class);
  }

  @Override
  public void attach(ads.dagger.internal.Linker linker) {
    requestFactory = (Binding<com.galdavan.accountcenter.network.model.RequestFactory>) linker.requestBinding(
        "com.galdavan.accountcenter.network.model.RequestFactory", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.Presenter.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // The single field dependency goes into the members-injection set.
    injectMembersBindings.add(requestFactory);
  }

  @Override
  public void injectMembers(com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryWorkflow.Presenter object) {
    // This direct write needs requestFactory to stay non-private and in this package.
    object.requestFactory = requestFactory.get();
  }
}
