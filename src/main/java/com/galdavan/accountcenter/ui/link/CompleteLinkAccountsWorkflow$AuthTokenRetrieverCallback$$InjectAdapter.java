/*
 * Dagger binding that fills the plugin and configMapper fields of AuthTokenRetrieverCallback. It
 * acts only as a members injector. The linker calls attach to look up both dependency bindings,
 * and getDependencies reports them as needed by injectMembers. injectMembers then copies each
 * binding's value into the object, so attach must run before it.
 */
package com.galdavan.accountcenter.ui.link;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A {@link ads.dagger.internal.Binding} for members of {@link com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback}.
 */
public final class CompleteLinkAccountsWorkflow$AuthTokenRetrieverCallback$$InjectAdapter extends Binding<CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback> implements MembersInjector<CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  public CompleteLinkAccountsWorkflow$AuthTokenRetrieverCallback$$InjectAdapter() {
    // The null provide key means this binding offers no get() and is registered only under its
    // members key; false marks it as not a singleton.
    super(null, "members/com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow$AuthTokenRetrieverCallback", false, com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback.class);
  }

  /**
   *
   * @param linker The linker that may bind dependencies.
   */
  @Override
  public void attach(Linker linker) {
    // Each dependency is requested by its fully qualified key, naming the callback class as the
    // requester and using this adapter's class loader.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.link.CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback.class, getClass().getClassLoader());
  }

  /**
   *
   * @param getBindings The bindings needed by {@code get()}.
   * @param injectMembersBindings The bindings needed by {@code injectMembers()}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // getBindings is left untouched because this adapter never constructs the callback itself.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  /**
   *
   * @param object An object whose members are to be injected
   */
  @Override
  public void injectMembers(CompleteLinkAccountsWorkflow.AuthTokenRetrieverCallback object) {
    // Direct field assignment works because both fields are protected in the callback, which lives
    // in the same package.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }
}
