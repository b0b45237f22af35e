/*
 * Fills the plugin and actionsPaymentsUtility fields of a MakeAPaymentListItemView, then hands the
 * same object to the binding for TappableAnimationView so inherited injected fields are set too.
 * attach must resolve all three bindings first. getDependencies lists them so the linker sees them
 * as members-injection needs. injectMembers assigns the two field values and delegates the rest.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.view.TappableAnimationView;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;

import java.util.Set;

/**
 * A binding that injects the members of MakeAPaymentListItemView. Things
 * to note:
 * <ul>
 * <li>The binding is not cacheable as it injects members only.
 * <li>Members of the supertype are injected through its own binding.
 * </ul>
 */
public final class MakeAPaymentListItemView$$InjectAdapter extends Binding<MakeAPaymentListItemView> implements MembersInjector<MakeAPaymentListItemView> {
  private Binding<ActionsPaymentsUtility> actionsPaymentsUtility;
  private Binding<ADSNACPlugin> plugin;
  private Binding<TappableAnimationView> supertype;

  public MakeAPaymentListItemView$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.MakeAPaymentListItemView", false, MakeAPaymentListItemView.class);
  }

  @Override 
  public void attach(Linker linker) {
    actionsPaymentsUtility = (Binding<ActionsPaymentsUtility>)linker.requestBinding("com.galdavan.accountcenter.utility.ActionsPaymentsUtility", MakeAPaymentListItemView.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", MakeAPaymentListItemView.class, getClass().getClassLoader());
    // Uses the members/ key, so this binding injects TappableAnimationView's fields into the
    // object it is given rather than creating a new TappableAnimationView.
    supertype = (Binding<TappableAnimationView>)linker.requestBinding("members/com.galdavan.accountcenter.ui.view.TappableAnimationView", MakeAPaymentListItemView.class, getClass().getClassLoader(), false, true);
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(actionsPaymentsUtility);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }

  @Override 
  public void injectMembers(MakeAPaymentListItemView object) {
    object.actionsPaymentsUtility = actionsPaymentsUtility.get();
    object.plugin = plugin.get();
    // The subclass fields are set before the supertype's, and the supertype call works on this
    // same instance.
    supertype.injectMembers(object);
  }

}
