package com.galdavan.accountcenter.ui.securehome;

/**
 * Named only in the injects list of ADSNACModule; it carries no members.
 */
public class DigitalCardButtonView {
}
