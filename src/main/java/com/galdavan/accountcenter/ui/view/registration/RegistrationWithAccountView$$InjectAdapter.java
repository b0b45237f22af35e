/*
 * Fills the three injected fields of a RegistrationWithAccountView from bindings that the linker
 * resolves. The linker first calls attach, which looks up the bus, plugin and config-mapper
 * bindings by key. getDependencies then reports those bindings so they are linked as well.
 * injectMembers finally copies each binding's value into the view.
 */
package com.galdavan.accountcenter.ui.view.registration;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding representing subinjection of fields.
 */
public final class RegistrationWithAccountView$$InjectAdapter extends Binding<RegistrationWithAccountView>
    implements MembersInjector<RegistrationWithAccountView> {
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public RegistrationWithAccountView$$InjectAdapter() {
    // The provide key is null, so this binding only injects the members of an existing view and
    // never creates one; the members key names the view class.
    super(null, "members/com.galdavan.accountcenter.ui.view.registration.RegistrationWithAccountView", false,
        RegistrationWithAccountView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", RegistrationWithAccountView.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", RegistrationWithAccountView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", RegistrationWithAccountView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because they feed field injection, not constructor
    // arguments.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public void injectMembers(RegistrationWithAccountView object) {
    // Needs attach to have run first; until then the binding fields are null.
    object.bus = bus.get();
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }
}
