package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the transaction history to open its filter screen.
 */
public class FilterClicked {
}
