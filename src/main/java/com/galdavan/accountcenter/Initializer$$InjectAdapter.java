/*
 * Dagger binding that both constructs and field-injects Initializer. attach resolves one linker
 * binding per injected field, nine in all, each by fully qualified key. injectMembers copies each
 * binding's current value into the matching field, and getDependencies lists all nine so the
 * linker can check them. get builds a new instance and injects it. Linking through attach must
 * happen before get or injectMembers is called.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.network.services.ConfigurationService;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.Environment;

import java.util.Set;

/**
 * The type Initializer$$InjectAdapter.
 * This class is an Injection adapter for the Initializer.
 */
public final class Initializer$$InjectAdapter extends Binding<Initializer> implements Provider<Initializer>, MembersInjector<Initializer> {
  private Binding<Bus> bus;
  private Binding<ConfigurationService> configurationService;
  private Binding<Functional> localConfig;
  private Binding<Environment> environment;
  private Binding<Utility> utility;
  private Binding<ADSNACPlugin> plugin;
  private Binding<NetworkUtility> networkUtility;
  private Binding<ConfigurationManager> configurationManager;
  private Binding<ConfigMapper> configMapper;

  /**
   * Instantiates a new Initializer$$InjectAdapter
   */
  public Initializer$$InjectAdapter() {
    // The first key lets this binding provide Initializer instances and the second covers members
    // injection; false marks it as not a singleton, so each get returns a new object.
    super("com.galdavan.accountcenter.Initializer", "members/com.galdavan.accountcenter.Initializer", false, Initializer.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string must match the key under which a module provides that type, otherwise the
    // linker cannot satisfy this dependency.
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", Initializer.class, getClass().getClassLoader());
    configurationService = (Binding<ConfigurationService>) linker.requestBinding("com.galdavan.accountcenter.network.services.ConfigurationService", Initializer.class, getClass().getClassLoader());
    localConfig = (Binding<Functional>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.Functional", Initializer.class, getClass().getClassLoader());
    environment = (Binding<Environment>) linker.requestBinding("com.galdavan.client.api.Environment", Initializer.class, getClass().getClassLoader());
    utility = (Binding<Utility>) linker.requestBinding("com.galdavan.accountcenter.utility.Utility", Initializer.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", Initializer.class, getClass().getClassLoader());
    networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", Initializer.class, getClass().getClassLoader());
    configurationManager = (Binding<ConfigurationManager>) linker.requestBinding("com.galdavan.accountcenter.configuration.ConfigurationManager", Initializer.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", Initializer.class, getClass().getClassLoader());
  }

  @Override
  public void injectMembers(Initializer object) {
    // The Initializer constructor depends on bus, configMapper, configurationManager and plugin
    // being set once this injection returns.
    object.bus = bus.get();
    object.configurationService = configurationService.get();
    object.localConfig = localConfig.get();
    object.environment = environment.get();
    object.utility = utility.get();
    object.plugin = plugin.get();
    object.networkUtility = networkUtility.get();
    object.configurationManager = configurationManager.get();
    object.configMapper = configMapper.get();
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All nine go into the members set and none into the get set, because the no-argument
    // constructor needs nothing beyond field injection.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(configurationService);
    injectMembersBindings.add(localConfig);
    injectMembersBindings.add(environment);
    injectMembersBindings.add(utility);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(networkUtility);
    injectMembersBindings.add(configurationManager);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public Initializer get() {
    // The constructor itself calls Injector.inject, registers on the bus and requests
    // configuration, so the fields are already filled before this call sets them again from the
    // same bindings.
    Initializer result = new Initializer();
    injectMembers(result);
    return result;
  }
}
