package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

import com.galdavan.accountcenter.network.model.request.NetworkRequest;

/**
 * Enrolls the account in or out of paperless statements.
 */
public interface RegisterPaperlessRequest extends NetworkRequest
{
    /**
     * The single argument chooses the enrollment change, and the same request is returned so it
     * can be sent at once.
     */
    RegisterPaperlessRequest initialize(EnrollmentType enrollmentType);
}
