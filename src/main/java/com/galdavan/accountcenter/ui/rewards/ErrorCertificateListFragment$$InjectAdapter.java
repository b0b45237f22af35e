/*
 * Creates ErrorCertificateListFragment instances and fills their injected fields. attach looks up
 * bindings for IAnalytics and for the members of ADSNACFragment, and getDependencies reports both
 * as members-injection dependencies for linking. get builds the fragment with its no-argument
 * constructor and runs injectMembers on it, which sets mAnalytics and then passes the object to
 * the superclass binding so inherited fields are filled as well. attach has to run before get or
 * injectMembers, because the two binding fields are null until then.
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
 * A binding for members of {@code com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment} and its supertypes.
 * That is, {@code com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment} itself, and its
 * superclasses and interfaces. This class can be used to inject dependencies directly; it is
 * only necessary for fields and methods that are not mentioned in {@code ErrorCertificateListFragment}'s constructor.
 */
public final class ErrorCertificateListFragment$$InjectAdapter extends Binding<ErrorCertificateListFragment>
        implements MembersInjector<ErrorCertificateListFragment>, Provider<ErrorCertificateListFragment>
{
    private Binding<IAnalytics> mAnalytics;
    private Binding<ADSNACFragment> supertype;

    public ErrorCertificateListFragment$$InjectAdapter()
    {
        // The provide key and the members key both name the fragment class; false means each get
        // call builds a new instance.
        super("com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment", "members/com.galdavan.accountcenter.ui.rewards.ErrorCertificateListFragment", false,
                ErrorCertificateListFragment.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        mAnalytics = (Binding<IAnalytics>)linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics",
                ErrorCertificateListFragment.class, ErrorCertificateListFragment$$InjectAdapter.class.getClassLoader());
        // false, true allow the superclass members binding to resolve even when ADSNACFragment
        // declares nothing to inject.
        supertype = (Binding<ADSNACFragment>)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment",
                ErrorCertificateListFragment.class, ErrorCertificateListFragment$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        // Both are members-injection dependencies only, since construction needs no injected
        // arguments.
        injectMembersBindings.add(mAnalytics);
        injectMembersBindings.add(supertype);
    }

    @Override
    public ErrorCertificateListFragment get()
    {
        ErrorCertificateListFragment result = new ErrorCertificateListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ErrorCertificateListFragment object)
    {
        object.mAnalytics = mAnalytics.get();
        // The superclass binding runs after the fragment's own field is set and fills the
        // inherited members of the same object.
        supertype.injectMembers(object);
    }
}
