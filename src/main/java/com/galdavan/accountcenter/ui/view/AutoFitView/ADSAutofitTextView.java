package com.galdavan.accountcenter.ui.view.AutoFitView;

/**
 * Named only in the injects list of ADSNACModule; it carries no members.
 */
public class ADSAutofitTextView {
}
