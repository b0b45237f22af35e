/*
 * Fills the injected fields of an OAuthTokenService.FederatedLoginResponseHandler that was created
 * with new. signInManager comes from its own binding, and the fields declared on
 * MappingResponseHandler come through a supertype members binding. The null provide key means the
 * graph can only inject such handlers, never construct them.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ui.SignInManager;

import java.util.Set;

public final class OAuthTokenService$FederatedLoginResponseHandler$$InjectAdapter
        extends Binding<OAuthTokenService.FederatedLoginResponseHandler>
        implements MembersInjector<OAuthTokenService.FederatedLoginResponseHandler> {
    private Binding<SignInManager> signInManager;
    private Binding<MappingResponseHandler> supertype;

    public OAuthTokenService$FederatedLoginResponseHandler$$InjectAdapter() {
        super(null,
                "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$FederatedLoginResponseHandler",
                false, OAuthTokenService.FederatedLoginResponseHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        signInManager = (Binding<SignInManager>)
                linker.requestBinding("com.galdavan.accountcenter.ui.SignInManager",
                        OAuthTokenService.FederatedLoginResponseHandler.class,
                        getClass().getClassLoader());
        // The "members/" key asks for MappingResponseHandler's field injector rather than a
        // provider, so superclass fields are filled by the same graph.
        supertype = (Binding<MappingResponseHandler>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.oauth.MappingResponseHandler",
                OAuthTokenService.FederatedLoginResponseHandler.class, getClass().getClassLoader(),
                false, true);
    }

    @Override
    public void getDependencies(
            Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(signInManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(OAuthTokenService.FederatedLoginResponseHandler object) {
        object.signInManager = signInManager.get();
        // Superclass fields are injected after signInManager. Both bindings are set in attach, so
        // attach must already have run.
        supertype.injectMembers(object);
    }

}
