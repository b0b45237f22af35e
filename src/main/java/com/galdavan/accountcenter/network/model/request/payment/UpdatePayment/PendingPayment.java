/*
 * Holds the id of a scheduled payment so an update request can name the pending payment it
 * changes; the constructor stores the value as given.
 */
package com.galdavan.accountcenter.network.model.request.payment.UpdatePayment;

import ads.com.google.gson.annotations.Expose;

public class PendingPayment {

	@Expose
	private String scheduledPaymentId;

	public PendingPayment(String scheduledPaymentId) {
		this.scheduledPaymentId = scheduledPaymentId;
	}
	
	public String getScheduledPaymentId() {
		return scheduledPaymentId;
	}

	public void setScheduledPaymentId(String scheduledPaymentId) {
		this.scheduledPaymentId = scheduledPaymentId;
	}
}
