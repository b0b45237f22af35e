/*
 * Holds the request body used to validate a person during registration, filled by one of two
 * constructors. One constructor identifies the person by account number, identification and zip.
 * The other uses SSN or alternate id, date of birth, first and last name, and zip. Each
 * constructor sets registerWithAccountNumber to match the set of fields it fills and sets
 * divTokenized to "N". The fields of the other set stay null. Every field is marked @Expose, so a
 * Gson instance that requires that annotation writes all of them, including the nulls, which Gson
 * by default leaves out.
 */
package com.galdavan.accountcenter.network.model.request.registration.validateaccountnumber;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.common.Identification;
import com.galdavan.accountcenter.network.model.request.common.Name;
import com.galdavan.accountcenter.network.model.request.login.initiateoobauthentication.AccountNumber;

public class Registration {
    @Expose
    private String zip;
    @Expose
    private AccountNumber accountNumber;
    @Expose
    private Identification identification;
    @Expose
    private String ssnOrAlternateId;
    @Expose
    private String dob;
    @Expose
    private Name name;
    @Expose
    private Boolean registerWithAccountNumber;
    @Expose
    private String divTokenized;




    /**
     * Account-number path: ssnOrAlternateId, dob and name are left null, and the flag is true.
     */
    public Registration(AccountNumber accountNumber, Identification identification, String zip) {
        this.accountNumber = accountNumber;
        this.identification = identification;
        this.zip = zip;
        registerWithAccountNumber = true;
        divTokenized = "N";

    }

    /**
     * Personal-details path: the two name parts are wrapped in a new Name, accountNumber and
     * identification stay null, and the flag is false.
     */
    public Registration(String ssn, String firstName, String lastName, String dob, String zip) {
        this.ssnOrAlternateId = ssn;
        this.dob = dob;
        this.zip = zip;
        name = new Name(firstName, lastName);
        registerWithAccountNumber = false;
        divTokenized = "N";
    }

    public Boolean getRegisterWithAccountNumber() {
        return registerWithAccountNumber;
    }
    /**
     * Changing the flag here neither clears nor fills either set of fields, so it can end up
     * disagreeing with the fields that are actually set.
     */
    public void setRegisterWithAccountNumber(Boolean registerWithAccountNumber) {
        this.registerWithAccountNumber = registerWithAccountNumber;
    }

    public String getDivTokenized() {
        return divTokenized;
    }
    public void setDivTokenized(String divTokenized) {
        this.divTokenized = divTokenized;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public AccountNumber getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(AccountNumber accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Identification getIdentification() {
        return identification;
    }

    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    public String getSsnOrAlternateId() {
        return ssnOrAlternateId;
    }

    /**
     * The value is stored as ssnOrAlternateId, so an alternate id passed here is sent under the
     * same key as an SSN.
     */
    public void setSsnOrAlternateId(String ssn) {
        this.ssnOrAlternateId = ssn;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public Name getName() {
        return name;
    }

    public void setName(Name name) {
        this.name = name;
    }
}
