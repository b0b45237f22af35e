/*
 * Lets Dagger build a ContainerFragment and fill its injected fields. The linker first calls
 * attach, which resolves one binding for each field declared in ContainerFragment and one members
 * binding for the ADSNACFragment superclass. getDependencies then reports those seven bindings for
 * graph checks, and get or injectMembers read values from them. Every binding field stays null
 * until attach runs, so get and injectMembers work only after attach.
 */
package com.galdavan.accountcenter.ui;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * A {@code Binding<ContainerFragment>} implementation which satisfies
 * Dagger's requirements for injecting the fields of {@link com.galdavan.accountcenter.ui.ContainerFragment}.
 *
 * @see ads.dagger.internal.Binding
 * @see ads.dagger.MembersInjector
 * @see ads.javax.inject.Provider
 */
public final class ContainerFragment$$InjectAdapter extends Binding<ContainerFragment>
    implements MembersInjector<ContainerFragment>, Provider<ContainerFragment> {
  /**
   * Each field holds the resolved binding for the ContainerFragment field of the same name, and
   * only attach sets them.
   */
  private Binding<ApplicationConfiguration> appConfig;
  private Binding<DigitalCardProperties> digitalCardProperties;
  private Binding<RewardsCertificatesManager> rewardsCertificatesManager;
  private Binding<ImageLoader> imageLoader;
  private Binding<RequestFactory> requestFactory;
  private Binding<NetworkUtility> networkUtility;
  /**
   * Members-only binding for the superclass, used to fill the fields that ContainerFragment
   * inherits rather than declares.
   */
  private Binding<ADSNACFragment> supertype;

  public ContainerFragment$$InjectAdapter() {
    // Registers under both the plain class key and the members/ key, and is not marked singleton,
    // so each get call builds a new fragment.
    super("com.galdavan.accountcenter.ui.ContainerFragment", "members/com.galdavan.accountcenter.ui.ContainerFragment", false, ContainerFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    appConfig = (Binding<ApplicationConfiguration>) linker.requestBinding("com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", ContainerFragment.class, getClass().getClassLoader());
    digitalCardProperties = (Binding<DigitalCardProperties>) linker.requestBinding("com.galdavan.accountcenter.ui.DigitalCardProperties", ContainerFragment.class, getClass().getClassLoader());
    rewardsCertificatesManager = (Binding<RewardsCertificatesManager>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsCertificatesManager", ContainerFragment.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader", ContainerFragment.class, getClass().getClassLoader());
    requestFactory = (Binding<RequestFactory>) linker.requestBinding("com.galdavan.accountcenter.network.model.RequestFactory", ContainerFragment.class, getClass().getClassLoader());
    networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", ContainerFragment.class, getClass().getClassLoader());
    // The superclass is requested by its members/ key with two extra flags, because only its field
    // injection is needed, not a separate ADSNACFragment instance.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", ContainerFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven bindings are member-injection dependencies, and getBindings is left untouched
    // because construction needs no injected arguments.
    injectMembersBindings.add(appConfig);
    injectMembersBindings.add(digitalCardProperties);
    injectMembersBindings.add(rewardsCertificatesManager);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(requestFactory);
    injectMembersBindings.add(networkUtility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContainerFragment get() {
    // Uses the no-argument constructor, so every dependency arrives through field injection.
    ContainerFragment result = new ContainerFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContainerFragment object) {
    // Each value is read from its binding at call time; the fields declared here are set first,
    // then the superclass binding fills the inherited ones.
    object.appConfig = appConfig.get();
    object.digitalCardProperties = digitalCardProperties.get();
    object.rewardsCertificatesManager = rewardsCertificatesManager.get();
    object.imageLoader = imageLoader.get();
    object.requestFactory = requestFactory.get();
    object.networkUtility = networkUtility.get();
    supertype.injectMembers(object);
  }
}
