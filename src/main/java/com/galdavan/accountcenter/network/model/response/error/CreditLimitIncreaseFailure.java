package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed credit limit increase request. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class CreditLimitIncreaseFailure extends BaseServiceError {
}
