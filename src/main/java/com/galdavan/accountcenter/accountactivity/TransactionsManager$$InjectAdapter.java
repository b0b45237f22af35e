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
public final class TransactionsManager$$InjectAdapter extends Binding<TransactionsManager> implements MembersInjector<TransactionsManager>, Provider<TransactionsManager> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;

  public TransactionsManager$$InjectAdapter() {    
    // NOT_SINGLETON: each get() creates and registers a separate manager, so several may handle
    // the same event.
    super("com.galdavan.accountcenter.accountactivity.TransactionsManager", "members/com.galdavan.accountcenter.accountactivity.TransactionsManager", NOT_SINGLETON, TransactionsManager.class);
  }

  
  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Binding keys are fully qualified type names resolved through this class's loader.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", TransactionsManager.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", TransactionsManager.class, getClass().getClassLoader());
  }

  
  /**
   * Used internally to get dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are field injections and go into the members set only.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
  }

  
  /**
   * Returns the fully injected instance.
   */
  @Override public TransactionsManager get() {
    // The constructor injects and registers itself; injectMembers then reassigns the fields from
    // the linked bindings.
    TransactionsManager result = new TransactionsManager();
    injectMembers(result);
    return result;
  }

  
  /**
   * Injects the members of {@code object} and any supertypes that it extends.
   */
  @Override public void injectMembers(TransactionsManager object) {
    object.plugin = plugin.get();
    object.bus = bus.get();
  }

}
