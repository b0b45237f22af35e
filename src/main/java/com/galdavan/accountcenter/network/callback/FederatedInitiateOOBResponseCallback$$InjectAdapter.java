/*
 * Injects a FederatedInitiateOOBResponseCallback. It fills the plugin and configMapper fields that
 * the class declares itself, then hands the object to the ErrorHandlingCallback members binding
 * for the inherited fields. The subclass fields hide the superclass fields of the same names, so
 * both sets get assigned.
 */
package com.galdavan.accountcenter.network.callback;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class FederatedInitiateOOBResponseCallback$$InjectAdapter
    extends Binding<FederatedInitiateOOBResponseCallback>
    implements MembersInjector<FederatedInitiateOOBResponseCallback> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<ErrorHandlingCallback> supertype;

  public FederatedInitiateOOBResponseCallback$$InjectAdapter() {
    super(null,
        "members/com.galdavan.accountcenter.network.callback.FederatedInitiateOOBResponseCallback",
        false, FederatedInitiateOOBResponseCallback.class);
  }

  @Override public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding(
        "com.galdavan.accountcenter.ADSNACPlugin",
        FederatedInitiateOOBResponseCallback.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>)
        linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper",
            FederatedInitiateOOBResponseCallback.class, getClass().getClassLoader());
    // The superclass binding is looked up by its "members/" key, which resolves to a binding that
    // injects fields only.
    supertype = (Binding<ErrorHandlingCallback>) linker.requestBinding(
        "members/com.galdavan.accountcenter.network.callback.ErrorHandlingCallback",
        FederatedInitiateOOBResponseCallback.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(FederatedInitiateOOBResponseCallback object) {
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    // The class's own fields are set first, then the inherited ones. They are distinct fields, so
    // neither assignment overwrites the other.
    supertype.injectMembers(object);
  }
}
