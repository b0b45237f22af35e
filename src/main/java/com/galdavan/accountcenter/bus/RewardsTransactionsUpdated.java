package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that the rewards transactions were loaded.
 */
public class RewardsTransactionsUpdated {
}
