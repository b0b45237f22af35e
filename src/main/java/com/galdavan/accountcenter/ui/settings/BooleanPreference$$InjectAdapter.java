/*
 * Injects the two injected fields of BooleanPreference from bindings that the Linker resolves by
 * key. attach must run before injectMembers, because it fills the binding fields that
 * injectMembers reads with get().
 */
package com.galdavan.accountcenter.ui.settings;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * {@link Binding} for
 * {@link com.galdavan.accountcenter.ui.settings.BooleanPreference}.
 *
 */
public final class BooleanPreference$$InjectAdapter extends Binding<BooleanPreference>
      implements MembersInjector<BooleanPreference> {
   private Binding<ADSNACPlugin> plugin;
   private Binding<ConfigMapper> configMapper;

   public BooleanPreference$$InjectAdapter() {
      // A null provide key with only a members key means this binding fills the fields of an
      // existing object and never creates instances; false marks it as not a singleton.
      super(null, "members/com.galdavan.accountcenter.ui.settings.BooleanPreference", false, BooleanPreference.class);
   }


   @Override
   public void attach(Linker linker) {
      plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", BooleanPreference.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>)linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", BooleanPreference.class, getClass().getClassLoader());
   }


   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both bindings are listed only as members-injection dependencies, which matches the null
      // provide key.
      injectMembersBindings.add(plugin);
      injectMembersBindings.add(configMapper);
   }


   @Override
   public void injectMembers(BooleanPreference object) {
      object.plugin = plugin.get();
      object.configMapper = configMapper.get();
   }

}
