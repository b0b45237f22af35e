package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the payment screen to go back to the payments overview.
 */
public class PaymentsOverviewRequest {
}
