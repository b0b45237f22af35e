/*
 * Binding that builds SecureHomeFragmentProvider instances and fills their configMapper field. The
 * linker calls attach to resolve the ConfigMapper binding, and getDependencies reports it. get
 * constructs the provider and passes it to injectMembers. attach must come first or configMapper
 * is still null when get or injectMembers runs.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A <code>{@link Binding}</code> for instances of <code>SecureHomeFragmentProvider</code>
 *
 */
public final class SecureHomeFragmentProvider$$InjectAdapter extends Binding<SecureHomeFragmentProvider> implements MembersInjector<SecureHomeFragmentProvider>, Provider<SecureHomeFragmentProvider> {
  private Binding<ConfigMapper> configMapper;

  public SecureHomeFragmentProvider$$InjectAdapter() {
    // The false flag marks it non-singleton, so each get builds a new provider.
    super(
        "com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider",
        "members/com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider",
        false,
        SecureHomeFragmentProvider.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(final Linker linker) {
      this.configMapper = (Binding<ConfigMapper>)
          linker.requestBinding(
          "com.galdavan.accountcenter.configuration.model.ConfigMapper",
          SecureHomeFragmentProvider.class,
          getClass().getClassLoader());
  }

  @Override
  public void getDependencies(
      final Set<Binding<?>> injectDependencies,
      final Set<Binding<?>> dependencies) {
		// Only the general dependency set is filled; the injection set is left untouched.
		dependencies.add(this.configMapper);
  }

  @Override
  public SecureHomeFragmentProvider get() {
    final SecureHomeFragmentProvider securehomefragmentprovider = new SecureHomeFragmentProvider();

	injectMembers(securehomefragmentprovider);

    return securehomefragmentprovider;
  }

  @Override
  public void injectMembers(final SecureHomeFragmentProvider securehomefragmentprovider) {
		// Asks the ConfigMapper binding for a value at each injection.
		securehomefragmentprovider.configMapper = this.configMapper.get();

  }

}
