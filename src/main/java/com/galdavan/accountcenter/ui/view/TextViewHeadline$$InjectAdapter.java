/*
 * Dagger members injector for TextViewHeadline. It injects the subclass's own plugin field and
 * then hands the same object to the ADSTextViewLink members binding for the inherited fields.
 * attach resolves both bindings, and getDependencies lists both for validation. injectMembers
 * fills the subclass field first and then delegates upward, so one call leaves every injectable
 * field set.
 */
package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link TextViewHeadline}.
 */
public final class TextViewHeadline$$InjectAdapter extends Binding<TextViewHeadline> implements MembersInjector<TextViewHeadline> {
  private Binding<ADSNACPlugin> plugin;
  private Binding<ADSTextViewLink> supertype;

  public TextViewHeadline$$InjectAdapter() {
    // This is a members-only binding keyed by the class name with a members/ prefix. It is not a
    // singleton and never constructs views.
    super(null, "members/com.galdavan.accountcenter.ui.view.TextViewHeadline", false, com.galdavan.accountcenter.ui.view.TextViewHeadline.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.TextViewHeadline.class, getClass().getClassLoader());
    // The members/ key requests the superclass's field injector rather than a provider of
    // instances. This is how the inherited configMapper gets filled.
    supertype = (Binding<ADSTextViewLink>) linker.requestBinding("members/com.galdavan.accountcenter.ui.view.ADSTextViewLink", com.galdavan.accountcenter.ui.view.TextViewHeadline.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the bindings needed for member injection
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TextViewHeadline object) {
    object.plugin = plugin.get();
    // Without this delegation, fields declared in ADSTextViewLink would stay null after
    // Injector.inject on a headline.
    supertype.injectMembers(object);
  }

}
