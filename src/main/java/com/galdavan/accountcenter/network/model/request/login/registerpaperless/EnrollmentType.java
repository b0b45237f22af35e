/*
 * RegisterPaperlessRequest.initialize takes one of these four constants.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

/**
 * Paperless enrollment: the current states and the actions that change them.
 */
public enum EnrollmentType
{
    ENROLLED,
    NOT_ENROLLED,
    ENROLL,
    UNENROLL
}
