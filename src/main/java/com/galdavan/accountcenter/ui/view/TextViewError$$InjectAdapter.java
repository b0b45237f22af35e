/*
 * Dagger members injector for TextViewError, filling the view's plugin and ConfigMapper fields
 * from bindings that the Linker resolves. attach looks both bindings up by their fully qualified
 * keys, with TextViewError as the requester, which shows up in link errors. getDependencies
 * registers both bindings for graph validation. injectMembers copies their values in. It needs
 * attach to have run first, since the fields start null.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link TextViewError}.
 */
public final class TextViewError$$InjectAdapter extends Binding<TextViewError> implements MembersInjector<TextViewError> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public TextViewError$$InjectAdapter() {
    // The members/ key is what other bindings and Injector lookups match on. The false flag means
    // no singleton caching, which fits because each view instance is injected separately.
    super(null, "members/com.galdavan.accountcenter.ui.view.TextViewError", false, com.galdavan.accountcenter.ui.view.TextViewError.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.TextViewError.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.view.TextViewError.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed for member injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public void injectMembers(TextViewError object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }

}
