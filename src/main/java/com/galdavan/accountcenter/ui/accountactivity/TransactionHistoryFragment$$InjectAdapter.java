/*
 * Lets the injection linker create and fill a TransactionHistoryFragment. attach asks the Linker
 * for two bindings: FragmentUtility, and the members binding of ADSNACFragment. getDependencies
 * reports both as member-injection dependencies. injectMembers sets the fragmentUtility field,
 * then hands the inherited fields to the supertype binding. get builds a fragment with the no-arg
 * constructor and injects it, so attach must have run before get or injectMembers is used.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.FragmentUtility;

import java.util.Set;

public final class TransactionHistoryFragment$$InjectAdapter extends Binding<TransactionHistoryFragment> implements MembersInjector<TransactionHistoryFragment>, Provider<TransactionHistoryFragment> {
  private Binding<FragmentUtility> fragmentUtility;
  private Binding<ADSNACFragment> supertype;

  public TransactionHistoryFragment$$InjectAdapter() {
    // The provide key is the class name and the members key adds the "members/" prefix; false
    // marks the binding as not a singleton.
    super("com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryFragment", "members/com.galdavan.accountcenter.ui.accountactivity.TransactionHistoryFragment", false, TransactionHistoryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    fragmentUtility = (Binding<FragmentUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility", TransactionHistoryFragment.class, getClass().getClassLoader());
    // The two extra flags let the supertype binding be requested even when ADSNACFragment declares
    // no injections of its own.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", TransactionHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(fragmentUtility);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TransactionHistoryFragment get() {
    TransactionHistoryFragment result = new TransactionHistoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TransactionHistoryFragment object) {
    object.fragmentUtility = fragmentUtility.get();
    // Subclass fields are set first, then the supertype binding fills the inherited ones.
    supertype.injectMembers(object);
  }
}
