/*
 * Injection binding for ForgotUsernameFragment. attach asks the linker for bindings of the two
 * injected fields and for the members binding of the superclass. getDependencies reports those
 * three bindings. injectMembers copies values from them into a fragment and then lets the
 * superclass binding fill its own fields. attach must run before get or injectMembers, because the
 * three binding fields stay null until then.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.FragmentUtility;

import java.util.Set;

public final class ForgotUsernameFragment$$InjectAdapter extends Binding<ForgotUsernameFragment> implements MembersInjector<ForgotUsernameFragment>, Provider<ForgotUsernameFragment> {

  private Binding<ApplicationConfiguration> applicationConfiguration;
  private Binding<FragmentUtility> fragmentUtility;
  private Binding<ADSNACFragment> supertype;

  public ForgotUsernameFragment$$InjectAdapter() {
    // The type is registered under a provider key and a members/ key, and it is not a singleton,
    // so each get call builds a new fragment.
    super("com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment", "members/com.galdavan.accountcenter.ui.signin.ForgotUsernameFragment", NOT_SINGLETON, ForgotUsernameFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    applicationConfiguration = (Binding<ApplicationConfiguration>)linker.requestBinding("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", ForgotUsernameFragment.class, getClass().getClassLoader());
    fragmentUtility = (Binding<FragmentUtility>)linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility", ForgotUsernameFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key because only its fields are injected into an
    // existing object. No separate instance is created.
    supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", ForgotUsernameFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get a complete list of the transitive dependencies
   *  for this binding.  For example, {@code com.galdavan.accountcenter.ui.ADSNACFragment}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into the members-injection set and none into getBindings. The fragment
    // is built with its no-argument constructor, so nothing is passed in through construction.
    injectMembersBindings.add(applicationConfiguration);
    injectMembersBindings.add(fragmentUtility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ForgotUsernameFragment get() {
    ForgotUsernameFragment result = new ForgotUsernameFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ForgotUsernameFragment object) {
    object.applicationConfiguration = applicationConfiguration.get();
    object.fragmentUtility = fragmentUtility.get();
    // Superclass fields are filled after this class's two fields, through the superclass members
    // binding.
    supertype.injectMembers(object);
  }

}
