/*
 * Holds the outcome of a dismissal as an int status, normally one of the four constants below,
 * with an optional Context, Environment, retailer name and RegistrationData. The one-argument
 * constructor leaves every other field null. The four-argument constructor fills everything except
 * the registration data, which can only be set through its setter. Nothing is validated, so any
 * int is accepted as a status.
 */
package com.galdavan.accountcenter.model;

import android.content.Context;

import com.galdavan.client.api.Environment;

public class DismissalData {

    /**
     * Status codes 0 to 3; neither constructor nor setStatus checks that a value is one of them.
     */
    public static final int CARD_SUCCESS = 0;
    public static final int WRONG_ACCOUNT_NUMBER = 1;
    public static final int STOP_REDIRECTING_TO_SECURE_HOME_WHEN_BACK_PRESSED = 2 ;
    public static final int CARD_REDITECTION_SUCCESS = 3;

    private int status;

    /**
     * Stays null until setRegistrationData is called, since neither constructor sets it.
     */
    private RegistrationData registrationData = null;

    private Context context;

    private Environment environment;

    private String retailerName;

    /**
     * Context, environment and retailer name stay null here, so their getters return null until
     * the setters run.
     */
    public DismissalData(int status) {
        this.status = status;
    }

    public DismissalData(int status, Context context, Environment environment, String name) {
        this.status = status;
        this.context = context;
        this.environment = environment;
        this.retailerName = name;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RegistrationData getRegistrationData() {
        return registrationData;
    }

    public void setRegistrationData(RegistrationData registrationData) {
        this.registrationData = registrationData;
    }
}
