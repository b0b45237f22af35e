/*
 * Holds the identifiers entered for registration: ssn_sin, nin, an account number and a zipcode,
 * plus an int formOfId. Each string starts as an empty string rather than null, and formOfId
 * starts at 0. The setters store whatever they are given, including null.
 */
package com.galdavan.accountcenter.model;

public class RegistrationData {

    /**
     * Starting empty keeps the getters non-null until a setter is handed null.
     */
    private String ssn_sin = "";
    private String nin = "";
    private String accountNo = "";
    private String zipcode = "";
    private int formOfId =0;

    public String getSsn_sin() {
        return ssn_sin;
    }

    public void setSsn_sin(String ssn_sin) {
        this.ssn_sin = ssn_sin;
    }

    public String getNin() {
        return nin;
    }

    public void setNin(String nin) {
        this.nin = nin;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public int getFormOfId() {
        return formOfId;
    }

    public void setFormOfId(int formOfId) {
        this.formOfId = formOfId;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
