package com.galdavan.accountcenter.ui;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;

import java.util.Set;

/**
 * A binding to inject CachedImageLoader instances directly, rather than only by way of its
 * injectable members. If a dependency uses this binding then it should be returned by {@link
 * #getDependencies} to guarantee that CachedImageLoader's injectable members will be injected.
 */
public final class CachedImageLoader$$InjectAdapter extends Binding<CachedImageLoader>
        implements MembersInjector<CachedImageLoader>, Provider<CachedImageLoader> {
  private Binding<GliderLoader> gliderLoader;
  private Binding<ImageLoader> imageLoader;
  private Binding<BaseConfigUrl> baseConfigUrl;
  private Binding<DigitalCardProperties> digitalCardProperties;
  private Binding<ADSNACPlugin> plugin;
  private Binding<ConfigMapper> configMapper;

  /**
   * The key string lets this binding provide CachedImageLoader itself; the members key serves
   * injection into an existing instance.
   */
  public CachedImageLoader$$InjectAdapter() {
    super("com.galdavan.accountcenter.ui.CachedImageLoader", "members/com.galdavan.accountcenter.ui.CachedImageLoader", false, CachedImageLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each requestBinding names the dependency by its fully qualified class name, so renaming or
    // moving one of these classes requires updating the matching string here.
    gliderLoader = (Binding<GliderLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.GliderLoader", CachedImageLoader.class, getClass().getClassLoader());
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader", CachedImageLoader.class, getClass().getClassLoader());
    baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", CachedImageLoader.class, getClass().getClassLoader());
    digitalCardProperties = (Binding<DigitalCardProperties>) linker.requestBinding("com.galdavan.accountcenter.ui.DigitalCardProperties", CachedImageLoader.class, getClass().getClassLoader());
    plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin", CachedImageLoader.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", CachedImageLoader.class, getClass().getClassLoader());
  }

  /**
   * Used internally to retrieve binding dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings are reported as member-injection dependencies so the linker resolves them
    // before injectMembers reads them; a field left out here would be read from an unlinked
    // binding.
    injectMembersBindings.add(gliderLoader);
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(baseConfigUrl);
    injectMembersBindings.add(digitalCardProperties);
    injectMembersBindings.add(plugin);
    injectMembersBindings.add(configMapper);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override
  public CachedImageLoader get() {
    // The constructor already injects through Injector, so fields get assigned twice: once there
    // and again by injectMembers from this adapter's bindings.
    CachedImageLoader result = new CachedImageLoader();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(CachedImageLoader object) {
    // Assignment order does not matter because no field is read during injection; the fields are
    // protected, which is what lets this adapter in the same package write them.
    object.gliderLoader = gliderLoader.get();
    object.imageLoader = imageLoader.get();
    object.baseConfigUrl = baseConfigUrl.get();
    object.digitalCardProperties = digitalCardProperties.get();
    object.plugin = plugin.get();
    object.configMapper = configMapper.get();
  }
}
