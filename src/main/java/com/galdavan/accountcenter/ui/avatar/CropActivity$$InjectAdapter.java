/*
 * Connects the four injected fields of CropActivity (plugin, config mapper, bus and application
 * configuration) to the Dagger object graph. attach resolves a binding for each field by key, and
 * getDependencies lists them so the linker resolves them before use. get constructs an activity
 * directly and fills its fields, while injectMembers fills an existing instance. Because each
 * binding field stays null until attach runs, linking must come first. The key strings are fully
 * qualified class names, and they must match what the graph has registered.
 */
package com.galdavan.accountcenter.ui.avatar;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binder} of {@link com.galdavan.accountcenter.ui.avatar.CropActivity}.
 * Note that this class implements {@code Provider}, as well as
 * {@code MembersInjector}. Scoped bindings should use this pattern in order
 * to get a broader range of injection.
 */
public final class CropActivity$$InjectAdapter extends Binding<CropActivity>
    implements Provider<CropActivity>, MembersInjector<CropActivity> {
  /**
   * One binding is kept per injected field of CropActivity, and each is filled in by attach.
   */
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<ApplicationConfiguration> appConfig;

  public CropActivity$$InjectAdapter() {
    // The non-null provide key allows whole-instance provision as well as members injection; false
    // means get returns a new activity each call.
    super("com.galdavan.accountcenter.ui.avatar.CropActivity", "members/com.galdavan.accountcenter.ui.avatar.CropActivity", false, CropActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    // CropActivity is passed as the requester, so a lookup failure names the class that needed the
    // binding.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", CropActivity.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", CropActivity.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", CropActivity.class, getClass().getClassLoader());
    appConfig = (Binding<ApplicationConfiguration>) linker.requestBinding("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", CropActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, since every dependency is a field and the constructor takes
    // none.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(appConfig);
  }

  @Override
  public CropActivity get() {
    // get builds the activity with its no-argument constructor and then fills the same fields that
    // injectMembers sets.
    CropActivity result = new CropActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CropActivity object) {
    // Each call reads the current value from its binding; no field is skipped, so every injected
    // field of the activity is overwritten.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.appConfig = appConfig.get();
  }

}
