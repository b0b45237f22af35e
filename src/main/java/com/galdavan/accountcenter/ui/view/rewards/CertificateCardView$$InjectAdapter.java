/*
 * Fills the injectable fields of a CertificateCardView using Dagger 1 bindings. The linker first
 * calls attach, which resolves one binding per field by its fully qualified type key.
 * getDependencies then reports those bindings so the graph can link them. Finally injectMembers
 * copies each binding's current value into the matching field on an existing view. attach must run
 * before injectMembers, because the binding fields start out null.
 */
package com.galdavan.accountcenter.ui.view.rewards;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;

import java.util.Set;

/**
 * Dagger members injector for CertificateCardView.
 */
public final class CertificateCardView$$InjectAdapter extends Binding<CertificateCardView> implements MembersInjector<CertificateCardView> {
  /**
   * There is one binding per injected field of the view; attach fills it and injectMembers reads
   * it.
   */
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<IAnalytics> mAnalytics;
  private Binding<Bus> bus;
  private Binding<BarcodeManager> barcodeManager;

  public CertificateCardView$$InjectAdapter() {
    // Registers only a members key, with no provide key and no singleton scope, so this adapter
    // injects fields into a view that already exists instead of creating one.
    super(null, "members/com.galdavan.accountcenter.ui.view.rewards.CertificateCardView", false, CertificateCardView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", CertificateCardView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", CertificateCardView.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", CertificateCardView.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", CertificateCardView.class, getClass().getClassLoader());
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", CertificateCardView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are reported as members-injection dependencies, not get dependencies,
    // because they feed fields rather than a constructor.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(barcodeManager);
  }

  @Override
  public void injectMembers(CertificateCardView object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.mAnalytics = mAnalytics.get();
    object.bus = bus.get();
    object.barcodeManager = barcodeManager.get();
  }
}
