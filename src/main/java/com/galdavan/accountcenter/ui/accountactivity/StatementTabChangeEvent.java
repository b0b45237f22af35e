package com.galdavan.accountcenter.ui.accountactivity;

/**
 * Bus event signalling that the statements tab is being shown.
 */
public class StatementTabChangeEvent {
}
