/*
 * Hides or shows the soft keyboard through the system input method service; a null view or a
 * missing service makes either call do nothing.
 */
package com.galdavan.accountcenter.utility;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers for the fragments; injected so tests can replace it.
 */
public class FragmentUtility {

	public void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			// Hiding goes by the view's window token, so it closes the keyboard for that window
			// whichever field has focus.
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void showKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null) {
			inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
