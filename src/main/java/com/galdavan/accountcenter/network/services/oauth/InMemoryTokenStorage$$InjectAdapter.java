/*
 * Dagger binding that supplies InMemoryTokenStorage by calling its no-argument constructor.
 */
package com.galdavan.accountcenter.network.services.oauth;

import ads.dagger.internal.Binding;
import ads.javax.inject.Provider;

/**
 * Injection binding for InMemoryTokenStorage
 */
public final class InMemoryTokenStorage$$InjectAdapter extends Binding<InMemoryTokenStorage> implements Provider<InMemoryTokenStorage>
{
    public InMemoryTokenStorage$$InjectAdapter() {
        // The false flag marks this binding as not a singleton, and get() builds a new storage on
        // every call, so separate calls never share a token.
        super("com.galdavan.accountcenter.network.services.oauth.InMemoryTokenStorage", "members/com.galdavan.accountcenter.network.services.oauth.InMemoryTokenStorage", false, InMemoryTokenStorage.class);
    }

    @Override
    public InMemoryTokenStorage get() {
        return new InMemoryTokenStorage();
    }

}
