/*
 * Immutable pair of a shown name and a type string; both are Strings, so Java serialization can
 * write the whole object.
 */
package com.galdavan.accountcenter.model;

import java.io.Serializable;

/**
 * One choice of a filter spinner: the shown name and the transaction type it selects
 * ("pending", "payment", "credit" or "charge").
 */
public class SpinnerListData implements Serializable {

    private final String name;
    private final String type;

    public SpinnerListData(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
