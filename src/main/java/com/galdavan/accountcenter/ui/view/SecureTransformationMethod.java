/*
 * Masks a field's text like a password transformation, unless built with obscure false, in which
 * case the text passes through unchanged.
 */
package com.galdavan.accountcenter.ui.view;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Password transformation that can be switched off, so a field shows its text as typed.
 */
public class SecureTransformationMethod extends PasswordTransformationMethod {

    /**
     * Fixed at construction; switching it needs a new instance set on the field.
     */
    private final boolean obscure;

    public SecureTransformationMethod(boolean obscure) {
        this.obscure = obscure;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return obscure ? super.getTransformation(source, view) : source;
    }

    public boolean getObscure() {
        return obscure;
    }
}
