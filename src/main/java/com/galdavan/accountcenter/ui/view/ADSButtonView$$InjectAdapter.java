/*
 * Injects the fields of ADSButtonView. attach gets a ConfigMapper binding and the members binding
 * of ADSRelativeLayoutBase from the linker, and getDependencies reports both. injectMembers
 * assigns configMapper and then passes the object to the superclass binding.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class ADSButtonView$$InjectAdapter extends Binding<ADSButtonView> implements MembersInjector<ADSButtonView> {
  private Binding<ConfigMapper> configMapper;
  private Binding<ADSRelativeLayoutBase> supertype;

  public ADSButtonView$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.view.ADSButtonView", false, ADSButtonView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSButtonView.class, getClass().getClassLoader());
    // The members/ key means the inherited fields are filled by ADSRelativeLayoutBase's own
    // binding.
    supertype = (Binding<ADSRelativeLayoutBase>) linker.requestBinding("members/com.galdavan.accountcenter.ui.view.ADSRelativeLayoutBase", ADSButtonView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ADSButtonView object) {
    // Both bindings stay null until attach has run, so injection cannot happen before linking.
    object.configMapper = configMapper.get();
    supertype.injectMembers(object);
  }
}
