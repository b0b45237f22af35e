package com.galdavan.accountcenter.bus;

/**
 * Bus event signalling that the new password was saved, so the reset flow can finish.
 */
public class ResetPasswordSuccess {
}
