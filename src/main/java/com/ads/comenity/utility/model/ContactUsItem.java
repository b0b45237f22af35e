/*
 * Gson model for one contact block. Its strings come in label and value pairs, such as
 * firstPhoneNoText with firstPhoneNoTextValue, for two phone numbers, contact hours and an
 * address, plus a header and a standalone hours note. Every field is a String, so any key missing
 * from the JSON leaves that field null.
 */
package com.ads.comenity.utility.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsItem {
    @SerializedName("headerText")
    @Expose
    private String headerText;
    /**
     * Label and value are separate keys, so one can be present while the other is null.
     */
    @SerializedName("firstPhoneNoText")
    @Expose
    private String firstPhoneNoText;
    @SerializedName("firstPhoneNoTextValue")
    @Expose
    private String firstPhoneNoTextValue;
    /**
     * The second number follows the same label and value pattern; its accessors sit first in the
     * class, but field and method order has no effect on Gson mapping.
     */
    @SerializedName("secondPhoneNoText")
    @Expose
    private String secondPhoneNoText;
    @SerializedName("secondPhoneNoTextValue")
    @Expose
    private String secondPhoneNoTextValue;
    @SerializedName("contactHoursText")
    @Expose
    private String contactHoursText;
    /**
     * The hours value is kept as one free-form string and is not parsed into times.
     */
    @SerializedName("contactHoursTextValue")
    @Expose
    private String contactHoursTextValue;
    /**
     * Has no matching value field, unlike the hours label above it.
     */
    @SerializedName("contactHoursNoteText")
    @Expose
    private String contactHoursNoteText;
    /**
     * Address label and value; the value is whatever string the JSON holds, with no parsing or
     * formatting here.
     */
    @SerializedName("addressText")
    @Expose
    private String addressText;
    @SerializedName("addressTextValue")
    @Expose
    private String addressTextValue;

    public String getSecondPhoneNoText() {
        return secondPhoneNoText;
    }

    public void setSecondPhoneNoText(String secondPhoneNoText) {
        this.secondPhoneNoText = secondPhoneNoText;
    }

    public String getSecondPhoneNoTextValue() {
        return secondPhoneNoTextValue;
    }

    public void setSecondPhoneNoTextValue(String secondPhoneNoTextValue) {
        this.secondPhoneNoTextValue = secondPhoneNoTextValue;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public String getFirstPhoneNoText() {
        return firstPhoneNoText;
    }

    public void setFirstPhoneNoText(String firstPhoneNoText) {
        this.firstPhoneNoText = firstPhoneNoText;
    }

    public String getFirstPhoneNoTextValue() {
        return firstPhoneNoTextValue;
    }

    public void setFirstPhoneNoTextValue(String firstPhoneNoTextValue) {
        this.firstPhoneNoTextValue = firstPhoneNoTextValue;
    }

    public String getContactHoursText() {
        return contactHoursText;
    }

    public void setContactHoursText(String contactHoursText) {
        this.contactHoursText = contactHoursText;
    }

    public String getContactHoursTextValue() {
        return contactHoursTextValue;
    }

    public void setContactHoursTextValue(String contactHoursTextValue) {
        this.contactHoursTextValue = contactHoursTextValue;
    }

    public String getContactHoursNoteText() {
        return contactHoursNoteText;
    }

    public void setContactHoursNoteText(String contactHoursNoteText) {
        this.contactHoursNoteText = contactHoursNoteText;
    }

    public String getAddressText() {
        return addressText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public String getAddressTextValue() {
        return addressTextValue;
    }

    public void setAddressTextValue(String addressTextValue) {
        this.addressTextValue = addressTextValue;
    }
}
