package com.galdavan.accountcenter.utility;

/**
 * Holds an Integer that the service may send as null or as a value that is not a number.
 */
public class NullableInteger {

	private Integer integer;

	public Integer getInteger() {
		return integer;
	}

	public void setInteger(Integer integer) {
		this.integer = integer;
	}
}
