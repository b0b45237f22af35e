/*
 * Callback asking a form to recheck whether its fields are valid.
 */
package com.galdavan.accountcenter.ui.view.interfaces;

/**
 * Told when the validity of a form's input fields may have changed.
 */
public interface EditTextValidationChangeRequest {

    void onValidationChangeRequest();
}
