/*
 * Bus subscriber for payment requests. Each handler receives a request object posted on the event
 * bus and makes the matching PaymentAPI call with the session cookie, client and channel from
 * BaseService. Every call hands its outcome to a TypedErrorHandlingCallback built from the request
 * and an error class, so response handling lives there, not here. payOnline and
 * submitBpaTermsAndConditions share PaymentServiceError, while the other handlers each have their
 * own error type.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.payment.UpdatePayment.ACUpdatePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.addbankaccount.ACAddBankAccountRequest;
import com.galdavan.accountcenter.network.model.request.payment.deletepayment.ACDeletePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.ACPayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.ACScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions.ACSubmitBPATermsAndConditionsRequest;
import com.galdavan.accountcenter.network.model.response.error.AddBankAccountError;
import com.galdavan.accountcenter.network.model.response.error.DeletePaymentError;
import com.galdavan.accountcenter.network.model.response.error.PaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.ScheduledPaymentServiceError;
import com.galdavan.accountcenter.network.model.response.error.UpdatePaymentServiceError;

import javax.inject.Inject;

public class PaymentService extends BaseService {

  private static final String TAG = "PaymentService";

  @Inject
  protected PaymentAPI api;

  public PaymentService() {
    // api must be injected before bus.register, because once registered the bus may deliver
    // payment requests to these handlers.
    Injector.inject(this);

    bus.register(this);

  }

  @Subscribe
  public void payOnline(ACPayOnlineRequest request) {
    api.payonline(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
            request, PaymentServiceError.class));
  }

  @Subscribe
  public void submitBpaTermsAndConditions(ACSubmitBPATermsAndConditionsRequest request) {
    // Shares PaymentServiceError with payOnline, so failures of the two calls are reported as the
    // same error type.
    api.submitbpatermsandconditions(request, getSessionId(), getClient(), getChannel(),
        new TypedErrorHandlingCallback<>(request, PaymentServiceError.class));
  }

  @Subscribe
  public void addBankAccount(ACAddBankAccountRequest request) {
    api.addbankaccount(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, AddBankAccountError.class));
  }

  @Subscribe
  public void getScheduledPayments(ACScheduledPaymentRequest request) {
    // Scheduled-payment failures are reported as ScheduledPaymentServiceError, separate from the
    // other payment errors.
    api.getScheduledPayments(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, ScheduledPaymentServiceError.class));
  }

  @Subscribe
  public void deletePayment(ACDeletePaymentRequest request) {
    api.deletePayment(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, DeletePaymentError.class));
  }

  @Subscribe
  public void updatePayment(ACUpdatePaymentRequest request) {
    // Update failures are reported as UpdatePaymentServiceError, distinct from the
    // PaymentServiceError used for paying online.
    api.updatePayment(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
        request, UpdatePaymentServiceError.class));
  }
}
