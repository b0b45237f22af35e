/*
 * Injects the Mediation and PaymentsDataCache fields of PaymentAddBankAccountView, then passes the
 * same object to the PaymentBaseView binding so the inherited fields are filled too. The linker
 * must call attach first, because getDependencies and injectMembers both use the three bindings
 * that attach stores, and those are null until then.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.utility.PaymentsDataCache;

import java.util.Set;

/**
 * A binding that performs the field injections of {@link PaymentAddBankAccountView}.
 */
public final class PaymentAddBankAccountView$$InjectAdapter extends Binding<PaymentAddBankAccountView>
    implements MembersInjector<PaymentAddBankAccountView> {

  private Binding<Mediation> mediation;
  private Binding<PaymentsDataCache> paymentsDataCache;
  private Binding<PaymentBaseView> supertype;

  public PaymentAddBankAccountView$$InjectAdapter() {
    // Only a members key is given, with no provide key, so this binding fills the fields of a view
    // that already exists rather than creating one.
    super(null, "members/com.galdavan.accountcenter.ui.view.payments.PaymentAddBankAccountView", false, PaymentAddBankAccountView.class);
  }

  /**
   * Requests the bindings this adapter depends on from the linker.
   */
  @Override
  public void attach(Linker linker) {
    mediation = (Binding<Mediation>)linker.requestBinding("com.galdavan.accountcenter.network.model.request.mediation.Mediation", PaymentAddBankAccountView.class, getClass().getClassLoader());
    paymentsDataCache = (Binding<PaymentsDataCache>)linker.requestBinding("com.galdavan.accountcenter.utility.PaymentsDataCache", PaymentAddBankAccountView.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so its injectMembers fills PaymentBaseView's
    // fields on the same object.
    supertype = (Binding<PaymentBaseView>)linker.requestBinding("members/com.galdavan.accountcenter.ui.view.payments.PaymentBaseView", PaymentAddBankAccountView.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the member-injection dependencies to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mediation);
    injectMembersBindings.add(paymentsDataCache);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injects the fields of this class, then those of the supertype.
   */
  @Override
  public void injectMembers(PaymentAddBankAccountView object) {
    object.mediation = mediation.get();
    object.paymentsDataCache = paymentsDataCache.get();
    // Runs after this class's two fields are set, so the inherited fields are filled last.
    supertype.injectMembers(object);
  }

}
