package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * Service error of a failed session extension; posted on the bus so the session can be ended.
 */
public class ExtendSessionError extends BaseServiceError {
}
