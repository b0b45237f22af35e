package com.galdavan.accountcenter.network.model.response.error;

import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;

/**
 * The configuration could not be loaded. Its type lets bus subscribers pick it out; the details come from BaseServiceError.
 */
public class ConfigurationError extends BaseServiceError {
}
