/*
 * Wraps the paperless enrollment selection in a PreferencesTO that is created with each instance,
 * for use in the request body.
 */
package com.galdavan.accountcenter.network.model.request.login.registerpaperless;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.PreferencesTO;

public class Login
{
    @Expose
    private PreferencesTO preferencesTO = new PreferencesTO();

    public PreferencesTO getPreferencesTO()
    {
        return preferencesTO;
    }

    public void setPreferencesTO(PreferencesTO preferencesTO)
    {
        this.preferencesTO = preferencesTO;
    }

    public Login(EnrollmentType enrollmentType)
    {
        // Writes into the PreferencesTO from the field initializer, which runs before this
        // constructor body.
        preferencesTO.setPaperlessEnrollmentSelection(enrollmentType);
    }
}
