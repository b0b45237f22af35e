/*
 * Supplies TierLevelMessageBuilder instances and fills their plugin and configMapper fields from
 * the injection graph. The linker calls attach to resolve the two bindings by their fully
 * qualified type keys. get and injectMembers both dereference those binding fields, so attach must
 * run before either of them. get builds a new instance with the no-argument constructor on every
 * call and then runs injectMembers on it.
 */
package com.galdavan.accountcenter.ui.common;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

import java.util.Set;

/**
 * A {@code Binder} of dependency injection information for constructing a {@code TierLevelMessageBuilder}
 * <br><br>
 * This class is the dagger-compiler generated class that is responsible for injecting the (@Inject) 
 * annotated ADSNAC Plugin and ConfigMapper objects.
 * 
 */
public final class TierLevelMessageBuilder$$InjectAdapter
        extends Binding<TierLevelMessageBuilder> implements MembersInjector<TierLevelMessageBuilder>, Provider<TierLevelMessageBuilder> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;
    public TierLevelMessageBuilder$$InjectAdapter() {
        // Registers under the plain class name for provision and the members/ prefixed name for
        // field injection, with TierLevelMessageBuilder as the requiring class.
        super("com.galdavan.accountcenter.ui.common.TierLevelMessageBuilder", "members/com.galdavan.accountcenter.ui.common.TierLevelMessageBuilder", false, TierLevelMessageBuilder.class);
    }
    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", TierLevelMessageBuilder.class, getClass().getClassLoader());
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", TierLevelMessageBuilder.class, getClass().getClassLoader());
    }
    @Override public void getDependencies(Set<Binding<?>> injectable, Set<Binding<?>> dependencies) {
        // Both bindings go into the dependencies set, not injectable, because the target receives
        // them through fields rather than constructor arguments; the manager adapter, which uses
        // its constructor, fills the other set instead.
        dependencies.add(plugin);
        dependencies.add(configMapper);
    }
    @Override public TierLevelMessageBuilder get() {
        TierLevelMessageBuilder result = new TierLevelMessageBuilder();
        injectMembers(result);
        return result;
    }
    @Override public void injectMembers(TierLevelMessageBuilder object) {
        object.plugin = plugin.get();
        object.configMapper = configMapper.get();
    }
}
