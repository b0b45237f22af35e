package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

/**
 * A binding representing an injection of members.
 */
public final class ADSCurrencyEditText$$InjectAdapter extends Binding<ADSCurrencyEditText> implements MembersInjector<ADSCurrencyEditText> {
	private Binding<ADSNACPlugin> plugin;
	private Binding<ADSLinearLayoutBase> supertype;

	public ADSCurrencyEditText$$InjectAdapter() {
		super(null, "members/com.galdavan.accountcenter.ui.view.ADSCurrencyEditText", false,
				ADSCurrencyEditText.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		plugin = (Binding<ADSNACPlugin>)linker.requestBinding(
				"com.galdavan.accountcenter.ADSNACPlugin", ADSCurrencyEditText.class,
						getClass().getClassLoader());
		// The extra flags let this supertype lookup resolve even when it is not strictly required
		// to have injections.
		supertype = (Binding<ADSLinearLayoutBase>)linker.requestBinding(
				"members/com.galdavan.accountcenter.ui.view.ADSLinearLayoutBase",
						ADSCurrencyEditText.class,
						getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally linked bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(plugin);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Injects any member fields annotated with dagger annotations.
	 */
	@Override
	public void injectMembers(ADSCurrencyEditText object) {
		object.plugin = plugin.get();
		// The subclass field is set first, then the base class members.
		supertype.injectMembers(object);
	}
}
