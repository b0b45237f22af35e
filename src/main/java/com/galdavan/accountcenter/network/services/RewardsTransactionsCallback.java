package com.galdavan.accountcenter.network.services;

import ads.com.google.gson.Gson;
import ads.com.google.gson.reflect.TypeToken;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.util.Log;

import com.galdavan.accountcenter.network.callback.TypedErrorHandlingCallback;
import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsTransactionsError;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;
import com.galdavan.accountcenter.utility.Utility;

import java.io.IOException;
import java.util.HashMap;

public class RewardsTransactionsCallback extends TypedErrorHandlingCallback<GetRewardsTransactionsResponse> {
    private static final String TAG = "RewardsService";

    public RewardsTransactionsCallback(NetworkRequest request, Class<? extends GetRewardsTransactionsError> errorClass) {
        super(request, errorClass);
    }

    @Override
    public void success(GetRewardsTransactionsResponse response, Response response2) {
        // The mosaic rewards map is filled before posting, so subscribers receive a response
        // with it already set whenever the body could be read.
        setUpMaps(response.getResponse(), response2);
        bus.post(response);
    }

    @Override
    public void failure(RetrofitError error) {
        if (Utility.isCertPinError(error))
        {
            Utility.handleCertPinningError(bus, error);
        }
        else
        {
            // Unlike the certificates callback, this error carries no RetrofitError, so
            // subscribers only learn that the call failed.
            GetRewardsTransactionsError getRewardsTransactionsError = new GetRewardsTransactionsError();
            bus.post(getRewardsTransactionsError);
        }
    }

    /**
     * Reads the raw response body a second time and copies its response.mosaicRewards object, as a
     * name to value map, into the typed response.
     */
    private void setUpMaps(com.galdavan.accountcenter.network.model.response.rewards.getrewardstransaction.Response mResponse, Response response) {
        String json = "";

        try {
            // If reading the body throws, the IOException is logged and the map is left unset.
            json = Utility.fromStream(response.getBody().in());
        } catch (IOException e) {
            Log.e(TAG, "Error setUpMaps, IOException: " + e.getMessage(), e);
            return;
        }

        Gson gson = new Gson();
        // The full map type is passed, so Gson builds a HashMap at each of the three levels.
        HashMap<String, HashMap<String, HashMap<String, Object>>> data = gson.fromJson(json, new TypeToken<HashMap<String, HashMap<String, HashMap<String, Object>>>>() {}.getType());
        mResponse.setMosaicRewardsMap(data.get("response").get("mosaicRewards"));
    }

}
