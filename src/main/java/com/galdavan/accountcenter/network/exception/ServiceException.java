/*
 * Checked exception, because it extends Exception, so callers must catch or declare it.
 */
package com.galdavan.accountcenter.network.exception;

import ads.retrofit.RetrofitError;

/**
 * Base of the exceptions the Retrofit error handlers turn a failed call into; the RetrofitError
 * is kept as the cause.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = -4628874294373721690L;

	/**
	 * The cause is set through Exception(Throwable), so getCause returns the RetrofitError.
	 */
	public ServiceException(RetrofitError re) {
		super(re);
	}
}
