package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the card pages to show their terms and conditions.
 */
public class ShowTermsAndConditionsRequest {
}
