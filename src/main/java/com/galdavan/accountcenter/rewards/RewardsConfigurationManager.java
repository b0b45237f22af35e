package com.galdavan.accountcenter.rewards;

/**
 * The rewards configuration holder the module provides as a singleton; nothing reads from it yet.
 */
public class RewardsConfigurationManager {
}
