/*
 * Immutable pair of strings for one barcode, a type code and the number, both stored as given with
 * no format checks.
 */
package com.galdavan.accountcenter.model;

/**
 * The barcode type code (see BarcodeType) and the number to encode.
 */
public class BarcodeModel {

    private final String type;
    private final String number;

    public BarcodeModel(String type, String number) {
        this.type = type;
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }
}
