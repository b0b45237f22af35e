/*
 * This Dagger binding creates DialogAlarmReceiver and fills its four @Inject fields. attach must
 * run first: it asks the Linker for one binding per dependency, naming each by its key string. get
 * and injectMembers then read those bindings. getDependencies reports all four as
 * members-injection dependencies and none as construction dependencies, because the receiver is
 * built with its no-argument constructor.
 */
package com.galdavan.accountcenter.services;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link DialogAlarmReceiver}.
 */
public final class DialogAlarmReceiver$$InjectAdapter extends Binding<DialogAlarmReceiver> implements Provider<DialogAlarmReceiver>, MembersInjector<DialogAlarmReceiver> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<GlobalBusListener> globalBusListener;
  private Binding<RequestFactory> requestFactory;

  public DialogAlarmReceiver$$InjectAdapter() {
    // The plain key lets Dagger provide new instances and the "members/" key lets it inject an
    // existing one. false marks the binding as not a singleton, so each get() returns a new
    // receiver.
    super("com.galdavan.accountcenter.services.DialogAlarmReceiver", "members/com.galdavan.accountcenter.services.DialogAlarmReceiver", false, DialogAlarmReceiver.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each request names the dependency by its fully qualified class name and passes
    // DialogAlarmReceiver.class as the class that requires it.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", DialogAlarmReceiver.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", DialogAlarmReceiver.class, getClass().getClassLoader());
    globalBusListener = (Binding<GlobalBusListener>) linker.requestBinding("com.galdavan.accountcenter.core.GlobalBusListener", DialogAlarmReceiver.class, getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", DialogAlarmReceiver.class, getClass().getClassLoader());
  }

  /**
   * Returns a new, member-injected {@code DialogAlarmReceiver}.
   */
  @Override
  public DialogAlarmReceiver get() {
    // Construction and field injection are separate steps, so injectMembers can also be used on a
    // receiver that was created elsewhere.
    DialogAlarmReceiver result = new DialogAlarmReceiver();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} members on {@code object}.
   */
  @Override
  public void injectMembers(DialogAlarmReceiver object) {
    // Each value comes from the linked binding's get(), so whether a field receives a shared or a
    // fresh object depends on how that dependency is bound.
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.globalBusListener = globalBusListener.get();
    object.requestFactory = requestFactory.get();
  }

  /**
   * Adds this binding's direct dependencies to the specified set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only injectMembersBindings is filled and getBindings is left unchanged, because building the
    // receiver takes no arguments.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(globalBusListener);
    injectMembersBindings.add(requestFactory);
  }

}
