/*
 * Fills the injected fields of an OAuthTokenService.RevokeHandler built with new.
 * mvcDigitalCardAccessManager comes from its own binding, and MappingResponseHandler's injected
 * fields come through a supertype members binding. With a null provide key the graph cannot
 * construct a RevokeHandler, only inject an existing one, and attach must run before
 * injectMembers.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager;

import java.util.Set;

public final class OAuthTokenService$RevokeHandler$$InjectAdapter
        extends Binding<OAuthTokenService.RevokeHandler>
        implements MembersInjector<OAuthTokenService.RevokeHandler> {
    private Binding<MVCDigitalCardAccessManager> mvcDigitalCardAccessManager;
    private Binding<MappingResponseHandler> supertype;

    public OAuthTokenService$RevokeHandler$$InjectAdapter() {
        super(null,
                "members/com.galdavan.accountcenter.network.services.oauth.OAuthTokenService$RevokeHandler",
                false, OAuthTokenService.RevokeHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        mvcDigitalCardAccessManager = (Binding<MVCDigitalCardAccessManager>)
                linker.requestBinding("com.galdavan.accountcenter.ui.mvc.MVCDigitalCardAccessManager",
                        OAuthTokenService.RevokeHandler.class, getClass().getClassLoader());
        // Requested under the "members/" key, so the result injects fields declared on
        // MappingResponseHandler instead of providing an instance.
        supertype = (Binding<MappingResponseHandler>) linker.requestBinding("members/com.galdavan.accountcenter.network.services.oauth.MappingResponseHandler",
                OAuthTokenService.RevokeHandler.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(
            Set<Binding<?>> getBindings,
            Set<Binding<?>> injectMembersBindings) {
        // Both are field-injection dependencies. Nothing is listed for construction because this
        // adapter never constructs the handler.
        injectMembersBindings.add(mvcDigitalCardAccessManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(OAuthTokenService.RevokeHandler object) {
        object.mvcDigitalCardAccessManager = mvcDigitalCardAccessManager.get();
        supertype.injectMembers(object);
    }

}
