package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A binding representing an injection of members.
 */
public final class ADSCircleView$$InjectAdapter extends Binding<ADSCircleView> implements MembersInjector<ADSCircleView> {
	private Binding<ADSNACPlugin> plugin;
	private Binding<ConfigMapper> configMapper;

	public ADSCircleView$$InjectAdapter() {
		// There is no provide key, so this binding only fills fields of instances that already
		// exist. The false means it is not a singleton.
		super(null, "members/com.galdavan.accountcenter.ui.view.ADSCircleView", false,
				ADSCircleView.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		// These keys must match the fully qualified names of the field types. Moving or renaming
		// ADSNACPlugin or ConfigMapper requires updating these strings.
		plugin = (Binding<ADSNACPlugin>)linker.requestBinding(
				"com.galdavan.accountcenter.ADSNACPlugin", ADSCircleView.class,
						getClass().getClassLoader());
		configMapper = (Binding<ConfigMapper>)linker.requestBinding(
				"com.galdavan.accountcenter.configuration.model.ConfigMapper",
						ADSCircleView.class,
						getClass().getClassLoader());
	}

	/**
	 * Used internally linked bindings/providers together at run time
	 * according to their dependency graph.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Both bindings are reported so the linker resolves them before injectMembers calls get().
		injectMembersBindings.add(plugin);
		injectMembersBindings.add(configMapper);
	}

	/**
	 * Injects any member fields annotated with dagger annotations.
	 */
	@Override
	public void injectMembers(ADSCircleView object) {
		// Assigns the fields directly, so plugin and configMapper must stay visible to this class
		// (not private).
		object.plugin = plugin.get();
		object.configMapper = configMapper.get();
	}
}
