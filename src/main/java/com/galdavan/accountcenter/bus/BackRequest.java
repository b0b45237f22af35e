package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the router to go back to the previous screen.
 */
public class BackRequest {
}
