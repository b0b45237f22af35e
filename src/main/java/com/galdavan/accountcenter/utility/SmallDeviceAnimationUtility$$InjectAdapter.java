/*
 * Builds and fills SmallDeviceAnimationUtility instances for the dependency-injection graph.
 * attach looks up the plugin binding through the linker, and getDependencies reports it as a
 * members-injection dependency. get creates an object and hands it to injectMembers, which assigns
 * the plugin from that binding. attach must run before get or injectMembers, since plugin stays
 * null until then.
 */
package com.galdavan.accountcenter.utility;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;

import java.util.Set;

import javax.inject.Provider;

public final class SmallDeviceAnimationUtility$$InjectAdapter extends Binding<SmallDeviceAnimationUtility> implements
		MembersInjector<SmallDeviceAnimationUtility>, Provider<SmallDeviceAnimationUtility> {
	private Binding<ADSNACPlugin> plugin;

	public SmallDeviceAnimationUtility$$InjectAdapter() {
		super("com.galdavan.accountcenter.utility.SmallDeviceAnimationUtility", "members/com.galdavan.accountcenter.utility.SmallDeviceAnimationUtility", false,
				SmallDeviceAnimationUtility.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin",
				SmallDeviceAnimationUtility.class, getClass().getClassLoader());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Only the members set gets the plugin, because the no-argument constructor needs nothing
		// from the graph.
		injectMembersBindings.add(plugin);
	}
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	public SmallDeviceAnimationUtility get() {
		SmallDeviceAnimationUtility result = new SmallDeviceAnimationUtility();
		injectMembers(result);
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void injectMembers(SmallDeviceAnimationUtility object) {
		object.plugin = plugin.get();
	}
}
