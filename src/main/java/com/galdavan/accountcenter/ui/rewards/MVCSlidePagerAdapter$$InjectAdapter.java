package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of {@code com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter} and its supertypes.
 * That is, {@code com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter} itself, and its
 * superclasses and interfaces. This class can be used to inject dependencies directly; it is
 * only necessary for fields and methods that are not mentioned in {@code MVCSlidePagerAdapter}'s constructor.
 */
public final class MVCSlidePagerAdapter$$InjectAdapter extends Binding<MVCSlidePagerAdapter> implements MembersInjector<MVCSlidePagerAdapter>
{
    private Binding<Bus> bus;

    public MVCSlidePagerAdapter$$InjectAdapter()
    {
        // The provide key is null because there is no @Inject constructor. This binding can only
        // inject members into an existing adapter.
        super(null, "members/com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter", false,
                MVCSlidePagerAdapter.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker)
    {
        bus = (Binding<Bus>)linker.requestBinding("ads.com.squareup.otto.Bus", MVCSlidePagerAdapter.class,
                MVCSlidePagerAdapter$$InjectAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
    {
        injectMembersBindings.add(bus);
    }


    @Override
    public void injectMembers(MVCSlidePagerAdapter object)
    {
        // Only bus is injected. No supertype binding is linked.
        object.bus = bus.get();
    }
}
