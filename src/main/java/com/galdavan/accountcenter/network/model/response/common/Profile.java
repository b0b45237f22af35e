/*
 * Name and address are read-only, while the e-mail and the phone list have setters. getCellPhone
 * reads whatever list is current at call time, so a setPhoneList call changes its answer.
 */
package com.galdavan.accountcenter.network.model.response.common;

import ads.com.google.gson.annotations.Expose;

import com.galdavan.accountcenter.network.model.request.mobile.PhoneType;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of the account holder: name, address, e-mail and phones.
 */
public class Profile implements Serializable {

    @Expose
    private Name name;
    @Expose
    private Location address;
    @Expose
    private Email email;
    @Expose
    private List<Phone> phoneList;

    public Name getName() {
        return name;
    }

    public Location getAddress() {
        return address;
    }

    public Email getEmail() {
        return email;
    }

    public void setEmail(Email email) {
        this.email = email;
    }

    public List<Phone> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<Phone> phoneList) {
        this.phoneList = phoneList;
    }

    /**
     * The first phone of the list whose type is the cell phone code, or null when there is none.
     */
    public Phone getCellPhone() {
        // A null list is treated as empty rather than throwing.
        if (phoneList != null) {
            for (Phone phone : phoneList) {
                // Compares against PhoneType.CELL_PHONE's toString. equals is called on that
                // string, so a phone with a null type simply does not match, and null entries are
                // skipped.
                if (phone != null && PhoneType.CELL_PHONE.toString().equals(phone.getType())) {
                    return phone;
                }
            }
        }
        return null;
    }
}
