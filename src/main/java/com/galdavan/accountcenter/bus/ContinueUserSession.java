package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that the user chose to keep the session alive.
 */
public class ContinueUserSession {
}
