/*
 * Performs field injection for PaymentReviewView. attach asks the Linker for a PaymentsDataCache
 * binding and for the members binding of PaymentBaseView. getDependencies reports both as
 * members-injection dependencies. injectMembers sets the paymentsDataCache field from the first
 * binding, then hands the same object to the supertype binding so inherited fields are filled too.
 * attach must run before the other two methods, since both fields stay null until it does.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;

import com.galdavan.accountcenter.utility.PaymentsDataCache;

import java.util.Set;

public final class PaymentReviewView$$InjectAdapter extends Binding<PaymentReviewView> implements MembersInjector<PaymentReviewView> {
    private Binding<PaymentsDataCache> paymentsDataCache;
    private Binding<PaymentBaseView> supertype;

    public PaymentReviewView$$InjectAdapter() {
        // A null provide key, a members/ key and a false flag are passed to Binding, so this
        // adapter only injects fields into an existing view.
        super(null, "members/com.galdavan.accountcenter.ui.view.payments.PaymentReviewView", false, PaymentReviewView.class);
    }

    public void attach(Linker linker) {
        this.paymentsDataCache = (Binding<PaymentsDataCache>) linker.requestBinding("com.galdavan.accountcenter.utility.PaymentsDataCache", PaymentReviewView.class, getClass().getClassLoader());
        this.supertype = (Binding<PaymentBaseView>) linker.requestBinding("members/com.galdavan.accountcenter.ui.view.payments.PaymentBaseView", PaymentReviewView.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.paymentsDataCache);
        injectMembersBindings.add(this.supertype);
    }

    public void injectMembers(PaymentReviewView object) {
        object.paymentsDataCache = (PaymentsDataCache) this.paymentsDataCache.get();
        this.supertype.injectMembers(object);
    }
}
