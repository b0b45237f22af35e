package com.galdavan.accountcenter.network.model.request.usagetracking;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Records that the user opened the digital card.
 */
public interface DigitalCardAccessRequest extends NetworkRequest {
}
