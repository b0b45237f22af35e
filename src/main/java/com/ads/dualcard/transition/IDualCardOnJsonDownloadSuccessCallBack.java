package com.ads.dualcard.transition;

import org.json.JSONObject;

/**
 * public interface class used to set the download config json
 */
public interface IDualCardOnJsonDownloadSuccessCallBack {
    /**
     * Called with the downloaded configuration once the download succeeds.
     */
    void setJsonConfiguration(JSONObject jsonConfiguration);
}
