/*
 * Links SSOSignInWorkflow into the Dagger 1 graph. attach requests the ADSNACPlugin binding and
 * the members binding of SecureWorkflow. injectMembers sets the plugin field and then passes the
 * object to the superclass binding. attach has to run first, or both binding fields stay null.
 */
package com.galdavan.accountcenter.ui.ssosignin;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.SecureWorkflow;

import java.util.Set;

public final class SSOSignInWorkflow$$InjectAdapter extends Binding<SSOSignInWorkflow> implements MembersInjector<SSOSignInWorkflow>, Provider<SSOSignInWorkflow> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<SecureWorkflow> supertype;

  public SSOSignInWorkflow$$InjectAdapter() {
    // Not a singleton: each get call constructs a fresh workflow.
    super("com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow", "members/com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow", false, com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow.class);
  }
  @Override public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow.class, getClass().getClassLoader());
    // mustHaveInjections is false and library is true, so the superclass binding links even when
    // SecureWorkflow declares nothing to inject.
    supertype = (Binding<SecureWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.SecureWorkflow", com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow.class, getClass().getClassLoader(), false, true);
  }
  /**
   * Both bindings are member dependencies, because the workflow is built with its no-argument
   * constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }
  @Override public com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow get() {
    // The constructor itself calls Injector.inject, and members are injected again here.
    com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow result = new com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow();
    injectMembers(result);
    return result;
  }
  @Override public void injectMembers(com.galdavan.accountcenter.ui.ssosignin.SSOSignInWorkflow object) {
    object.plugin = plugin.get();
    supertype.injectMembers(object);
  }
}
