/*
 * Opens the payments overview after authentication. It registers on the bus, marks the request as
 * not coming from Make a Payment and runs the bill payment agreement check. doNext, reached
 * directly or through a BillPaymentAgreementAccepted event, unregisters and then shows the PIN
 * enable dialog or a refreshed PaymentOverviewFragment.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.BillPaymentAgreementAccepted;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.PaymentsWorkflow;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;

public class PaymentOverviewWorkflow extends PaymentsWorkflow{

    private static final String TAG = PaymentOverviewWorkflow.class.getSimpleName();

    @Inject protected ADSNACPlugin plugin;
    @Inject protected PinAuthenticationManager pinAuthenticationManager;
    
	public PaymentOverviewWorkflow()
	{
		Injector.inject(this);
	}
	
    @Override
	protected void afterAuthentication(RouteChangeRequest request)
    {
        Log.d(TAG, "afterAuthentication");
		
		// Stays registered until doNext runs, after the agreement or at once when it was agreed.
		bus.register(this);

        // False makes BillPayAgreement's title lookup choose the Payments Overview title.
        request.setProperty("IsFromMakeAPayment", false);
		
		checkForBillPaymentAgreement(request);
	}
    
    @Override
    @Subscribe
    public void doNext(BillPaymentAgreementAccepted bpaAccepted)
    {
        Log.d(TAG, "doNext");
        
        // Passes on the back-button state from the agreement screen that posted the event.
        doNext(bpaAccepted.isHideBackButton());
    }
	
	@Override
	protected void doNext(boolean hideBackButton)
	{
		Log.d(TAG, "doNext::goToFragment");
		
		// Unregisters first, also when the agreement was accepted earlier, so a later acceptance
		// is not handled again.
		bus.unregister(this);
		
		if (pinAuthenticationManager.isPinEnableViewNeedsToShow()) {
		    pinAuthenticationManager.showPinEnableDialog();
		}
		else {
		    // Refreshes the list before the new overview fragment is shown.
		    PaymentOverviewFragment.refreshList();
		    plugin.getFragmentController().changeFragments(PaymentOverviewFragment.newInstance(hideBackButton), TransitionType.SLIDE_HORIZONTAL);
		}
	}
}
