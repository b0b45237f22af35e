/*
 * Supplies members injection for ListRowView: attach looks up the plugin binding and the members
 * binding of TappableAnimationView, getDependencies reports both, and injectMembers fills the
 * plugin field and then lets the supertype binding fill inherited fields.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

public final class ListRowView$$InjectAdapter extends Binding<ListRowView> implements MembersInjector<ListRowView> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<TappableAnimationView> supertype;

  public ListRowView$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.view.ListRowView", false, ListRowView.class);
  }

  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ListRowView.class, getClass().getClassLoader());
    supertype = (Binding<TappableAnimationView>) linker.requestBinding("members/com.galdavan.accountcenter.ui.view.TappableAnimationView", ListRowView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ListRowView object) {
    // attach must have run first; until then both bindings are null.
    object.plugin = plugin.get();
    supertype.injectMembers(object);
  }
  
}
