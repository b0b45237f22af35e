package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * A failed rewards certificates call. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class GetRewardsCertificateError extends BaseServiceError {
}
