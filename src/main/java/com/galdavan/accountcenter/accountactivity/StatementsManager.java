/*
 * Receives statement responses from the event bus and copies their statement list onto the
 * plugin's current account. The constructor injects its fields and then registers on the bus, so
 * each new instance starts listening at once.
 */
package com.galdavan.accountcenter.accountactivity;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.model.response.account.statements.StatementsResponse;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class StatementsManager {


    private static final String TAG = StatementsManager.class.getSimpleName();

    @Inject
    ADSNACPlugin plugin;

    @Inject
    Bus bus;


    public StatementsManager() {
        // Injection has to run first, because bus stays null until Injector fills it and register
        // would then fail.
        Injector.inject(this);
        bus.register(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onStatementsResponse(StatementsResponse statementsResponse ) {
        Injector.inject(this);
        Log.d(TAG, "onStatementsResponse received event.");
        // Only a success return code changes the account; any other code is ignored. A missing
        // statement list is stored as an empty list, and with no current account the response is
        // dropped.
        if (statementsResponse.getResponse().getClientReturnHeader().getReturnCode().equals(ReturnCode.ACC_GET_STATEMENT_SUCCESS.toString())) {
            List statements;
            if (statementsResponse.getResponse().getStatementList() != null) {
                statements = statementsResponse.getResponse().getStatementList().getStatements();
            } else {
                statements = new ArrayList<>();
            }
            if (plugin.getAccount() != null) {
                plugin.getAccount().setStatements(statements);
            }
        }
    }


}
