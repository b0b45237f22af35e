/*
 * Wraps one Integer behind a getter and setter; a null field stands for a missing value.
 */
package com.galdavan.accountcenter.utility;

import java.io.Serializable;

/**
 * Holds an Integer that the service may send as null or as a value that is not a number.
 */
public class NullableInteger implements Serializable {

	private Integer integer;

	public Integer getInteger() {
		return integer;
	}

	public void setInteger(Integer integer) {
		this.integer = integer;
	}
}
