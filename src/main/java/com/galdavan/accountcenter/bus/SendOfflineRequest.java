package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the secure workflow to go on in offline mode.
 */
public class SendOfflineRequest {
}
