/*
 * Supplies and fills UserConfigurationManager objects for the injection graph. attach resolves the
 * plugin, Bus, ConfigMapper and RefreshTokenManager bindings, and getDependencies lists them as
 * field dependencies. get constructs an instance and hands it to injectMembers, which assigns each
 * field. attach must run first.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.RefreshTokenManager;

import java.util.Set;

public final class UserConfigurationManager$$InjectAdapter extends Binding<UserConfigurationManager> implements MembersInjector<UserConfigurationManager>, Provider<UserConfigurationManager> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<ConfigMapper> configMapper;
  private Binding<RefreshTokenManager> refreshTokenManager;

  public UserConfigurationManager$$InjectAdapter() {
    // The binding is not a singleton, so each get() call creates a new UserConfigurationManager,
    // and each instance registers itself on the Bus in its constructor.
    super("com.galdavan.accountcenter.UserConfigurationManager", "members/com.galdavan.accountcenter.UserConfigurationManager", false, UserConfigurationManager.class);
  }

  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", UserConfigurationManager.class, getClass().getClassLoader());
    // The Bus key uses the repackaged Otto class name, which matches the ads.com.squareup.otto
    // import.
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", UserConfigurationManager.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", UserConfigurationManager.class, getClass().getClassLoader());
    refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", UserConfigurationManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(refreshTokenManager);
  }

  @Override
  public UserConfigurationManager get() {
    // The constructor already calls Injector.inject and registers on the Bus. The fields are
    // therefore set once during construction and then reassigned from these bindings by
    // injectMembers.
    UserConfigurationManager result = new UserConfigurationManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserConfigurationManager object) {
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.configMapper = configMapper.get();
    object.refreshTokenManager = refreshTokenManager.get();
  }
}
