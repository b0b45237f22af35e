/*
 * Creates UnlinkAccountsFragment instances and fills their injected fields for the binding
 * framework. attach must run first: it looks up the RequestFactory binding and the ADSNACFragment
 * members binding by string key, and both fields stay null until then. get builds a new fragment
 * with the no-argument constructor and passes it to injectMembers. injectMembers sets
 * requestFactory and then lets the superclass binding inject the inherited fields.
 */
package com.galdavan.accountcenter.ui.unlink;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.ui.ADSNACFragment;

import java.util.Set;

public final class UnlinkAccountsFragment$$InjectAdapter 
	extends Binding<UnlinkAccountsFragment> 
	implements MembersInjector<UnlinkAccountsFragment>, Provider<UnlinkAccountsFragment> 
{
	private Binding<RequestFactory> requestFactory;
	private Binding<ADSNACFragment> supertype;
	
	public UnlinkAccountsFragment$$InjectAdapter() {
		super("com.galdavan.accountcenter.ui.unlink.UnlinkAccountsFragment",
			"members/com.galdavan.accountcenter.ui.unlink.UnlinkAccountsFragment",
			false,
			UnlinkAccountsFragment.class);
	}
	
	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		requestFactory = ((Binding<RequestFactory>) linker.requestBinding(
				"com.galdavan.accountcenter.network.model.RequestFactory", UnlinkAccountsFragment.class, 
						getClass().getClassLoader()));
		// The members/ key asks for the superclass's field injector rather than a provider, so
		// fields declared in ADSNACFragment are filled as well.
		supertype = ((Binding<ADSNACFragment>) linker.requestBinding(
				"members/com.galdavan.accountcenter.ui.ADSNACFragment", UnlinkAccountsFragment.class, 
						getClass().getClassLoader(), false, true));
	}
	
	@SuppressWarnings("unchecked")
	@Override public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// Both are reported only as members-injection dependencies, since neither is used to
		// construct the fragment itself.
		injectMembersBindings.add(this.requestFactory);
		injectMembersBindings.add(this.supertype);
	}
	
	@Override
	public UnlinkAccountsFragment get() {
		UnlinkAccountsFragment member = new UnlinkAccountsFragment();
		this.injectMembers(member);
		return member;
	}

	@Override
	public void injectMembers(UnlinkAccountsFragment instance) {
		instance.requestFactory = this.requestFactory.get();
		supertype.injectMembers(instance);
	}
	
}
