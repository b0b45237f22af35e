/*
 * A Picasso request handler for images embedded in "data" URIs. canHandleRequest accepts only that
 * scheme. load takes the text after the first comma, Base64-decodes it and decodes the bytes into
 * a Bitmap.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.picasso.Picasso;
import ads.com.squareup.picasso.Request;
import ads.com.squareup.picasso.RequestHandler;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.IOException;

public class DataUriRequestHandler extends RequestHandler {
    private static final String DATA_URI_SCHEME = "data";

    @Override
    public boolean canHandleRequest(Request data) {
        return DATA_URI_SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Bitmap bitmap;

        String srcString = request.uri.toString();

        // For "data:image/png;base64,AAAA" this yields "AAAA". If there is no comma, indexOf gives
        // -1, the substring starts at 0 and the whole URI string is decoded.
        String base64EncodedData = srcString.substring(srcString.indexOf(",") + 1);

        bitmap = getBitmapFromBase64EncodedString(base64EncodedData);
        // BitmapFactory returns null when the bytes are not a decodable image, and load then
        // returns null instead of a Result.
        return bitmap == null ?
                null : new Result(bitmap, Picasso.LoadedFrom.MEMORY);

    }

    Bitmap getBitmapFromBase64EncodedString(String base64EncodedData) {
        byte[] decodedBytes = Base64.decode(base64EncodedData.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
