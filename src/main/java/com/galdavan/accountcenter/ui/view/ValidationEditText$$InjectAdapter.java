/*
 * Dagger 1 members-injection binding that fills the four @Inject fields of an existing
 * ValidationEditText rather than constructing one. The linker calls attach first to resolve each
 * dependency by its key string. getDependencies then reports those bindings so the graph can be
 * checked. injectMembers copies each binding's current value into the matching field.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

public final class ValidationEditText$$InjectAdapter extends Binding<ValidationEditText> implements MembersInjector<ValidationEditText> {
	private Binding<ADSNACPlugin> plugin;
	private Binding<ConfigMapper> configMapper;
	private Binding<IAnalytics> mAnalytics;
	private Binding<Bus> bus;

	public ValidationEditText$$InjectAdapter() {
		// A null provide key with only a "members/" key means this binding can inject fields but
		// cannot supply new instances; false marks it as not a singleton.
		super(null, "members/com.galdavan.accountcenter.ui.view.ValidationEditText", false, ValidationEditText.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		// Keys are the fully qualified type names; ValidationEditText.class is passed as the
		// requester for error reporting.
		plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ValidationEditText.class, getClass().getClassLoader());
		configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ValidationEditText.class, getClass().getClassLoader());
		mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", ValidationEditText.class, getClass().getClassLoader());
		bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ValidationEditText.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(plugin);
		injectMembersBindings.add(configMapper);
		injectMembersBindings.add(mAnalytics);
		injectMembersBindings.add(bus);
	}

	@Override
	public void injectMembers(ValidationEditText object) {
		// Each field must already have been resolved by attach, or the get call here fails on a
		// null binding.
		object.plugin = plugin.get();
		object.configMapper = configMapper.get();
		object.mAnalytics = mAnalytics.get();
		object.bus = bus.get();
	}
}
