/*
 * Builds the OAuth body for a paperless enrollment change from an EnrollmentType, and shows
 * network errors.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

import com.galdavan.accountcenter.network.model.request.OAuthRequest;

public class OAuthRegisterPaperlessRequest extends OAuthRequest<com.galdavan.accountcenter.network.model.request.login.registerpaperless.oauth.Request> implements RegisterPaperlessRequest
{
    @Override
    public RegisterPaperlessRequest initialize(EnrollmentType enrollmentType)
    {
        // ENROLLED maps to the upper-cased text of ENROLL, and NOT_ENROLLED to that of UNENROLL.
        // Any other type is sent as its own toString, unchanged. A null type reaches the last
        // branch and throws NullPointerException.
        if(enrollmentType == EnrollmentType.ENROLLED)
        {
            request = new com.galdavan.accountcenter.network.model.request.login.registerpaperless.oauth.Request(EnrollmentType.ENROLL.toString().toUpperCase());
        }
        else if(enrollmentType == EnrollmentType.NOT_ENROLLED)
        {
            request = new com.galdavan.accountcenter.network.model.request.login.registerpaperless.oauth.Request(EnrollmentType.UNENROLL.toString().toUpperCase());
        }
        else
        {
            request = new com.galdavan.accountcenter.network.model.request.login.registerpaperless.oauth.Request(enrollmentType.toString());
        }

        return this;
    }

    @Override
    public boolean showsNetworkError()
    {
        return true;
    }
}
