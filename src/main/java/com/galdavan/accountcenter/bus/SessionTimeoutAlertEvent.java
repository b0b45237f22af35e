package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that the session timeout alert is shown.
 */
public class SessionTimeoutAlertEvent {
}
