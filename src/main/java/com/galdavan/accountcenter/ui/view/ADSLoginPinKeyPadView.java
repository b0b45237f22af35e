package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galdavan.accountcenter.R;

/**
 * Numeric keypad of the PIN sign-in: ten digit keys, a clear key and an enter key.
 */
public class ADSLoginPinKeyPadView extends LinearLayout {

    private static final int[] DIGIT_BUTTON_IDS = {
            R.id.adsnac_keypad_btn_0, R.id.adsnac_keypad_btn_1, R.id.adsnac_keypad_btn_2,
            R.id.adsnac_keypad_btn_3, R.id.adsnac_keypad_btn_4, R.id.adsnac_keypad_btn_5,
            R.id.adsnac_keypad_btn_6, R.id.adsnac_keypad_btn_7, R.id.adsnac_keypad_btn_8,
            R.id.adsnac_keypad_btn_9
    };

    private PinKeyPadClickListener pinKeyPadClickListener;

    public ADSLoginPinKeyPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public ADSLoginPinKeyPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ads_view_login_pin_keypad, this);

        OnClickListener digitListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinKeyPadClickListener != null) {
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
        // The enter key starts disabled; the sign-in screen enables it once the PIN is long enough.
        View enterButton = findViewById(R.id.btnEnter);
        enterButton.setEnabled(false);
        enterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinKeyPadClickListener != null) {
                    pinKeyPadClickListener.enterButtonClick();
                }
            }
        });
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

        void enterButtonClick();
    }
}
