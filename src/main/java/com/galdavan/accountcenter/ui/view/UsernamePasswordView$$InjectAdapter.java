/*
 * Dagger members injector for UsernamePasswordView, supplying four fields: a Utility instance, the
 * plugin, the ConfigMapper and an Otto event Bus. attach resolves all four bindings by fully
 * qualified key, with UsernamePasswordView as the requester. getDependencies adds each to the
 * members-injection set so the object graph can verify they are bound. injectMembers copies the
 * current value of each into the view. attach must happen before injectMembers because every
 * binding field starts null. The view itself depends on the injected utility and configMapper
 * during initialisation, so injection has to be complete before that runs.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link UsernamePasswordView}.
 */
public final class UsernamePasswordView$$InjectAdapter extends Binding<UsernamePasswordView> implements MembersInjector<UsernamePasswordView> {
  private Binding<Utility> utility;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;

  public UsernamePasswordView$$InjectAdapter() {
    // The null provide key and members/ key make this a field-filling binding that never
    // constructs a view. The false flag disables singleton caching.
    super(null, "members/com.galdavan.accountcenter.ui.view.UsernamePasswordView", false, com.galdavan.accountcenter.ui.view.UsernamePasswordView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    utility = (Binding<Utility>) linker.requestBinding("com.galdavan.accountcenter.utility.Utility", com.galdavan.accountcenter.ui.view.UsernamePasswordView.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.UsernamePasswordView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.view.UsernamePasswordView.class, getClass().getClassLoader());
    // The Bus is keyed by its repackaged library class name, and that key has to match the module
    // that provides it.
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.ui.view.UsernamePasswordView.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings needed for member injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(utility);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(UsernamePasswordView object) {
    // Utility is injected as an instance here, even though the single-view classes call static
    // Utility methods.
    object.utility = utility.get();
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
  }

}
