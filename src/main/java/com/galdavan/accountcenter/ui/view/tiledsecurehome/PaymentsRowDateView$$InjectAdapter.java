/*
 * Sets the plugin and configMapper fields of a PaymentsRowDateView from bindings that attach looks
 * up by type key. getDependencies reports both as members-injection dependencies, and
 * injectMembers assigns them. The view reads configMapper right after Injector.inject during
 * construction, so that field must already be set by then.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding that injects the members of PaymentsRowDateView. Things
 * to note:
 * <ul>
 * <li>The binding is not cacheable as it injects members only.
 * </ul>
 */
public final class PaymentsRowDateView$$InjectAdapter extends Binding<PaymentsRowDateView> implements MembersInjector<PaymentsRowDateView> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public PaymentsRowDateView$$InjectAdapter() {
    // It is keyed by the members/ prefix with no provide key, so it only injects an existing view.
    super(null, "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.PaymentsRowDateView", false, PaymentsRowDateView.class);
  }

  @Override 
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PaymentsRowDateView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>)linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", PaymentsRowDateView.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  @Override 
  public void injectMembers(PaymentsRowDateView object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }

}
