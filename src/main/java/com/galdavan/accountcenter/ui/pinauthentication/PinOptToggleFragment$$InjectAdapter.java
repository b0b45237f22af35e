/*
 * Builds PinOptToggleFragment instances for Dagger and fills their injected fields. attach looks
 * up two bindings by key string: one provides RefreshTokenManager and the other injects
 * ADSNACFragment's own fields. getDependencies reports both to the graph. get and injectMembers
 * then use them, so attach must run before either.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.RefreshTokenManager;

import java.util.Set;

/**
 * Injection Adapter for Dagger
 */
public final class PinOptToggleFragment$$InjectAdapter extends Binding<PinOptToggleFragment> implements MembersInjector<PinOptToggleFragment>, Provider<PinOptToggleFragment> {
    private Binding<RefreshTokenManager> refreshTokenManager;
    private Binding<ADSNACFragment> supertype;

    public PinOptToggleFragment$$InjectAdapter() {
        // The first key serves provision and the second serves members injection. The false
        // argument marks the binding as not a singleton, so each get() builds a new fragment.
        super("com.galdavan.accountcenter.ui.pinauthentication.PinOptToggleFragment", "members/com.galdavan.accountcenter.ui.pinauthentication.PinOptToggleFragment", false, PinOptToggleFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding("com.galdavan.accountcenter.ui.RefreshTokenManager", PinOptToggleFragment.class, getClass().getClassLoader());
        // The "members/" key asks for ADSNACFragment's field injector, not a provider of a whole
        // ADSNACFragment.
        supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", PinOptToggleFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go into injectMembersBindings because the fragment is built through its no-argument
        // constructor and has no constructor dependencies.
        injectMembersBindings.add(refreshTokenManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PinOptToggleFragment get() {
        PinOptToggleFragment result = new PinOptToggleFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PinOptToggleFragment object) {
        // The subclass field is set first, then the superclass fields through the supertype
        // binding.
        object.refreshTokenManager = refreshTokenManager.get();
        supertype.injectMembers(object);
    }
}
