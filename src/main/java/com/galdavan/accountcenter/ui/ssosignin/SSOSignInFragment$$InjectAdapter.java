/*
 * Wires the dependencies of SSOSignInFragment through the Dagger 1 binding API. attach looks up
 * one binding for each injected field, plus a members binding for ADSNACFragment. getDependencies
 * reports those bindings to the graph. injectMembers copies each binding's value into the fragment
 * and then hands the same object to the superclass binding. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.galdavan.accountcenter.ui.ssosignin;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * Acts both as the provider that builds a new fragment and as the members injector for an existing
 * one.
 */
public final class SSOSignInFragment$$InjectAdapter extends Binding<SSOSignInFragment> implements MembersInjector<SSOSignInFragment>, Provider<SSOSignInFragment> {
  private Binding<DigitalCardProperties> digitalCardProperties;
  private Binding<ImageLoader> imageLoader;
  private Binding<SignInManager> signInManager;
  private Binding<NetworkUtility> networkUtility;
  private Binding<ADSNACFragment> supertype;

  public SSOSignInFragment$$InjectAdapter() {
    // The first key is the provides key and the second is the members key. The false argument
    // marks the binding as not a singleton.
    super("com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment", "members/com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment", false, com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class);
  }
  @Override public void attach(Linker linker) {
    // Each lookup passes SSOSignInFragment as the requiring class, so the linker can name it if a
    // binding is missing.
    digitalCardProperties = (Binding<DigitalCardProperties>) linker.requestBinding("com.galdavan.accountcenter.ui.DigitalCardProperties", com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader", com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class, getClass().getClassLoader());
    signInManager = (Binding<SignInManager>) linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager", com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class, getClass().getClassLoader());
    networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class, getClass().getClassLoader());
    // mustHaveInjections is false and library is true, so the superclass members binding links
    // even if ADSNACFragment declares nothing to inject.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment.class, getClass().getClassLoader(), false, true);
  }
  /**
   * All five bindings go into the members set because the fragment receives its values by field
   * injection, not by constructor arguments. The getBindings set is left empty.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(digitalCardProperties);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(signInManager);
    injectMembersBindings.add(networkUtility);
    injectMembersBindings.add(supertype);
  }
  @Override public com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment get() {
    com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment result = new com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment();
    injectMembers(result);
    return result;
  }
  /**
   * The four subclass fields are filled first. The ADSNACFragment binding then injects the
   * inherited fields of the same object.
   */
  @Override public void injectMembers(com.galdavan.accountcenter.ui.ssosignin.SSOSignInFragment object) {
    object.digitalCardProperties = digitalCardProperties.get();
    object.imageLoader = imageLoader.get();
    object.signInManager = signInManager.get();
    object.networkUtility = networkUtility.get();
    supertype.injectMembers(object);
  }
}
