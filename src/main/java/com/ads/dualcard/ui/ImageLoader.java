/*
 * Loads remote and inline images into views through one process-wide instance. The first
 * getInstance call builds it with that call's context, a Picasso instance with an extra request
 * handler, and a Utility. Later calls get the same instance, whatever context they pass. The
 * loadImage overloads pass the URL through getImage and then Picasso; they differ only in
 * placeholder, transform, resize and callback. GIFs go through Glide instead, and logo loading
 * adds a size check that caps the height of very wide images.
 */
package com.ads.dualcard.ui;

import ads.com.bumptech.glide.Glide;
import ads.com.bumptech.glide.request.RequestOptions;
import ads.com.squareup.picasso.Callback;
import ads.com.squareup.picasso.Picasso;
import ads.com.squareup.picasso.Transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.ads.dualcard.utility.Utility;
import com.galdavan.accountcenter.ui.DataUriRequestHandler;

public class ImageLoader {
    private static final String TAG = "ImageLoader";
    private static ImageLoader imageLoader;
    /**
     * getImage substitutes this value for any URL that is neither a data: URI nor accepted as
     * absolute.
     */
    private String defaultUrl = "https://";
    private Context context;
    private Utility utility;
    Picasso.Builder picassoBuilder;
    protected Picasso picasso;

    private ImageLoader(Context context)
    {
        super();
        this.context = context;
        picassoBuilder = new Picasso.Builder(context);
        // Handlers must be added to the builder before build() creates the instance.
        picassoBuilder.addRequestHandler(new DataUriRequestHandler());
        picasso = picassoBuilder.build();
        utility = new Utility();

    }

    public static ImageLoader getInstance(Context context)
    {
        // Double-checked locking. The check outside the lock skips locking once the instance
        // exists. The second check inside the lock stops two threads that both saw null from each
        // building an instance.
        if(imageLoader == null) {
            synchronized (ImageLoader.class) {
                if(imageLoader == null) {
                    imageLoader = new ImageLoader(context);
                }
            }
        }

        return imageLoader;
    }

    public void loadImage(String imageUrl, ImageView imageView)
    {
        picasso.load(getImage(imageUrl)).into(imageView);
    }

    public void loadImage(String imageUrl, ImageView imageView, Transformation transformation)
    {
        picasso.load(getImage(imageUrl)).transform(transformation).into(imageView);
    }

    public void loadImage(String imageUrl, ImageView imageView, int placeHolderDrawable)
    {
        picasso.load(getImage(imageUrl)).placeholder(placeHolderDrawable).into(imageView);
    }

    public void loadImage(String imageUrl, ImageView imageView, int placeHolderDrawable,
                          Transformation transformation)
    {
        picasso.load(getImage(imageUrl)).placeholder(placeHolderDrawable)
                .transform(transformation).into(imageView);
    }

    public void loadImage(String imageUrl, ImageView imageView, int placeHolderDrawable,
                          Transformation transformation, Callback callback)
    {
        picasso.load(getImage(imageUrl)).placeholder(placeHolderDrawable)
                .transform(transformation).into(imageView, callback);
    }

    public void loadImage(String imageUrl, ImageView imageView, int width, int height)
    {
        picasso.load(getImage(imageUrl)).resize(width, height).into(imageView);
    }

    public void loadImage(String imageUrl, ImageView imageView, int width, int height,
            Callback callback)
    {
        picasso.load(getImage(imageUrl)).resize(width, height).into(imageView, callback);
    }

    public void loadGifImage(String defaultImage, String gifUrl, ImageView imageView)
    {
        try {
            if (isData(defaultImage)) {

                // Keeps everything after the first comma, which is the base64 payload of a data
                // URI of the form data:<type>;base64,<payload>.
                String base64Thumbnail = defaultImage.substring(defaultImage.indexOf(",") + 1);
                byte[] decodedByteArray = Base64.decode(base64Thumbnail, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedByteArray, 0,
                        decodedByteArray.length);

                Drawable placeholderDrawable = new BitmapDrawable(context.getResources(), bitmap);

                RequestOptions requestOptions =
                        new RequestOptions().placeholder(placeholderDrawable);

                // The inline image is shown as the placeholder while Glide fetches the GIF.
                Glide.with(context)
                        .load(gifUrl)
                        .apply(requestOptions)
                        .into(imageView);
            } else {
                // Two requests go to the same view: the default image first, then the GIF.
                Glide.with(context)
                        .load(defaultImage)
                        .into(imageView);
                Glide.with(context)
                        .load(gifUrl)
                        .into(imageView);
            }
        } catch (Exception e) {

        }
    }

    private String getImage(String imageUrl)
    {

        // A URL passes through only when it is a data: URI or Utility.isAbsoluteURL accepts it;
        // any other URL becomes defaultUrl.
        if (isData(imageUrl) || utility.isAbsoluteURL(imageUrl)) {

            return imageUrl;

        } else {

            return defaultUrl;
        }
    }

    private boolean isData(String url)
    {
        if(!utility.isNullOrEmpty(url)) {

            return (url.startsWith("data:"));

        }

        return false;
    }

    public Callback dynamicallyLoadLogoImage(String logoImageUrl, final ImageView logoImage,
            Callback callback)
    {
        // A default callback is built only when the caller passes none. The callback actually used
        // is returned, so the caller can reuse it.
        if (callback == null) {

            callback = new Callback() {

                @Override
                public void onSuccess() {

                    // Validate image dimensions.
                    logoImage.measure(0, 0);

                    int width = logoImage.getMeasuredWidth();
                    int height = logoImage.getMeasuredHeight();
                    int smaller;
                    int larger;

                    if (width < height) {

                        smaller = width;
                        larger = height;
                    } else {

                        smaller = height;
                        larger = width;
                    }

                    // Integer division of the longer side by the shorter side. A 600 by 100 image
                    // gives 6 and is capped; a 500 by 100 image gives 5 and is not.
                    int ratio = larger / smaller;

                    // Very wide landscape logos are limited to a small height
                    if (ratio > 5 && larger == width) {

                        // The cap applies only when width is the longer side, so tall images keep
                        // their height.
                        logoImage.setMaxHeight(
                                com.galdavan.accountcenter.utility.Utility.dpToPx(16));
                    }
                }

                @Override
                public void onError() {

                    Log.e(TAG, "Picasso failed to load the logo image.");
                }
            };
        }

        // A null or blank URL skips loading but still returns the callback. This URL is not passed
        // through getImage.
        if (utility.isNullOrBlank(logoImageUrl) == false) {

            picasso.load(logoImageUrl).into(logoImage, callback);
        }

        return callback;
    }

    public void cancelLoadingRequest(ImageView imageView)
    {
        picasso.cancelRequest(imageView);
    }
}
