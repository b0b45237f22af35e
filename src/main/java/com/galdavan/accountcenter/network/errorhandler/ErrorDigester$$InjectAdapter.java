/*
 * Dagger binding that can both construct and member-inject ErrorDigester. attach looks up the
 * plugin and config-mapper bindings. get creates a new instance and runs injectMembers on it, and
 * injectMembers assigns the two fields from their bindings. attach must come before get or
 * injectMembers, because the binding fields are null until it runs.
 */
package com.galdavan.accountcenter.network.errorhandler;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A Dagger Adapter for
 * {@link com.galdavan.accountcenter.network.errorhandler.ErrorDigester} injection.
 */
@SuppressWarnings("StaticNestedClassInnerClass")
public final class ErrorDigester$$InjectAdapter extends Binding<ErrorDigester>
        implements MembersInjector<ErrorDigester>, Provider<ErrorDigester> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;

    public ErrorDigester$$InjectAdapter() {
        // Giving both a provide key and a members key lets this adapter serve as a Provider; the
        // false flag marks the binding as not a singleton, so each get builds a new digester.
        super("com.galdavan.accountcenter.network.errorhandler.ErrorDigester",
                "members/com.galdavan.accountcenter.network.errorhandler.ErrorDigester",
                false, ErrorDigester.class);
    }

    @Override
    public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", ErrorDigester.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", ErrorDigester.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(configMapper);
    }

    @Override
    public ErrorDigester get() {
        // ErrorDigester's constructor already calls Injector.inject, so the two fields are
        // assigned again by the injectMembers call below.
        ErrorDigester result = new ErrorDigester();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ErrorDigester object) {
        object.plugin = plugin.get();
        object.configMapper = configMapper.get();
    }

}
