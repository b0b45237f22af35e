package com.galdavan.accountcenter.services.barcode;

import ads.javax.inject.Inject;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.model.BarcodeModel;

import java.lang.ref.WeakReference;

/**
 * Builds a barcode bitmap off the main thread and hands it to the receiver on the main thread.
 */
public class LoadBarcodeTask extends AsyncTask<BarcodeModel, Void, Bitmap> {

    public interface BarCodeCallbackReceiver {
        public void onBarCodeLoaded(Bitmap barcode);
    }

    @Inject
    public BarcodeManager barcodeManager;

    /**
     * Weak so a pending task does not keep the receiver alive; if it has been collected the result
     * is dropped.
     */
    private WeakReference<BarCodeCallbackReceiver> receiver;

    public LoadBarcodeTask(BarCodeCallbackReceiver receiver) {
        this.receiver = new WeakReference<BarCodeCallbackReceiver>(receiver);
    }

    @Override
    protected Bitmap doInBackground(BarcodeModel... params) {
        // Injection happens on the background thread, so the manager doing the encoding is the
        // injected one, not the receiver.
        Injector.inject(this);
        return barcodeManager.getBarcode(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null bitmap means encoding failed; the receiver is called with it too, so it can drop
        // the request it was waiting on.
        if (receiver != null && receiver.get() != null) {
            receiver.get().onBarCodeLoaded(bitmap);
        }
    }
}
