package com.galdavan.accountcenter.network.model.request.mobile;

/**
 * Kind of a phone number. toString gives the type code the service uses ("CP" for a cell phone),
 * the code that is stored as a phone's type and compared when a profile's phones are read.
 */
public enum PhoneType {
	CELL_PHONE("CP");

	private final String code;

	PhoneType(String code) {
		this.code = code;
	}

	/**
	 * Returns the code instead of the constant name, so string concatenation and String.valueOf
	 * give the code; name() still gives CELL_PHONE.
	 */
	@Override
	public String toString() {
		return code;
	}
}
