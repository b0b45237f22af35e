package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;

/**
 * A {@code Binding<TransactionHistoryAdapter>} implementation which satisfies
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
public final class TransactionHistoryAdapter$$InjectAdapter extends Binding<TransactionHistoryAdapter> implements MembersInjector<TransactionHistoryAdapter> {
  private Binding<com.galdavan.accountcenter.ADSNACPlugin> plugin;
  private Binding<com.galdavan.accountcenter.configuration.model.ConfigMapper> configMapper;
  private Binding<com.galdavan.accountcenter.analytics.IAnalytics> mAnalytics;

  public TransactionHistoryAdapter$$InjectAdapter() {
      // The null provider key means this binding only injects members and never constructs the
      // adapter. The false flag marks it as not a singleton.
      super(null, "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter", false,
          com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter.class);
  }

  @Override
  public void attach(ads.dagger.internal.Linker linker) {
    // Keys are fully qualified type names. They must match the keys the providing bindings are
    // registered under, or linking fails.
    plugin = (Binding<com.galdavan.accountcenter.ADSNACPlugin>) linker.requestBinding(
        "com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter.class,
        getClass().getClassLoader());
    configMapper = (Binding<com.galdavan.accountcenter.configuration.model.ConfigMapper>) linker.requestBinding(
        "com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter.class,
        getClass().getClassLoader());
    mAnalytics = (Binding<com.galdavan.accountcenter.analytics.IAnalytics>) linker.requestBinding(
        "com.galdavan.accountcenter.analytics.IAnalytics", com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter.class,
        getClass().getClassLoader());
  }

  @Override
  public void getDependencies(java.util.Set<Binding<?>> getBindings, java.util.Set<Binding<?>> injectMembersBindings) {
    // Field dependencies go only into the members-injection set. getBindings stays empty because
    // nothing is injected through a constructor.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(mAnalytics);
  }

  @Override
  public void injectMembers(com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryAdapter object) {
    // These direct field writes need the target fields to stay non-private and in this package.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.mAnalytics = mAnalytics.get();
  }
}
