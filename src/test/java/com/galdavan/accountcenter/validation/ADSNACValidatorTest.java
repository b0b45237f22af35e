/*
 * Checks ADSNACValidator on a bare EditText under Robolectric. An empty field fails with the
 * built-in message before any pattern is set. Once a custom regular expression and error string
 * are given, the field's text is judged by that pattern.
 */
package com.galdavan.accountcenter.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rule that the account center's form fields (ValidationEditText) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ADSNACValidatorTest {

	@Test
	public void emptyFieldIsRefusedThenThePatternDecides() {
		Context context = RuntimeEnvironment.getApplication();
		EditText field = new EditText(context);
		ADSNACValidator validator = new ADSNACValidator(field, context);

		assertFalse(validator.testValidity(false));
		assertEquals("The field must not be empty", validator.getErrorMessage());

		validator.setCustomRegexp("[0-9]{5}", context);
		validator.setTestErrorString("Enter a 5-digit ZIP code", context);
		// The text 1234 has four digits and fails [0-9]{5}, so the custom message replaces the
		// empty-field one; 43215 has five and passes.
		field.setText("1234");
		assertFalse(validator.testValidity(false));
		assertEquals("Enter a 5-digit ZIP code", validator.getErrorMessage());
		field.setText("43215");
		assertTrue(validator.testValidity(false));
	}
}
