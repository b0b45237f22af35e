package com.galdavan.accountcenter.rewards;

/**
 * Bus event signalling that the rewards certificates could not be loaded.
 */
public class RewardsCertificateDataErrorEvent {
}
