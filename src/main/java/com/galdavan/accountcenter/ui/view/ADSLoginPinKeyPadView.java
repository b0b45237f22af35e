/*
 * PIN keypad for sign-in that adds an enter key. getLayoutId points the keypad at a layout that
 * contains btnEnter. After the super constructor returns, both constructors find that key, disable
 * it and attach a click handler. Enter presses reach the listener only when it implements the
 * extended interface declared below; plain keypad listeners never get them.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.pinauthentication.PinKeyPadView;

/**
 * Numeric keypad of the PIN sign-in: the PIN keypad with an enter key.
 */
public class ADSLoginPinKeyPadView extends PinKeyPadView {

    public ADSLoginPinKeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeEnterButton();
    }

    public ADSLoginPinKeyPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeEnterButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ads_view_login_pin_keypad;
    }

    private void initializeEnterButton() {
        // The enter key starts disabled; the sign-in screen enables it once the PIN is long enough.
        View enterButton = findViewById(R.id.btnEnter);
        enterButton.setEnabled(false);
        enterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof check also fails for a null listener, so an enter press before
                // any listener is set does nothing.
                if (pinKeyPadClickListener instanceof PinKeyPadClickListener) {
                    ((PinKeyPadClickListener) pinKeyPadClickListener).enterButtonClick();
                }
            }
        });
    }

    /**
     * Receives the keys pressed on the keypad, the enter key too.
     */
    public interface PinKeyPadClickListener extends PinKeyPadView.PinKeyPadClickListener {

        void enterButtonClick();
    }
}
