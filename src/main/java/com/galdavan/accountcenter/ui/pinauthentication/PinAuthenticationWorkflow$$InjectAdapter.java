/*
 * Injects PinAuthenticationWorkflow for the Dagger linker. attach resolves the plugin binding and
 * a members binding for SecureWorkflow. injectMembers fills plugin and then passes the same object
 * to the SecureWorkflow binding, so the inherited fields are filled as well. Each get returns a
 * new workflow because the adapter is not a singleton.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.SecureWorkflow;

import java.util.Set;

/**
 * A {@code Binder} of {@code PinAuthenticationWorkflow}.
 */
 public final class PinAuthenticationWorkflow$$InjectAdapter extends Binding<PinAuthenticationWorkflow> implements MembersInjector<PinAuthenticationWorkflow>, Provider<PinAuthenticationWorkflow> {
  private Binding<ADSNACPlugin> plugin;

  private Binding<SecureWorkflow> supertype;
  
  public PinAuthenticationWorkflow$$InjectAdapter() {
    super("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationWorkflow", "members/com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationWorkflow", NOT_SINGLETON, PinAuthenticationWorkflow.class);
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PinAuthenticationWorkflow.class, getClass().getClassLoader());
    // The members/ key requests SecureWorkflow's field injector rather than a way to build one,
    // since the object here is always constructed as a PinAuthenticationWorkflow.
    supertype = (Binding<SecureWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.SecureWorkflow", PinAuthenticationWorkflow.class, getClass().getClassLoader(), false, true);
  }
  
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }
  
  @Override
  public PinAuthenticationWorkflow get() {
    PinAuthenticationWorkflow result = new PinAuthenticationWorkflow();
    injectMembers(result);
    return result;
  }
  
  @Override
  public void injectMembers(PinAuthenticationWorkflow object) {
    object.plugin = plugin.get();
    // Without this delegation, the fields declared in SecureWorkflow would stay unset on workflows
    // obtained from this adapter.
    supertype.injectMembers(object);
  }
  
}
