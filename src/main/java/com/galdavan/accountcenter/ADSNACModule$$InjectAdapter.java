/*
 * Dagger members-injection binding for ADSNACModule. attach asks the linker for the ConfigMapper
 * binding, injectMembers copies that binding's current value into the module's field, and
 * getDependencies reports it as a members dependency. attach must run before injectMembers, or the
 * field binding is still null. The class does not implement Provider, so it only fills fields of
 * existing instances.
 */
package com.galdavan.accountcenter;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * The type ADSNACModule$$InjectAdapter.
 * This class is an Injection adapter for the ADSNACModule.
 */
public final class ADSNACModule$$InjectAdapter extends Binding<ADSNACModule> implements MembersInjector<ADSNACModule> {

	private Binding<ConfigMapper> configMapper;

	/**
	 * Ads nac module injected adapter constructor.
	 */
	public ADSNACModule$$InjectAdapter() {
		super(null, "members/com.galdavan.accountcenter.ADSNACModule", false, ADSNACModule.class);
	}

	@Override
	public void attach(final Linker linker) {
		configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ADSNACModule.class,
		                                                             getClass().getClassLoader());
	}

	@Override
	public void injectMembers(final ADSNACModule object) {
		object.configMapper = this.configMapper.get();
	}

	@Override
	public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(configMapper);
	}
}
