package com.galdavan.accountcenter.accountactivity;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A binding representing an object graph.
 */
public final class StatementsManager$$InjectAdapter extends Binding<StatementsManager> implements MembersInjector<StatementsManager>, Provider<StatementsManager> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;

  public StatementsManager$$InjectAdapter() {    
    // NOT_SINGLETON means every get() builds a new manager, and each one registers itself on the
    // bus.
    super("com.galdavan.accountcenter.accountactivity.StatementsManager", "members/com.galdavan.accountcenter.accountactivity.StatementsManager", NOT_SINGLETON, StatementsManager.class);
  }

  
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified class names; the linker resolves them using this class's loader.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", StatementsManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", StatementsManager.class, getClass().getClassLoader());
  }

  
  /**
   * Used internally to get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are member injections, so they go in the members set and nothing is added to
    // getBindings.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
  }

  
  /**
   * Returns the fully injected instance.
   */
  @Override public StatementsManager get() {
    // The constructor already injects and registers on the bus; injectMembers then assigns the
    // same fields again from this adapter's bindings.
    StatementsManager result = new StatementsManager();
    injectMembers(result);
    return result;
  }

  
  /**
   * Injects the members of {@code object} and any supertypes that it extends.
   */
  @Override public void injectMembers(StatementsManager object) {
    // Order does not matter here since plain field assignment has no side effects.
    object.plugin = plugin.get();
    object.bus = bus.get();
  }

}
