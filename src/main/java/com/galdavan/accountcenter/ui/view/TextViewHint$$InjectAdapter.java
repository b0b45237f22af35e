/*
 * Dagger members injector for TextViewHint. attach obtains the plugin and ConfigMapper bindings
 * from the Linker, and getDependencies reports both for graph validation. injectMembers assigns
 * their current values to the view's fields. Callers must let the linker run attach first, because
 * the binding fields are null until linking and injectMembers would fail on them.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link TextViewHint}.
 */
public final class TextViewHint$$InjectAdapter extends Binding<TextViewHint> implements MembersInjector<TextViewHint> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public TextViewHint$$InjectAdapter() {
    // This is a members-only, non-singleton binding. It fills existing TextViewHint instances and
    // never creates one, and its key string is what Injector lookups resolve.
    super(null, "members/com.galdavan.accountcenter.ui.view.TextViewHint", false, com.galdavan.accountcenter.ui.view.TextViewHint.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.TextViewHint.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.view.TextViewHint.class, getClass().getClassLoader());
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
  public void injectMembers(TextViewHint object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }

}
