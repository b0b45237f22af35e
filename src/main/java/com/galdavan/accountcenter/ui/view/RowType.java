/*
 * Place of a row in a list; one marks a single-row list.
 */
package com.galdavan.accountcenter.ui.view;

/**
 * Position of a row in its list, which decides the borders it draws.
 */
public enum RowType {
    first, middle, last, one
}
