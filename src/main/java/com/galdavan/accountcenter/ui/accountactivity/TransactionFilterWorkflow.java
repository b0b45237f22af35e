/*
 * Opens the transaction filter screen once the user is authenticated, using a vertical slide. It
 * reports "TransactionFilter" as its analytics key.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * Opens the transaction filter over the transaction history.
 */
public class TransactionFilterWorkflow extends SecureWorkflow {

    public TransactionFilterWorkflow() {
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        // A new fragment is built on each route, and it copies the history's current filter in its
        // own onCreate.
        plugin.getFragmentController().changeFragments(TransactionFilterFragment.newInstance(),
                TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT);
    }

    @Override
    public String getOmnitureKey() {
        return "TransactionFilter";
    }
}
