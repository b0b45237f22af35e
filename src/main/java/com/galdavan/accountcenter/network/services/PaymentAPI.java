/*
 * Retrofit declaration of the payment service endpoints, all POSTs under
 * /paymentservice1x/paymentservice10/. Every method takes the session cookie header plus client
 * and channel query parameters and sends its request object as the body. None returns a value;
 * each delivers the parsed response or a RetrofitError to the trailing Callback. PaymentService is
 * the caller shown and builds these arguments from BaseService.
 */
package com.galdavan.accountcenter.network.services;

import ads.retrofit.Callback;
import ads.retrofit.http.Body;
import ads.retrofit.http.Header;
import ads.retrofit.http.POST;
import ads.retrofit.http.Query;

import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.network.model.request.payment.UpdatePayment.ACUpdatePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.addbankaccount.ACAddBankAccountRequest;
import com.galdavan.accountcenter.network.model.request.payment.deletepayment.ACDeletePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.ACPayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.ACScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.submitbpatermsandconditions.ACSubmitBPATermsAndConditionsRequest;
import com.galdavan.accountcenter.network.model.response.payment.AddBankAccountResponse;
import com.galdavan.accountcenter.network.model.response.payment.PayOnlineResponse;
import com.galdavan.accountcenter.network.model.response.payment.SubmitBPATermsAndConditionsResponse;
import com.galdavan.accountcenter.network.model.response.payment.UpdatePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.deletepayment.DeletePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPaymentResponse;

/**
 * Retrofit generates the implementation from these annotations, so the path, header and query
 * names are what reaches the server. The Java method names may differ from the paths, as
 * getScheduledPayments and scheduledpayments show.
 */
public interface PaymentAPI {

  /**
   * On success the callback receives a PayOnlineResponse; transport and HTTP errors arrive through
   * its failure method instead.
   */
  @POST("/paymentservice1x/paymentservice10/payonline")
  public void payonline(@Body ACPayOnlineRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<PayOnlineResponse> callback);

  @POST("/paymentservice1x/paymentservice10/addbankaccount")
  public void addbankaccount(@Body ACAddBankAccountRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<AddBankAccountResponse> callback);

  @POST("/paymentservice1x/paymentservice10/scheduledpayments")
  public void getScheduledPayments(@Body ACScheduledPaymentRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<ScheduledPaymentResponse> callback);

  @POST("/paymentservice1x/paymentservice10/submitbpatermsandconditions")
  public void submitbpatermsandconditions(@Body ACSubmitBPATermsAndConditionsRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<SubmitBPATermsAndConditionsResponse> callback);

  @POST("/paymentservice1x/paymentservice10/deletepayment")
  public void deletePayment(@Body ACDeletePaymentRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<DeletePaymentResponse> callback);

  @POST("/paymentservice1x/paymentservice10/updatepayment")
  public void updatePayment(@Body ACUpdatePaymentRequest body, @Header("cookie") JSessionCookie cookie, @Query("client") String client, @Query("channel") String channel, Callback<UpdatePaymentResponse> callback);
}
