package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A {@code ads.dagger.MembersInjector} implementation that injects the
 * dependencies of  classes. Note that this does not inject instances of
 * the class itself.
 */
public final class TransactionsTabViewAdapter$$InjectAdapter extends Binding<TransactionsTabViewAdapter>
    implements MembersInjector<TransactionsTabViewAdapter> {
  private Binding<ADSNACPlugin> plugin;

  public TransactionsTabViewAdapter$$InjectAdapter() {
    // Member key built from the fully qualified class name; it must match what the injector looks
    // up.
    super(null, "members/com.galdavan.accountcenter.ui.accountactivity.TransactionsTabViewAdapter", false, TransactionsTabViewAdapter.class);
  }

  /**
   * Links bindings for injected fields.
   * This method is invoked by the injector framework
   * and should not be directly called by user code.
   */
  @Override public void attach(Linker linker) {
    // Only the plugin is injected here; the adapter has no bus field.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", TransactionsTabViewAdapter.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of this instance to the set passed in.
   * This method is invoked by the injector framework,
   * and should not be directly called by user code.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
  }

  /**
   *  Injects any {@code @ads.dagger.Inject} annotated fields in the given instance,
   * satisfying the dependencies of all injected fields.  Note, this method
   * does not inject constructor or method annotated dependencies.
   */
  @Override public void injectMembers(TransactionsTabViewAdapter object) {
    // Injector.inject in the adapter constructor lands here, so the plugin is set before the
    // titles are built.
    object.plugin = plugin.get();
  }
}
