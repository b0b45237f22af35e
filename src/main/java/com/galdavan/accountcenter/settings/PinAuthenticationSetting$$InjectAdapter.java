/*
 * Dagger binding that both builds and fills PinAuthenticationSetting objects under the provide and
 * members keys passed to its constructor. attach asks the Linker for the four field bindings,
 * getDependencies lists all of them as members dependencies, and injectMembers assigns each
 * binding's instance to the matching package-private field. get creates an instance and then
 * injects it. The bindings stay null until attach has run, so get and injectMembers depend on that
 * order.
 */
package com.galdavan.accountcenter.settings;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

import java.util.Set;

public final class PinAuthenticationSetting$$InjectAdapter extends Binding<PinAuthenticationSetting>
    implements MembersInjector<PinAuthenticationSetting>, Provider<PinAuthenticationSetting> {
  private Binding<PinAuthenticationManager> pinAuthenticationManager;
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<IAnalytics> mAnalytics;

  public PinAuthenticationSetting$$InjectAdapter() {
    super("com.galdavan.accountcenter.settings.PinAuthenticationSetting", "members/com.galdavan.accountcenter.settings.PinAuthenticationSetting", false, PinAuthenticationSetting.class);
  }

  @Override public void attach(Linker linker) {
    pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", PinAuthenticationSetting.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", PinAuthenticationSetting.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", PinAuthenticationSetting.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", PinAuthenticationSetting.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(pinAuthenticationManager);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mAnalytics);
  }

  /**
   * The no-arg constructor already calls Injector.inject(this) itself; injectMembers then sets all
   * four fields from the bindings regardless.
   */
  @Override public PinAuthenticationSetting get() {
    PinAuthenticationSetting result = new PinAuthenticationSetting();
    injectMembers(result);
    return result;
  }

  /**
   * Field order does not matter here, because each assignment reads only its own binding.
   */
  @Override public void injectMembers(PinAuthenticationSetting object) {
    object.pinAuthenticationManager = pinAuthenticationManager.get();
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.mAnalytics = mAnalytics.get();
  }

}
