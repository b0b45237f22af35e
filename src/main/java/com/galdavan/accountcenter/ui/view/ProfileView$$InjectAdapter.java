/*
 * Member injector for ProfileView that fills its five injected fields from the dependency graph.
 * The linker calls attach first to resolve a binding for each dependency key. getDependencies then
 * reports those bindings as member-injection dependencies. injectMembers copies each binding's
 * current value into the matching protected field of the view.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;

import java.util.Set;

/**
 * Binding for instances of {@link com.galdavan.accountcenter.ui.view.ProfileView}
 *
 */
public final class ProfileView$$InjectAdapter extends Binding<ProfileView> implements MembersInjector<ProfileView> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<Bus> bus;
  private Binding<IAnalytics> mAnalytics;
  private Binding<BaseConfigUrl> baseConfigUrl;
  private Binding<ConfigMapper> configMapper;

  public ProfileView$$InjectAdapter() {
    // A null provide key and a "members/" key mean this binding only injects fields into an
    // existing view and never constructs one; NOT_SINGLETON keeps no shared instance.
    super(null, "members/com.galdavan.accountcenter.ui.view.ProfileView", NOT_SINGLETON, ProfileView.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Each binding is looked up by the fully qualified type name, with ProfileView as the
    // requester. The fields stay null until this runs, so injectMembers depends on attach having
    // been called first.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ProfileView.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ProfileView.class, getClass().getClassLoader());
    mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ProfileView.class, getClass().getClassLoader());
    baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", ProfileView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ProfileView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the member-injection set and none into the get set, since the view is never
    // provided by this binding.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mAnalytics);
    injectMembersBindings.add(baseConfigUrl);
    injectMembersBindings.add(configMapper);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   */
  @Override
  public void injectMembers(ProfileView object) {
    // The fields must be visible to this class, which is why ProfileView declares them protected
    // in the same package.
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.mAnalytics = mAnalytics.get();
    object.baseConfigUrl = baseConfigUrl.get();
    object.configMapper = configMapper.get();
  }

}
