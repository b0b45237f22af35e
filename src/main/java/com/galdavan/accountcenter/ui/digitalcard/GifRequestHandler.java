/*
 * Picasso request handler whose canHandleRequest accepts every request and whose load returns null
 * without reading anything.
 */
package com.galdavan.accountcenter.ui.digitalcard;

import ads.com.squareup.picasso.Request;
import ads.com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class GifRequestHandler extends RequestHandler {
    @Override
    public boolean canHandleRequest(final Request data) {
        return true;
    }

    @Override
    public Result load(final Request request, final int networkPolicy) throws IOException {
        return null;
    }
}
