/*
 * Dagger members injector for TextViewBody, resolving the plugin and ConfigMapper bindings and
 * copying them into a view that already exists. attach asks the Linker for both bindings by key.
 * getDependencies reports them as members-injection dependencies so the graph can be checked.
 * injectMembers then writes their current values into the view's protected fields. attach has to
 * run before the other two methods, because both binding fields stay null until it does.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link TextViewBody}.
 */
public final class TextViewBody$$InjectAdapter extends Binding<TextViewBody> implements MembersInjector<TextViewBody> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public TextViewBody$$InjectAdapter() {
    // A null provide key with a members/ key means this binding only fills fields of an instance
    // it is handed and never constructs a TextViewBody. The false argument marks it as not a
    // singleton.
    super(null, "members/com.galdavan.accountcenter.ui.view.TextViewBody", false, com.galdavan.accountcenter.ui.view.TextViewBody.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.TextViewBody.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.view.TextViewBody.class, getClass().getClassLoader());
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
  public void injectMembers(TextViewBody object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }

}
