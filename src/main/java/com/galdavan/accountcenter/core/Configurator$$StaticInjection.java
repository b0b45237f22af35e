/*
 * Fills Configurator's static key-provider field for the dagger graph. attach asks the linker for
 * the binding by its class-name key, and inject, which needs attach to have run first, copies the
 * resolved instance into Configurator.pbkdf2SHA256KeyProvider.
 */
package com.galdavan.accountcenter.core;

import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.dagger.internal.StaticInjection;

import com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider;

/**
 * A {@code StaticInjection} implementation which injects static dependencies for
 * {@code Configurator}.
 */
public final class Configurator$$StaticInjection extends StaticInjection {

    private Binding<PBKDF2SHA256KeyProvider> pbkdf2SHA256KeyProvider;


    /**
     * Initialize bindings.
     */
    @Override
    public void attach(Linker linker) {
        pbkdf2SHA256KeyProvider = (Binding<PBKDF2SHA256KeyProvider>) linker.requestBinding(
            "com.galdavan.accountcenter.security.PBKDF2SHA256KeyProvider", Configurator.class, getClass().getClassLoader());
    }

    /**
     * Inject static fields.
     */
    @Override
    public void inject() {
        Configurator.pbkdf2SHA256KeyProvider = pbkdf2SHA256KeyProvider.get();
    }
}
