package com.galdavan.accountcenter.ui.common;

import android.content.Context;
import android.net.Uri;

/**
 * The Interface GlideInterceptor.
 * 
 */
public interface GlideInterceptor {

    /**
     * Called to load an image.
     * 
     * @param c
     *          The context
     * @param uri
     *          A URI to an image
     * @param width
     *          Image width
     * @param height
     *          Image height
     */
    void loadImageFromURL(Context c, Uri uri, int width, int height);

}
