package com.galdavan.accountcenter.services.barcode;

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
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.galdavan.accountcenter.model.BarcodeModel;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Manages barcode generation and caching
 */
public class BarcodeManager implements LoadBarcodeTask.BarCodeCallbackReceiver {

    /**
     * Keyed by number plus type, sized in kilobytes; entries are evicted least recently used once
     * the budget is exceeded.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    private BarcodeModel mBarcodeModel;
    /**
     * Keys and views of the requests still loading, in the order their tasks finish (AsyncTask runs
     * them one after another).
     */
    private final Queue<String> mBarcodeKeys = new LinkedList<>();
    private final Queue<ImageView> mBarcodeImageViews = new LinkedList<>();

    public BarcodeManager() {
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes to match sizeOf; e.g. 256 MB
        // heap gives 262144 KB and a 32768 KB cache.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.

                return bitmap.getByteCount() / 1024;
            }

        };
    }
    
    protected void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // A null key or bitmap (a failed encoding) would be rejected by the cache, and an existing
        // entry is kept rather than replaced.
        if (key != null && bitmap != null && getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    private Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Call this to load a barcode for a specific image view from a type and a given number.
     *
     * @param number    number to be encoded.
     * @param type      type of code to generate.
     * @param imageView imageview to load barcode into.
     */
    public void loadBitmap(String number, String type, ImageView imageView) {
        final String imageKey = getImageKey(number, type);

        final Bitmap bitmap = getBitmapFromMemCache(imageKey);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            mBarcodeKeys.add(imageKey);
            mBarcodeImageViews.add(imageView);
            mBarcodeModel = new BarcodeModel(number, type);
            new LoadBarcodeTask(this).execute(mBarcodeModel);
        }
    }

    private String getImageKey(String number, String type) {
        // Plain concatenation, so "12"+"3QR" and "123"+"QR" share the key "123QR".
        return number + type;
    }

    /**
     * Generate bitmap of type barcode
     *
     * @param barcode {@link BarcodeModel} Parameters to determine type barcode to generate.
     */
    public Bitmap getBarcode(BarcodeModel barcode) {
        // create bit matrix and convert the matrix to a bitmap using android device display density
        BitMatrix bitMatrix;
        Bitmap result = null;
        final String type = barcode.getType();
        // QR and Data Matrix are requested at 106 dp square; PDF417 replaces this with its own
        // matrix size.
        int width = Utility.dpToPx(106);
        int height = Utility.dpToPx(106);
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();

        switch (type) {
            case "PDF417":
                // PDF417 ignores width and height here and asks for 300 by 75 dp instead.
                bitMatrix = getPDF417Matrix(barcode.getNumber(), null, hints);
                if (bitMatrix != null) {
                    // Determine width and height for scaling
                    width = bitMatrix.getWidth();
                    height = bitMatrix.getHeight();
                }
                break;
            case "DM2D":
                bitMatrix = getDataMatrix(barcode.getNumber(), null, width, height, hints);
                break;
            case "QR":
            // Any unrecognised type, including null-free unknown strings, falls back to QR; a null
            // type throws in the switch.
            default:
                bitMatrix = getQRMatrix(barcode.getNumber(), null, width, height, hints);
                break;
        }

        // Encoding failures are reported through ExceptionHandler and yield null, which the task
        // still hands to its receiver.
        if (bitMatrix != null) {
            result = toBitmap(bitMatrix, width, height);
        }
        return result;
    }

    // region BarcodeUtility
    private BitMatrix getQRMatrix(String number, BitMatrix bitMatrix, int width, int height, Hashtable<EncodeHintType, Object> hints) {
        Writer writer;
        try {
            writer = new QRCodeWriter();
            // Zero margin drops the quiet zone so the symbol fills the requested size.
            hints.put(EncodeHintType.MARGIN, 0);

            bitMatrix = writer.encode(number,
                    BarcodeFormat.QR_CODE, width, height, hints);

        } catch (WriterException e) {
            ExceptionHandler.handleException(e);
        }
        return bitMatrix;
    }

    private BitMatrix getPDF417Matrix(String number, BitMatrix bitMatrix, Hashtable<EncodeHintType, Object> hints) {
        Writer writer;
        try {
            writer = new PDF417Writer();
            hints.put(EncodeHintType.MARGIN, 0);

            bitMatrix = writer.encode(number,
                    BarcodeFormat.PDF_417, Utility.dpToPx(300), Utility.dpToPx(75), hints);


        } catch (WriterException e) {
            ExceptionHandler.handleException(e);
        }
        return bitMatrix;
    }

    private BitMatrix getDataMatrix(String number, BitMatrix bitMatrix, int width, int height, Hashtable<EncodeHintType, Object> hints) {
        Writer writer;
        try {
            writer = new DataMatrixWriter();

            // Minimum symbol size 40 by 40 modules, forced square, so short numbers still render
            // at a readable size.
            ads.com.google.zxing.Dimension dimen = new Dimension(40, 40);
            hints.put(EncodeHintType.MIN_SIZE, dimen);
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);

            bitMatrix = writer.encode(number,
                    BarcodeFormat.DATA_MATRIX, width, height, hints);


        } catch (WriterException e) {
            ExceptionHandler.handleException(e);
        }
        return bitMatrix;
    }

    /**
     * Here we'll convert the 0's and 1's that ZXing BitMatrix provides to a bitmap and match the bitmap to fit the generated barcode dimensions
     *
     * @param matrix BitMatrix
     * @return Bitmap
     */
    public Bitmap toBitmap(BitMatrix matrix, int width, int height) {
        int matrixHeight = matrix.getHeight();
        int matrixWidth = matrix.getWidth();
        // One pixel per module; scaling to the target size happens afterwards.
        Bitmap bmp = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);
        for (int x = 0; x < matrixWidth; x++) {
            for (int y = 0; y < matrixHeight; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Filtering is off so module edges stay sharp instead of being blurred by interpolation.
        return Bitmap.createScaledBitmap(bmp, width, height, false);
    }
    // endregion

    @Override
    public void onBarCodeLoaded(Bitmap barcode) {
        // Runs on the main thread after the task; the request's view is not held beyond its load.
        String barcodeKey = mBarcodeKeys.poll();
        ImageView barcodeImageView = mBarcodeImageViews.poll();
        addBitmapToMemoryCache(barcodeKey, barcode);
        if (barcodeImageView != null && barcodeKey != null) {
            barcodeImageView.setImageBitmap(barcode);
        }
        mBarcodeModel = null;
    }
}
