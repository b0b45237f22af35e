/*
 * Adds nothing to OAuthRequest; it only ties that base to NotifyPinChangeRequest.
 */
package com.galdavan.accountcenter.network.model.request.account.pinchange;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

public class ACNotifyPinChangeRequest extends OAuthRequest implements NotifyPinChangeRequest {
}
