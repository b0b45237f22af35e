/*
 * Injects the two fields of ADSButtonViewBase. attach gets ViewConfigurator and
 * ConfigurableViewRegistry bindings from the linker, and getDependencies lists both as
 * member-injection dependencies. injectMembers assigns each field from its binding. This adapter
 * requests no superclass binding, so injection stops at this class.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

public final class ADSButtonViewBase$$InjectAdapter extends Binding<ADSButtonViewBase> implements MembersInjector<ADSButtonViewBase> {
  private Binding<ViewConfigurator> viewConfigurator;
  private Binding<ConfigurableViewRegistry> configurableViewRegistry;

  public ADSButtonViewBase$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.view.ADSButtonViewBase", false, ADSButtonViewBase.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    viewConfigurator = (Binding<ViewConfigurator>) linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", ADSButtonViewBase.class, getClass().getClassLoader());
    // Plain keys rather than members/ keys, so each get() yields a provided instance instead of
    // injecting fields.
    configurableViewRegistry = (Binding<ConfigurableViewRegistry>) linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", ADSButtonViewBase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(viewConfigurator);
    injectMembersBindings.add(configurableViewRegistry);
  }

  @Override
  public void injectMembers(ADSButtonViewBase object) {
    // Needs attach to have run; before that both bindings are null.
    object.viewConfigurator = viewConfigurator.get();
    object.configurableViewRegistry = configurableViewRegistry.get();
  }
}
