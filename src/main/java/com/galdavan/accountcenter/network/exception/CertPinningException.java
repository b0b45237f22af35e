/*
 * Wraps a Retrofit error raised by a failed certificate pin check, keeping the cause's text and
 * the request URL, plus a handled flag that starts false and that callers set once they have dealt
 * with it.
 */
package com.galdavan.accountcenter.network.exception;

import ads.retrofit.RetrofitError;

public class CertPinningException extends ServiceException {

	private String cause;
    private String url;
    private boolean isHandled;

	private static final long serialVersionUID = -1625658693721690L;

	public CertPinningException(RetrofitError re) {
		super(re);
		// The error must carry a non-null cause, since its text is taken here.
		cause = re.getCause().toString();
        url = re.getUrl();
	}

	public String getCertPinFailCause() {
		return cause;
	}

    public boolean isHandled() {
        return isHandled;
    }

    public void setHandled(boolean status) {
        isHandled=status;
    }

    public String getUrl() {
        return url;
    }

    public String toString() {
        return "URL ["+url+"]: "+cause;
    }

	
}
