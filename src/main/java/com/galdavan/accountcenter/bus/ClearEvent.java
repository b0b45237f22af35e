package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the transaction history to clear its filter and search.
 */
public class ClearEvent {
}
