/*
 * Dagger binding that only injects members into LoadBarcodeTask; its provide key is null, so it
 * never constructs the task. attach resolves the BarcodeManager binding through the Linker,
 * getDependencies reports that binding as a members dependency, and injectMembers copies its
 * instance into the task's public barcodeManager field, so attach must run before injectMembers.
 */
package com.galdavan.accountcenter.services.barcode;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import java.util.Set;

public final class LoadBarcodeTask$$InjectAdapter extends Binding<LoadBarcodeTask>
    implements MembersInjector<LoadBarcodeTask> {
  private Binding<BarcodeManager> barcodeManager;

  public LoadBarcodeTask$$InjectAdapter() {
    super(null, "members/com.galdavan.accountcenter.services.barcode.LoadBarcodeTask", false, LoadBarcodeTask.class);
  }

  @Override public void attach(Linker linker) {
    barcodeManager = (Binding<BarcodeManager>) linker.requestBinding("com.galdavan.accountcenter.services.barcode.BarcodeManager", LoadBarcodeTask.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(barcodeManager);
  }

  @Override public void injectMembers(LoadBarcodeTask object) {
    object.barcodeManager = barcodeManager.get();
  }

}
