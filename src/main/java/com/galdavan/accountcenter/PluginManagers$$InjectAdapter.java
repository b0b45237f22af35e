/*
 * Supplies and fills PluginManagers objects for the injection graph. attach looks up one binding
 * per dependency through the Linker, getDependencies reports those seven bindings to the graph,
 * and injectMembers copies a value from each binding into the matching field. get builds a new
 * instance with the no-argument constructor and passes it to injectMembers. attach must run before
 * get or injectMembers, because every binding field stays null until then.
 */
package com.galdavan.accountcenter;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.accountactivity.StatementsManager;
import com.galdavan.accountcenter.accountactivity.TransactionsManager;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;

import java.util.Set;

public final class PluginManagers$$InjectAdapter extends Binding<PluginManagers> implements MembersInjector<PluginManagers>, Provider<PluginManagers> {
  private Binding<RewardsTransactionManager> rewardsTransactionManger;
  private Binding<ConfigurationManager> configurationManager;
  private Binding<UserConfigurationManager> userConfigurationManager;
  private Binding<RewardsCertificatesManager> rewardsCertificatesManager;
  private Binding<BarcodeManager> barcodeManager;
  private Binding<TransactionsManager> transactionsManager;
  private Binding<StatementsManager> statementsManager;

  public PluginManagers$$InjectAdapter() {
    // The first key lets the graph provide a PluginManagers and the second lets it inject into an
    // existing one. false marks the binding as not a singleton, so each get() builds a new object.
    super("com.galdavan.accountcenter.PluginManagers", "members/com.galdavan.accountcenter.PluginManagers", false, PluginManagers.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key string is the fully qualified name of the requested type and must match how that
    // type is bound. The cast is unchecked, and PluginManagers.class is passed as the requester.
    rewardsTransactionManger = (Binding<RewardsTransactionManager>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsTransactionManager", PluginManagers.class, getClass().getClassLoader());
    configurationManager = (Binding<ConfigurationManager>) linker.requestBinding("com.galdavan.accountcenter.configuration.ConfigurationManager", PluginManagers.class, getClass().getClassLoader());
    userConfigurationManager = (Binding<UserConfigurationManager>) linker.requestBinding("com.galdavan.accountcenter.UserConfigurationManager", PluginManagers.class, getClass().getClassLoader());
    rewardsCertificatesManager = (Binding<RewardsCertificatesManager>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsCertificatesManager", PluginManagers.class, getClass().getClassLoader());
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", PluginManagers.class, getClass().getClassLoader());
    transactionsManager = (Binding<TransactionsManager>) linker.requestBinding("com.galdavan.accountcenter.accountactivity.TransactionsManager", PluginManagers.class, getClass().getClassLoader());
    statementsManager = (Binding<StatementsManager>) linker.requestBinding("com.galdavan.accountcenter.accountactivity.StatementsManager", PluginManagers.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, because the object is
    // built with a no-argument constructor and only its fields need them.
    injectMembersBindings.add(rewardsTransactionManger);
    injectMembersBindings.add(configurationManager);
    injectMembersBindings.add(userConfigurationManager);
    injectMembersBindings.add(rewardsCertificatesManager);
    injectMembersBindings.add(barcodeManager);
    injectMembersBindings.add(transactionsManager);
    injectMembersBindings.add(statementsManager);
  }

  @Override
  public PluginManagers get() {
    PluginManagers result = new PluginManagers();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PluginManagers object) {
    // Each dependency's own binding decides whether its get() returns a shared instance or a fresh
    // one; this adapter does not.
    object.rewardsTransactionManger = rewardsTransactionManger.get();
    object.configurationManager = configurationManager.get();
    object.userConfigurationManager = userConfigurationManager.get();
    object.rewardsCertificatesManager = rewardsCertificatesManager.get();
    object.barcodeManager = barcodeManager.get();
    object.transactionsManager = transactionsManager.get();
    object.statementsManager = statementsManager.get();
  }
}
