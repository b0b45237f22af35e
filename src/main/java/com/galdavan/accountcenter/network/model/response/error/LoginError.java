package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed sign-in (password, refresh token or one-time code). Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class LoginError extends BaseServiceError {
}
