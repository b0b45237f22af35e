package com.galdavan.accountcenter.ui.payments;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A {@link Binding} that injects members for a specific {@link PaymentsOverviewListsAdapter}.
 */
public final class PaymentsOverviewListsAdapter$$InjectAdapter extends Binding<PaymentsOverviewListsAdapter>	
    implements MembersInjector<PaymentsOverviewListsAdapter> {
  /**
   * Members-only binding. The adapter creates itself and calls Injector.inject in its constructor.
   */
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<IAnalytics> mAnalytics;

  /**
   * Creates a new {@link Binding} for {@link PaymentsOverviewListsAdapter}.
   */
  public PaymentsOverviewListsAdapter$$InjectAdapter() {
    // A null provide key means this binding only injects fields into an existing instance and
    // never constructs one.
    super(null, "members/com.galdavan.accountcenter.ui.payments.PaymentsOverviewListsAdapter", false,
        PaymentsOverviewListsAdapter.class);
  }

  /**
   * Links {@link Binding}s representing members of {@link PaymentsOverviewListsAdapter}.
   * 
   * @param linker the linker with which {@code Binding}s should be linked.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names. They are resolved here, before injectMembers can run.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PaymentsOverviewListsAdapter.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", PaymentsOverviewListsAdapter.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", PaymentsOverviewListsAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the {@link Binding}s representing the
   * dependencies of the {@link PaymentsOverviewListsAdapter}.
   * 
   * @param injectedBindings bindings that were explicitly requested.
   * @param dependencies receives the dependencies of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
    // Reported so the linker can check that every field dependency is bound.
    dependencies.add(plugin);
    dependencies.add(configMapper);
    dependencies.add(mAnalytics);
  }

  /**
   * Injects the members of {@code adapter} with values from its dependencies.
   * 
   * @param adapter the object into which the member values are injected.
   */
  @Override
  public void injectMembers(PaymentsOverviewListsAdapter adapter) {
    // Direct field writes. This needs the fields to be non-private and this class to sit in the
    // same package.
    adapter.plugin = plugin.get();
    adapter.configMapper = configMapper.get();
    adapter.mAnalytics = mAnalytics.get();
  }
}
