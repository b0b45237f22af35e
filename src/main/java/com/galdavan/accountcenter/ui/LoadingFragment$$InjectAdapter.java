package com.galdavan.accountcenter.ui;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.network.services.ConfigurationService;

import java.util.Set;

/**
 * A binding for {@link com.galdavan.accountcenter.ui.LoadingFragment}'s
 * injections.
 */
public final class LoadingFragment$$InjectAdapter extends Binding<LoadingFragment> implements MembersInjector<LoadingFragment>, Provider<LoadingFragment> {
  private Binding<ConfigurationService> configurationService;
  /**
   * Covers fields declared in ADSNACFragment, which are injected along with LoadingFragment's own.
   */
  private Binding<ADSNACFragment> supertype;

  public LoadingFragment$$InjectAdapter() {
    super("com.galdavan.accountcenter.ui.LoadingFragment", "members/com.galdavan.accountcenter.ui.LoadingFragment", false, LoadingFragment.class);
  }

  /**
   * Keep a reference to the types and delegates it needs.
   */
  @Override
  public void attach(Linker linker) {
    configurationService = (Binding<ConfigurationService>) linker.requestBinding("com.galdavan.accountcenter.network.services.ConfigurationService", LoadingFragment.class, getClass().getClassLoader());
    // The members-only key asks for field injection of the superclass, not for constructing it.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", LoadingFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Return the set of objects needed by the {@code injectMembers} method and
   * {@code get}, if either of those methods are used.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    dependencies.add(configurationService);
    dependencies.add(supertype);
  }

  /**
   * Create and return an instance of the specified class, delegating the
   * injections it needs to the binding objects.
   */
  @Override
  public LoadingFragment get() {
    LoadingFragment result = new LoadingFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Inject individual fields.
   */
  @Override
  public void injectMembers(LoadingFragment object) {
    object.configurationService = configurationService.get();
    // Own field first, then superclass fields through the supertype binding.
    supertype.injectMembers(object);
  }
}
