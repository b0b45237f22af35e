package com.galdavan.accountcenter.services;

import ads.com.google.zxing.BarcodeFormat;
import ads.com.google.zxing.Dimension;
import ads.com.google.zxing.EncodeHintType;
import ads.com.google.zxing.Writer;
import ads.com.google.zxing.WriterException;
import ads.com.google.zxing.common.BitMatrix;
import ads.com.google.zxing.datamatrix.DataMatrixWriter;
import ads.com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import ads.com.google.zxing.pdf417.PDF417Writer;
import ads.com.google.zxing.qrcode.QRCodeWriter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.galdavan.accountcenter.model.BarcodeType;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Hashtable;

/**
 * Manages barcode generation
 */
public class BarCodeManager {

    /**
     * LRU cache of rendered barcodes, sized and weighed in kilobytes.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    /**
     * Constructs bar code manager
     */
    public BarCodeManager() {
        // Sizes are in KB so the cache limit and sizeOf use the same unit; e.g. a 256 MB heap
        // gives 262144 KB and a 32768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Reports each bitmap's weight in KB to match the cache limit; a 318x318 RGB_565
                // bitmap is about 197 KB.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Adds bitmap to cache
     *
     * @param key     bitmap key
     * @param bitmap  bitmap
     */
    private void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // The first bitmap stored under a key is kept; later ones for that key are dropped.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /**
     * Gets bitmap from cache
     *
     * @param key bitmap key
     * @return bitmap or null if not found
     */
    private Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Generate bit matrix for data matrix
     *
     * @param data    string data
     * @param result  bit matrix (can be null)
     * @param width   bit matrix width
     * @param height  bit matrix height
     * @param hints   zxing encode hints
     * @return resulting bit matrix or null.
     */
    private BitMatrix getDataMatrix(String data, BitMatrix result, int width, int height, Hashtable hints) {
        // Returns result unchanged (null from every caller) if encoding throws.
        BitMatrix matrix = result;
        try {
            Writer writer = new DataMatrixWriter();
            // Asks for a symbol of at least 40x40 modules, square, with no quiet zone; the
            // caller's hints table is modified in place.
            Dimension minSize = new Dimension(40, 40);
            hints.put(EncodeHintType.MIN_SIZE, minSize);
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);
            matrix = writer.encode(data, BarcodeFormat.DATA_MATRIX, width, height, hints);
        } catch (WriterException we) {
            ExceptionHandler.handleException(we);
        }
        return matrix;
    }

    /**
     * Creates cache image key
     *
     * @param type    barcode type (Data Matrix, QR, etc)
     * @param data    barcode data
     * @return image cache key
     */
    private String getImageKey(BarcodeType type, String data) {
        // Key is the type code followed by the data, e.g. "QR" + "12345" gives "QR12345". A null
        // data string becomes the text "null".
        return type.toString() + data;
    }

    /**
     * Generate bit matrix for PDF417
     *
     * @param data    string data
     * @param result  bit matrix (can be null)
     * @param hints   zxing encode hints
     * @return resulting bit matrix or null.
     */
    private BitMatrix getPDF417Matrix(String data, BitMatrix result, Hashtable hints) {
        BitMatrix matrix = result;
        try {
            Writer writer = new PDF417Writer();

            hints.put(EncodeHintType.MARGIN, 0);
            // PDF417 gets its own 300x75 dp wide shape rather than the square size used for the
            // other types.
            matrix = writer.encode(data, BarcodeFormat.PDF_417, Utility.dpToPx(300), Utility.dpToPx(75), hints);
        } catch (WriterException we) {
            ExceptionHandler.handleException(we);
        }
        return matrix;
    }

    /**
     * Generate bit matrix for QR code
     *
     * @param data    string data
     * @param result  bit matrix (can be null)
     * @param width   bit matrix width
     * @param height  bit matrix height
     * @param hints   zxing encode hints
     * @return resulting bit matrix or null.
     */
    private BitMatrix getQRMatrix(String data, BitMatrix result, int width, int height, Hashtable hints) {
        BitMatrix matrix = result;
        try {
            Writer writer = new QRCodeWriter();

            hints.put(EncodeHintType.MARGIN, 0);
            matrix = writer.encode(data, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException we) {
            ExceptionHandler.handleException(we);
        }
        return matrix;
    }

    /**
     * Gets bitmap for specified barcode type and data
     *
     * @param type    barcode type (data matrix, QR, etc)
     * @param data    barcode data
     * @return bitmap or null if encoding failed
     */
    public Bitmap getBarcode(BarcodeType type, String data) {

        // 106 dp square output for Data Matrix and QR; PDF417 replaces these with its matrix size.
        int width = Utility.dpToPx(106);
        int height = Utility.dpToPx(106);
        BitMatrix result = null;
        Bitmap bitmap = null;
        Hashtable hints = new Hashtable();

        switch (type) {
            case DATA_MATRIX:
                result = getDataMatrix(data, null, width, height, hints);
                break;
            case PDF_417:
                result = getPDF417Matrix(data, null, hints);
                if (result != null) {
                    // The PDF417 bitmap is scaled to the matrix's own size, so its scale step
                    // leaves the size unchanged.
                    width = result.getWidth();
                    height = result.getHeight();
                }
                break;
            // QR_CODE and any other value fall through to QR encoding.
            default:
                result = getQRMatrix(data, null, width, height, hints);
                break;
        }
        // Encoding failures yield null rather than an exception.
        if (result != null) {
            bitmap = toBitmap(result, width, height);
        }
        return bitmap;
    }

    /**
     * Loads bitmap to image view
     *
     * @param type      barcode type (data matrix, QR, etc)
     * @param data      barcode data
     * @param imageView to load image in
     */
    public void loadBitmap(BarcodeType type, String data, ImageView imageView) {

        String bitmapKey = getImageKey(type, data);
        final Bitmap bitmap = getBitmapFromMemCache(bitmapKey);

        if (bitmap != null && bitmapKey != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            new LoadBarCodeTask(imageView, type, data, bitmapKey).execute();
        }
    }

    /**
     * Converts bit matrix to bitmap
     *
     * @param matrix bit matrix
     * @param width  bitmap width
     * @param height bitmap height
     * @return bitmap
     */
    public Bitmap toBitmap(BitMatrix matrix, int width, int height) {

        int actualHeight = matrix.getHeight();
        int actualWidth = matrix.getWidth();

        // RGB_565 holds two bytes per pixel, enough for pure black and white.
        Bitmap bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);

        for (int x = 0; x < actualWidth; x++) {
            for (int y = 0; y < actualHeight; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        // Nearest-neighbour scaling (filter false) keeps module edges hard instead of blurring
        // them for scanners.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    /**
     * Asynchronous barcode loader task
     */
    public class LoadBarCodeTask extends AsyncTask<Void, Void, Bitmap> {

        private ImageView imageView;
        private BarcodeType barcodeType;
        private String barcodeData;
        private String imageKey;

        /**
         * Creates async task
         *
         * @param imageView image view to load bar code to
         * @param type      barcode type (data matrix, QR, etc)
         * @param data      barcode data
         * @param imageKey  image cache key
         */
        public LoadBarCodeTask(ImageView imageView, BarcodeType type, String data, String imageKey) {
            this.imageView = imageView;
            this.barcodeType = type;
            this.barcodeData = data;
            this.imageKey = imageKey;
        }

        @Override
        protected Bitmap doInBackground(Void... arguments) {
            // Runs on a background thread, so getBarcode must not touch views.
            return getBarcode(barcodeType, barcodeData);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                addBitmapToMemoryCache(imageKey, bitmap);
                if (imageKey != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

}
