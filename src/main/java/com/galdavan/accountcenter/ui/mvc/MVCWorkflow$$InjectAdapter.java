/*
 * Supplies MVCWorkflow objects and fills their injected fields from bindings that a Linker
 * resolves. attach must run first, because it sets the four binding fields that get and
 * injectMembers read. get builds the object with the no-argument constructor and then injects its
 * members. injectMembers sets the three fields declared on MVCWorkflow and then hands the object
 * to the SecureWorkflow members binding, so that fields inherited from the parent class are
 * injected too.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.utility.NetworkUtility;

import java.util.Set;

public final class MVCWorkflow$$InjectAdapter extends Binding<MVCWorkflow> implements MembersInjector<MVCWorkflow>, Provider<MVCWorkflow> {
  private Binding<NetworkUtility> networkUtility;
  private Binding<BarcodeManager> barcodeManager;
  private Binding<ConfigMapper> configMapper;
  /**
   * Binding for SecureWorkflow's members only; it injects fields declared in the parent class and
   * does not create an object.
   */
  private Binding<SecureWorkflow> supertype;

  public MVCWorkflow$$InjectAdapter() {
    // Registers both the type key and the "members/" key, so this one adapter answers requests to
    // provide an MVCWorkflow and requests to inject one.
    super("com.galdavan.accountcenter.ui.mvc.MVCWorkflow", "members/com.galdavan.accountcenter.ui.mvc.MVCWorkflow", false, MVCWorkflow.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    networkUtility = (Binding<NetworkUtility>) linker.requestBinding("com.galdavan.accountcenter.utility.NetworkUtility", MVCWorkflow.class, getClass().getClassLoader());
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", MVCWorkflow.class, getClass().getClassLoader());
    configMapper = (Binding<ConfigMapper>) linker.requestBinding("com.galdavan.accountcenter.configuration.model.ConfigMapper", MVCWorkflow.class, getClass().getClassLoader());
    // Uses the "members/" key rather than the plain type key, so this binding injects fields into
    // an existing object.
    supertype = (Binding<SecureWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.SecureWorkflow", MVCWorkflow.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, because the constructor takes no
    // injected arguments.
    injectMembersBindings.add(networkUtility);
    injectMembersBindings.add(barcodeManager);
    injectMembersBindings.add(configMapper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public MVCWorkflow get() {
    MVCWorkflow result = new MVCWorkflow();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MVCWorkflow object) {
    object.networkUtility = networkUtility.get();
    object.barcodeManager = barcodeManager.get();
    object.configMapper = configMapper.get();
    // Runs after the subclass fields are set, so the parent-class fields are filled last.
    supertype.injectMembers(object);
  }
}
