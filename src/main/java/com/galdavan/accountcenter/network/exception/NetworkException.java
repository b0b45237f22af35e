/*
 * Only hands the RetrofitError up to its parent constructor.
 */
package com.galdavan.accountcenter.network.exception;

import ads.retrofit.RetrofitError;

/**
 * The call failed before any HTTP response arrived.
 */
public class NetworkException extends ServiceException {

	/**
	 * Each exception class here has its own serialVersionUID, differing only in the leading digit.
	 */
	private static final long serialVersionUID = -3628874294373721690L;

	public NetworkException(RetrofitError re) {
		super(re);
	}
}
