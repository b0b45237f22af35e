package com.galdavan.accountcenter.core;

import ads.dagger.internal.Binding;
import ads.javax.inject.Provider;

/**
 * A {@code Binding<Configurator>} implementation which satisfies JIT dependencies
 * for {@code Configurator} by invoking the default constructor.
 */
public final class Configurator$$InjectAdapter extends Binding<Configurator>
    implements Provider<Configurator> {

    /**
     * Not a singleton binding, and no members are injected, so each get() makes a fresh instance.
     */
    public Configurator$$InjectAdapter() {
        super("com.galdavan.accountcenter.core.Configurator", "members/com.galdavan.accountcenter.core.Configurator", false, Configurator.class);
    }

    /**
     * Return a new {@link Configurator} using the no-args constructor.
     */
    @Override
    public Configurator get() {
        // Instances carry no state; all behaviour is static, so these instances share the injected
        // static key provider.
        return new Configurator();
    }

}
