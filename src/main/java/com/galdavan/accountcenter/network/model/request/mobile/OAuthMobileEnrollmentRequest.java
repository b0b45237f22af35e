/*
 * OAuth form of the mobile enrollment request. The constructor turns on network-error display.
 * Each initialize overload replaces the inherited request with a new Request built with a null
 * client name and returns this for chaining.
 */
package com.galdavan.accountcenter.network.model.request.mobile;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;
import com.galdavan.accountcenter.network.model.response.common.Phone;

public class OAuthMobileEnrollmentRequest extends OAuthRequest<Request> implements MobileEnrollmentRequest {

	public OAuthMobileEnrollmentRequest() {
		setShowsNetworkError(true);
	}
	
	@Override
	public MobileEnrollmentRequest initialize(String accessCode, Boolean isTC, String accountId, Phone phone)
	{		
		// isTC becomes the termsAgreed flag. This overload sends no device id, account number or
		// access token.
		request = new Request(accessCode, isTC, accountId, null, phone);
		return this;
	}

	@Override
	public MobileEnrollmentRequest initialize(String deviceId, String accountNo, String accountId, String ani, String accessCode,
			int progress, boolean enrolled, String accessToken) {
		
		// The int and boolean arguments are boxed into MobileData's Integer and Boolean fields, so
		// they are never null on this path.
		request = new Request(null, deviceId, accountNo, accountId, ani, accessCode, progress, enrolled, accessToken);
		return this;

	}

}
