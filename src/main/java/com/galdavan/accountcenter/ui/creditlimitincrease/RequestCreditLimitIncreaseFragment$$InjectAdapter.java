/*
 * Connects RequestCreditLimitIncreaseFragment to the dependency injector. attach asks the linker
 * for three bindings: the credit limit increase manager, the fragment utility and the members
 * binding of ADSNACFragment. getDependencies reports all three as members-injection dependencies.
 * get creates a fragment and hands it to injectMembers, which fills the two own fields and then
 * delegates to the supertype binding so the inherited fields are filled as well. attach has to run
 * before get or injectMembers, because the binding fields stay null until it does.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.FragmentUtility;

import java.util.Set;

/**
 * Injection adapter for RequestCreditLimitIncreaseFragment
 */
public final class RequestCreditLimitIncreaseFragment$$InjectAdapter extends Binding<RequestCreditLimitIncreaseFragment> implements MembersInjector<RequestCreditLimitIncreaseFragment>, Provider<RequestCreditLimitIncreaseFragment> 
{
  private Binding<CreditLimitIncreaseManager> creditLimitIncreaseManager;
  private Binding<FragmentUtility> fragmentUtility;
  private Binding<ADSNACFragment> supertype;

  /**
   * Creates the adapter
   */
  public RequestCreditLimitIncreaseFragment$$InjectAdapter() 
  {
    // The first key is the provide key for the fragment type and the "members/" key names its
    // members injection; false marks the binding as not a singleton, so each get builds a new
    // fragment.
    super("com.galdavan.accountcenter.ui.creditlimitincrease.RequestCreditLimitIncreaseFragment", "members/com.galdavan.accountcenter.ui.creditlimitincrease.RequestCreditLimitIncreaseFragment", false, RequestCreditLimitIncreaseFragment.class);
  }

  /**
   * Looks up the bindings
   * @param linker the linker to request bindings from
   */
  @SuppressWarnings("unchecked")
@Override
  public void attach(Linker linker) 
  {
    creditLimitIncreaseManager = (Binding<CreditLimitIncreaseManager>)linker.requestBinding("com.galdavan.accountcenter.ui.creditlimitincrease.CreditLimitIncreaseManager", RequestCreditLimitIncreaseFragment.class, getClass().getClassLoader());
    fragmentUtility = (Binding<FragmentUtility>)linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility", RequestCreditLimitIncreaseFragment.class, getClass().getClassLoader());
    // Requests the superclass's members binding rather than a provider, so fields declared in
    // ADSNACFragment are injected through this adapter.
    supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", RequestCreditLimitIncreaseFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependent bindings
   * @param getBindings a set of bindings to get
   * @param injectMembersBindings a set of bindings to inject
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) 
  {
    // All three go into the members-injection set and none into getBindings, since the fragment is
    // built with its no-argument constructor and needs nothing for construction.
    injectMembersBindings.add(creditLimitIncreaseManager);
    injectMembersBindings.add(fragmentUtility);
    injectMembersBindings.add(supertype);
  }

  /**
   * Gets the new fragment instance
   * @return RequestCreditLimitIncreaseFragment fragment
   */
  @Override
  public RequestCreditLimitIncreaseFragment get() 
  {
    RequestCreditLimitIncreaseFragment result = new RequestCreditLimitIncreaseFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members into the RequestCreditLimitIncreaseFragment
   */
  @Override
  public void injectMembers(RequestCreditLimitIncreaseFragment object) 
  {
    // Direct assignment works because these fields are protected and this adapter is in the same
    // package as the fragment.
    object.creditLimitIncreaseManager = creditLimitIncreaseManager.get();
    object.fragmentUtility = fragmentUtility.get();
    // The superclass members are injected after the fragment's own two fields.
    supertype.injectMembers(object);
  }
}
