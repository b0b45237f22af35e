package com.galdavan.accountcenter.ui.view.AutoFitView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.galdavan.accountcenter.ui.view.ADSTextView;

/**
 * Configurable text view that shrinks its text until it fits on one line.
 */
public class ADSAutofitTextView extends ADSTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    private float maxTextSize;

    public ADSAutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ADSAutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || maxTextSize == 0) {
            return;
        }
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        getPaint().setTextSize(size);
        String text = getText().toString();
        while (size > minTextSize && getPaint().measureText(text) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
