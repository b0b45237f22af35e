/*
 * Inflates its layout into itself and attaches one shared listener to all ten digit keys and
 * another to the clear key. Each press is forwarded to the PinKeyPadClickListener set last, with
 * digits sent as the pressed button's text. Presses made while no listener is set are dropped.
 */
package com.galdavan.accountcenter.ui.pinauthentication;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;

/**
 * Numeric keypad for entering a PIN: ten digit keys and a clear key.
 */
public class PinKeyPadView extends LinearLayout {

    /**
     * Order does not matter: the digit sent comes from each button's text, not from its position
     * here.
     */
    private static final int[] DIGIT_BUTTON_IDS = {
            R.id.adsnac_keypad_btn_0, R.id.adsnac_keypad_btn_1, R.id.adsnac_keypad_btn_2,
            R.id.adsnac_keypad_btn_3, R.id.adsnac_keypad_btn_4, R.id.adsnac_keypad_btn_5,
            R.id.adsnac_keypad_btn_6, R.id.adsnac_keypad_btn_7, R.id.adsnac_keypad_btn_8,
            R.id.adsnac_keypad_btn_9
    };

    protected PinKeyPadClickListener pinKeyPadClickListener;

    public PinKeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PinKeyPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);
        // getLayoutId is called from the constructor, before a subclass's own fields are set, so
        // an override should return a constant. Its layout must contain all eleven key ids;
        // otherwise findViewById returns null and setting the listener throws.
        LayoutInflater.from(context).inflate(getLayoutId(), this);

        OnClickListener digitListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinKeyPadClickListener != null) {
                    // Casts the clicked view to Button, so every id in DIGIT_BUTTON_IDS must be a
                    // Button, or a subclass of it, in the layout.
                    pinKeyPadClickListener.textOnButtonClick(((Button) view).getText());
                }
            }
        };
        for (int id : DIGIT_BUTTON_IDS) {
            findViewById(id).setOnClickListener(digitListener);
        }
        findViewById(R.id.adsnac_keypad_btn_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinKeyPadClickListener != null) {
                    pinKeyPadClickListener.clearButtonClick();
                }
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.ads_view_pin_keypad;
    }

    public void setPinKeyPadClickListener(PinKeyPadClickListener pinKeyPadClickListener) {
        this.pinKeyPadClickListener = pinKeyPadClickListener;
    }

    /**
     * Receives the keys pressed on the keypad.
     */
    public interface PinKeyPadClickListener {

        void textOnButtonClick(CharSequence charSequence);

        void clearButtonClick();
    }
}
