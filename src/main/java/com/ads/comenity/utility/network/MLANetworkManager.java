package com.ads.comenity.utility.network;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * This class is used to handle the networking operations.
 */

public class MLANetworkManager {

    public static final String TAG = MLANetworkManager.class.getSimpleName();

    // RequestQueue from volley framework
    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;

    private static MLANetworkManager mInstance;
    /**
     * Holds the context from the first getInstance call only; later calls with another context
     * never replace it, and the request queue is built from it.
     */
    private static Context mContext;

    private MLANetworkManager() {

    }

    /**
     * Method to create a single and only instance of this class
     *
     * @param context context object
     * @return MLANetworkManager instance
     */

    public static synchronized MLANetworkManager getInstance(Context context) {
        // Only the first caller's context is kept; later contexts are ignored once the instance
        // exists.
        if (mInstance == null) {
            mContext = context;
            mInstance = new MLANetworkManager();
        }
        return mInstance;
    }

    /**
     * Method to get request queue instance
     *
     * @return Returns the request queue
     */

    public RequestQueue getNetworkRequestQueue() {
        // The queue is created lazily on first use from the stored context, so getInstance must
        // have been called before this.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }

    /**
     * Method to add the network request concern request queue
     *
     * @param request Request object
     * @param tag     Holds tag to track the request
     * @param <T>     Generic class for the request
     */

    public <T> void addToRequestQueue(com.android.volley.Request<T> request, String tag) {
        // set the default tag if tag is empty
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        // The tag is set before queuing so requests can later be grouped or matched by it; an
        // empty or null tag falls back to TAG.
        getNetworkRequestQueue().add(request);
    }

    /**
     * Method add request to queue with default tagName
     *
     * @param request Request object
     * @param <T>     Generic class for the request
     */

    public <T> void addToRequestQueue(com.android.volley.Request<T> request) {
        // Uses the class name as the tag, the same default the two-argument overload applies for
        // an empty tag.
        request.setTag(TAG);
        getNetworkRequestQueue().add(request);
    }
}
