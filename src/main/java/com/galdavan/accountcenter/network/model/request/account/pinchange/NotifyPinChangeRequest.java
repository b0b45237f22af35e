package com.galdavan.accountcenter.network.model.request.account.pinchange;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Tells the message service that the user changed the PIN.
 */
public interface NotifyPinChangeRequest extends NetworkRequest {
}
