package com.ads.comenity.utility.network;

import org.json.JSONObject;

/**
 *  This interface handle the network response success callback
 */
public interface MLANetworkResponseSuccessInterface {

    /**
     * Called with the parsed JSON body when a request succeeds.
     */
    void onSuccess(JSONObject jsonObject);
}
