/*
 * Dagger binding that both creates and members-injects SettingsWorkFlow. attach resolves the
 * plugin binding and a members-only binding for the SecureWorkflow superclass. get builds an
 * instance with the no-arg constructor and then injects it. injectMembers sets the subclass's own
 * field first and then lets the superclass binding fill the inherited fields.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.SecureWorkflow;

import java.util.Set;

public final class SettingsWorkFlow$$InjectAdapter extends Binding<SettingsWorkFlow> implements MembersInjector<SettingsWorkFlow>, Provider<SettingsWorkFlow> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<SecureWorkflow> supertype;

  public SettingsWorkFlow$$InjectAdapter() {
    // Registers both a provide key and a members key, so this binding can hand out new instances
    // as well as inject existing ones.
    super("com.galdavan.accountcenter.ui.settings.SettingsWorkFlow", "members/com.galdavan.accountcenter.ui.settings.SettingsWorkFlow", false, SettingsWorkFlow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SettingsWorkFlow.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector, not a provider of SecureWorkflow
    // instances.
    supertype = (Binding<SecureWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.SecureWorkflow", SettingsWorkFlow.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SettingsWorkFlow get() {
    SettingsWorkFlow result = new SettingsWorkFlow();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SettingsWorkFlow object) {
    object.plugin = plugin.get();
    // Without this delegation the fields injected in SecureWorkflow would stay unset.
    supertype.injectMembers(object);
  }
}
