package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Picasso;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;

import java.util.Set;

/**
 * A binding for {@link com.galdavan.accountcenter.ui.ImageLoader}'s
 * injections.
 */
public final class ImageLoader$$InjectAdapter extends Binding<ImageLoader> implements MembersInjector<ImageLoader>, Provider<ImageLoader> {
  private Binding<Picasso.Builder> picassoBuilder;
  private Binding<BaseConfigUrl> baseConfigUrl;
  private Binding<Bus> bus;

  public ImageLoader$$InjectAdapter() {
    // Keys are the provide key and the members key. false marks the binding as not a singleton, so
    // every get() builds a new ImageLoader.
    super("com.galdavan.accountcenter.ui.ImageLoader", "members/com.galdavan.accountcenter.ui.ImageLoader", false, ImageLoader.class);
  }

  /**
   * Keep a reference to the types and delegates it needs.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified names; nested classes use '$'.
    picassoBuilder = (Binding<Picasso.Builder>) linker.requestBinding("ads.com.squareup.picasso.Picasso$Builder", ImageLoader.class, getClass().getClassLoader());
    baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", ImageLoader.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", ImageLoader.class, getClass().getClassLoader());
  }

  /**
   * Return the set of objects needed by the {@code injectMembers} method and
   * {@code get}, if either of those methods are used.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    dependencies.add(picassoBuilder);
    dependencies.add(baseConfigUrl);
    dependencies.add(bus);
  }

  /**
   * Create and return an instance of the specified class, delegating the
   * injections it needs to the binding objects.
   */
  @Override
  public ImageLoader get() {
    // The ImageLoader constructor already calls Injector.inject and dereferences bus and
    // picassoBuilder. So those bindings must resolve at that point, and injectMembers then sets
    // the same fields again.
    ImageLoader result = new ImageLoader();
    injectMembers(result);
    return result;
  }

  /**
   * Inject individual fields.
   */
  @Override
  public void injectMembers(ImageLoader object) {
    object.picassoBuilder = picassoBuilder.get();
    object.baseConfigUrl = baseConfigUrl.get();
    object.bus = bus.get();
  }
}
