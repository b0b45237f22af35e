package com.galdavan.accountcenter.ui.rewards;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.rewards.RewardsRowGenerator;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;

import java.util.Set;

/**
 * A binding representing the injection of fields and methods for a class. The binding can be used to inject
 * values into an instance of the class.
 */
public final class RewardsSummaryFragment$$InjectAdapter extends Binding<RewardsSummaryFragment>
        implements MembersInjector<RewardsSummaryFragment>, Provider<RewardsSummaryFragment> {
    /**
     * Filled in attach, once the linker can resolve each dependency.
     */
    private Binding<RewardsTransactionManager> rewardsTransactionManager;
    private Binding<RewardsRowGenerator> rewardsRowGenerator;

    /*
     * Other injectable fields from a super class.
     */
    private Binding<ADSNACFragment> supertype;

    /**
     * Constructor that sets the binding keys.
     */
    public RewardsSummaryFragment$$InjectAdapter() {
        // Arguments are the provider key, the members-injection key, not a singleton, and the
        // class that requires it.
        super("com.galdavan.accountcenter.ui.rewards.RewardsSummaryFragment", "members/com.galdavan.accountcenter.ui.rewards.RewardsSummaryFragment", false, RewardsSummaryFragment.class);
    }

    /**
     * Attach method called after all bindings are created to setup field and method bindings.
     * @param linker the binding linker to request dependencies of the class.
     */
    @Override
    public void attach(Linker linker) {
        rewardsTransactionManager = (Binding<RewardsTransactionManager>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsTransactionManager", RewardsSummaryFragment.class, getClass().getClassLoader());
        rewardsRowGenerator = (Binding<RewardsRowGenerator>) linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsRowGenerator", RewardsSummaryFragment.class, getClass().getClassLoader());
        // Requested by its members key so that ADSNACFragment's own injected fields are set too.
        // The flags let the supertype have no injections of its own.
        supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", RewardsSummaryFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Get dependencies method, called after all bindings are created to specify dependencies of the member injection.
     * @param getBindings the dependencies of get(); none are added
     * @param injectMembersBindings the injectable fields and the supertype members
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // getBindings stays empty because get() uses the no-arg constructor.
        injectMembersBindings.add(rewardsTransactionManager);
        injectMembersBindings.add(rewardsRowGenerator);
        injectMembersBindings.add(supertype);
    }

    /**
     * Create new instance of RewardsSummaryFragment
     * @return RewardsSummaryFragment
     */
    @Override
    public RewardsSummaryFragment get() {
        // A fragment built here gets the same field injection as one the framework creates.
        RewardsSummaryFragment result = new RewardsSummaryFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Perform field injection on an instance of RewardsSummaryFragment.
     * @param object RewardsSummaryFragment
     */
    @Override
    public void injectMembers(RewardsSummaryFragment object) {
        object.rewardsTransactionManager = rewardsTransactionManager.get();
        object.rewardsRowGenerator = rewardsRowGenerator.get();
        // This class's fields are set first, then the superclass's members.
        supertype.injectMembers(object);
    }
}
