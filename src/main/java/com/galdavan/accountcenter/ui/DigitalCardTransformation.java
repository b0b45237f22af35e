/*
 * A Picasso Transformation that scales each loaded bitmap to the full width of the activity's
 * default display, keeping its aspect ratio.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.picasso.Transformation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Display;

import com.galdavan.accountcenter.utility.Utility;

public class DigitalCardTransformation implements Transformation {

    private Activity activity;

    public DigitalCardTransformation(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int desiredWidth = Utility.getDisplaySize(display).x;
        int sourceheight = source.getHeight();
        int sourceWidth = source.getWidth();
        // The width comes from the display and the height keeps the source aspect ratio. For a
        // 1080-wide display and a 600x400 source: 1080 * (400 / 600) = 720, giving 1080x720.
        int desiredHeight = (int)(desiredWidth * ((double)sourceheight / sourceWidth));

        Bitmap result = Bitmap.createScaledBitmap(source, desiredWidth, desiredHeight, false);
        // createScaledBitmap can return the source itself when the size already matches. The
        // source is recycled only when a new bitmap was made, so the returned bitmap is never
        // recycled.
        if (result != source) {
            source.recycle();
        }
        return result;

    }

    @Override
    public String key() {
        // The key is a fixed string, so Picasso's cache treats the output of every instance alike,
        // whatever the display width.
        return "transformation " + "desiredWidth";
    }
}
