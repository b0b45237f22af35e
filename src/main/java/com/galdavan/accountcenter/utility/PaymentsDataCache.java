/*
 * Turns the payment screens' calls into request objects built by the injected RequestFactory and
 * posted on the shared bus, then reacts to the matching response events that arrive through its
 * @Subscribe methods. Each finished request ends in notifyChange, which passes an Observers value
 * to this Observable's observers. Deletion and adding a bank account chain a second request before
 * observers hear anything. The scheduled payment list lives on the plugin's account rather than
 * here, so the bus, the plugin and the factory must all be injected before any call.
 */
package com.galdavan.accountcenter.utility;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.GetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.payment.UpdatePayment.UpdatePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.addbankaccount.AddBankAccountRequest;
import com.galdavan.accountcenter.network.model.request.payment.deletepayment.DeletePaymentRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.PayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.ScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.network.model.response.payment.AddBankAccountResponse;
import com.galdavan.accountcenter.network.model.response.payment.PayOnlineResponse;
import com.galdavan.accountcenter.network.model.response.payment.UpdatePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.deletepayment.DeletePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPaymentResponse;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;

/**
 * Sends every payment request of the payment screens and keeps the account's scheduled payments
 * and bank accounts up to date. Observers are told, with an Observers value, which request has
 * finished; failures reach them only as error events on the bus.
 */
public class PaymentsDataCache extends Observable {

	/**
	 * Filled by Injector.inject in the constructor, like the two fields below; all three are null
	 * before that.
	 */
	@Inject
	protected Bus bus;
	@Inject
	protected ADSNACPlugin plugin;
	@Inject
	protected RequestFactory requestFactory;

	public PaymentsDataCache() {
		// Injected first, because bus is null until then.
		Injector.inject(this);
		// Registration makes the @Subscribe methods below receive response events. It only works
		// once bus has been injected.
		bus.register(this);
	}

	/**
	 * The OAuth requests name no account: the access token does. Amounts are sent with two
	 * decimals, e.g. 25.5 as "25.50".
	 */
	public void submitPayment(PaymentTransaction paymentTransaction) {
		// A null amount type falls back to CurrentOtherAmountDue.
		String option = getAmountOption(paymentTransaction.getPaymentAmountType());
		// Locale.US keeps a dot as the decimal mark whatever the device locale is, and no grouping
		// is added. For example, 1234.5 becomes "1234.50".
		String amount = formatAmount(paymentTransaction.getPaymentAmount());
		// With option "CurrentOtherAmountDue" and amount "25.50", the other amount slot also gets
		// "25.50". With any other option that slot is null.
		bus.post(requestFactory.create(PayOnlineRequest.class).initialize(null, paymentTransaction.getPaymentDate(),
				option, amount, getOtherAmount(option, amount), paymentTransaction.getBankAccount()));
	}

	/**
	 * Replaces the scheduled payment with the values of the transaction.
	 */
	public void updatePayment(PaymentTransaction paymentTransaction, ScheduledPayment scheduledPayment) {
		String option = getAmountOption(paymentTransaction.getPaymentAmountType());
		String amount = formatAmount(paymentTransaction.getPaymentAmount());
		bus.post(requestFactory.create(UpdatePaymentRequest.class).initialize(null, paymentTransaction.getPaymentDate(),
				option, amount, getOtherAmount(option, amount), paymentTransaction.getBankAccount(),
				scheduledPayment.getScheduledPaymentId()));
	}

	/**
	 * The scheduled payments are fetched again once the deletion has gone through.
	 */
	public void deletePayment(ScheduledPayment scheduledPayment) {
		// Deletion passes no amount type, so the option is always CurrentOtherAmountDue and the
		// other amount always equals the amount.
		String option = getAmountOption(null);
		// A missing amount is sent as "0.00".
		String amount = formatAmount(scheduledPayment.getAmount() != null ? scheduledPayment.getAmount() : 0);
		bus.post(requestFactory.create(DeletePaymentRequest.class).initialize(null, scheduledPayment.getTranDate(),
				option, amount, getOtherAmount(option, amount)));
	}

	public void requestSchedulePayments() {
		bus.post(requestFactory.create(ScheduledPaymentRequest.class).initialize(null));
	}

	/**
	 * The nickname goes in the request's last slot; an empty nickname is sent as "".
	 */
	public void addBankAccount(String nickName, String routingNumber, String accountNumber) {
		bus.post(requestFactory.create(AddBankAccountRequest.class).initialize(null, routingNumber, accountNumber, nickName));
	}

	@Subscribe
	public void onPayOnlineResponse(PayOnlineResponse response) {
		notifyChange(Observers.MAKE_A_PAYMENT);
	}

	@Subscribe
	public void onUpdatePaymentResponse(UpdatePaymentResponse response) {
		notifyChange(Observers.UPDATE_PAYMENT);
	}

	@Subscribe
	public void onDeletePaymentResponse(DeletePaymentResponse response) {
		// A delete gives observers no signal of its own; they learn of it through the
		// SCHEDULED_PAYMENTS that follows the refetch.
		requestSchedulePayments();
	}

	/**
	 * The account keeps the list; a reply without payments leaves an empty list.
	 */
	@Subscribe
	public void onScheduledPaymentResponse(ScheduledPaymentResponse response) {
		// Without an account the list is kept nowhere, but observers are still notified below.
		if (plugin.getAccount() != null) {
			plugin.getAccount().setScheduledPayments(response.getResponse() != null && response.getResponse().getScheduledPayments() != null
					? response.getResponse().getScheduledPayments() : new ArrayList<ScheduledPayment>());
		}
		notifyChange(Observers.SCHEDULED_PAYMENTS);
	}

	/**
	 * The add reply carries no accounts, so the account data is read again before observers are
	 * told; the new bank account is then in the account's list.
	 */
	@Subscribe
	public void onAddBankAccountResponse(AddBankAccountResponse response) {
		// The account data request takes a callback here, so its reply is handled inline rather
		// than by a @Subscribe method.
		bus.post(requestFactory.create(GetAccountDataRequest.class).initialize(new Callback<GetAccountDataResponse>() {
			@Override
			public void success(GetAccountDataResponse getAccountDataResponse, Response response) {
				// Posting before notifying lets subscribers to GetAccountDataResponse update the
				// account before observers read it.
				bus.post(getAccountDataResponse);
				notifyChange(Observers.ADD_BANK_ACCOUNT);
			}

			@Override
			public void failure(RetrofitError error) {
				// The bank account was added; only the list shown may be out of date.
				notifyChange(Observers.ADD_BANK_ACCOUNT);
			}
		}, false));
	}

	/**
	 * Observable.notifyObservers does nothing unless setChanged was called first, and it clears
	 * the flag again after notifying, so both calls are needed on every change.
	 */
	private void notifyChange(Observers observerType) {
		setChanged();
		notifyObservers(observerType);
	}

	private String getAmountOption(PaymentFragment.PaymentAmountType paymentAmountType) {
		return (paymentAmountType != null ? paymentAmountType : PaymentFragment.PaymentAmountType.CurrentOtherAmountDue).name();
	}

	/**
	 * Compares the option's name, so getAmountOption must have produced the option for this check
	 * to match.
	 */
	private String getOtherAmount(String option, String amount) {
		return PaymentFragment.PaymentAmountType.CurrentOtherAmountDue.name().equals(option) ? amount : null;
	}

	private String formatAmount(double amount) {
		return String.format(Locale.US, "%.2f", amount);
	}
}
