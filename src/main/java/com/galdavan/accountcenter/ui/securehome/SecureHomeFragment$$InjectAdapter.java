/*
 * Supplies a SecureHomeFragment through a Dagger-style Binding. attach looks up one binding for
 * each of the fragment's four injected fields and one members binding for SecureHomeBase.
 * getDependencies reports all five as members-injection dependencies. get builds a fragment with
 * the no-argument constructor and then fills it through injectMembers. attach has to run first,
 * because get and injectMembers read the bindings it stores.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.services.UsageTrackingService;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;

import java.util.Set;

import ads.javax.inject.Provider;

public final class SecureHomeFragment$$InjectAdapter extends Binding<SecureHomeFragment> implements Provider<SecureHomeFragment>, MembersInjector<SecureHomeFragment> {
  private Binding<GetRewardsCertificateRequest> rewardsRequest;
  private Binding<Provider<UsageTrackingService>> usageTrackingService;
  private Binding<DigitalCardProperties> digitalCardProperties;
  private Binding<ActionsPaymentsUtility> actionsPaymentsUtility;
  private Binding<SecureHomeBase> supertype;

  public SecureHomeFragment$$InjectAdapter() {
    // The first key is used to provide a whole fragment, and the "members/" key is used to inject
    // into an existing one; false marks the binding as not a singleton, so each get builds a new
    // fragment.
    super("com.galdavan.accountcenter.ui.securehome.SecureHomeFragment", "members/com.galdavan.accountcenter.ui.securehome.SecureHomeFragment", false, SecureHomeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    rewardsRequest = (Binding<GetRewardsCertificateRequest>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest", SecureHomeFragment.class, getClass().getClassLoader());
    // The key names the Provider type itself, so the fragment receives a Provider and decides when
    // to ask it for a UsageTrackingService.
    usageTrackingService = (Binding<Provider<UsageTrackingService>>) linker.requestBinding("ads.javax.inject.Provider<com.galdavan.accountcenter.network.services.UsageTrackingService>", SecureHomeFragment.class, getClass().getClassLoader());
    digitalCardProperties = (Binding<DigitalCardProperties>) linker.requestBinding("com.galdavan.accountcenter.ui.DigitalCardProperties", SecureHomeFragment.class, getClass().getClassLoader());
    actionsPaymentsUtility = (Binding<ActionsPaymentsUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.ActionsPaymentsUtility", SecureHomeFragment.class, getClass().getClassLoader());
    // Uses the members key of SecureHomeBase rather than a provision key, so it injects fields
    // into the existing object instead of creating a SecureHomeBase; the extra false and true
    // flags are passed straight to the Linker.
    supertype = (Binding<SecureHomeBase>) linker.requestBinding("members/com.galdavan.accountcenter.ui.securehome.SecureHomeBase", SecureHomeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five go into the members-injection set and none into getBindings, because the fragment
    // is built with no constructor arguments.
    injectMembersBindings.add(rewardsRequest);
    injectMembersBindings.add(usageTrackingService);
    injectMembersBindings.add(digitalCardProperties);
    injectMembersBindings.add(actionsPaymentsUtility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SecureHomeFragment get() {
    // Built directly with the no-argument constructor, so get never uses the supertype binding
    // except through injectMembers.
    SecureHomeFragment result = new SecureHomeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SecureHomeFragment object) {
    // Each field receives whatever its binding yields at the time of the call; the provider field
    // receives the Provider itself, not a service.
    object.rewardsRequest = rewardsRequest.get();
    object.usageTrackingService = usageTrackingService.get();
    object.digitalCardProperties = digitalCardProperties.get();
    object.actionsPaymentsUtility = actionsPaymentsUtility.get();
    // Runs after the subclass fields, filling the fields declared in SecureHomeBase.
    supertype.injectMembers(object);
  }
}
