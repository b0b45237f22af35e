/*
 * Puts a small label above a single edit text child and shows the label only while the field holds
 * text. The label is created in the constructor and added as the first child. The first edit text
 * added later is moved down to make room, and its hint is copied into the label. A text watcher on
 * that field then fades the label in or out as the field goes between empty and non-empty. Methods
 * that reach the field need it to be added first, because the field stays null until then.
 */
package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps the edit text declared inside it and floats its hint above the field as a small label once
 * the field holds text.
 */
public class FloatLabeledEditText extends FrameLayout {

    /**
     * Length in milliseconds of the label's fade and slide.
     */
    private static final int ANIMATION_DURATION = 200;

    private EditText editText;
    private TextView hintTextView;
    private boolean animateText = true;

    public FloatLabeledEditText(Context context) {
        super(context);
        initialize(context);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        hintTextView = new TextView(context);
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Starts hidden because a new field holds no text.
        hintTextView.setVisibility(INVISIBLE);
        // super.addView skips this class's own override, so the label is never taken for the
        // field.
        super.addView(hintTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The first edit text added becomes the field; it is pushed down to leave room for the label.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Inflated children and every addView overload arrive through this three-argument form, so
        // only this one is overridden. Any edit text after the first is added as a plain child.
        if (child instanceof EditText && editText == null) {
            LayoutParams layoutParams = params instanceof LayoutParams ? (LayoutParams) params : new LayoutParams(params);
            // The 14 sp margin is converted to pixels; at a scaled density of 2 the field moves
            // down 28 px.
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    getResources().getDisplayMetrics());
            super.addView(child, index, layoutParams);
            setEditText((EditText) child);
        } else {
            super.addView(child, index, params);
        }
    }

    private void setEditText(EditText editText) {
        this.editText = editText;
        hintTextView.setText(editText.getHint());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, but setShowHint acts only when the field changes between
                // empty and non-empty.
                setShowHint(!TextUtils.isEmpty(s));
            }
        });
    }

    private void setShowHint(boolean show) {
        boolean shown = hintTextView.getVisibility() == VISIBLE;
        if (show == shown) {
            return;
        }
        // Stops a fade that is still running so it cannot leave the label at the wrong alpha or
        // offset.
        hintTextView.animate().cancel();
        // Without animation, alpha and offset are reset so nothing left over from a stopped fade
        // stays on the label.
        if (!animateText) {
            hintTextView.setAlpha(1f);
            hintTextView.setTranslationY(0);
            hintTextView.setVisibility(show ? VISIBLE : INVISIBLE);
        } else if (show) {
            hintTextView.setVisibility(VISIBLE);
            hintTextView.setAlpha(0f);
            // Starts half its own height lower, for example 8 px for a 16 px label, and slides up
            // while it fades in.
            hintTextView.setTranslationY(hintTextView.getHeight() / 2f);
            // The view's animator is reused, so a listener left from an earlier run is cleared.
            hintTextView.animate().alpha(1f).translationY(0).setDuration(ANIMATION_DURATION).setListener(null);
        } else {
            // The label stays VISIBLE during the fade-out and only becomes INVISIBLE when the
            // animation ends.
            hintTextView.animate().alpha(0f).translationY(hintTextView.getHeight() / 2f)
                    .setDuration(ANIMATION_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            hintTextView.setVisibility(INVISIBLE);
                        }
                    });
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getHintTextView() {
        return hintTextView;
    }

    public CharSequence getHint() {
        return hintTextView.getText();
    }

    /**
     * Sets the hint and the label together so they stay equal; calling the field's own setHint
     * would leave the label unchanged.
     */
    public void setHint(String hint) {
        editText.setHint(hint);
        hintTextView.setText(hint);
    }

    /**
     * Tints the underline of the field; null restores its own colour.
     */
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable background = editText.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(colorFilter);
        }
    }

    /**
     * mutate gives this field its own drawable state, so the tint does not spread to other fields
     * that share the same background.
     */
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        Drawable background = editText.getBackground();
        if (background != null) {
            background.mutate().setColorFilter(color, mode);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * The label then appears and disappears at once.
     */
    public void disableTextAnimation() {
        animateText = false;
    }
}
