package com.galdavan.accountcenter.network.model.response.rewards.common;

import java.io.Serializable;

/**
 * One points entry of a rewards transaction. The app reads none of its details.
 */
public class RewardsPointItem implements Serializable {
}
