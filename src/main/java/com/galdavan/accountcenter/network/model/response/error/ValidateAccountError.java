package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed account validation, lookup or out-of-band start. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class ValidateAccountError extends BaseServiceError {
}
