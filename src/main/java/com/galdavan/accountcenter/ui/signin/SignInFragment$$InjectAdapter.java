/*
 * Builds and fills SignInFragment instances for the dependency-injection graph. attach resolves
 * one binding per injected dependency, plus one binding for the members of the ADSNACFragment
 * superclass. getDependencies reports those same bindings to the linker. get creates a fragment
 * and hands it to injectMembers, which copies each binding's current value into the matching
 * fragment field. attach has to run before get or injectMembers, because every binding field stays
 * null until then.
 */
package com.galdavan.accountcenter.ui.signin;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.UserConfigurationManager;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.DigitalCardProperties;
import com.galdavan.accountcenter.ui.ImageLoader;
import com.galdavan.accountcenter.ui.RefreshTokenManager;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

/**
 * A dependency injection class for a sign-in fragment.
 *
 */
public final class SignInFragment$$InjectAdapter
        extends Binding<SignInFragment> implements MembersInjector<SignInFragment>, Provider<SignInFragment> {
    /**
     * One binding per injected SignInFragment field; each is resolved by key in attach and read
     * with get() at injection time.
     */
    private Binding<DigitalCardProperties> digitalCardProperties;
    private Binding<ImageLoader> imageLoader;
    private Binding<SignInManager> signInManager;
    private Binding<FragmentUtility> fragmentUtility;
    private Binding<NetworkUtility> networkUtility;
    private Binding<UserConfigurationManager> userConfigurationManager;
    private Binding<ConfigurationManager> configurationManager;
    private Binding<ApplicationConfiguration> appConfig;
    private Binding<RefreshTokenManager> refreshTokenManager;
    private Binding<PinAuthenticationManager> pinAuthenticationManager;
    /**
     * Resolved under the "members/" key, so it injects the fields ADSNACFragment declares into an
     * existing object instead of creating a new one.
     */
    private Binding<ADSNACFragment> supertype;

    public SignInFragment$$InjectAdapter() {
        // Registers two keys: get() answers the plain class name, and injectMembers answers the
        // "members/" key for a fragment created elsewhere.
        super("com.galdavan.accountcenter.ui.signin.SignInFragment",
                "members/com.galdavan.accountcenter.ui.signin.SignInFragment",
                false,
                SignInFragment.class);
    }

    /**
     * Fetch the references from this class for use in injecting the dependencies.
     *
     * @param linker the {@link Linker} that connects a binding key to its references.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(final Linker linker) {
        // Each request names the dependency by its fully qualified class name, passes
        // SignInFragment.class as the class that needs it, and loads through this adapter's class
        // loader; the name has to match the key the dependency is bound under.
        digitalCardProperties = (Binding<DigitalCardProperties>) linker.requestBinding(
                "com.galdavan.accountcenter.ui.DigitalCardProperties", SignInFragment.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader",
                SignInFragment.class, getClass().getClassLoader());
        signInManager = (Binding<SignInManager>) linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager",
                SignInFragment.class, getClass().getClassLoader());
        fragmentUtility = (Binding<FragmentUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.FragmentUtility",
                SignInFragment.class, getClass().getClassLoader());
        networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility",
                SignInFragment.class, getClass().getClassLoader());
        userConfigurationManager = (Binding<UserConfigurationManager>) linker.requestBinding(
                "com.galdavan.accountcenter.UserConfigurationManager", SignInFragment.class, getClass().getClassLoader());
        configurationManager = (Binding<ConfigurationManager>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.ConfigurationManager", SignInFragment.class, getClass().getClassLoader());

        appConfig = (Binding<ApplicationConfiguration>) linker.requestBinding(
                "com.galdavan.accountcenter.configuration.app.ApplicationConfiguration", SignInFragment.class, getClass().getClassLoader());

        refreshTokenManager = (Binding<RefreshTokenManager>) linker.requestBinding(
                "com.galdavan.accountcenter.ui.RefreshTokenManager", SignInFragment.class, getClass().getClassLoader());
        pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding(
                "com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager", SignInFragment.class, getClass().getClassLoader());
        // Uses the longer requestBinding overload with two extra flags, unlike the requests above,
        // because this is the superclass members binding.
        supertype = (Binding<ADSNACFragment>) linker.requestBinding(
                "members/com.galdavan.accountcenter.ui.ADSNACFragment", SignInFragment.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Populate the set of bindings used to inject dependencies at injection-time.
     *
     * @param getBindings maps keys to the bindings that inject them.
     * @param injectMembersBindings contains the {@link Binding} for each of the "inject" fields.
     */
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        // All eleven bindings go into the injection-time set and none into getBindings, because
        // get() builds the fragment with the no-argument constructor and needs no bound arguments.
        injectMembersBindings.add(digitalCardProperties);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(signInManager);
        injectMembersBindings.add(fragmentUtility);
        injectMembersBindings.add(networkUtility);
        injectMembersBindings.add(userConfigurationManager);
        injectMembersBindings.add(configurationManager);
        injectMembersBindings.add(appConfig);
        injectMembersBindings.add(refreshTokenManager);
        injectMembersBindings.add(pinAuthenticationManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Provide a new fully injected instance of the SignInFragment.
     *
     * @return fully injected instance of the SignInFragment.
     */
    @Override
    public SignInFragment get() {
        // Creates the fragment with its no-argument constructor and then injects it, so a fragment
        // from get() has every injected field set before it is returned.
        SignInFragment result = new SignInFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Inject all of the dependencies into the specified SignInFragment.
     *
     * @param object the SignInFragment which has its fields injected.
     */
    @Override
    public void injectMembers(final SignInFragment object) {
        // Each get() is called at injection time, so the fragment receives whatever value the
        // binding yields at that moment. These assignments reach the fields directly, which is why
        // the injected fields in SignInFragment cannot be private.
        object.digitalCardProperties = digitalCardProperties.get();
        object.imageLoader = imageLoader.get();
        object.signInManager = signInManager.get();
        object.fragmentUtility = fragmentUtility.get();
        object.networkUtility = networkUtility.get();
        object.userConfigurationManager = userConfigurationManager.get();
        object.configurationManager = configurationManager.get();
        object.appConfig = appConfig.get();
        object.refreshTokenManager = refreshTokenManager.get();
        object.pinAuthenticationManager = pinAuthenticationManager.get();
        // Runs after this class's own fields are set and fills the fields declared on
        // ADSNACFragment through the superclass members binding.
        supertype.injectMembers(object);
    }
}
