/*
 * Shows the details of one scheduled payment or one transaction and returns to the previous
 * screen. newInstance stores the objects in fields, and onActivityCreated hands them to
 * PaymentDetailView, trying the scheduled payment first. The action bar is set up on every
 * onStart, with a back button that records analytics and goes back. A PaymentDeleted or
 * PaymentDetailsGoBackRequest event refreshes the payment overview list and goes back. onDetach
 * removes the view as an observer of the payments cache, and onDestroyView unregisters it from the
 * bus.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.PaymentDeleted;
import com.galdavan.accountcenter.bus.PaymentDetailsGoBackRequest;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.payments.animation.HideAllViewsListener;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.payments.PaymentDetailView;
import com.galdavan.accountcenter.utility.PaymentsDataCache;

public class PaymentDetailFragment extends ADSNACFragment implements HideAllViewsListener{
	@SuppressWarnings("unused")
	private static final String TAG = PaymentDetailFragment.class.getSimpleName(); 
    private PaymentDetailView paymentDetailView;
    private RelativeLayout mContainer;
    
    /**
     * Filled by the generated inject adapter; onDetach checks it for null before use.
     */
    @Inject
    public PaymentsDataCache paymentsDataCache;
    
    /**
     * At most one of these two is shown; the scheduled payment wins when both are set.
     */
    private ScheduledPayment scheduledPayment;
    private Transaction transaction;
    
    public static PaymentDetailFragment newInstance(ScheduledPayment scheduledPayment, Transaction transaction){
	    PaymentDetailFragment fragment = new PaymentDetailFragment();
        fragment.setScheduledPayment(scheduledPayment);
        fragment.setTransaction(transaction);
        // The back button is shown, because false is passed as the hide flag.
        fragment.addHideBackButtonArgument(false);
	    return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
	    super.onCreateView(inflater, container, savedInstanceState);
	    this.view = inflater.inflate(R.layout.ads_fragment_payment_detail,container,false);
	    this.paymentDetailView  = (PaymentDetailView)this.view.findViewById(R.id.ads_enac_payment_detail_view);
	    this.mContainer = (RelativeLayout)this.view.findViewById(R.id.ads_enac_payment_detail_container);
	    // The container background color comes from the bodyBackground config key.
	    this.mContainer.setBackgroundColor(configMapper.get("bodyBackground").toColor());

	    return this.view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // When both are null, the view is left as inflated.
        if (this.scheduledPayment != null){
            this.paymentDetailView.setupView(this.scheduledPayment);
        }else if (this.transaction != null){
            this.paymentDetailView.setupView(this.transaction);
        }
        
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the title and the listeners are set again when the fragment
        // returns to the foreground.
        setUpActionBar();
    }
    
    private void setUpActionBar(){
        showActionBar();
        setActionBarTitle(configMapper.get("viewPaymentDetailsTitle").toString());
        setActionBarTransparent(false);
        // Clears any right button listener left by an earlier screen.
        setRightListener(null);
        setClickListeners();

    }
    
    public void setScheduledPayment(ScheduledPayment mScheduledPayment){
        this.scheduledPayment = mScheduledPayment;
    }
    
    public void setTransaction(Transaction mTransaction){
        this.transaction = mTransaction;
    }
    
    private void setClickListeners(){
        this.setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View clickedView) {
                mAnalytics.trackAction("nac.navElementSelected", "NAC:Secure:Payments:PaymentDetails:Back");
                PaymentDetailFragment.this.goBack();
            }
        }, hideBackButton);
    }
    
    public void hideAllViews() {
    }

    @Override
    public void onDetach(){
    	super.onDetach();
        if(paymentsDataCache == null){
            return;
        }
        // Stops the detail view from observing the payments cache once the fragment is detached.
        paymentsDataCache.deleteObserver(this.paymentDetailView);
    }
    
    @Subscribe
    public void
    onPaymentsDeleted(PaymentDeleted event){
    	mAnalytics.trackAction("nac.deletePaymentSuccess");
    	// A static call, so the overview list reloads without holding a reference to the overview
    	// fragment.
    	PaymentOverviewFragment.refreshList();
    	
    	goBack();
    }
    
    @Subscribe
    public void onGoBackRequest(PaymentDetailsGoBackRequest request) {
		PaymentOverviewFragment.refreshList();
		
		goBack();
	}
    
    @Override
    public void onDestroyView(){
    	super.onDestroyView();
    	if (this.paymentDetailView!=null){
    		// Unregisters the detail view from the bus so it gets no events after its views are
    		// destroyed.
    		this.bus.unregister(this.paymentDetailView);
    	}
    }
}
