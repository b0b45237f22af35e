package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed single sign-on unlink. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class SSOUnlinkError extends BaseServiceError {
}
