/*
 * Creates and injects SettingsFragment instances. get builds one with the no-arg constructor, then
 * injectMembers fills its three own fields and passes the same object to the ADSNACFragment
 * members binding, so inherited fields are injected as well. attach must run first, because it
 * fills every binding field that these methods read.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.settings.SettingsManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager;

import java.util.Set;

/**
 * {@link Binding} for
 * {@link com.galdavan.accountcenter.ui.settings.SettingsFragment}.
 */
public final class SettingsFragment$$InjectAdapter extends Binding<SettingsFragment>
      implements Provider<SettingsFragment>, MembersInjector<SettingsFragment> {
   private Binding<ADSNACPlugin> plugin;
   private Binding<SettingsManager> settingsManager;
   private Binding<CreditLimitIncreaseManager> creditLimitIncreaseManager;
   private Binding<ADSNACFragment> supertype;

   public SettingsFragment$$InjectAdapter() {
      // Both a provide key and a members key are given, so this binding can create new fragments
      // as well as inject existing ones; false marks it as not a singleton.
      super("com.galdavan.accountcenter.ui.settings.SettingsFragment", "members/com.galdavan.accountcenter.ui.settings.SettingsFragment", false, SettingsFragment.class);
   }


   @Override
   public void attach(Linker linker) {
      plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", SettingsFragment.class, getClass().getClassLoader());
      settingsManager = (Binding<SettingsManager>)linker.requestBinding("com.galdavan.accountcenter.settings.SettingsManager", SettingsFragment.class, getClass().getClassLoader());
      creditLimitIncreaseManager = (Binding<CreditLimitIncreaseManager>)linker.requestBinding("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", SettingsFragment.class, getClass().getClassLoader());
      // Unlike the three fields above, the supertype is requested by its members key, so it yields
      // a binding that injects ADSNACFragment's fields into an existing object rather than
      // supplying a value.
      supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", SettingsFragment.class, getClass().getClassLoader(), false, true);
   }


   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All four bindings are declared as members-injection dependencies, and none as get
      // dependencies.
      injectMembersBindings.add(plugin);
      injectMembersBindings.add(settingsManager);
      injectMembersBindings.add(creditLimitIncreaseManager);
      injectMembersBindings.add(supertype);
   }


   @Override
   public SettingsFragment get() {
      SettingsFragment result = new SettingsFragment();
      injectMembers(result);
      return result;
   }


   @Override
   public void injectMembers(SettingsFragment object) {
      object.plugin = plugin.get();
      object.settingsManager = settingsManager.get();
      object.creditLimitIncreaseManager = creditLimitIncreaseManager.get();
      // This runs after the subclass's own fields are set, so those fields are in place before the
      // superclass fields are injected.
      supertype.injectMembers(object);
   }

}
