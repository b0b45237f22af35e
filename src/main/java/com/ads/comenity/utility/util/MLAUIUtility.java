/*
 * Keeps one progress dialog and one alert dialog in static fields shared by every caller in the
 * process, so at most one of each is tracked at a time. The show methods build a dialog only when
 * none is usable and skip showing while the activity is finishing. The hide and reset methods
 * dismiss the dialog and clear the field, so the next show builds a fresh one for the calling
 * activity. Callers can also read or replace the tracked alert dialog.
 */
package com.ads.comenity.utility.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.ads.comenity.R;

/**
 * This class provides a method to show and hide progress directly.
 */
public class MLAUIUtility {

    /**
     * Because these are static, a dialog built for one activity stays referenced until
     * resetAlertDialog or setAlertDialog replaces it.
     */
    private static AlertDialog mAlertDialog;
    private static ProgressDialog mProgressDialog;

    /**
     * This method is used to show progress dialog.
     *
     * @param mContext Context from where this method will be called.
     */
    public static void showProgressDialog(final Activity mContext) {
        if (mContext != null) {
            // The dialog is built only once; later calls reuse it until hideProgressDialog clears
            // it, even if a different activity is passed.
            if (mProgressDialog == null && !mContext.isFinishing()) {
                mProgressDialog = new ProgressDialog(mContext, R.style.MLAAlertDialogTheme);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
                mProgressDialog.setIndeterminate(false);
            }
            // If the activity was finishing, the block above created nothing and this check also
            // fails, so a null dialog is never shown.
            if (!mContext.isFinishing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * This method is used to hide progress dialog.
     */
    public static void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Clearing the field, even when the dialog was not showing, forces the next show to
            // create a new dialog.
            mProgressDialog = null;
        }
    }

    /**
     * Alert dialog is used for showing messages to users. It is used to show
     * info or warning or error message.
     *
     * @param mContext              Context from where this method will be called.
     * @param title                 Title of the dialog.
     * @param message               Actual message to be shown to user.
     * @param okButtonText          OK button text message.
     * @param positiveClickListener Listener which will listen OK button click action.
     */
    public static void showAlertDialogWithOKButton(final Activity mContext, final String title,
                                                   final String message, final String okButtonText,
                                                   final DialogInterface.OnClickListener positiveClickListener) {
        if (mContext != null) {

            // A dialog that is still visible is kept; any other is replaced by a new
            // non-cancelable one, so back presses and outside touches cannot close it.
            if ((mAlertDialog == null || !mAlertDialog.isShowing()) && !mContext.isFinishing()) {
                mAlertDialog = new AlertDialog.Builder(mContext, R.style.GimbalAlertDialog).create();
                mAlertDialog.setCancelable(false);
            }
            // While an alert is visible this is false, so a second alert request is dropped, not
            // queued.
            if (!mContext.isFinishing() &&
                    !mAlertDialog.isShowing()) {
                mAlertDialog.setTitle(title);
                mAlertDialog.setMessage(message);
                mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonText,
                        positiveClickListener);
                mAlertDialog.show();
            }
        }
    }

    /**
     * Shows an alert dialog with OK and Cancel buttons using the Gimbal dialog style.
     *
     * @param mContext
     * @param title
     * @param message
     * @param okButtonText
     * @param cancelButtonText
     * @param positiveClickListener
     * @param negativeClickListener
     */
    public static void showGimbalAlertDialogWithOKAndCancelButton(final Activity mContext, final String title,
                                                                  final String message,
                                                                  final String okButtonText, final String cancelButtonText,
                                                                  final DialogInterface.OnClickListener positiveClickListener,
                                                                  final DialogInterface.OnClickListener negativeClickListener) {
        if (mContext != null) {

            if ((mAlertDialog == null || !mAlertDialog.isShowing()) && !mContext.isFinishing()) {
                mAlertDialog = new AlertDialog.Builder(mContext, R.style.GimbalAlertDialog).create();
                mAlertDialog.setCancelable(false);
            }
            // This follows the same rule as the single-button variant: nothing happens while
            // another alert is showing, and otherwise both buttons are set before show.
            if (!mContext.isFinishing() && !mAlertDialog.isShowing()) {
                mAlertDialog.setTitle(title);
                mAlertDialog.setMessage(message);
                mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonText, positiveClickListener);
                mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButtonText, negativeClickListener);
                mAlertDialog.show();
            }
        }
    }

    /**
     * This method is use to check what alert dialog is shown on screen or not.
     *
     * @return true if alert dialog is shown, false otherwise.
     */
    public static boolean isAlertDialogShowing() {
        // Returns false when no alert has been created or after resetAlertDialog has cleared it.
        if (mAlertDialog != null) {
            return mAlertDialog.isShowing();
        }
        return false;
    }

    /**
     * It returns Bundle to start the WebViewFragment.
     *
     * @param title Navigation bar title
     * @param url   url to be used for the webview
     * @return Bundle to start the WebViewFragment
     */
    public static Bundle getFragmentBundle(final String title, final String url) {
        final Bundle bundle = new Bundle();
        // A null argument simply leaves its key out of the bundle, so the reader must handle a
        // missing title or url.
        if (title != null) {
            bundle.putString("KEY_NAV_BAR_TITLE", title);
        }
        if (url != null) {
            bundle.putString("KEY_WEB_VIEW_URL", url);
        }
        return bundle;
    }


    /**
     * This method is used to reset alert dialog.
     */
    public static void resetAlertDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                // cancel() rather than dismiss() also runs any cancel listener before the dialog
                // closes.
                mAlertDialog.cancel();
            }
            mAlertDialog = null;
        }
    }

    /**
     * Returns alert Dialog
     *
     * @return - MLAlertDialog
     */
    public static AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    /**
     * Sets Alert Dialog
     *
     * @param mAlertDialog - Alert Dialog to be set
     */
    public static void setAlertDialog(AlertDialog mAlertDialog) {
        MLAUIUtility.mAlertDialog = mAlertDialog;
    }
}
