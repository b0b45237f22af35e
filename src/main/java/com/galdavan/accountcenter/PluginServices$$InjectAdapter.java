/*
 * Fills the three injected fields of an existing PluginServices object. attach resolves the
 * OAuthTokenService, CrashLogService and ConfigMapper bindings, getDependencies reports them, and
 * injectMembers assigns one value from each. The adapter cannot create instances, so the caller
 * must construct the PluginServices and must call attach before injectMembers.
 */
package com.galdavan.accountcenter;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.services.CrashLogService;
import com.galdavan.accountcenter.network.services.oauth.OAuthTokenService;

import java.util.Set;

public final class PluginServices$$InjectAdapter extends Binding<PluginServices> implements MembersInjector<PluginServices> {
  private Binding<OAuthTokenService> oAuthTokenService;
  private Binding<CrashLogService> crashLogService;
  private Binding<ConfigMapper> configMapper;

  public PluginServices$$InjectAdapter() {
    // The null provide key, and the absence of the Provider interface, mean the graph can only
    // inject into a PluginServices and can never hand one out.
    super(null, "members/com.galdavan.accountcenter.PluginServices", false, PluginServices.class);
  }

  @Override
  public void attach(Linker linker) {
    oAuthTokenService = (Binding<OAuthTokenService>) linker.requestBinding("com.galdavan.accountcenter.network.services.oauth.OAuthTokenService", PluginServices.class, getClass().getClassLoader());
    crashLogService = (Binding<CrashLogService>) linker.requestBinding("com.galdavan.accountcenter.network.services.CrashLogService", PluginServices.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", PluginServices.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(oAuthTokenService);
    injectMembersBindings.add(crashLogService);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public void injectMembers(PluginServices object) {
    // Fields are assigned in the order the bindings were requested. Each get() throws a
    // NullPointerException if attach has not run.
    object.oAuthTokenService = oAuthTokenService.get();
    object.crashLogService = crashLogService.get();
    object.configMapper = configMapper.get();
  }
}
