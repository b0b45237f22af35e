package com.galdavan.accountcenter.ui.digitalcard;

import ads.com.squareup.okhttp.Cache;
import ads.com.squareup.okhttp.CacheControl;
import ads.com.squareup.okhttp.OkHttpClient;
import ads.com.squareup.okhttp.Request;
import ads.com.squareup.okhttp.ResponseBody;
import ads.com.squareup.picasso.Downloader;
import ads.com.squareup.picasso.NetworkPolicy;

import android.content.Context;
import android.net.Uri;

import com.galdavan.accountcenter.utility.Utility;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/***********************************************************************************************************************
 * OkHttpDownloader
 * *********************************************************************************************************************
 * A {@link Downloader} which uses OkHttp to download images.
 **********************************************************************************************************************/
public class OkHttpDownloader implements Downloader {
    private final OkHttpClient client;

    /**
     * Connect, read and write timeouts are each 60000 ms (60 seconds).
     */
    private static OkHttpClient defaultOkHttpClient() {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(60000, TimeUnit.MILLISECONDS);
        client.setReadTimeout(60000, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(60000, TimeUnit.MILLISECONDS);
        return client;
    }

    /***********************************************************************************************************************
     *
     * Create new downloader that uses OkHttp.
     * The cache size is calculated automatically from the available disk space.
     *
     * @param context a context.
     */
    public OkHttpDownloader(final Context context) {
        this(Utility.createDefaultCacheDir(context));
    }

    /***********************************************************************************************************************
     *
     * Create new downloader that uses OkHttp.
     * The cache size is calculated automatically from the available disk space.
     *
     * @param cacheDir where to store cache files.
     */
    public OkHttpDownloader(final File cacheDir) {
        // The size limit comes from the free space on the cache directory's disk, not from a fixed
        // number.
        this(cacheDir, Utility.calculateDiskCacheSize(cacheDir));
    }

    /***********************************************************************************************************************
     *
     * Create new downloader that uses OkHttp.
     *
     * @param context a context.
     * @param maxSize The size limit for the cache.
     */
    public OkHttpDownloader(final Context context, final long maxSize) {
        this(Utility.createDefaultCacheDir(context), maxSize);
    }

    /***********************************************************************************************************************
     *
     * Create new downloader that uses OkHttp.
     *
     * @param cacheDir where to store cache files.
     * @param maxSize  The size limit for the cache.
     */
    public OkHttpDownloader(final File cacheDir, final long maxSize) {
        // Cache setup errors are swallowed, so the downloader still works with no disk cache;
        // shutdown() then finds a null cache and does nothing.
        this(defaultOkHttpClient());
        try {
            client.setCache(new Cache(cacheDir, maxSize));
        } catch (Exception ignored) {
        }
    }

    /***********************************************************************************************************************
     *
     * Create a new downloader that uses OkHttp.
     *
     * @param client The {@link OkHttpClient} instance.
     */
    public OkHttpDownloader(final OkHttpClient client) {
        this.client = client;
    }

    /***********************************************************************************************************************
     *
     * getClient
     * *********************************************************************************************************************
     * Retrieve the internal {@link OkHttpClient} instance.
     *
     * @return The internal {@link OkHttpClient} instance.
     **********************************************************************************************************************/
    protected final OkHttpClient getClient() {
        return client;
    }

    /***********************************************************************************************************************
     *
     * load
     * *********************************************************************************************************************
     * Executes the given {@link ads.com.squareup.okhttp.Request} and returns the resulting response.
     *
     * @param uri           The target uri.
     * @param networkPolicy The {@link NetworkPolicy} used to create the {@link CacheControl} header.
     * @return The {@link Downloader.Response} received during execution.
     * @throws IOException if an I/O error occurred during the download.
     **********************************************************************************************************************/
    @Override
    public Response load(final Uri uri, final int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sets no Cache-Control, so OkHttp follows normal HTTP caching rules.
        if (networkPolicy != 0) {
            // Offline-only means the cache must answer; OkHttp returns a failed response (504) if
            // nothing is cached, and the response-code check below turns that into an exception.
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // Each Picasso flag that is turned off maps to its own directive: no disk read
                // becomes noCache and no disk write becomes noStore. Both can apply together.
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        ads.com.squareup.okhttp.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Redirect, client and server errors (any code of 300 or more) all fail. The body is
        // closed first so the connection is released before the exception is thrown.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(),
                    networkPolicy, responseCode);
        }

        // A non-null cache response marks the image as coming from cache, including conditional
        // hits that were revalidated with the network.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        // The stream stays open for the caller to read and close. contentLength is -1 when the
        // size is unknown.
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    /***********************************************************************************************************************
     *
     * shutdown
     * *********************************************************************************************************************
     * Closes the disk cache backed by this {@link OkHttpDownloader} instance.
     **********************************************************************************************************************/
    @Override
    public void shutdown() {
        Cache cache = client.getCache();
        if (cache != null) {
            try {
                // Errors while closing are ignored so that shutdown never throws.
                cache.close();
            } catch (IOException ignored) {
            }
        }
    }
}
