/*
 * Keeps the plugin's current account in step with transaction results from the event bus. A
 * success response stores the transaction list, while a transactions error or a network error
 * response marks the account as having a network failure. Each instance injects itself and
 * registers on the bus when built.
 */
package com.galdavan.accountcenter.accountactivity;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorResponse;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.TransactionsError;

import java.util.ArrayList;
import java.util.List;

public class TransactionsManager {


    private static final String TAG = TransactionsManager.class.getSimpleName();

    @Inject
    ADSNACPlugin plugin;

    @Inject
    Bus bus;

    public TransactionsManager() {
        // Fields are injected before bus.register, which would otherwise run on a null bus.
        Injector.inject(this);
        bus.register(this);
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void onTransactionsResponse(TransactionsResponse transactionsResponse) {
        Injector.inject(this);
        Log.d(TAG, "onTransactionsResponse received event.");

        // Any return code other than transaction success leaves the account untouched, and a null
        // transaction list is stored as an empty list.
        if (transactionsResponse.getResponse().getClientReturnHeader().getReturnCode().equals(ReturnCode.ACC_GET_TRANSACTION_SUCCESS.toString())) {
            List transactions;
            if (transactionsResponse.getResponse().getTransactionList() != null) {
                transactions = transactionsResponse.getResponse().getTransactionList().getTransactions();
            } else {
                transactions = new ArrayList<>();
            }
            if (plugin.getAccount() != null) {
                plugin.getAccount().setTransactions(transactions);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onTransactionsFailure(TransactionsError transactionsError) {
        // With no current account the failure is dropped.
        if (plugin.getAccount() != null) {
            plugin.getAccount().setNetworkFailure(true);
        }
    }
    
    /**
     * Otto delivers by event type, so any NetworkErrorResponse posted on the bus reaches this
     * method, not only one from a transactions request.
     */
    @Subscribe
    public void onTransactionNetworkErrorResponse(NetworkErrorResponse transactionsError){
        if (plugin.getAccount() != null) {
            plugin.getAccount().setNetworkFailure(true);
        }
    }
}
