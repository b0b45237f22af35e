/*
 * Names the two tabs; their ordinal order matches pager positions 0 and 1.
 */
package com.galdavan.accountcenter.ui.accountactivity;

public enum TransactionsTabSelection {
	TRANSACTIONS,
	STATEMENTS
}
