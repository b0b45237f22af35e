package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * Edit text that notices when the soft keyboard is dismissed with the back key, and then gives up
 * its focus, optionally handing it to another view.
 */
public class KeyboardObservableEditText extends AppCompatEditText {

    private boolean clearFocus = true;
    private boolean changeFocusOnKeyboardDismiss = false;
    private View focusTarget;

    public KeyboardObservableEditText(Context context) {
        super(context);
    }

    public KeyboardObservableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardObservableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onKeyboardDismissed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    private void onKeyboardDismissed() {
        if (clearFocus) {
            clearFocus();
        }
        if (changeFocusOnKeyboardDismiss && focusTarget != null) {
            focusTarget.requestFocus();
        }
    }

    public void setChangeFocusOnKeyboardDismiss(View focusTarget, boolean changeFocus) {
        this.focusTarget = focusTarget;
        this.changeFocusOnKeyboardDismiss = changeFocus;
    }

    public void setClearFocus(boolean clearFocus) {
        this.clearFocus = clearFocus;
    }
}
