package com.galdavan.accountcenter.ui.common;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.FragmentUtility;

import java.util.Set;

/**
 * THIS IS A GENERATED DOCUMENT.  DO NOT EDIT!!
 */
public final class GenericWebViewFragment$$InjectAdapter extends Binding<GenericWebViewFragment> implements MembersInjector<GenericWebViewFragment>, Provider<GenericWebViewFragment> {
  private Binding<FragmentUtility> fragmentUtility;
  private Binding<ADSNACFragment> supertype;

  public GenericWebViewFragment$$InjectAdapter() {
    super("com.galdavan.accountcenter.ui.common.GenericWebViewFragment", "members/com.galdavan.accountcenter.ui.common.GenericWebViewFragment", false, GenericWebViewFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    fragmentUtility = (Binding<FragmentUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility", GenericWebViewFragment.class, getClass().getClassLoader());
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", GenericWebViewFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fragmentUtility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GenericWebViewFragment get() {
    GenericWebViewFragment result = new GenericWebViewFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GenericWebViewFragment object) {
    object.fragmentUtility = fragmentUtility.get();
    supertype.injectMembers(object);
  }
}
