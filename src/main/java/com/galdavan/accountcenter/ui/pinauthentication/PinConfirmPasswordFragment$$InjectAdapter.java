/*
 * Wires the injected fields of PinConfirmPasswordFragment for the dependency-injection container.
 * attach looks up a binding for each dependency by its key from the Linker. getDependencies
 * reports those bindings as member-injection dependencies. injectMembers copies each resolved
 * instance into the fragment's fields, then passes the object to the ADSNACFragment binding for
 * its inherited fields. get builds a fragment with the no-argument constructor and injects it, so
 * attach has to run before get or injectMembers, because the binding fields stay null until then.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Set;

public final class PinConfirmPasswordFragment$$InjectAdapter extends Binding<PinConfirmPasswordFragment> implements MembersInjector<PinConfirmPasswordFragment>, Provider<PinConfirmPasswordFragment> {
    private Binding<SignInManager> signInManager;
    private Binding<NetworkUtility> networkUtility;
    private Binding<Utility> utility;
    private Binding<ADSNACFragment> supertype;

    public PinConfirmPasswordFragment$$InjectAdapter() {
        // The first key is the provide key and the second the members-injection key; false marks
        // the binding as not a singleton.
        super("com.galdavan.accountcenter.ui.pinauthentication.PinConfirmPasswordFragment", "members/com.galdavan.accountcenter.ui.pinauthentication.PinConfirmPasswordFragment", false, PinConfirmPasswordFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        signInManager = (Binding<SignInManager>) linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager", PinConfirmPasswordFragment.class, getClass().getClassLoader());
        networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", PinConfirmPasswordFragment.class, getClass().getClassLoader());
        utility = (Binding<Utility>) linker.requestBinding("com.galdavan.accountcenter.utility.Utility", PinConfirmPasswordFragment.class, getClass().getClassLoader());
        // The members/ prefix asks only for the superclass's field injection, not for a provider
        // of ADSNACFragment itself.
        supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", PinConfirmPasswordFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four bindings go into injectMembersBindings and none into getBindings, since the
        // fragment needs them only for its fields.
        injectMembersBindings.add(signInManager);
        injectMembersBindings.add(networkUtility);
        injectMembersBindings.add(utility);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PinConfirmPasswordFragment get() {
        PinConfirmPasswordFragment result = new PinConfirmPasswordFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PinConfirmPasswordFragment object) {
        object.signInManager = signInManager.get();
        object.networkUtility = networkUtility.get();
        object.utility = utility.get();
        // Superclass fields are filled after this class's own three fields.
        supertype.injectMembers(object);
    }
}
