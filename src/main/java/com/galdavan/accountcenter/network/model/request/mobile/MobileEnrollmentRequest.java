package com.galdavan.accountcenter.network.model.request.mobile;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;
import com.galdavan.accountcenter.network.model.response.common.Phone;

/**
 * Enrolls the account in the digital card service.
 */
public interface MobileEnrollmentRequest extends NetworkRequest {

	/**
	 * Short form: an access code, the terms flag, the account id and a Phone from the response
	 * model.
	 */
	MobileEnrollmentRequest initialize(String accessCode, Boolean isTC, String accountId, Phone phone);

	/**
	 * Long form: carries the device, account, ani, a progress count, the enrollment state and an
	 * access token. The compiler picks between the overloads by argument list.
	 */
	MobileEnrollmentRequest initialize(String deviceId, String accountNo, String accountId, String ani, String accessCode,
			int progress, boolean enrolled, String accessToken);
}
