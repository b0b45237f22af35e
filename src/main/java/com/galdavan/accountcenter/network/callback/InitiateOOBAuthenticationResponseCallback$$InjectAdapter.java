/*
 * Injects an InitiateOOBAuthenticationResponseCallback. attach resolves the plugin and
 * ConfigMapper bindings plus the superclass members binding, getDependencies reports all three,
 * and injectMembers sets this class's own plugin and configMapper before passing the object to the
 * ErrorHandlingCallback binding. These fields hide the inherited fields of the same names, so both
 * copies are assigned.
 */
package com.galdavan.accountcenter.network.callback;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class InitiateOOBAuthenticationResponseCallback$$InjectAdapter
    extends Binding<InitiateOOBAuthenticationResponseCallback>
    implements MembersInjector<InitiateOOBAuthenticationResponseCallback> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<ErrorHandlingCallback> supertype;

  /**
   * As in the superclass adapter, the null provide key makes this a binding that only injects
   * fields.
   */
  public InitiateOOBAuthenticationResponseCallback$$InjectAdapter() {
    super(null,
        "members/com.galdavan.accountcenter.network.callback.InitiateOOBAuthenticationResponseCallback",
        false, InitiateOOBAuthenticationResponseCallback.class);
  }

  @Override public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding(
        "com.galdavan.accountcenter.ADSNACPlugin",
        InitiateOOBAuthenticationResponseCallback.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>)
        linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper",
            InitiateOOBAuthenticationResponseCallback.class, getClass().getClassLoader());
    supertype = (Binding<ErrorHandlingCallback>) linker.requestBinding(
        "members/com.galdavan.accountcenter.network.callback.ErrorHandlingCallback",
        InitiateOOBAuthenticationResponseCallback.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(InitiateOOBAuthenticationResponseCallback object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    // Without this call the inherited fields, bus among them, would stay null.
    supertype.injectMembers(object);
  }
}
