/*
 * Fills the injected fields of an ErrorHandlingCallback from the dependency graph. attach looks up
 * one binding per field by its key string. getDependencies reports all of them as member-injection
 * dependencies. injectMembers copies each binding's value into the matching field. attach must
 * have run before injectMembers, or the binding fields are still null.
 */
package com.galdavan.accountcenter.network.callback;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.errorhandler.ErrorDigester;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter;
import com.galdavan.accountcenter.network.model.RequestFactory;

import java.util.Set;

public final class ErrorHandlingCallback$$InjectAdapter extends Binding<ErrorHandlingCallback>
    implements MembersInjector<ErrorHandlingCallback> {
  private Binding<Bus> bus;
  private Binding<ErrorDigester> errorDigester;
  private Binding<NetworkErrorPresenter> networkErrorPresenter;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<RequestFactory> requestFactory;

  public ErrorHandlingCallback$$InjectAdapter() {
    // The null provide key together with the "members/" key makes this a members-only binding. It
    // injects fields into a callback that already exists and never constructs one, and false marks
    // it as not a singleton.
    super(null,
        "members/com.galdavan.accountcenter.network.callback.ErrorHandlingCallback",
        false, ErrorHandlingCallback.class);
  }

  @Override public void attach(Linker linker) {
    // Each dependency is found by this exact string rather than by a class object, so the string
    // must equal the key under which the graph registers that type.
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus",
        ErrorHandlingCallback.class, getClass().getClassLoader());
    errorDigester = (Binding<ErrorDigester>)
        linker.requestBinding("com.galdavan.accountcenter.network.errorhandler.ErrorDigester",
            ErrorHandlingCallback.class, getClass().getClassLoader());
    networkErrorPresenter = (Binding<NetworkErrorPresenter>) linker.requestBinding(
        "com.galdavan.accountcenter.network.errorhandler.NetworkErrorPresenter",
        ErrorHandlingCallback.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding(
        "com.galdavan.accountcenter.ADSNACPlugin",
        ErrorHandlingCallback.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>)
        linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper",
            ErrorHandlingCallback.class, getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding(
        "com.galdavan.accountcenter.network.model.RequestFactory",
        ErrorHandlingCallback.class, getClass().getClassLoader());
  }

  /**
   * All six go into injectMembersBindings and none into getBindings, because the callback receives
   * them through fields rather than through a constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(errorDigester);
    injectMembersBindings.add(networkErrorPresenter);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(requestFactory);
  }

  /**
   * The values are read at injection time, so the callback holds whatever instance each bound
   * provider yields at that moment.
   */
  @Override public void injectMembers(ErrorHandlingCallback object) {
    object.bus = bus.get();
    object.errorDigester = errorDigester.get();
    object.networkErrorPresenter = networkErrorPresenter.get();
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.requestFactory = requestFactory.get();
  }
}
