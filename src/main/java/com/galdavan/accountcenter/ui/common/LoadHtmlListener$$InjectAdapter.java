package com.galdavan.accountcenter.ui.common;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * THIS IS A GENERATED DOCUMENT.  DO NOT EDIT!!
 */
public final class LoadHtmlListener$$InjectAdapter extends Binding<LoadHtmlListener> implements MembersInjector<LoadHtmlListener> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public LoadHtmlListener$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.common.LoadHtmlListener", false, LoadHtmlListener.class);
  }

  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", LoadHtmlListener.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", LoadHtmlListener.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public void injectMembers(LoadHtmlListener object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }
}
