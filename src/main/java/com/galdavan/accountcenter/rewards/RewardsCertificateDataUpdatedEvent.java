package com.galdavan.accountcenter.rewards;

/**
 * Bus event signalling that the rewards certificates were loaded.
 */
public class RewardsCertificateDataUpdatedEvent {
}
