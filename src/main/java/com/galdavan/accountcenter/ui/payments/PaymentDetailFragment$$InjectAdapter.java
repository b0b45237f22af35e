package com.galdavan.accountcenter.ui.payments;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.utility.PaymentsDataCache;

import java.util.Set;

/**
 * A binding representing a class and its supertypes. This binding injects all
 * supertype members as well as this type's members. For a class {@code A} with
 * supertype {@code B}, binding {@code A} injects members of {@code A} and
 * {@code B} but not {@code Object}.
 */ 
public final class PaymentDetailFragment$$InjectAdapter extends Binding<PaymentDetailFragment> implements MembersInjector<PaymentDetailFragment>, Provider<PaymentDetailFragment> { 

	private Binding<PaymentsDataCache> paymentsDataCache; 

	private Binding<ADSNACFragment> supertype;
 
	/**
	 * Creates an unresolved binding. This will be re-configured by the linker
	 * when its dependencies are ready.
	 */
	public PaymentDetailFragment$$InjectAdapter() {
		// false means each get() creates a new fragment rather than a shared one.
		super("com.galdavan.accountcenter.ui.payments.PaymentDetailFragment", "members/com.galdavan.accountcenter.ui.payments.PaymentDetailFragment", false, PaymentDetailFragment.class);
	} 
 
	/**
	 * Invoked to configure the binding with its dependencies.
	 */
	@Override public void attach(Linker linker) {  
		paymentsDataCache = (Binding<PaymentsDataCache>) linker.requestBinding("com.galdavan.accountcenter.utility.PaymentsDataCache",PaymentDetailFragment.class, getClass().getClassLoader());
		// The "members/" key injects ADSNACFragment's fields on the same instance.
		supertype = (Binding<ADSNACFragment>) linker.requestBinding("members/com.galdavan.accountcenter.ui.ADSNACFragment", PaymentDetailFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Adds the bindings needed for members injection, including the supertype.
	 */ 
	@Override public void getDependencies(Set<Binding<?>> getBindings,  Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(paymentsDataCache);  

		injectMembersBindings.add(supertype);
	} 

    /**
     * Returns a new instance with injections performed on it.
     *
     * @return An "injection completed" instance.
     */
    public PaymentDetailFragment get() {
      // A plain construction, so its fields stay unset until injectMembers runs.
      PaymentDetailFragment result = new PaymentDetailFragment();
      injectMembers(result);
      return result;
    }
 
	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * then the members of the supertype.
	 */
	@Override public void injectMembers(PaymentDetailFragment object) { 
		// The own field is set before ADSNACFragment's. This needs attach() to have run first.
		object.paymentsDataCache = paymentsDataCache.get(); 
		supertype.injectMembers(object);
	} 

}
