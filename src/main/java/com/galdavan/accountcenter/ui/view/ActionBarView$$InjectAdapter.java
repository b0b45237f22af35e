/*
 * Dagger members-injection binding that fills the six injected fields of ActionBarView. The linker
 * first calls attach, which looks up one binding per field by its fully qualified type key;
 * getDependencies then reports all six as members-injection dependencies so the graph can link
 * them. After that, injectMembers pulls a value from each binding and assigns it straight into the
 * view's protected fields. The bindings are held in this adapter's fields, so attach must run
 * before injectMembers, or the get() calls meet null fields.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import android.os.Handler;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.utility.FragmentUtility;

import java.util.Set;

/**
 * A Binding that injects the annotated members of a type.
 */
public final class ActionBarView$$InjectAdapter extends Binding<ActionBarView> implements MembersInjector<ActionBarView> {

  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;
  private Binding<Bus> bus;
  private Binding<Handler> handler;
  private Binding<SignInManager> signInManager;
  private Binding<FragmentUtility> fragmentUtility;

  public ActionBarView$$InjectAdapter() {
    // The null provide key means this binding only injects members into an existing view and never
    // constructs one; the members key names ActionBarView, and false marks it as not a singleton.
    super(null, "members/com.galdavan.accountcenter.ui.view.ActionBarView", false, ActionBarView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the plain class name with no qualifier, ActionBarView.class is recorded as the
    // requester, and this adapter's own class loader is used to resolve the type.
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ActionBarView.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ActionBarView.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ActionBarView.class, getClass().getClassLoader());
    handler = (Binding<Handler>) linker.requestBinding("android.os.Handler", ActionBarView.class, getClass().getClassLoader());
    signInManager = (Binding<SignInManager>) linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager", ActionBarView.class, getClass().getClassLoader());
    fragmentUtility = (Binding<FragmentUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility", ActionBarView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes into the members set and none into the get set, because this adapter
    // only fills fields and has no constructor arguments to supply.
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(handler);
    injectMembersBindings.add(signInManager);
    injectMembersBindings.add(fragmentUtility);
  }

  @Override
  public void injectMembers(ActionBarView object) {
    // Assignments follow the same order as attach; any binding left unattached here throws a
    // NullPointerException at its get() call.
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
    object.bus = bus.get();
    object.handler = handler.get();
    object.signInManager = signInManager.get();
    object.fragmentUtility = fragmentUtility.get();
  }
}
