/*
 * Loads remote images into ImageViews with Glide and can fetch images ahead of time so they are
 * already in Glide's cache. loadImage and loadCachedImage both scale the image with fitCenter.
 * loadCachedImage can attach a FallbackListener, which puts the spinner drawable into the same
 * view when a load fails. preCacheImage only downloads and never touches a view.
 */
package com.galdavan.accountcenter.ui;

import ads.com.bumptech.glide.Glide;
import ads.com.bumptech.glide.load.DataSource;
import ads.com.bumptech.glide.load.engine.DiskCacheStrategy;
import ads.com.bumptech.glide.load.engine.GlideException;
import ads.com.bumptech.glide.request.RequestListener;
import ads.com.bumptech.glide.request.RequestOptions;
import ads.com.bumptech.glide.request.target.Target;
import ads.com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.galdavan.accountcenter.R;

public class GliderLoader {

    /**
     * These 50 by 50 values are only the size given to downloadOnly; they set no display size for
     * any view.
     */
    private static final int INITIAL_WIDTH = 50;
    private static final int INITIAL_HEIGHT = 50;

    public void loadImage(Context context, String image, ImageView imageView) {
        // The ObjectKey signature built from the image string becomes part of Glide's cache key,
        // so requests for the same string with this signature share cached results.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .signature(new ObjectKey(image));

        Glide.with(context).load(image).apply(options).into(imageView);
    }

    public void preCacheImage(Context context, String image) {
        Glide.with(context).load(image).downloadOnly(INITIAL_WIDTH, INITIAL_HEIGHT);
    }

    public void loadCachedImage(Context context, String url, ImageView imageView, boolean showLoader) {

        FallbackListener listener = null;
        // When showLoader is false the listener stays null, so a failed load gets no spinner from
        // this class.
        if (showLoader) {
            listener = new FallbackListener(context, imageView);

        }

        // The fallback is used when the url is null, and DiskCacheStrategy.DATA keeps the
        // downloaded source data on disk rather than the resized result.
        RequestOptions options = new RequestOptions().fitCenter()
                .fallback(R.drawable.ads_three_d_spinner).diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(context).load(url).apply(options).listener(listener).into(imageView);


    }

    /**
     * Request listener that loads a fallback resource when loading fails.
     */
    public class FallbackListener<T> implements RequestListener<Drawable> {
        ImageView imageView;
        Context context;


        /**
         * Keeps the context and target view so the spinner can be loaded into that same view after
         * a failure.
         */
        FallbackListener(Context context, ImageView imageView) {
            this.context = context;
            this.imageView = imageView;
        }

        private void loadFallbackResource() {

            final RequestOptions options = new RequestOptions().fitCenter();

            // Posted: Glide starts no load into the view from inside its own failure callback.
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context).load(R.drawable.ads_three_d_spinner).apply(options).into(imageView);
                }
            });

        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            // Returning false lets Glide also apply its own error handling before the spinner load
            // runs.
            loadFallbackResource();
            return false;
        }

        /**
         * Returning false lets Glide set the loaded resource on the target as usual.
         */
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }


    }


}
