package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed online registration. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class RegisterFailure extends BaseServiceError {
}
