/*
 * Dagger members-injection binding that fills PaymentBaseView's four @Inject fields. attach must
 * run first: it asks the linker for the binding of each field's type by its class-name key.
 * getDependencies reports these bindings as member-injection dependencies, and injectMembers
 * copies each binding's current instance into its field.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class PaymentBaseView$$InjectAdapter extends Binding<PaymentBaseView> implements MembersInjector<PaymentBaseView> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<IAnalytics> mAnalytics;

  public PaymentBaseView$$InjectAdapter() {
    // The null provide key means no constructor binding is offered, only member injection under
    // the members/ key, and the binding is not a singleton.
    super(null, "members/com.galdavan.accountcenter.ui.view.payments.PaymentBaseView", NOT_SINGLETON, PaymentBaseView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PaymentBaseView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", PaymentBaseView.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", PaymentBaseView.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", PaymentBaseView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mAnalytics);
  }

  @Override
  public void injectMembers(PaymentBaseView object) {
    // Direct field assignment works because the fields are protected and this class shares their
    // package.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.mAnalytics = mAnalytics.get();
  }

}
