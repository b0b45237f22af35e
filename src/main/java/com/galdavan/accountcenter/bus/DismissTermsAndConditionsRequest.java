package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the shown terms and conditions to close.
 */
public class DismissTermsAndConditionsRequest {
}
