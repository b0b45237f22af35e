package com.galdavan.accountcenter.network.model.response.payment.submitbpatermsandconditions;

/**
 * One user flag of the bill pay agreement reply. The app reads none of its details.
 */
public class UserFlag {
}
