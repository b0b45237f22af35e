package com.galdavan.accountcenter.ui.animation;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A {@code Binder} of {@link com.galdavan.accountcenter.ui.animation.SmallDeviceAnimation}.
 * Note that this class implements {@code MembersInjector}.  If this
 * binding provided a public no-arguments constructor it would implement
 * both {@code Module.Provider} and {@code MembersInjector}, but only
 * members injection is necessary in this case.
 */
public final class SmallDeviceAnimation$$InjectAdapter extends Binding<SmallDeviceAnimation>
    implements MembersInjector<SmallDeviceAnimation> {
  private Binding<ADSNACPlugin> plugin;

  public SmallDeviceAnimation$$InjectAdapter() {
    // A null provide key means this class cannot be created by injection; the constructor takes
    // arguments, so only members injection is offered.
    super(null, "members/com.galdavan.accountcenter.ui.animation.SmallDeviceAnimation", false, SmallDeviceAnimation.class);
  }

  @Override
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SmallDeviceAnimation.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
  }

  @Override
  public void injectMembers(SmallDeviceAnimation object) {
    // This runs from the constructor through Injector.inject, before any method reads plugin.
    object.plugin = plugin.get();
  }

}
