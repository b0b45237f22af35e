package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the digital card views to set their button listeners again.
 */
public class ResetDigitalCardButtonViewListeners {
}
