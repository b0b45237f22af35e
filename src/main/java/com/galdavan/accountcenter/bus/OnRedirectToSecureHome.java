package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the registration flow to leave for the secure home.
 */
public class OnRedirectToSecureHome {
}
