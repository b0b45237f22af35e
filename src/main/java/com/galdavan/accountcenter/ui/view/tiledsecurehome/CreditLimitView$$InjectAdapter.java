/*
 * Populates the bus and plugin fields of a CreditLimitView for the dependency-injection graph.
 * attach looks up one binding per field by its type key, getDependencies reports both as
 * members-injection dependencies, and injectMembers copies each binding's value into the view.
 * attach must run before injectMembers, because the binding fields stay null until then.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A binding that injects the members of CreditLimitView. Things
 * to note:
 * <ul>
 * <li>The binding is not cacheable as it injects members only.
 * </ul>
 */
public final class CreditLimitView$$InjectAdapter extends Binding<CreditLimitView> implements MembersInjector<CreditLimitView> {
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;

  public CreditLimitView$$InjectAdapter() {
    // Only a members key is given and the provide key is null, so this binding fills the fields of
    // an existing view rather than constructing one.
    super(null, "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.CreditLimitView", false, CreditLimitView.class);
  }

  @Override 
  public void attach(Linker linker) {
    bus = (Binding<Bus>)linker.requestBinding("ads.com.squareup.otto.Bus", CreditLimitView.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", CreditLimitView.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
  }

  @Override 
  public void injectMembers(CreditLimitView object) {
    object.bus = bus.get();
    object.plugin = plugin.get();
  }

}
