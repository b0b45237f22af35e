/*
 * Lets the Dagger graph fill the bus field of an ADSTouchCaptureLayer. attach resolves the Bus
 * binding by name, getDependencies reports it, and injectMembers copies its value into the view.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger members injector for ADSTouchCaptureLayer.
 */
public final class ADSTouchCaptureLayer$$InjectAdapter extends Binding<ADSTouchCaptureLayer> implements MembersInjector<ADSTouchCaptureLayer> {
  private Binding<Bus> bus;

  public ADSTouchCaptureLayer$$InjectAdapter() {
    // The provide key is null, so this binding only injects fields into an existing layer and
    // cannot construct one.
    super(null, "members/com.galdavan.accountcenter.ui.ADSTouchCaptureLayer", false, ADSTouchCaptureLayer.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ADSTouchCaptureLayer.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
  }

  @Override
  public void injectMembers(ADSTouchCaptureLayer object) {
    object.bus = bus.get();
  }
}
