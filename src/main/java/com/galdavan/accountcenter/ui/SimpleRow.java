package com.galdavan.accountcenter.ui;

/**
 * SimpleRow contains the row title and value for a type of layout.
 * 
 */
public class SimpleRow {
    private String rowTitle;
    private String rowValue;

    /**
     * Both values are stored as given, and either one may be null.
     */
    public SimpleRow(String rowTitle, String rowValue) {
        this.rowTitle = rowTitle;
        this.rowValue = rowValue;
    }

    public String getRowValue() {
        return rowValue;
    }

    public String getRowTitle() {
        return rowTitle;
    }
}
