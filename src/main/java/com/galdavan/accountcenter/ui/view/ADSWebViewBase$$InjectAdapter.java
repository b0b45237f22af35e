/*
 * Fills the three injected fields of ADSWebViewBase from a binding graph. A Linker first calls
 * attach, which looks up one binding per dependency by its type-name key. getDependencies then
 * reports those bindings as members-injection dependencies. After that, injectMembers copies each
 * binding's value into the view. attach must run before injectMembers, or the binding fields are
 * still null.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * Binding that injects the members of {@link ADSWebViewBase}.
 */
public final class ADSWebViewBase$$InjectAdapter extends Binding<ADSWebViewBase> implements MembersInjector<ADSWebViewBase> {
  private Binding<ViewConfigurator> viewConfigurator;
  private Binding<ConfigurableViewRegistry> configurableViewRegistry;
  private Binding<ADSNACPlugin> plugin;

  public ADSWebViewBase$$InjectAdapter() {
    // The key names the members of ADSWebViewBase rather than a provided instance, and the class
    // is passed so the binding knows what it injects.
    super(null, "members/com.galdavan.accountcenter.ui.view.ADSWebViewBase", false, ADSWebViewBase.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is the bound type's fully qualified name. ADSWebViewBase is passed as the
    // requester, and this class's loader resolves the type. The cast is unchecked because
    // requestBinding returns an untyped binding.
    viewConfigurator = (Binding<ViewConfigurator>) linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator", ADSWebViewBase.class, getClass().getClassLoader());
    configurableViewRegistry = (Binding<ConfigurableViewRegistry>) linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry", ADSWebViewBase.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ADSWebViewBase.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go to injectMembersBindings and none to getBindings, since they are only needed to
    // fill fields.
    injectMembersBindings.add(viewConfigurator);
    injectMembersBindings.add(configurableViewRegistry);
    injectMembersBindings.add(plugin);
  }

  @Override
  public void injectMembers(ADSWebViewBase object) {
    // Direct assignment compiles because the fields are protected and this class shares their
    // package.
    object.viewConfigurator = viewConfigurator.get();
    object.configurableViewRegistry = configurableViewRegistry.get();
    object.plugin = plugin.get();
  }

}
