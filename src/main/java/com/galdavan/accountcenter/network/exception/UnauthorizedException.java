/*
 * A ServiceException subtype, so a catch of ServiceException also catches it; catch this type
 * first to treat it apart.
 */
package com.galdavan.accountcenter.network.exception;

import ads.retrofit.RetrofitError;

/**
 * The server refused the call's authorization (HTTP 401 or 403); the user is signed out.
 */
public class UnauthorizedException extends ServiceException {

	private static final long serialVersionUID = -5628874294373721690L;

	public UnauthorizedException(RetrofitError re) {
		super(re);
	}
}
