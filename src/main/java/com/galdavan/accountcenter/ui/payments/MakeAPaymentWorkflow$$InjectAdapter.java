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
public final class MakeAPaymentWorkflow$$InjectAdapter extends Binding<MakeAPaymentWorkflow> implements MembersInjector<MakeAPaymentWorkflow>, Provider<MakeAPaymentWorkflow> { 

	private Binding<ADSNACPlugin> plugin; 
	private Binding<PinAuthenticationManager> pinAuthenticationManager; 

	private Binding<PaymentsWorkflow> supertype;
 
	/**
	 * Creates an unresolved binding. This will be re-configured by the linker
	 * when its dependencies are ready.
	 */
	public MakeAPaymentWorkflow$$InjectAdapter() {
		// The first key provides instances, and the "members/" key injects fields. false means
		// get() builds a new instance each time.
		super("com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow", "members/com.galdavan.accountcenter.ui.payments.MakeAPaymentWorkflow", false, MakeAPaymentWorkflow.class);
	} 
 
	/**
	 * Invoked to configure the binding with its dependencies.
	 */
	@Override public void attach(Linker linker) {  
		// These keys are fully qualified class names. Renaming or moving ADSNACPlugin or
		// PinAuthenticationManager requires updating the strings.
		plugin = (Binding<ADSNACPlugin>) linker.requestBinding("com.galdavan.accountcenter.ADSNACPlugin",MakeAPaymentWorkflow.class, getClass().getClassLoader());
		pinAuthenticationManager = (Binding<PinAuthenticationManager>) linker.requestBinding("com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager",MakeAPaymentWorkflow.class, getClass().getClassLoader());
		// The "members/" key asks only for PaymentsWorkflow's field injection, not for a provider
		// of it.
		supertype = (Binding<PaymentsWorkflow>) linker.requestBinding("members/com.galdavan.accountcenter.ui.PaymentsWorkflow", MakeAPaymentWorkflow.class, getClass().getClassLoader(), false, true);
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
    public MakeAPaymentWorkflow get() {
      // The constructor already calls Injector.inject. injectMembers then assigns the fields again
      // from these bindings.
      MakeAPaymentWorkflow result = new MakeAPaymentWorkflow();
      injectMembers(result);
      return result;
    }
 
	/**
	 * Injects any {@code @Inject} annotated fields in the given instance,
	 * then the members of the supertype.
	 */
	@Override public void injectMembers(MakeAPaymentWorkflow object) { 
		// This needs attach() to have run, otherwise the bindings are null. Own fields are set
		// first, then PaymentsWorkflow's.
		object.plugin = plugin.get();
		object.pinAuthenticationManager = pinAuthenticationManager.get(); 
		supertype.injectMembers(object);
	} 

}
