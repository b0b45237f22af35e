/*
 * Wires dependencies into MVCSlidePageFragment for the dependency-injection graph. attach resolves
 * one Binding for each of the five injected fields, plus one for the parent class's members.
 * getDependencies reports these to the graph. get or injectMembers then copies each resolved value
 * into the fragment's fields and hands the object to the supertype binding. attach must run before
 * injectMembers, because every binding field is null until then.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.com.squareup.otto.Bus;
import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.GliderLoader;
import com.galdavan.accountcenter.ui.ImageLoader;

import java.util.Set;

public final class MVCSlidePageFragment$$InjectAdapter extends Binding<MVCSlidePageFragment> implements MembersInjector<MVCSlidePageFragment>, Provider<MVCSlidePageFragment> {
  private Binding<ImageLoader> imageLoader;
  private Binding<BaseConfigUrl> baseConfigUrl;
  private Binding<GliderLoader> gliderLoader;
  private Binding<Bus> bus;
  private Binding<BarcodeManager> barcodeManager;
  private Binding<ADSNACFragment> supertype;

  public MVCSlidePageFragment$$InjectAdapter() {
    // The first key is the provides key and the second is the members-injection key. The false
    // marks this binding as not a singleton, so get builds a new fragment on each call.
    super("com.galdavan.accountcenter.ui.mvc.MVCSlidePageFragment", "members/com.galdavan.accountcenter.ui.mvc.MVCSlidePageFragment", false, MVCSlidePageFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    imageLoader = (Binding<ImageLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.ImageLoader", MVCSlidePageFragment.class, getClass().getClassLoader());
    baseConfigUrl = (Binding<BaseConfigUrl>) linker.requestBinding("com.galdavan.accountcenter.configuration.settings.BaseConfigUrl", MVCSlidePageFragment.class, getClass().getClassLoader());
    gliderLoader = (Binding<GliderLoader>) linker.requestBinding("com.galdavan.accountcenter.ui.GliderLoader", MVCSlidePageFragment.class, getClass().getClassLoader());
    bus = (Binding<Bus>) linker.requestBinding("ads.com.squareup.otto.Bus", MVCSlidePageFragment.class, getClass().getClassLoader());
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", MVCSlidePageFragment.class, getClass().getClassLoader());
    // Requested under its members/ key so that only ADSNACFragment's own injected fields are
    // filled. The trailing flags allow the parent to have no injections of its own and mark the
    // request as library-level.
    supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", MVCSlidePageFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings are reported as members-injection dependencies and none as get
    // dependencies, because get builds the fragment with the no-argument constructor and needs
    // nothing else.
    injectMembersBindings.add(imageLoader);
    injectMembersBindings.add(baseConfigUrl);
    injectMembersBindings.add(gliderLoader);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(barcodeManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MVCSlidePageFragment get() {
    MVCSlidePageFragment result = new MVCSlidePageFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MVCSlidePageFragment object) {
    object.imageLoader = imageLoader.get();
    object.baseConfigUrl = baseConfigUrl.get();
    object.gliderLoader = gliderLoader.get();
    object.bus = bus.get();
    object.barcodeManager = barcodeManager.get();
    // Parent-class fields are injected after this class's five fields, on the same object.
    supertype.injectMembers(object);
  }
}
