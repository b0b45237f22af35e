package com.galdavan.accountcenter.ui.payments;

import ads.dagger.MembersInjector;
import ads.dagger.internal.Binding;
import ads.dagger.internal.Linker;
import ads.javax.inject.Provider;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.PaymentsWorkflow;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

import java.util.Set;

/**
 * A binding representing a class and its supertypes. This binding injects all
 * supertype members as well as this type's members. For a class {@code A} with
 * supertype {@code B}, binding {@code A} injects members of {@code A} and
 * {@code B} but not {@code Object}.
 */ 
public final class PaymentOverviewWorkflow$$InjectAdapter extends Binding<PaymentOverviewWorkflow> implements MembersInjector<PaymentOverviewWorkflow>, Provider<PaymentOverviewWorkflow> { 

	private Binding<ADSNACPlugin> plugin; 
	private Binding<PinAuthenticationManager> pinAuthenticationManager; 

	private Binding<PaymentsWorkflow> supertype;
 
	/**
	 * Creates an unresolved binding. This will be re-configured by the linker
	 * when its dependencies are ready.
	 */
	public PaymentOverviewWorkflow$$InjectAdapter() {
		// false means get() returns a new workflow each call. The second key is for field
		// injection only.
		super("com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow", "members/com.galdavan.accountcenter.ui.payments.PaymentOverviewWorkflow", false, PaymentOverviewWorkflow.class);
	} 
 
	/**
	 * Invoked to configure the binding with its dependencies.
	 */
	@Override public void attach(Linker linker) {  
		// Keys are fully qualified class names. A rename or move of these types needs these
		// strings updated.
		plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin",PaymentOverviewWorkflow.class, getClass().getClassLoader());
		pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager",PaymentOverviewWorkflow.class, getClass().getClassLoader());
		// The "members/" key requests PaymentsWorkflow's field injection only.
		supertype = (Binding<PaymentsWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.PaymentsWorkflow", PaymentOverviewWorkflow.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Adds the bindings needed for members injection, including the supertype.
	 */ 
	@Override public void getDependencies(Set<Binding<?>> getBindings,  Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(plugin);  
		injectMembersBindings.add(pinAuthenticationManager);  

		injectMembersBindings.add(supertype);
	} 

    /**
     * Returns a new instance with injections performed on it.
     *
     * @return An "injection completed" instance.
     */
    public PaymentOverviewWorkflow get() {
      // The constructor already calls Injector.inject, and injectMembers assigns the fields again.
      PaymentOverviewWorkflow result = new PaymentOverviewWorkflow();
      injectMembers(result);
      return result;
    }
 
	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * then the members of the supertype.
	 */
	@Override public void injectMembers(PaymentOverviewWorkflow object) { 
		// This needs attach() to have run, otherwise the bindings are null. Own fields are set
		// before PaymentsWorkflow's.
		object.plugin = plugin.get();
		object.pinAuthenticationManager = pinAuthenticationManager.get(); 
		supertype.injectMembers(object);
	} 

}
