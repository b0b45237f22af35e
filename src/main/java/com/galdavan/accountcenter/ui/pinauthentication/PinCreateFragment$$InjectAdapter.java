/*
 * Lets the dependency-injection linker build PinCreateFragment instances and fill in their
 * injected fields. attach has to run first, because it looks up the bindings for the refresh-token
 * manager, the PIN manager and the superclass's members. getDependencies then reports those
 * bindings to the linker, and get and injectMembers read them. Calling get or injectMembers before
 * attach would dereference fields that are still null.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.RefreshTokenManager;

import java.util.Set;

public final class PinCreateFragment$$InjectAdapter extends Binding<PinCreateFragment>
        implements MembersInjector<PinCreateFragment>, Provider<PinCreateFragment> {
  private Binding<RefreshTokenManager> refreshTokenManager;
  private Binding<PinAuthenticationManager> pinAuthenticationManager;
  private Binding<ADSNACFragment> supertype;

  public PinCreateFragment$$InjectAdapter() {
    // The fragment is registered under a provide key and a "members/" key. The false flag matches
    // get, which builds a new fragment on every call.
    super("com.galdavan.accountcenter.ui.pinauthentication.PinCreateFragment", "members/com.galdavan.accountcenter.ui.pinauthentication.PinCreateFragment", false, PinCreateFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", PinCreateFragment.class, getClass().getClassLoader());
    pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", PinCreateFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector, not for an ADSNACFragment
    // instance, so the fields declared in ADSNACFragment are filled in as well.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", PinCreateFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(refreshTokenManager);
    injectMembersBindings.add(pinAuthenticationManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PinCreateFragment get() {
    PinCreateFragment result = new PinCreateFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PinCreateFragment object) {
    object.refreshTokenManager = refreshTokenManager.get();
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    // The superclass binding fills the fields inherited from ADSNACFragment on the same object.
    supertype.injectMembers(object);
  }

}
