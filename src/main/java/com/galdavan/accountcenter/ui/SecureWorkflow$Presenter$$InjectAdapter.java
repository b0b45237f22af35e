/*
 * Dagger binding that fills the fourteen injected fields of SecureWorkflow.Presenter. attach looks
 * up one binding per field by the field type's fully qualified name. getDependencies reports those
 * bindings as members-injection dependencies so the graph links them. injectMembers then takes an
 * instance from each binding and assigns it to the matching Presenter field. attach must run
 * before injectMembers, because every binding field stays null until then.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.UserConfigurationManager;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * A Binding for members/com.galdavan.accountcenter.ui.SecureWorkflow$Presenter members.
 */
public final class SecureWorkflow$Presenter$$InjectAdapter extends Binding<SecureWorkflow.Presenter> implements MembersInjector<SecureWorkflow.Presenter> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<SignInManager> signInManager;
  private Binding<AppUpdateManager> appUpdateManager;
  private Binding<Mediation> mediation;
  private Binding<AuthTokenRetriever> authTokenRetriever;
  private Binding<IAnalytics> analytics;
  private Binding<NetworkUtility> networkUtility;
  private Binding<UserConfigurationManager> userConfigurationManager;
  private Binding<CachedImageLoader> cachedImageLoader;
  private Binding<BarcodeManager> barcodeManager;
  private Binding<PinAuthenticationManager> pinAuthenticationManager;
  private Binding<RequestFactory> requestFactory;

  public SecureWorkflow$Presenter$$InjectAdapter() {
    // The provide key is null and only the members key is given, so this adapter fills fields of
    // an existing Presenter rather than constructing one; false marks the binding as not a
    // singleton.
    super(null, "members/com.galdavan.accountcenter.ui.SecureWorkflow$Presenter", false, SecureWorkflow.Presenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string is the field type's fully qualified name, and the linker resolves bindings
    // by that string, so moving or renaming one of these types means changing its key here too;
    // Presenter is passed as the requesting type, and this class's loader is used for lookup.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    signInManager = (Binding<SignInManager>) linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    appUpdateManager = (Binding<AppUpdateManager>) linker.requestBinding("com.galdavan.accountcenter.ui.appupdate.AppUpdateManager", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    authTokenRetriever = (Binding<AuthTokenRetriever>) linker.requestBinding("com.galdavan.accountcenter.network.AuthTokenRetriever", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    analytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    userConfigurationManager = (Binding<UserConfigurationManager>) linker.requestBinding("com.galdavan.accountcenter.UserConfigurationManager", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    cachedImageLoader = (Binding<CachedImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.CachedImageLoader", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", SecureWorkflow.Presenter.class, getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", SecureWorkflow.Presenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All fourteen bindings go into the members-injection set and getBindings is left untouched,
    // since Presenter is built by its own constructor and only its fields are injected.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(signInManager);
    injectMembersBindings.add(appUpdateManager);
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(authTokenRetriever);
    injectMembersBindings.add(analytics);
    injectMembersBindings.add(networkUtility);
    injectMembersBindings.add(userConfigurationManager);
    injectMembersBindings.add(cachedImageLoader);
    injectMembersBindings.add(barcodeManager);
    injectMembersBindings.add(pinAuthenticationManager);
    injectMembersBindings.add(requestFactory);
  }

  @Override
  public void injectMembers(SecureWorkflow.Presenter object) {
    // get() on each linked binding yields the instance its module provides; these assignments can
    // reach the protected Presenter fields directly because this adapter is in the same package.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.signInManager = signInManager.get();
    object.appUpdateManager = appUpdateManager.get();
    object.mediation = mediation.get();
    object.authTokenRetriever = authTokenRetriever.get();
    object.analytics = analytics.get();
    object.networkUtility = networkUtility.get();
    object.userConfigurationManager = userConfigurationManager.get();
    object.cachedImageLoader = cachedImageLoader.get();
    object.barcodeManager = barcodeManager.get();
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    object.requestFactory = requestFactory.get();
  }

}
