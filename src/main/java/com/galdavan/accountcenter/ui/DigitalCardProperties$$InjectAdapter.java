/*
 * A Dagger binding that builds and fills DigitalCardProperties. The linker calls attach to resolve
 * the four dependency bindings by type name, and getDependencies reports them. get constructs an
 * instance and injectMembers copies each binding's value into the matching package-visible field.
 * attach must run before get or injectMembers, because the binding fields stay null until then.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;

import java.util.Set;

/**
 * A binding for {@code DigitalCardProperties}.
 */
public final class DigitalCardProperties$$InjectAdapter extends Binding<DigitalCardProperties>
    implements MembersInjector<DigitalCardProperties>, Provider<DigitalCardProperties> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<BaseConfigUrl> baseConfigUrl;
  private Binding<Bus> bus;
  private Binding<ConfigMapper> configMapper;

  public DigitalCardProperties$$InjectAdapter() {
    // The first two arguments are the provide key (the class name) and the members key ("members/"
    // prefix). Passing false leaves the binding unscoped, so each get builds a new object.
    super("com.galdavan.accountcenter.ui.DigitalCardProperties", "members/com.galdavan.accountcenter.ui.DigitalCardProperties", false, DigitalCardProperties.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Each dependency is requested by its fully qualified type name, with DigitalCardProperties
    // named as the class that requires it.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", DigitalCardProperties.class, getClass().getClassLoader());
    baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", DigitalCardProperties.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", DigitalCardProperties.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", DigitalCardProperties.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> injectAdapters) {
    // All four bindings go into injectAdapters; none are added to injectableBindings.
    injectAdapters.add(plugin);
    injectAdapters.add(baseConfigUrl);
    injectAdapters.add(bus);
    injectAdapters.add(configMapper);
  }

  @Override public DigitalCardProperties get() {
    // The DigitalCardProperties constructor itself calls Injector.inject(this), so the fields may
    // already be set before injectMembers assigns them again here.
    DigitalCardProperties result = new DigitalCardProperties();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(DigitalCardProperties object) {
    object.plugin = plugin.get();
    object.baseConfigUrl = baseConfigUrl.get();
    object.bus = bus.get();
    object.configMapper = configMapper.get();
  }
}
