package com.galdavan.accountcenter.ui.view;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry;
import com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator;

import java.util.Set;

/**
 * ADSImageViewBase$$InjectAdapter
 * performs field injection on ADSImageViewBase
 */
public final class ADSImageViewBase$$InjectAdapter extends Binding<ADSImageViewBase>
        implements MembersInjector<ADSImageViewBase> {
    //region Class Fields
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private Binding<ViewConfigurator> viewConfigurator;
    private Binding<ConfigurableViewRegistry> configurableViewRegistry;

    //endregion

    //region Constructor
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public ADSImageViewBase$$InjectAdapter() {
        // The key must match the members key requested for ADSImageViewBase; the first argument is
        // null because this binding only injects members and never constructs the abstract class.
        super(null, "members/com.galdavan.accountcenter.ui.view.ADSImageViewBase", false,
                ADSImageViewBase.class);
    }

    //endregion

    //region Methods
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * The method acts as a lookup for the bindings
     * @param linker Linker used to lookup the bindings
     */
    @Override public void attach(Linker linker) {
        // The requested keys are fully qualified class names; renaming or moving ViewConfigurator
        // or ConfigurableViewRegistry means changing these strings too.
        viewConfigurator = (Binding<ViewConfigurator>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ViewConfigurator",
                        ADSImageViewBase.class, getClass().getClassLoader());
        configurableViewRegistry = (Binding<ConfigurableViewRegistry>)
                linker.requestBinding("com.galdavan.accountcenter.configuration.ui.autoconfig.ConfigurableViewRegistry",
                        ADSImageViewBase.class, getClass().getClassLoader());
    }

    /**
     * Adds the bindings needed for member injection
     * @param getBindings getBinding collection
     * @param injectMembersBindings injectMembers collection
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings,
          Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set, not the get set, since they only fill fields on
        // an existing instance.
        injectMembersBindings.add(viewConfigurator);
        injectMembersBindings.add(configurableViewRegistry);
    }

    /**
     * Injects the fields from the binding
     * @param instance The instance requesting injection
     */
    @Override
    public void injectMembers(ADSImageViewBase instance) {
        // attach must have run first, or these bindings are null and this throws.
        instance.viewConfigurator = viewConfigurator.get();
        instance.configurableViewRegistry = configurableViewRegistry.get();
    }

    //endregion
}
