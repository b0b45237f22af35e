/*
 * Dagger binding that both constructs and member-injects CompleteLinkAccountsWorkflow.Presenter.
 * The linker first calls attach to resolve bindings for the bus, plugin, mediation, analytics and
 * auth token retriever, and getDependencies then reports all five as needed by injectMembers.
 * get() creates a presenter with its no-argument constructor and injects it. injectMembers copies
 * each binding's current value into the matching presenter field.
 */
package com.galdavan.accountcenter.ui.link;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;

import java.util.Set;

/**
 * A {@link ads.dagger.internal.Binding} for members of {@link com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter}.
 */
public final class CompleteLinkAccountsWorkflow$Presenter$$InjectAdapter extends Binding<CompleteLinkAccountsWorkflow.Presenter> implements Provider<CompleteLinkAccountsWorkflow.Presenter>, MembersInjector<CompleteLinkAccountsWorkflow.Presenter> {
  /**
   * These five Binding fields stay null until attach has run, so get() and injectMembers depend on
   * attach being called first.
   */
  private Binding<Bus> bus;
  private Binding<ADSNACPlugin> plugin;
  private Binding<Mediation> mediation;
  private Binding<IAnalytics> analytics;
  private Binding<AuthTokenRetriever> authTokenRetriever;

  public CompleteLinkAccountsWorkflow$Presenter$$InjectAdapter() {
    // Unlike the callback adapter, this passes a provide key as well as a members key, so the
    // presenter can be requested directly; false marks it as not a singleton, so each get() builds
    // a new presenter.
    super("com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow$Presenter", "members/com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow$Presenter", false, com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class);
  }

  /**
   *
   * @param linker The linker that may create a {@code Binding} to other bindings that this one depends on.
   */
  @Override
  public void attach(Linker linker) {
    authTokenRetriever = (Binding<AuthTokenRetriever>) linker.requestBinding("com.galdavan.accountcenter.network.AuthTokenRetriever", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class, getClass().getClassLoader());
    mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class, getClass().getClassLoader());
    analytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter.class, getClass().getClassLoader());
  }

  /**
   *
   * @param getBindings The bindings needed by {@code get()}.
   * @param injectMembersBindings The bindings needed by {@code injectMembers()}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Nothing goes into getBindings because get() needs no constructor arguments; every dependency
    // arrives through a field.
    injectMembersBindings.add(authTokenRetriever);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(analytics);
  }

  /**
   *
   * @return An injected {@code T}.
   */
  @Override
  public CompleteLinkAccountsWorkflow.Presenter get() {
    // Construction comes first and injection second, since the presenter takes all its
    // dependencies as fields.
    CompleteLinkAccountsWorkflow.Presenter result = new com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.Presenter();
    injectMembers(result);
    return result;
  }

  /**
   *
   * @param object An object whose members are to be injected
   */
  @Override
  public void injectMembers(CompleteLinkAccountsWorkflow.Presenter object) {
    // authTokenRetriever has package access in the presenter, which this adapter can reach because
    // both are in the same package.
    object.authTokenRetriever = authTokenRetriever.get();
    object.plugin = plugin.get();
    object.bus = bus.get();
    object.mediation = mediation.get();
    object.analytics = analytics.get();
  }
}
