/*
 * A tappable list row that inflates the make-a-payment layout into itself. On click it logs an
 * analytics action and starts the payment flow through the injected utility, using the plugin's
 * current activity. It enables the inherited tap-state animation and supplies its container as the
 * background view the base class asks for.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.javax.inject.Inject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.view.TappableAnimationView;
import com.galdavan.accountcenter.utility.ActionsPaymentsUtility;

public class MakeAPaymentListItemView extends TappableAnimationView  {

    @SuppressWarnings("unused")
    private static final String TAG = MakeAPaymentListItemView.class.getSimpleName();

    @Inject        ADSNACPlugin plugin;
    @Inject protected ActionsPaymentsUtility actionsPaymentsUtility;

    public MakeAPaymentListItemView(Context context) {
        super(context);
        initializeView(context);
    }

    public MakeAPaymentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public MakeAPaymentListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    /**
     * This class performs no injection itself. plugin and actionsPaymentsUtility are read only
     * inside the click handler, so they must be set before the first tap, not during construction.
     */
    private void initializeView(Context context) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.ads_make_a_payment_list_item, this);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Home:MakeAPayment");
                // The fragment controller is looked up at tap time, so the activity used is
                // whichever one the controller holds at that moment.
                actionsPaymentsUtility.makeAPaymentAction(plugin.getFragmentController().getActivity(), true);
            }
        });
    }

    @Override
    protected View getBackgroundView() {
        return findViewById(R.id.adsnac_payments_overview_list_item_container);
    }

    @Override
    protected boolean shouldAnimateTapState() {
        return true;
    }

}
