/*
 * Watches the back key before the input method handles it, which is how a dismissed soft keyboard
 * shows up. When that key is released, it can forward the event to a target view and then drop
 * focus. Both steps are switched by setters: focus clearing is on by default and forwarding is
 * off.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

/**
 * Edit text that notices when the soft keyboard is dismissed with the back key. It then lets a
 * given view handle the dismissal (a validating field checks its input) and gives up its focus.
 */
public class KeyboardObservableEditText extends AppCompatEditText {

    private boolean clearFocus = true;
    private boolean changeFocusOnKeyboardDismiss = false;
    private View dismissalTarget;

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
        // Only the release triggers the handler, so one press runs it once and not for both down
        // and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onKeyboardDismissed(event);
        }
        // Not consumed, so the keyboard still closes.
        return super.onKeyPreIme(keyCode, event);
    }

    private void onKeyboardDismissed(KeyEvent event) {
        // Forwarding needs both the flag and a target; a target set with false stays unused.
        if (changeFocusOnKeyboardDismiss && dismissalTarget != null) {
            // The same event is passed on, so the target sees a back release as its own
            // pre-input-method key.
            dismissalTarget.onKeyPreIme(KeyEvent.KEYCODE_BACK, event);
        }
        if (clearFocus) {
            clearFocus();
        }
    }

    public void setChangeFocusOnKeyboardDismiss(View dismissalTarget, boolean changeFocus) {
        this.dismissalTarget = dismissalTarget;
        this.changeFocusOnKeyboardDismiss = changeFocus;
    }

    public void setClearFocus(boolean clearFocus) {
        this.clearFocus = clearFocus;
    }
}
