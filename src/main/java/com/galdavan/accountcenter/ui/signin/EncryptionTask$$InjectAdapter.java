/*
 * Dagger member-injection binding for EncryptionTask, which fills its public bus and plugin
 * fields. attach must run first: it resolves both dependencies by their class-name keys through
 * the Linker. getDependencies then reports them, and injectMembers copies their current instances
 * into the task.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

public final class EncryptionTask$$InjectAdapter extends Binding<EncryptionTask> implements MembersInjector<EncryptionTask> {
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;

  public EncryptionTask$$InjectAdapter() {
    // A null provide key means this binding only injects members and cannot create an
    // EncryptionTask; false marks it as not a singleton.
    super(null, "members/com.galdavan.accountcenter.ui.signin.EncryptionTask", false, EncryptionTask.class);
  }
  
  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", EncryptionTask.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", EncryptionTask.class, getClass().getClassLoader());
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are listed as member-injection dependencies because they are only assigned to fields,
    // never passed to a constructor.
    injectMembersBindings.add(bus);
    injectMembersBindings.add(plugin);
  }

  @Override
  public void injectMembers(EncryptionTask object) {
    // The bus and plugin bindings are null until attach has run, so calling this earlier throws.
    object.bus = bus.get();
    object.plugin = plugin.get();
  }

}
