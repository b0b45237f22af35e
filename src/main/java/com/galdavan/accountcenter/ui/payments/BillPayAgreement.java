/*
 * Shows the bill payment agreement screen and reports the user's choice over the event bus. The
 * page URL and the confirmation text come from config keys, and the title depends on the
 * IsFromMakeAPayment flag that newInstance stores in the arguments and onCreate reads back.
 * Accepting blocks the screen and posts a submit request; whichever of onAcceptSuccess or
 * onAcceptError arrives unblocks it. A success status stores the agreed flag and posts
 * BillPaymentAgreementAccepted, which the payment workflows subscribe to. Declining or going back
 * posts a DismissalRequest, and emailing posts a SendAgreementRequest whose outcome is handed to
 * the base class handlers.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;

import com.galdavan.accountcenter.bus.BillPaymentAgreementAccepted;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions.SubmitBPATermsAndConditionsRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementRequest;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.PaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;
import com.galdavan.accountcenter.network.model.response.payment.SubmitBPATermsAndConditionsResponse;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;
import com.galdavan.accountcenter.ui.common.BaseAgreementFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.Utility;

@AnalyticsPage(value = "NAC:Secure:Payments:BillPayAgreement")
public class BillPayAgreement extends BaseAgreementFragment
{
    /**
     * Stays false when the fragment has no arguments, so fetchAgreementTitle then falls back to
     * the overview title.
     */
    private boolean isFromMakeAPayment = false;

    /**
     * Passed as the fallback value to the config title lookups in fetchAgreementTitle.
     */
    private String PAYMENT_AGREEMENT_MAKE_A_PAYMENT_TITLE_DEFAULT ="Make a Payment";
    private String PAYMENT_AGREEMENT_OVERVIEW_TITLE_DEFAULT ="Payments Overview";


    /**
     * Keeps the flag in the arguments Bundle rather than a field, so onCreate can read it back
     * under the key IsFromMakeAPayment.
     */
    public static BillPayAgreement newInstance(boolean hideBackButton, boolean isFromMakeAPayment)
    {
        BillPayAgreement fragmnet = new BillPayAgreement();

        Bundle arguments = new Bundle();

        arguments.putBoolean("IsFromMakeAPayment", isFromMakeAPayment);

        fragmnet.setArguments(arguments);
        
        // Runs after setArguments, and onCreate later reads this flag under the key
        // hideBackButton.
        fragmnet.addHideBackButtonArgument(hideBackButton);
        
        return fragmnet;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {

            if (arguments.getBoolean("hideBackButton")){
                hideBackButton();
            }

            // Reads the flag that newInstance stored; later calls to fetchAgreementTitle and
            // onEmailClicked depend on it.
            this.isFromMakeAPayment = getArguments().getBoolean("IsFromMakeAPayment");
        }
    }
    
	@Override
    protected String fetchAgreementUrl() 
	{
		return configMapper.get("bpaUrl").toString();
	}

	@Override
	protected String fetchAgreementTitle() 
	{
	    // Make a Payment entry gives the Make a Payment title; any other entry, including missing
	    // arguments, gives the Payments Overview title.
	    if (this.isFromMakeAPayment)
        {
            return configMapper.get("paymentAgreementMakeAPaymentTitle").toString(PAYMENT_AGREEMENT_MAKE_A_PAYMENT_TITLE_DEFAULT);
        }
        else
        {
        	return configMapper.get("paymentAgreementOverviewTitle").toString(PAYMENT_AGREEMENT_OVERVIEW_TITLE_DEFAULT);
        }
    }

	@Override
    protected String fetchAgreementEmailConfirmationMessage() 
	{
	      return configMapper.get("bpaAcceptConfirmPopup").toString();
    }

	@Override
	protected void onAgreementAccepted() 
	{
	    // The screen stays blocked until onAcceptSuccess or onAcceptError calls unblockScreen.
	    blockScreen();
	    
		mAnalytics.trackAction("nac.Submit", "I ACCEPT BPA");

		SubmitBPATermsAndConditionsRequest acceptRequest = requestFactory.create(SubmitBPATermsAndConditionsRequest.class);
		// The reply comes back on the bus either as a SubmitBPATermsAndConditionsResponse or as a
		// PaymentServiceError.
		bus.post(acceptRequest);
	}

	@Override
	protected void onAgreementDeclined() 
	{
		mAnalytics.trackAction("nac.Cancel", "I do not Accept BPA");

		DismissalRequest dismissRequest = new DismissalRequest(getActivity());
		bus.post(dismissRequest);
	}

	@Override
	protected void onEmailClicked()
	{
		mAnalytics.trackAction("nac.Print","Email");

		// Sends the app id, the session id, the same title chosen by fetchAgreementTitle and the
		// loaded content; the result comes back through onSendAgreementResponse or
		// onSendAgreementError.
		SendAgreementRequest sendAgreementRequest = requestFactory.create(SendAgreementRequest.class).initialize(Utility.getAppId(getActivity()),
				this.plugin.getApplicationConfiguration().getSessionId().getjSessionId(), fetchAgreementTitle(), fetchContent());
		bus.post(sendAgreementRequest);
	}

	@Override
	protected void onBackClicked(){ 
		DismissalRequest dismissRequest = new DismissalRequest(getActivity());
		bus.post(dismissRequest);
	}
	
	@Override
	public boolean shouldAllowPrompt() {
		return false;
	}
	
	@Subscribe 
	public void onAcceptSuccess(SubmitBPATermsAndConditionsResponse response)
	{ 
		// Unblocks before checking the status, so the screen is released on both success and
		// failure.
		unblockScreen();
		
		String actReturnStatus = response.getResponse().getClientReturnHeader().getReturnStatus();

		// The constant is on the left, so a null return status fails the check and shows the
		// agreement error.
		if (ReturnCode.SUCCESS_RETURN_STATUS.toString().equals(actReturnStatus))  
		{
            // Stores the agreement as the string "true" in the account's user flags.
            this.plugin.getAccount().getBusinessRules().getUserFlags().setString("isBPATermsAgreed",  Boolean.TRUE.toString());
		    
		    // Passes this fragment's back-button state on, so the workflow's doNext opens its next
		    // screen with the same setting.
		    BillPaymentAgreementAccepted bpaAccepted = new BillPaymentAgreementAccepted(this.hideBackButton);
			bus.post(bpaAccepted);
		} 
		else
		{  
			displayAgreementError();

		}
	}
	
	@Subscribe 
	public void onAcceptError(PaymentServiceError e)
	{
		unblockScreen();
		
		// Marks the error as handled before showing this screen's own error.
		e.setHandled();
		displayAgreementError();
	}

	@Subscribe
	public void onSendAgreementResponse(SendAgreementResponse response){
		sendAgreementSuccessHandler(response);
	}

	@Subscribe
	public void onSendAgreementError(SendAgreementError e){
		sendAgreementFailureHandler(e);
	}
}
