/*
 * Supplies an Otto Bus to AnimateDialAnimationListener through Dagger's binding protocol. attach
 * asks the linker for the Bus binding, getDependencies reports it so it is linked first, and
 * injectMembers writes the resolved Bus into the listener's bus field. attach must run before
 * injectMembers, since bus stays null until then.
 */
package com.galdavan.accountcenter.ui.animation;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} for {@link com.galdavan.accountcenter.ui.animation.AnimateDialAnimationListener}.
 */
public final class AnimateDialAnimationListener$$InjectAdapter extends Binding<AnimateDialAnimationListener> implements MembersInjector<AnimateDialAnimationListener> {
  private Binding<Bus> bus;
  
  public AnimateDialAnimationListener$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.animation.AnimateDialAnimationListener", false, AnimateDialAnimationListener.class);
  }
  
  @Override public void attach(Linker linker) {
    bus = (Binding<Bus>)linker.requestBinding("ads.com.squareup.otto.Bus", AnimateDialAnimationListener.class, getClass().getClassLoader());
  }
  
  @Override public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    dependentBindings.add(bus);
  }
  
  @Override public void injectMembers(AnimateDialAnimationListener object) {
    // Each call fetches the Bus from its binding at injection time.
    object.bus = bus.get();
  }
}
