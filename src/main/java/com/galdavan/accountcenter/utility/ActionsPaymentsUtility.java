/*
 * Opens the make-a-payment workflow by posting a route change with a horizontal slide on the
 * injected bus, carrying the update flag as a route property.
 */
package com.galdavan.accountcenter.utility;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;

/**
 * Starts the make-a-payment flow from the secure home screens.
 */
public class ActionsPaymentsUtility {

	@Inject
	protected Bus bus;

	/**
	 * Injection runs in the constructor, so bus is set before makeAPaymentAction can post on it.
	 */
	public ActionsPaymentsUtility() {
		Injector.inject(this);
	}

	/**
	 * The flag reaches MakeAPaymentWorkflow as the "updateSchedulePayments" route property; it
	 * decides whether the scheduled payments are fetched again after the payment is made.
	 */
	public void makeAPaymentAction(Context context, boolean updateSchedulePayments) {
		bus.post(new RouteChangeRequest(WorkflowRegistry.MAKE_A_PAYMENT, TransitionType.SLIDE_HORIZONTAL)
				.withProperty("updateSchedulePayments", updateSchedulePayments));
	}
}
