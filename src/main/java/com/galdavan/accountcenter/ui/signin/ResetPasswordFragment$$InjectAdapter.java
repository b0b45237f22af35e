/*
 * Builds ResetPasswordFragment instances for the injection framework and fills their injected
 * fields. The linker calls attach first, which looks up the PinAuthenticationManager binding and
 * the member-injection binding of ADSNACFragment. getDependencies reports both, so they are
 * resolved before use. get and injectMembers then read them.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

import java.util.Set;

public final class ResetPasswordFragment$$InjectAdapter extends Binding<ResetPasswordFragment> implements Provider<ResetPasswordFragment>, MembersInjector<ResetPasswordFragment> {
  private Binding<PinAuthenticationManager> pinAuthenticationManager;
  private Binding<ADSNACFragment> supertype;

  public ResetPasswordFragment$$InjectAdapter() {
    // The first key is used to provide instances and the "members/" key to inject existing ones.
    // The false marks the binding as not a singleton.
    super("com.galdavan.accountcenter.ui.signin.ResetPasswordFragment", "members/com.galdavan.accountcenter.ui.signin.ResetPasswordFragment", false, ResetPasswordFragment.class);
  }

  @Override public void attach(Linker linker) {
    pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", ResetPasswordFragment.class, getClass().getClassLoader());
    // Inherited fields are filled by the parent class's own members binding, which is requested
    // here rather than written out in this adapter.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", ResetPasswordFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(pinAuthenticationManager);
    injectMembersBindings.add(supertype);
  }

  @Override public ResetPasswordFragment get() {
    // The fragment is built with its public no-argument constructor and then injected, so get()
    // yields a fully injected instance.
    ResetPasswordFragment result = new ResetPasswordFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ResetPasswordFragment object) {
    // The own field is set before the parent's members are injected.
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    supertype.injectMembers(object);
  }
}
