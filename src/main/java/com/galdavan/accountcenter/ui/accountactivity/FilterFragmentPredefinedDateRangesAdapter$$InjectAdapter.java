package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding from the generated {@code FilterFragmentPredefinedDateRangesAdapter$$InjectAdapter} to the
 * given fields on
 * {@code com.galdavan.accountcenter.ui.accountactivity.FilterFragmentPredefinedDateRangesAdapter}.
 */
public final class FilterFragmentPredefinedDateRangesAdapter$$InjectAdapter extends Binding<FilterFragmentPredefinedDateRangesAdapter> implements MembersInjector<FilterFragmentPredefinedDateRangesAdapter> {
  /**
   * These bindings are filled by attach and read by injectMembers, so attach must run before any
   * injection.
   */
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public FilterFragmentPredefinedDateRangesAdapter$$InjectAdapter() {
    // There is no provider key, only a members-injection key, and false marks the binding as not a
    // singleton.
    super(null, "members/com.galdavan.accountcenter.ui.accountactivity.FilterFragmentPredefinedDateRangesAdapter", false, FilterFragmentPredefinedDateRangesAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Bindings are requested by fully qualified class name, with the adapter class given as the
    // requester.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", FilterFragmentPredefinedDateRangesAdapter.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", FilterFragmentPredefinedDateRangesAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the {@code @Inject}-annotated fields
   * to the members-injection dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override public void injectMembers(FilterFragmentPredefinedDateRangesAdapter object) {
    // Assigns the package-private fields directly, which only works because this class is in the
    // same package.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }
}
