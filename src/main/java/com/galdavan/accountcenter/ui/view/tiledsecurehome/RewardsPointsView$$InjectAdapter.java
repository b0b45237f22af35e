/*
 * Fills the four injected fields of RewardsPointsView through Dagger's members-injection API.
 * attach asks the linker for a binding for each dependency by its fully qualified type name.
 * getDependencies reports those four bindings as members-injection dependencies, and injectMembers
 * copies each binding's value into the matching field. attach has to run before injectMembers,
 * since until then every binding field is null.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;

import java.util.Set;

/**
 * Dagger members injector for RewardsPointsView.
 */
public final class RewardsPointsView$$InjectAdapter extends Binding<RewardsPointsView> implements MembersInjector<RewardsPointsView> {
	private Binding<Bus> bus;
	private Binding<ADSNACPlugin> plugin;
	private Binding<ConfigMapper> configMapper;
	private Binding<RewardsCertificatesManager> rewardsCertificatesManager;
	
	public RewardsPointsView$$InjectAdapter() {
		// No provide key is given, so this binding serves only members injection under the members
		// key, and it is not a singleton.
		super(null, "members/com.galdavan.accountcenter.ui.view.tiledsecurehome.RewardsPointsView", false, RewardsPointsView.class);
	}
	
	@Override
	public void attach(Linker linker) {
		this.bus =
		        (Binding<Bus>)linker.requestBinding("ads.com.squareup.otto.Bus", RewardsPointsView.class, getClass()
		                .getClassLoader());
		this.plugin =
		        (Binding<ADSNACPlugin>)linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin",
		                RewardsPointsView.class, getClass().getClassLoader());
		this.configMapper =
		        (Binding<ConfigMapper>)linker.requestBinding(
		                "com.galdavan.accountcenter.configuration.model.ConfigMapper", RewardsPointsView.class, getClass()
		                        .getClassLoader());
		this.rewardsCertificatesManager =
		        (Binding<RewardsCertificatesManager>)linker.requestBinding(
		                "com.galdavan.accountcenter.rewards.RewardsCertificatesManager", RewardsPointsView.class,
		                getClass().getClassLoader());
	}
	
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(this.bus);
		injectMembersBindings.add(this.plugin);
		injectMembersBindings.add(this.configMapper);
		injectMembersBindings.add(this.rewardsCertificatesManager);
	}
	
	@Override
	public void injectMembers(RewardsPointsView object) {
		// The target fields are assigned directly, so they must stay non-private and in this
		// package for these assignments to compile.
		object.bus = this.bus.get();
		object.plugin = this.plugin.get();
		object.configMapper = this.configMapper.get();
		object.rewardsCertificatesManager = this.rewardsCertificatesManager.get();
	}
	
}
