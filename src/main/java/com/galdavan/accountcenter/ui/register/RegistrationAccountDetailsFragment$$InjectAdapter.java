/*
 * Creates and fills RegistrationAccountDetailsFragment objects for the dependency-injection graph.
 * attach looks up bindings for ApplicationConfiguration, Utility and the injectable members of
 * ADSNACFragment. getDependencies reports them to the graph. injectMembers copies the two values
 * into the fragment's fields and then lets the superclass binding fill its own fields. attach must
 * run before get or injectMembers, because until then the three binding fields are null.
 */
package com.galdavan.accountcenter.ui.register;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Set;

public final class RegistrationAccountDetailsFragment$$InjectAdapter extends Binding<RegistrationAccountDetailsFragment> implements MembersInjector<RegistrationAccountDetailsFragment>, Provider<RegistrationAccountDetailsFragment> {
  private Binding<ApplicationConfiguration> applicationConfiguration;
  private Binding<Utility> utility;
  private Binding<ADSNACFragment> supertype;

  public RegistrationAccountDetailsFragment$$InjectAdapter() {
    // The first key names the type this binding provides and the second the key for injecting its
    // members; false marks the binding as not a singleton, so each get call builds a new fragment.
    super("com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment", "members/com.galdavan.accountcenter.ui.register.RegistrationAccountDetailsFragment", false, RegistrationAccountDetailsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    applicationConfiguration = (Binding<ApplicationConfiguration>) linker.requestBinding("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", RegistrationAccountDetailsFragment.class, getClass().getClassLoader());
    utility = (Binding<Utility>) linker.requestBinding("com.galdavan.accountcenter.utility.Utility", RegistrationAccountDetailsFragment.class, getClass().getClassLoader());
    // The members/ key asks only for field injection into the ADSNACFragment part of the object,
    // not for a way to construct one.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", RegistrationAccountDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set and none into getBindings, because the
    // no-argument constructor needs nothing.
    injectMembersBindings.add(applicationConfiguration);
    injectMembersBindings.add(utility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegistrationAccountDetailsFragment get() {
    RegistrationAccountDetailsFragment result = new RegistrationAccountDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegistrationAccountDetailsFragment object) {
    object.applicationConfiguration = applicationConfiguration.get();
    object.utility = utility.get();
    // Superclass fields are filled after this class's own two fields.
    supertype.injectMembers(object);
  }

}
