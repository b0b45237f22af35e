/*
 * A checked exception that carries only a message, so callers of getFormattedString must catch or
 * declare it.
 */
package com.galdavan.accountcenter.utility;

/**
 * Thrown when a value cannot be shown in the requested format.
 */
public class InvalidFormatException extends Exception {

	public InvalidFormatException(String message) {
		super(message);
	}
}
