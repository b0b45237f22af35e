/*
 * Downloads the remote app configuration in two stages: a version JSON is fetched first, and only
 * when the data manager reports a changed version is the full config JSON fetched, parsed and
 * handed to the image step. The image step requests every image the data manager lists and uses
 * the static counter mImageRequestCount to save the new JSON and post MLAOnJsonConfigChanged once
 * the last image arrives. If no images are listed, the save and post happen at once. Every request
 * goes through the shared MLANetworkManager queue.
 */
package com.ads.comenity.utility.network;

import android.content.Context;
import android.graphics.Bitmap;

import com.ads.comenity.R;
import com.ads.comenity.utility.event.MLABusProvider;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.theme.MLADataManager;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * This class holds the responsibility to handle the various network requests.
 */
public class MLANetworkRequestHandler {

    /**
     * The tag takes MLANetworkManager's simple name, so log lines from this class appear under
     * that name.
     */
    public static final String TAG = MLANetworkManager.class.getSimpleName();

    // Tag for the config json requests
    public static final String REQ_TAG_CONFIG_JSON = "REQ_TAG_CONFIG_JSON";

    // Image request count
    private static int mImageRequestCount = 0;

    /**
     * Method handle the image request.
     *
     * @param context Hold context object
     */
    public static void downloadAppConfigDataImages(final Context context, final JSONObject jsonResponse) {

        HashMap<String, String> imageFiles = MLADataManager.getInstance().getImagesToBeDownloadedList();
        // A null or empty list skips all image requests, and the JSON is saved and the change
        // event posted straight away.
        if (imageFiles == null || (imageFiles != null && imageFiles.size() ==0)) {
            MLADataManager.getInstance().saveUpdatedJsonData(context, jsonResponse);
            MLABusProvider.getInstance().post(new MLAOnJsonConfigChanged());
            return;
        }

        ArrayList<String> imageKeys = new ArrayList<>(imageFiles.keySet());
        // Each round counts from zero, whatever an earlier round with a failed image left.
        mImageRequestCount = 0;

        for (int index = 0; index <imageFiles.size(); index++) {

            String fileUrl = imageFiles.get(imageKeys.get(index));
            // The file name is the text after the last slash, so ".../img/logo.png" gives
            // "logo.png". A URL with no slash gives lastIndexOf -1, which keeps the whole URL. The
            // name is both the storage file name and the request tag.
            final String imageName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
            // Max width and height of 0 ask Volley for the bitmap at full size, without scaling.
            ImageRequest imageRequest = new ImageRequest(fileUrl, new com.android.volley.Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    MLALogger.i(TAG, "Image received" + imageName);
                    // With three images the counter goes 3, 2, 1, 0, and only the response that
                    // brings it to zero saves the JSON and posts the event.
                    mImageRequestCount--;
                    MLADataManager.getInstance().saveBitmapImageToInternalStorage(context, response, imageName);
                    if (mImageRequestCount == 0) {
                        MLADataManager.getInstance().saveUpdatedJsonData(context, jsonResponse);
                        MLABusProvider.getInstance().post(new MLAOnJsonConfigChanged());
                    }
                }
            }, 0, 0, null,
                    null, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed image is only logged and never lowers the counter, so the JSON is
                    // not saved or posted in that round; the next round fetches it again.
                    MLALogger.i(TAG, "Image Failed" + imageName);
                }
            });
            // An image name that comes out empty, as from a URL ending in a slash, falls back to
            // MLANetworkManager's default tag.
            MLANetworkManager.getInstance(context).addToRequestQueue(imageRequest, imageName);
            // Volley delivers responses on the main thread by default, so when this runs from a
            // Volley callback every increment happens before any onResponse can decrement.
            mImageRequestCount++;
        }

    }

    /**
     * Method downloads the version json and requests the app config data json file when the version has changed.
     *
     * @param context Context Object
     */
    public static void makeAppConfigDataJsonFileDownloadRequest(final Context context) {

        // The URL is the base path followed by platform, type and folder name, with the version
        // file name from resources at the end.
        String url = "https://config.example/cardapp/" + MLADataManager.getMLABaseDataModel().getPlatform() + "/"
                + MLADataManager.getMLABaseDataModel().getType() + "/" + MLADataManager.getMLABaseDataModel().
                getFolderName() + "/" + context.getString(R.string.file_mla_version_json);
        // Method 0 is a GET request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, (JSONObject) null,
                new MLANetworkResponseListener(new MLANetworkResponseSuccessInterface() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        MLALogger.i(TAG, jsonObject.toString());
                        // When the version is unchanged nothing more is requested, and the stored
                        // config stays as it is.
                        boolean isNewVersion = MLADataManager.getInstance().isJsonAppConfigDataVersionChanged(jsonObject);
                        if (isNewVersion) {
                            downloadAppConfigDataJsonFile(context);
                        }
                    }

                }), new MLANetworkResponseListener(new MLANetworkResponseFailureInterface() {

            @Override
            public void onFailure(VolleyError error) {
                // A VolleyError can carry a null message, so the fallback logs the error object
                // itself.
                if (error.getMessage() != null) {
                    MLALogger.i(TAG, error.getMessage());
                } else {
                    MLALogger.i(TAG, "Network failure exception" + error);
                }
            }

        }));
        // Both JSON requests share REQ_TAG_CONFIG_JSON, so a tag-based cancelAll on the queue
        // removes them together.
        MLANetworkManager.getInstance(context).addToRequestQueue(jsonObjectRequest, REQ_TAG_CONFIG_JSON);
    }

    /**
     * Method downloads the app config data files from server and store in a storage
     *
     * @param context Context object
     */
    public static void downloadAppConfigDataJsonFile(final Context context) {

        // This URL matches the version URL except for the final file name, which is the config
        // JSON's resource string.
        String url = "https://config.example/cardapp/" + MLADataManager.getMLABaseDataModel().getPlatform() + "/"
                + MLADataManager.getMLABaseDataModel().getType() + "/" + MLADataManager.getMLABaseDataModel().
                getFolderName() + "/" + context.getString(R.string.file_mla_config_json);
        // Method 0 is a GET request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, (JSONObject) null,
                new MLANetworkResponseListener(new MLANetworkResponseSuccessInterface() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        MLALogger.i(TAG, jsonObject.toString());
                        // Parsing runs before the image step, which reads the data manager's image
                        // list, and the same response object is later saved once the images
                        // complete.
                        MLADataManager.getInstance().parseRuntimeJsonDataFromResponse(jsonObject);
                        MLANetworkRequestHandler.downloadAppConfigDataImages(context, jsonObject);

                    }

                }), new MLANetworkResponseListener(new MLANetworkResponseFailureInterface() {

            @Override
            public void onFailure(VolleyError error) {
                if (error.getMessage() != null) {
                    MLALogger.i(TAG, error.getMessage());
                } else {
                    MLALogger.i(TAG, "Network failure exception" + error);
                }
            }

        }));
        MLANetworkManager.getInstance(context).addToRequestQueue(jsonObjectRequest, REQ_TAG_CONFIG_JSON);
    }


}
