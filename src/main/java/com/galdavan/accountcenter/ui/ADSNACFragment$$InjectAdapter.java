/*
 * Lets the Dagger object graph create and fill an ADSNACFragment. The attach method asks the
 * Linker for one binding per injected field, looking each up by the type's fully qualified name.
 * getDependencies then reports those bindings so the graph can link them. get builds a fresh
 * fragment and runs injectMembers on it. injectMembers copies each binding's value into the
 * fragment's matching protected field. attach must run before get or injectMembers, because until
 * then every binding field is null.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

import java.util.Set;

/**
 * Dagger binding that provides and injects ADSNACFragment.
 *
 */
public final class ADSNACFragment$$InjectAdapter extends Binding<ADSNACFragment> implements MembersInjector<ADSNACFragment>, Provider<ADSNACFragment> {
  /**
   * One binding per injected field of ADSNACFragment; each is null until attach runs.
   */
  private Binding<Mediation> mediation;
  private Binding<GlobalBusListener> globalBusListener;
  private Binding<RequestFactory> requestFactory;
  private Binding<FragmentController> fragmentController;
  private Binding<IAnalytics> mAnalytics;
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<ConfigMapper> configMapper;

  public ADSNACFragment$$InjectAdapter() {
    // The arguments are the provide key (the class name), the members key (the same name with a
    // "members/" prefix), false for not a singleton, and the class that needs the binding, so
    // every get call builds a new fragment.
    super("com.galdavan.accountcenter.ui.ADSNACFragment", "members/com.galdavan.accountcenter.ui.ADSNACFragment", false, ADSNACFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name, ADSNACFragment.class is named as the class that
    // requires the binding, and this adapter's class loader is used to find it.
    requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ADSNACFragment.class, getClass().getClassLoader());    
    mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", ADSNACFragment.class, getClass().getClassLoader());    
    globalBusListener = (Binding<GlobalBusListener>) linker.requestBinding("com.galdavan.accountcenter.core.GlobalBusListener", ADSNACFragment.class, getClass().getClassLoader());    
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ADSNACFragment.class, getClass().getClassLoader());
    fragmentController = (Binding<FragmentController>) linker.requestBinding("com.galdavan.accountcenter.ui.FragmentController", ADSNACFragment.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSNACFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSNACFragment.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACFragment.class, getClass().getClassLoader());

  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members-injection set and none into getBindings, because the
    // fragment is built with its no-argument constructor and takes everything through fields.
    injectMembersBindings.add(requestFactory);
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(globalBusListener);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(fragmentController);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(configMapper);
  }

  @Override
  public ADSNACFragment get() {
    // The no-argument constructor comes first, then field injection, so the returned fragment
    // already has all eight fields set.
    ADSNACFragment result = new ADSNACFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ADSNACFragment object) {
    // Each field gets whatever its binding's get returns, which may be a new or a shared instance
    // depending on that binding.
    object.requestFactory = requestFactory.get();
    object.mediation = mediation.get();
    object.globalBusListener = globalBusListener.get();
    object.mAnalytics = mAnalytics.get();
    object.fragmentController = fragmentController.get();
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.configMapper = configMapper.get();
  }
}
