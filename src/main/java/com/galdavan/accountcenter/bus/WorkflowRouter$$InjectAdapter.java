package com.galdavan.accountcenter.bus;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * Binding that provides and injects {@link WorkflowRouter} instances.
 */
public final class WorkflowRouter$$InjectAdapter extends Binding<WorkflowRouter> implements MembersInjector<WorkflowRouter>, Provider<WorkflowRouter> {
  /**
   * Bindings resolved in attach; get() calls on them are only valid after linking.
   */
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;

  public WorkflowRouter$$InjectAdapter() {
    super("com.galdavan.accountcenter.bus.WorkflowRouter", "members/com.galdavan.accountcenter.bus.WorkflowRouter", false, WorkflowRouter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names; they must match the names the injected fields are bound
    // under.
    bus = (Binding<Bus>)linker.requestBinding("ads.com.squareup.otto.Bus", WorkflowRouter.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", WorkflowRouter.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field-injection dependencies, not constructor ones, since the constructor takes no
    // arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
  }

  @Override
  public WorkflowRouter get() {
    // The WorkflowRouter constructor already calls Injector.inject, so the fields are set there
    // and set again here.
    WorkflowRouter result = new WorkflowRouter();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(WorkflowRouter object) {
    object.bus = bus.get();
    object.plugin = plugin.get();
  }

}
