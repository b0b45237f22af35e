package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that the signed-in user's account data changed, so views showing it refresh.
 */
public class AccountChanged {
}
