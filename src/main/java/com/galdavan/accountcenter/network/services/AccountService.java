/*
 * Receives account requests from the Otto bus and forwards each one to AccountAPI, together with
 * the session cookie, client and channel from BaseService. Transactions and statement content
 * reply through the request's own callback. Statements use a callback built from the request and
 * StatementsError.
 */
package com.galdavan.accountcenter.network.services;

import ads.com.squareup.otto.Subscribe;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.account.statementcontent.ACStatementContentRequest;
import com.galdavan.accountcenter.network.model.request.account.statements.ACStatementsRequest;
import com.galdavan.accountcenter.network.model.request.account.transactions.ACTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.error.StatementsError;

import javax.inject.Inject;

public class AccountService extends BaseService {

    @Inject
    protected AccountAPI accountAPI;

    public AccountService() {
        super();
        // Injection runs before bus registration, so accountAPI is set before any subscriber
        // method can be invoked.
        Injector.inject(this);
        bus.register(this);
    }

    @Subscribe
    public void transactions(ACTransactionsRequest request) {
        accountAPI.transactions(request, getSessionId(), getClient(), getChannel(), request.getCallback());
    }

    @Subscribe
    public void statements(ACStatementsRequest request) {
        accountAPI.statements(request, getSessionId(), getClient(), getChannel(), new TypedErrorHandlingCallback<>(
                request, StatementsError.class));
    }

    @Subscribe
    public void statementContent(ACStatementContentRequest request) {
        accountAPI.statementContent(request, getSessionId(), getClient(), getChannel(), request.getCallback());
    }
}
