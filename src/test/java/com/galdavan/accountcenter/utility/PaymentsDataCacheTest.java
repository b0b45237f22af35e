package com.galdavan.accountcenter.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.com.google.gson.Gson;
import ads.com.squareup.otto.Subscribe;

import android.app.Application;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.network.model.request.payment.payonline.OAuthPayOnlineRequest;
import com.galdavan.accountcenter.network.model.request.payment.payonline.PayOnline;
import com.galdavan.accountcenter.network.model.request.payment.scheduledpayments.OAuthScheduledPaymentRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;
import com.galdavan.accountcenter.network.model.response.payment.PayOnlineResponse;
import com.galdavan.accountcenter.network.model.response.payment.deletepayment.DeletePaymentResponse;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPaymentResponse;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Make a payment and delete a scheduled one: the payment screens hand their requests to the
 * account center's PaymentsDataCache, which sends them on the bus and tells its observers (the
 * review, add-bank-account and detail views) when the replies are in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentsDataCacheTest {

    private ADSNACPlugin plugin;
    private PaymentsDataCache cache;
    private final List<Object> sent = new ArrayList<Object>();
    private final List<Object> told = new ArrayList<Object>();

    @Before
    public void startTheAccountCenterWithAnAccount() {
        new ADSAccountCenter(RuntimeEnvironment.getApplication(), Environment.QA, "retailer", "api-key", null);
        plugin = Injector.resolve(ADSNACPlugin.class);
        plugin.setUserAccount(new Account());
        cache = Injector.resolve(PaymentsDataCache.class);
        cache.bus.register(new Object() {
            @Subscribe
            public void onPayOnline(OAuthPayOnlineRequest request) {
                sent.add(request);
            }

            @Subscribe
            public void onScheduledPayments(OAuthScheduledPaymentRequest request) {
                sent.add(request);
            }
        });
        cache.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                told.add(data);
            }
        });
    }

    /**
     * The graph is static and outlives the test's application; the manifest's receivers of the
     * next application would otherwise be injected from it. The requests the service sent (refused
     * for want of a session) end with the test: their answers would sign out the next test's app.
     */
    @After
    public void dropTheObjectGraph() {
        NacSession.endRequests();
        Injector.destroy();
    }

    @Test
    public void aSubmittedPaymentIsSentAndReportedOnceTheReplyArrives() {
        BankAccount bankAccount = new BankAccount();
        bankAccount.setBankAccountId("B1");
        PaymentTransaction transaction = new PaymentTransaction(new Date(), 25.5, bankAccount, 2);
        transaction.setPaymentAmountType(PaymentFragment.PaymentAmountType.CurrentOtherAmountDue);

        cache.submitPayment(transaction);

        assertEquals(1, sent.size());
        PayOnline payOnline = ((OAuthPayOnlineRequest) sent.get(0)).getRequest().getPayOnline();
        assertEquals("CurrentOtherAmountDue", payOnline.getOption());
        assertEquals("25.50", payOnline.getPmtAmount());
        assertEquals("25.50", payOnline.getOtherAmount());
        assertEquals("B1", payOnline.getBankAccount().getBankAccountId());
        assertTrue(told.isEmpty());

        cache.bus.post(new PayOnlineResponse());

        assertEquals(Collections.<Object>singletonList(Observers.MAKE_A_PAYMENT), told);
    }

    @Test
    public void aDeletionFetchesTheScheduledPaymentsWhichReplaceTheAccountsList() {
        cache.bus.post(new DeletePaymentResponse());

        assertEquals(1, sent.size());
        assertTrue(sent.get(0) instanceof OAuthScheduledPaymentRequest);
        assertTrue(told.isEmpty());

        cache.bus.post(new Gson().fromJson("{\"response\":{\"scheduledPayments\":[{\"scheduledPaymentId\":\"P2\",\"status\":\"Scheduled\"}]}}",
                ScheduledPaymentResponse.class));

        assertEquals(1, plugin.getAccount().getScheduledPayments().size());
        assertEquals("P2", plugin.getAccount().getScheduledPayments().get(0).getScheduledPaymentId());
        assertEquals(Arrays.<Object>asList(Observers.SCHEDULED_PAYMENTS), told);
    }
}
