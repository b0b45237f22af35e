package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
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
public final class BaseNACFragment$$InjectAdapter extends Binding<BaseNACFragment>
    implements MembersInjector<BaseNACFragment> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;

  public BaseNACFragment$$InjectAdapter() {
    // The key must match the "members/" form plus the fully qualified class name, or the linker
    // cannot find this adapter.
    super(null, "members/com.galdavan.accountcenter.ui.BaseNACFragment", false, BaseNACFragment.class);
  }

  /**
   * Links bindings for injected fields.
   * This method is invoked by the injector framework
   * and should not be directly called by user code.
   */
  @Override public void attach(Linker linker) {
    // Requested by fully qualified type name; a missing binding for either key makes linking fail
    // rather than leaving the field null.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", BaseNACFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", BaseNACFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the dependencies of this instance to the set passed in.
   * This method is invoked by the injector framework,
   * and should not be directly called by user code.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both bindings are reported as member-injection dependencies so the graph can check them
    // before injectMembers runs.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
  }

  /**
   *  Injects any {@code @ads.dagger.Inject} annotated fields in the given instance,
   * satisfying the dependencies of all injected fields.  Note, this method
   * does not inject constructor or method annotated dependencies.
   */
  @Override public void injectMembers(BaseNACFragment object) {
    // Overwrites both fields on every call; attach must have run first or these bindings are null.
    object.plugin = plugin.get();
    object.bus = bus.get();
  }
}
