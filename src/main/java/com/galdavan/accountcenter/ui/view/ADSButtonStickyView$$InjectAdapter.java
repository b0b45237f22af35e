/*
 * Injects the fields of ADSButtonStickyView through the ads.dagger binding API. attach gets a
 * ConfigMapper binding and the members binding of ADSLinearLayoutBase from the linker, and
 * getDependencies reports both as member-injection dependencies. injectMembers then uses both
 * bindings.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class ADSButtonStickyView$$InjectAdapter extends Binding<ADSButtonStickyView> implements MembersInjector<ADSButtonStickyView> {
  private Binding<ConfigMapper> configMapper;
  private Binding<ADSLinearLayoutBase> supertype;

  public ADSButtonStickyView$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.view.ADSButtonStickyView", false, ADSButtonStickyView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSButtonStickyView.class, getClass().getClassLoader());
    // The members/ key makes this the superclass's field-injection binding, and injectMembers
    // hands the object on to it.
    supertype = (Binding<ADSLinearLayoutBase>) linker.requestBinding("members/com.galdavan.accountcenter.ui.view.ADSLinearLayoutBase", ADSButtonStickyView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ADSButtonStickyView object) {
    // This class's own field is set first, then the superclass binding fills the inherited fields.
    // Both bindings stay null until attach has run.
    object.configMapper = configMapper.get();
    supertype.injectMembers(object);
  }
}
