/*
 * Dagger members-injection adapter for TappableAnimationView. attach asks the linker for one
 * binding per injected field, keyed by the fully qualified name of the field's type.
 * getDependencies reports those bindings as member dependencies, and injectMembers copies each
 * binding's instance into the matching field. The bindings stay null until attach has run, so
 * injectMembers depends on linking having happened first.
 */
package com.galdavan.accountcenter.ui.view;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.ui.animation.TapAnimator;

import java.util.Set;

/**
 * A members-injection binding for {@link TappableAnimationView}.
 */
public final class TappableAnimationView$$InjectAdapter extends Binding<TappableAnimationView> implements MembersInjector<TappableAnimationView> {
    private Binding<ADSNACPlugin> plugin;
    private Binding<ConfigMapper> configMapper;
    private Binding<Bus> bus;
    private Binding<TapAnimator> tapAnimator;
    private Binding<IAnalytics> mAnalytics;

    public TappableAnimationView$$InjectAdapter() {
      // No provide key is passed, only the members key, and the binding is not a singleton; the
      // view class is recorded as what required it.
      super(null, "members/com.galdavan.accountcenter.ui.view.TappableAnimationView", false, com.galdavan.accountcenter.ui.view.TappableAnimationView.class);
    }

    /**
     * Requests the bindings for each injected field from the linker.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Each request names TappableAnimationView as the requester and finds the binding through
      // this adapter's class loader.
      plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", com.galdavan.accountcenter.ui.view.TappableAnimationView.class, getClass().getClassLoader());
      configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", com.galdavan.accountcenter.ui.view.TappableAnimationView.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", com.galdavan.accountcenter.ui.view.TappableAnimationView.class, getClass().getClassLoader());
      tapAnimator = (Binding<TapAnimator>) linker.requestBinding("com.galdavan.accountcenter.ui.animation.TapAnimator", com.galdavan.accountcenter.ui.view.TappableAnimationView.class, getClass().getClassLoader());
      mAnalytics = (Binding<IAnalytics>) linker.requestBinding("com.galdavan.accountcenter.analytics.IAnalytics", com.galdavan.accountcenter.ui.view.TappableAnimationView.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's member dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(plugin);
      injectMembersBindings.add(configMapper);
      injectMembersBindings.add(bus);
      injectMembersBindings.add(tapAnimator);
      injectMembersBindings.add(mAnalytics);
    }

    /**
     * Injects the @Inject-annotated fields of the given TappableAnimationView.
     * 
     * @param object the object on which to inject members.
     */
    @Override
    public void injectMembers(TappableAnimationView object) {
      object.plugin = plugin.get();
      object.configMapper = configMapper.get();
      object.bus = bus.get();
      // tapAnimator has package access in the view, and this adapter reaches it because the two
      // share a package.
      object.tapAnimator = tapAnimator.get();
      object.mAnalytics = mAnalytics.get();
    }

}
