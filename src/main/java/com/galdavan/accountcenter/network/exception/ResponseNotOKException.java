/*
 * Wraps a Retrofit error for a non-OK reply, copying the HTTP status and reason from the response
 * when one exists and prefixing the status to the parent's text.
 */
package com.galdavan.accountcenter.network.exception;

import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

public class ResponseNotOKException extends ServiceException {

	private int statusCode;
	private String reason;

	private static final long serialVersionUID = -2628874894373721690L;

	public ResponseNotOKException(RetrofitError re) {
		super(re);
		Response res = re.getResponse();
		// With no response, statusCode stays 0 and reason stays null.
		if(res != null) {
			statusCode = res.getStatus();
			reason = res.getReason();
		}
	}

	public int getStatusCode() {
		return statusCode;
	}
	public String getReason() {
		return reason;
	}

	@Override
	public String toString() {
		return "HTTP status code ["+statusCode+"]: "+super.toString();
	}
	
}
