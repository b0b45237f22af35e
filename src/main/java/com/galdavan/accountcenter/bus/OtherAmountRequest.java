package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to open the other amount view.
 */
public class OtherAmountRequest {
}
