/*
 * Supplies MVCFragment instances and fills their injected fields from the dependency graph. attach
 * must run first: it asks the Linker for one binding per injected field and for the members
 * binding of ADSNACFragment. getDependencies reports all eight bindings as members-injection
 * dependencies. injectMembers copies each binding's value into the fragment's fields and then lets
 * the superclass binding fill the inherited ones. get builds a fresh fragment and injects it.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * One object serves as binding, members injector and provider for MVCFragment, so construction and
 * field injection share the same linked bindings.
 */
public final class MVCFragment$$InjectAdapter extends Binding<MVCFragment> implements MembersInjector<MVCFragment>, Provider<MVCFragment> {
    /**
     * All binding fields stay null until attach runs; getDependencies would add nulls and
     * injectMembers would fail if called earlier.
     */
    private Binding<BaseConfigUrl> baseConfigUrl;
    private Binding<DigitalCardProperties> digitalCardProperties;
    private Binding<Mediation> mediation;
    private Binding<MVCDigitalCardAccessManager> mvcDigitalCardAccessManager;
    private Binding<MVCSlidePagerAdapter.Factory> mvcSlidePagerAdapterFactory;
    private Binding<NetworkUtility> networkUtility;
    private Binding<RewardsCertificatesManager> rewardsCertificatesManager;
    /**
     * Points at the members key of ADSNACFragment, so it injects only the fields declared on the
     * superclass and never constructs one.
     */
    private Binding<ADSNACFragment> supertype;

    public MVCFragment$$InjectAdapter() {
        // The first key is the provide key and the second the members-injection key; false marks
        // the binding as not a singleton, so each get call builds a new fragment.
        super("com.galdavan.accountcenter.ui.mvc.MVCFragment", "members/com.galdavan.accountcenter.ui.mvc.MVCFragment", false, MVCFragment.class);
    }

    public void attach(Linker linker) {
        // Keys are fully qualified type names, and a nested type uses its binary name with a
        // dollar sign, as on the next line; MVCFragment.class is passed as the requesting object.
        this.mvcDigitalCardAccessManager = (Binding)linker.requestBinding("com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager", MVCFragment.class, getClass().getClassLoader());
        this.mvcSlidePagerAdapterFactory = (Binding)linker.requestBinding("com.galdavan.accountcenter.ui.rewards.MVCSlidePagerAdapter$Factory", MVCFragment.class, getClass().getClassLoader());
        this.mediation = (Binding)linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", MVCFragment.class, getClass().getClassLoader());
        this.rewardsCertificatesManager = (Binding)linker.requestBinding("com.galdavan.accountcenter.rewards.RewardsCertificatesManager", MVCFragment.class, getClass().getClassLoader());
        this.digitalCardProperties = (Binding)linker.requestBinding("com.galdavan.accountcenter.ui.DigitalCardProperties", MVCFragment.class, getClass().getClassLoader());
        this.baseConfigUrl = (Binding)linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", MVCFragment.class, getClass().getClassLoader());
        this.networkUtility = (Binding)linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", MVCFragment.class, getClass().getClassLoader());
        // The members/ prefix asks for the superclass's field injector rather than a provider of
        // ADSNACFragment.
        this.supertype = (Binding)linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", MVCFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Only the second set is filled: every dependency is needed for member injection and none for
     * construction, which uses the no-argument constructor.
     */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mvcDigitalCardAccessManager);
        injectMembersBindings.add(this.mvcSlidePagerAdapterFactory);
        injectMembersBindings.add(this.mediation);
        injectMembersBindings.add(this.rewardsCertificatesManager);
        injectMembersBindings.add(this.digitalCardProperties);
        injectMembersBindings.add(this.baseConfigUrl);
        injectMembersBindings.add(this.networkUtility);
        injectMembersBindings.add(this.supertype);
    }

    public MVCFragment get() {
        // Uses the no-argument constructor, so no arguments from MVCFragment.newInstance are set
        // on this instance.
        MVCFragment result = new MVCFragment();
        injectMembers(result);
        return result;
    }

    public void injectMembers(MVCFragment object) {
        // Writes straight to the fragment's protected or package-visible fields, which this
        // same-package class can reach.
        object.mvcDigitalCardAccessManager = this.mvcDigitalCardAccessManager.get();
        object.mvcSlidePagerAdapterFactory = this.mvcSlidePagerAdapterFactory.get();
        object.mediation = this.mediation.get();
        object.rewardsCertificatesManager = this.rewardsCertificatesManager.get();
        object.digitalCardProperties = this.digitalCardProperties.get();
        object.baseConfigUrl = this.baseConfigUrl.get();
        object.networkUtility = this.networkUtility.get();
        // Superclass fields are filled last, after all subclass fields.
        this.supertype.injectMembers(object);
    }
}
