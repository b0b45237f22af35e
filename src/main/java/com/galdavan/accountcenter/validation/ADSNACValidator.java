/*
 * Extends DefaultEditTextValidator with the same two constructors and exposes the error message of
 * the validator held by the base class.
 */
package com.galdavan.accountcenter.validation;

import ads.com.andreabaccega.widget.DefaultEditTextValidator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ADSNACValidator extends DefaultEditTextValidator
{

	public ADSNACValidator(EditText et, Context context)
	{
		super(et, context);
	}
	
	public ADSNACValidator(EditText et, AttributeSet attrs, Context context)
	{
		super(et, attrs, context);
	}
	
	public String getErrorMessage() 
	{
		return mValidator.getErrorMessage();
	}
}
