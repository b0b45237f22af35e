/*
 * Binding that builds SecureHomeWorkflow.SecureHomeWorkflowPresenter and fills its seven injected
 * fields. The linker calls attach first, which requests one binding per field by its key and
 * records the presenter class as the requester. getDependencies then reports all seven so the
 * graph can be checked and linked. get builds the presenter with its no-arg constructor, then
 * injectMembers copies a value from each binding. Until attach runs every binding field is null,
 * so calling get or injectMembers earlier would fail.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * A <code>{@link Binding}</code> for instances of <code>SecureHomeWorkflow$SecureHomeWorkflowPresenter</code>
 *
 */
public final class SecureHomeWorkflow$SecureHomeWorkflowPresenter$$InjectAdapter extends Binding<SecureHomeWorkflow.SecureHomeWorkflowPresenter> implements MembersInjector<SecureHomeWorkflow.SecureHomeWorkflowPresenter>, Provider<SecureHomeWorkflow.SecureHomeWorkflowPresenter> {
  /**
   * One binding per injected presenter field, in the same order as attach, getDependencies and
   * injectMembers; a field added to the presenter needs an entry in all four places.
   */
  private Binding<SecureHomeFragmentProvider> secureHomeFragmentProvider;
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;
  private Binding<RequestFactory> requestFactory;
  private Binding<Mediation> mediation;
  private Binding<NetworkUtility> networkUtility;
  private Binding<ConfigMapper> configMapper;

  public SecureHomeWorkflow$SecureHomeWorkflowPresenter$$InjectAdapter() {
    // The false flag marks it non-singleton, so each get returns a new presenter.
    super(
        "com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow$SecureHomeWorkflowPresenter",
        "members/com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow$SecureHomeWorkflowPresenter",
        false,
        SecureHomeWorkflow.SecureHomeWorkflowPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(final Linker linker) {
      // Keys are fully qualified type names; a key must match the binding the injector holds for
      // that type.
      this.secureHomeFragmentProvider = (Binding<SecureHomeFragmentProvider>)
          linker.requestBinding(
          "com.galdavan.accountcenter.ui.securehome.SecureHomeFragmentProvider",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.bus = (Binding<Bus>)
          linker.requestBinding(
          "ads.com.squareup.otto.Bus",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.plugin = (Binding<ADSNACPlugin>)
          linker.requestBinding(
          "com.galdavan.accountcenter.ADSNACPlugin",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.requestFactory = (Binding<RequestFactory>)
          linker.requestBinding(
          "com.galdavan.accountcenter.network.model.RequestFactory",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.mediation = (Binding<Mediation>)
          linker.requestBinding(
          "com.galdavan.accountcenter.network.model.request.mediation.Mediation",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.networkUtility = (Binding<NetworkUtility>)
          linker.requestBinding(
          "com.galdavan.accountcenter.utility.NetworkUtility",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
      this.configMapper = (Binding<ConfigMapper>)
          linker.requestBinding(
          "com.galdavan.accountcenter.configuration.model.ConfigMapper",
          SecureHomeWorkflow.SecureHomeWorkflowPresenter.class,
          getClass().getClassLoader());
  }

  @Override
  public void getDependencies(
      final Set<Binding<?>> injectDependencies,
      final Set<Binding<?>> dependencies) {
		// All seven go into the general dependency set; the injection set is left untouched.
		dependencies.add(this.secureHomeFragmentProvider);
		dependencies.add(this.bus);
		dependencies.add(this.plugin);
		dependencies.add(this.requestFactory);
		dependencies.add(this.mediation);
		dependencies.add(this.networkUtility);
		dependencies.add(this.configMapper);
  }

  @Override
  public SecureHomeWorkflow.SecureHomeWorkflowPresenter get() {
    // The presenter's constructor calls Injector.inject(this) itself, so its fields are set there
    // and then set again by injectMembers below; the values from these bindings are the ones that
    // remain.
    final SecureHomeWorkflow.SecureHomeWorkflowPresenter securehomeworkflowpresenter = new SecureHomeWorkflow.SecureHomeWorkflowPresenter();

	injectMembers(securehomeworkflowpresenter);

    return securehomeworkflowpresenter;
  }

  @Override
  public void injectMembers(final SecureHomeWorkflow.SecureHomeWorkflowPresenter securehomeworkflowpresenter) {
		// Each get asks the field's binding for a value, so whether instances are shared depends
		// on how those bindings are scoped.
		securehomeworkflowpresenter.secureHomeFragmentProvider = this.secureHomeFragmentProvider.get();
		securehomeworkflowpresenter.bus = this.bus.get();
		securehomeworkflowpresenter.plugin = this.plugin.get();
		securehomeworkflowpresenter.requestFactory = this.requestFactory.get();
		securehomeworkflowpresenter.mediation = this.mediation.get();
		securehomeworkflowpresenter.networkUtility = this.networkUtility.get();
		securehomeworkflowpresenter.configMapper = this.configMapper.get();

  }

}
