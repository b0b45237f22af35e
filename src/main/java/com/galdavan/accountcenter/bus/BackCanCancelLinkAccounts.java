package com.galdavan.accountcenter.bus;

/**
 * Bus event telling the SSO sign-in screen that its back button may cancel the account linking.
 */
public class BackCanCancelLinkAccounts {
}
