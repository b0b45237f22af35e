/*
 * Loads images into ImageViews through a Picasso instance built once per ImageLoader, and plays
 * GIFs through Glide. Every loadImage overload first resolves the path with getImage, so data URIs
 * and absolute URLs pass through unchanged while other paths become full URLs built against the
 * injected BaseConfigUrl. The preCacheImage and loadCachedImage methods instead use
 * Picasso.with(context) and the path exactly as given, and loadCachedImage forbids network access.
 * A successful pre-cache is announced on the Otto bus as an ImagePreCacheSuccess event.
 */
package com.galdavan.accountcenter.ui;

import ads.com.bumptech.glide.Glide;
import ads.com.bumptech.glide.load.DataSource;
import ads.com.bumptech.glide.load.engine.DiskCacheStrategy;
import ads.com.bumptech.glide.load.engine.GlideException;
import ads.com.bumptech.glide.load.resource.gif.GifDrawable;
import ads.com.bumptech.glide.request.RequestListener;
import ads.com.bumptech.glide.request.RequestOptions;
import ads.com.bumptech.glide.request.target.Target;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.picasso.Callback;
import ads.com.squareup.picasso.NetworkPolicy;
import ads.com.squareup.picasso.Picasso;
import ads.com.squareup.picasso.Transformation;
import ads.javax.inject.Inject;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;
import android.widget.ImageView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.ui.animation.ADSGifRequestListener;
import com.galdavan.accountcenter.utility.Utility;

public class ImageLoader {

    /**
     * Sentinel loop count meaning the GIF keeps its own loop setting; loadGifImage calls
     * setLoopCount only when the count differs from it, and the four-argument loadGifImage
     * overload passes it.
     */
    private static final int GIF_LOOP_NOT_A_NUMBER = -1;

    @Inject
    Picasso.Builder picassoBuilder;

    @Inject
    BaseConfigUrl baseConfigUrl;

    @Inject
    Bus bus;

    private Utility utility;

    /**
     * Built once in the constructor from the injected builder and shared by all loadImage
     * overloads, unlike the context-based methods that call Picasso.with.
     */
    private Picasso picasso;

    public ImageLoader() {
        // Injection has to run first: picassoBuilder, baseConfigUrl and bus are field-injected, so
        // they are null until this call and the lines below would fail.
        Injector.inject(this);
        bus.register(this);

        // The request handler must be added before build(), because the Picasso instance keeps the
        // handlers its builder held at build time.
        picassoBuilder.addRequestHandler(new DataUriRequestHandler());
        picasso = picassoBuilder.build();

        utility = new Utility(); // CHECKSTYLE:OFF
    }

    /**
     * Example: a path starting with "data:" or an absolute URL is returned as is, while a relative
     * path such as "img/logo.png" goes to Utility.getImageUrl together with baseConfigUrl. A null
     * path still reaches isAbsoluteURL, because isData returns false for it.
     */
    private String getImage(String imagePath) {
        if (isData(imagePath) || Utility.isAbsoluteURL(imagePath)) {
            return imagePath;
        }
        return Utility.getImageUrl(baseConfigUrl, imagePath);
    }

    /**
     * True only for non-empty strings that start with the literal prefix "data:"; null and empty
     * give false, so callers need no check of their own.
     */
    private boolean isData(String path) {
        if (!Utility.isNullOrEmpty(path)) {
            return path.startsWith("data:");
        }
        return false;
    }

    public void loadImage(String imagePath, ImageView target) {
        picasso.load(getImage(imagePath))
            .into(target);
    }

    public void loadImage(String imagePath, ImageView target, Transformation transform) {
        picasso.load(getImage(imagePath))
                .transform(transform)
                .into(target);
    }

    /**
     * Empty event posted on the bus by preCacheImage when a fetch succeeds; subscribers go by its
     * type alone.
     */
    public static class ImagePreCacheSuccess {
    }

    public void loadImage(String imagePath, ImageView target, int placeholder) {
        picasso.load(getImage(imagePath))
                .placeholder(placeholder)
                .into(target);
    }

    /**
     * The placeholder shows until the load completes, and resize scales the decoded bitmap to
     * width by height pixels before it reaches the view.
     */
    public void loadImage(String imagePath, ImageView target, int placeholder, int width, int height) {
        picasso.load(getImage(imagePath))
                .placeholder(placeholder)
                .resize(width, height)
                .into(target);
    }

    public void loadImage(String imagePath, ImageView target,  int placeholder, Transformation transform) {
        picasso.load(getImage(imagePath))
                .placeholder(placeholder)
                .transform(transform)
                .into(target);
    }

    /**
     * The callback is forwarded to into(), so Picasso reports success or error for this target
     * after the placeholder and transform are applied.
     */
    public void loadImage(String imagePath, ImageView target, int placeholder,
                          Transformation transform, Callback callback) {

        picasso.load(getImage(imagePath))
                .placeholder(placeholder)
                .transform(transform)
                .into(target, callback);
    }

    public void loadImage(String imagePath, ImageView target,  int width, int height) {
        picasso.load(getImage(imagePath))
                .resize(width, height)
                .into(target);
    }


