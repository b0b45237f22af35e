package com.galdavan.accountcenter.ui.view;

/**
 * Named only in the injects list of ADSNACModule; it carries no members.
 */
public class ADSMultiSelectorSpinner {
}
