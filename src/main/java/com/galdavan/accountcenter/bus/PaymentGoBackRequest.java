/*
 * Immutable request with an optional screen name.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to close its top view; with an id it first goes back to the
 * screen of that name.
 */
public class PaymentGoBackRequest {

    private final String id;

    public PaymentGoBackRequest() {
        // Delegates with a null id, so only the top view is closed.
        this(null);
    }

    public PaymentGoBackRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
