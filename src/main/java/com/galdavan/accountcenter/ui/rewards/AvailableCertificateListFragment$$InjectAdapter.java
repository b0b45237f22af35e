/*
 * Creates AvailableCertificateListFragment instances and fills their injected fields. attach looks
 * up two bindings by key from the linker: one for IAnalytics and one for the members of the
 * ADSNACFragment superclass. getDependencies reports both as members-injection dependencies, so
 * the graph links them before they are used. get builds the fragment with its no-argument
 * constructor and passes it through injectMembers, which sets the fragment's own field and then
 * hands the object to the superclass binding. attach must run before get or injectMembers, because
 * both binding fields start out null.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.ui.ADSNACFragment;

import java.util.Set;

/**
 * A binding for members of {@code com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment} and its supertypes.
 * That is, {@code com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment} itself, and its
 * superclasses and interfaces. This class can be used to inject dependencies directly; it is
 * only necessary for fields and methods that are not mentioned in {@code AvailableCertificateListFragment}'s constructor.
 */
public final class AvailableCertificateListFragment$$InjectAdapter extends Binding<AvailableCertificateListFragment>
        implements MembersInjector<AvailableCertificateListFragment>, Provider<AvailableCertificateListFragment>
{
    private Binding<IAnalytics> mAnalytics;
    private Binding<ADSNACFragment> supertype;

    public AvailableCertificateListFragment$$InjectAdapter()
    {
        // The first key is the one under which instances are provided and the second is the
        // members key; false marks the binding as not a singleton, so each get call builds a new
        // fragment.
        super("com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment", "members/com.galdavan.accountcenter.ui.rewards.AvailableCertificateListFragment", false,
                AvailableCertificateListFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        mAnalytics = (Binding<IAnalytics>)linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics",
                AvailableCertificateListFragment.class, AvailableCertificateListFragment$$InjectAdapter.class.getClassLoader());
        // The extra false, true arguments let the superclass members binding resolve even if
        // ADSNACFragment has no injectable members of its own.
        supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment",
                AvailableCertificateListFragment.class, AvailableCertificateListFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both bindings go only into the members set, because get uses a plain constructor with no
        // injected parameters.
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AvailableCertificateListFragment get()
    {
        AvailableCertificateListFragment result = new AvailableCertificateListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AvailableCertificateListFragment object)
    {
        // The fragment's own field is set first, then the superclass binding fills the inherited
        // members of the same object.
        object.mAnalytics = mAnalytics.get();
        supertype.injectMembers(object);
    }
}
