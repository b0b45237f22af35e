/*
 * Wires DigitalCardView's seven injected fields to the dependency graph. attach asks the Linker
 * for one binding per field type, getDependencies reports all of them as member-injection
 * dependencies, and injectMembers copies each binding's current value into the matching protected
 * field of a view. attach must run before the other two methods, because every binding field stays
 * null until then.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;

import java.util.Set;

/**
 * A {@link Binding} to inject dependencies into DigitalCardView.
 */
public final class DigitalCardView$$InjectAdapter extends Binding<DigitalCardView> implements MembersInjector<DigitalCardView> {

    private Binding<ConfigMapper> configMapper;
    private Binding<Bus> bus;
    private Binding<Mediation> mediation;
    private Binding<ADSNACPlugin> plugin;
    private Binding<ImageLoader> imageLoader;
    private Binding<GliderLoader> gliderLoader;
    private Binding<BarcodeManager> barcodeManager;

    public DigitalCardView$$InjectAdapter() {
        // The "members/" key with a null first argument registers this adapter for injecting
        // fields into existing views rather than for constructing them.
        super(null, "members/com.galdavan.accountcenter.ui.view.DigitalCardView", false, DigitalCardView.class);
    }

    /**
     * Used internally to link bindings/provides together.
     */
    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name. DigitalCardView.class is passed as the class
        // that requires the binding, and this adapter's class loader is used to resolve the type.
        configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", DigitalCardView.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", DigitalCardView.class, getClass().getClassLoader());
        mediation = (Binding<Mediation>) linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", DigitalCardView.class, getClass().getClassLoader());
        plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", DigitalCardView.class, getClass().getClassLoader());
        imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader", DigitalCardView.class, getClass().getClassLoader());
        gliderLoader = (Binding<GliderLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.GliderLoader", DigitalCardView.class, getClass().getClassLoader());
        barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", DigitalCardView.class, getClass().getClassLoader());
    }

    /**
     * Used internally to get dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All seven bindings go into the member-injection set and none into the get set, because
        // the adapter never supplies constructor arguments.
        injectMembersBindings.add(configMapper);
        injectMembersBindings.add(bus);
        injectMembersBindings.add(mediation);
        injectMembersBindings.add(plugin);
        injectMembersBindings.add(imageLoader);
        injectMembersBindings.add(gliderLoader);
        injectMembersBindings.add(barcodeManager);
    }

    /**
     * Injects any member fields annotated with {@link Inject} for this object.
     */
    @Override
    public void injectMembers(DigitalCardView object) {
        // Each get() returns whatever the linked binding provides at this moment. Whether the
        // value is shared or new depends on how that binding is declared.
        object.configMapper = configMapper.get();
        object.bus = bus.get();
        object.mediation = mediation.get();
        object.plugin = plugin.get();
        object.imageLoader = imageLoader.get();
        object.gliderLoader = gliderLoader.get();
        object.barcodeManager = barcodeManager.get();
    }
}