    public void loadImage(String imagePath, ImageView target, int width, int height,
                          Callback callback) {

        picasso.load(getImage(imagePath))
                .resize(width, height)
                .into(target, callback);
    }

    /**
     * Fetches the image into Picasso's cache with no target. The path does not go through
     * getImage, so it must already be a full URL. Only success produces a bus event; onError posts
     * nothing.
     */
    public void preCacheImage(Context context, String imagePath) {
        Picasso.with(context)
                .load(imagePath)
                .fetch(new Callback() {
                    @Override
                    public void onSuccess() {
                        bus.post(new ImagePreCacheSuccess());
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * NetworkPolicy.OFFLINE makes Picasso serve the image only from its caches, which pairs with
     * preCacheImage. The path is used unresolved.
     */
    public void loadCachedImage(Context context, String imagePath, ImageView target, int placeholder) {
        Picasso.with(context)
                .load(imagePath)
                .placeholder(placeholder)
                .networkPolicy(NetworkPolicy.OFFLINE).
                into(target);
    }

    /**
     * Same offline-only lookup as the four-argument version, with a transformation applied to the
     * cached bitmap before display.
     */
    public void loadCachedImage(Context context, String imagePath,
                                ImageView target, int placeholder,
                                Transformation transform) {

        Picasso.with(context)
                .load(imagePath)
                .placeholder(placeholder)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .transform(transform)
                .into(target);
    }

    /**
     * Chooses between two inputs: when imagePath is a data URI it is decoded and shown, otherwise
     * imageUrl is loaded as an animated GIF. Any exception, including a malformed Base64 payload,
     * is caught here and never reaches the caller.
     */
    public void loadGifImage(Context context, String imagePath, String imageUrl, ImageView target, final int loopCount) {
        try {
            if (isData(imagePath)) {
                // Only the text after the first comma is decoded, skipping the "data:...;base64,"
                // header. If there is no comma, indexOf gives -1, the substring starts at 0 and
                // the whole string is decoded.
                byte[] decodedString = Base64.decode(imagePath.substring(imagePath.indexOf(",") + 1), Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                // The decoded bitmap becomes the placeholder, so an image is visible while Glide
                // loads the same data URI string below.
                BitmapDrawable placeholder = new BitmapDrawable(context.getResources(), decodedByte);
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(placeholder);
                Glide
                        .with(context)
                        .load(imagePath)
                        .apply(options)
                        .into(target);

            } else {
                // This branch ignores imagePath and loads imageUrl, forcing GIF decoding so the
                // listener receives a GifDrawable.
                Glide
                        .with(context)
                        .asGif()
                        .load(imageUrl)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource, Object model,
                                                           Target<GifDrawable> target,
                                                           DataSource dataSource,
                                                           boolean isFirstResource) {
                                // Runs on the drawable before Glide hands it to the view; a
                                // loopCount of -1 skips the call and keeps the GIF's own setting.
                                if (loopCount != GIF_LOOP_NOT_A_NUMBER) {
                                    resource.setLoopCount(loopCount);
                                }
                                // Returning false lets Glide go on and set the resource on the
                                // target; true would mean the listener had done that itself.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                                        boolean isFirstResource) {
                                // False leaves Glide's default failure handling for the target in
                                // place.
                                return false;
                            }
                        })
                        .into(target);
            }
        } catch (Exception e) {
            // image load failures are ignored
        }
    }

    /**
     * Holds a context and a view; both callbacks return false, leaving Glide's default handling in
     * place.
     */
    public class FallbackListener<T> implements RequestListener<GifDrawable> {
        Context context;
        ImageView target;

        FallbackListener(Context context, ImageView target) {
            this.context = context;
            this.target = target;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

            return false;
        }
    }

    /**
     * Plays the GIF with its own loop setting by passing the GIF_LOOP_NOT_A_NUMBER sentinel.
     */
    public void loadGifImage(Context context, String imagePath, String imageUrl, ImageView target) {
        loadGifImage(context, imagePath, imageUrl, target, GIF_LOOP_NOT_A_NUMBER);
    }

    /**
     * Delegates with a null placeholder, so no placeholder is set.
     */
    public ADSGifRequestListener loadLocalGifResource(Context context, int resId, ImageView target, boolean animate) {
        return loadLocalGifResource(context, resId, target, animate, null);
    }

    /**
     * Loads a GIF from an app resource id with disk caching turned off for this request. The
     * ADSGifRequestListener built from animate is both attached to the request and returned, so
     * the caller keeps a handle on the same listener after loading starts.
     */
    public ADSGifRequestListener loadLocalGifResource(Context context, int resId, ImageView target, boolean animate, Integer placeholder) {
        final ADSGifRequestListener listener = new ADSGifRequestListener(animate);
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // A null placeholder leaves the options without one.
        if (placeholder != null) {
            options = options.placeholder(placeholder);
        }

        Glide
            .with(context)
            .asGif()
            .load(resId)
            .apply(options)
            .listener(listener)
            .into(target);

        return listener;
    }

}
