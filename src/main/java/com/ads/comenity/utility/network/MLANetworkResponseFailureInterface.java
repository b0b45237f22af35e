package com.ads.comenity.utility.network;

import com.android.volley.VolleyError;

/**
 *  This interface handle the network response failure callback
 */
public interface MLANetworkResponseFailureInterface {

    /**
     * Called with the Volley error when a request fails.
     */
    void onFailure(VolleyError error);
}
