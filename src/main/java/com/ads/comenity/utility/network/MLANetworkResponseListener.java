/*
 * Adapts Volley callbacks to the app's success and failure interfaces: Volley calls onResponse or
 * onErrorResponse, and each passes its argument on unchanged.
 */
package com.ads.comenity.utility.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Hands a Volley JSON response to a success interface or a Volley error to a failure interface; one
 * instance is built for each of the two roles.
 */
public class MLANetworkResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {

    private MLANetworkResponseSuccessInterface mSuccessInterface;
    private MLANetworkResponseFailureInterface mFailureInterface;

    /**
     * Each constructor sets only one interface and leaves the other null. A success-only instance
     * must therefore be passed only as the Response.Listener, and a failure-only one only as the
     * ErrorListener; otherwise the unused callback throws NullPointerException.
     */
    public MLANetworkResponseListener(MLANetworkResponseSuccessInterface successInterface) {
        mSuccessInterface = successInterface;
    }

    public MLANetworkResponseListener(MLANetworkResponseFailureInterface failureInterface) {
        mFailureInterface = failureInterface;
    }

    @Override
    public void onResponse(JSONObject response) {
        mSuccessInterface.onSuccess(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        mFailureInterface.onFailure(error);
    }
}
