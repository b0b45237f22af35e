/*
 * Opens the payment flow once the user is authenticated. A balance of zero or less stops the flow:
 * a linked SSO host gets an alert whose OK posts a dismissal, and otherwise the user is routed to
 * the secure home with the zero-balance alert flag set. Any other balance goes through the bill
 * payment agreement check, with this workflow registered on the bus for
 * BillPaymentAgreementAccepted. doNext unregisters, then shows the PIN enable dialog or the
 * PaymentFragment, which gets the updateScheduledPayments value taken from the request.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.BillPaymentAgreementAccepted;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.PaymentsWorkflow;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

public class MakeAPaymentWorkflow extends PaymentsWorkflow{

    @Inject protected ADSNACPlugin plugin;
    @Inject protected PinAuthenticationManager pinAuthenticationManager;
    
    /**
     * Holds the request's updateSchedulePayments value until doNext passes it to PaymentFragment.
     */
    private boolean updateScheduledPayments = true;
    
    public MakeAPaymentWorkflow(){
        Injector.inject(this);
    }

    @Override
	protected void afterAuthentication(RouteChangeRequest request) {
        // Registers for BillPaymentAgreementAccepted. The zero-balance branch unregisters right
        // away; otherwise doNext unregisters.
        bus.register(this);
        
        // The field ends up equal to the request's value when present, and reset to true when
        // absent so an earlier request's value does not carry over.
        if (request.hasProperty("updateSchedulePayments")){
        	Boolean updateScheduledPaymentsValue = (Boolean) request.getProperty("updateSchedulePayments");
        	if (updateScheduledPaymentsValue.booleanValue() != updateScheduledPayments){
        		updateScheduledPayments = updateScheduledPaymentsValue.booleanValue();
        	}
        } else {
        	updateScheduledPayments = true;
        }

        // Zero or a negative balance, for example a credit of -12.50, counts as nothing to pay.
        if (plugin.getAccount() != null  && plugin.getAccount().getAccountHistoryData().getUnbilledData().getBalanceAllPlans() <= 0 ){  //check for zero balance           
        	bus.unregister(this);
        	if (plugin.getSsoHost().getLinkState().equals(SsoHost.LinkState.LINKED)){
        		// The last argument is the top back stack entry's name, or an empty string when
        		// the plugin, the controller, the entry or its name is null.
        		Utility.lastAlertDialog = Utility.alertOneButtonTitle(plugin.getFragmentController().getActivity(), "", configMapper.get("makeAPaymentZeroBalanceErrorMsg").toString(), plugin.getApplication().getResources().getString(android.R.string.ok),  
        				new DialogInterface.OnClickListener(){
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					bus.post(new DismissalRequest(plugin.getFragmentController().getActivity() ) );
		    				}
		    			}, 
		    			plugin!=null && 
		    			plugin.getFragmentController()!=null && 
		    			plugin.getFragmentController().getTopBackStackEntry()!=null && 
		    			plugin.getFragmentController().getTopBackStackEntry().getName()!=null ? 
		    					plugin.getFragmentController().getTopBackStackEntry().getName():"");
        	}else{
                Fragment _currentFragment = plugin.getFragmentController().getCurrentFragment();
                // Compares the exact class, so the route to secure home is posted unless the
                // current fragment is exactly TiledSecureHomeFragment.
                if (_currentFragment==null || _currentFragment.getClass() != TiledSecureHomeFragment.class){                	
	                RouteChangeRequest routeChange = new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, TransitionType.SLIDE_HORIZONTAL);
	                bus.post(routeChange.withPreviousAsExitNAC());
	                // Sets the plugin flag for showing the zero-balance alert alongside the route
	                // change.
	                plugin.setShowZeroBalanceAlert(true);
                }	            
        	}            
        }else{                    
            // Sets the same key name that BillPayAgreement reads to pick the Make a Payment title.
            request.setProperty("IsFromMakeAPayment", true);
            checkForBillPaymentAgreement(request);
        }
    }
    
    @Override
    @Subscribe
    public void doNext(BillPaymentAgreementAccepted bpaAccepted)
    {
        // Called from the bus when BillPayAgreement posts its acceptance, carrying that fragment's
        // back-button state.
        doNext(bpaAccepted.isHideBackButton());
    }
    
    @Override
    protected void doNext(boolean hideBackButton){
        // Unregisters before moving on, also when the agreement was accepted earlier, so a later
        // BillPaymentAgreementAccepted is not handled again by this workflow.
        bus.unregister(this);
        
        // A pending PIN enable prompt takes priority, and the payment screen is not opened in that
        // case.
        if (pinAuthenticationManager.isPinEnableViewNeedsToShow()){
            pinAuthenticationManager.showPinEnableDialog();
        }else{
            plugin.getFragmentController().changeFragments(PaymentFragment.newInstance(hideBackButton, null, updateScheduledPayments),TransitionType.SLIDE_HORIZONTAL);
        }
    }
}
