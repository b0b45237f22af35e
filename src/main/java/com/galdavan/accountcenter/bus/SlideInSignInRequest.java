package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the sign-in screen to slide its sign-in pane in.
 */
public class SlideInSignInRequest {
}
