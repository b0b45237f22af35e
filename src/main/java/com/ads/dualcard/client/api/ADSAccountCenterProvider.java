/*
 * Factory that builds an account center for a given client name.
 */
package com.ads.dualcard.client.api;

import com.galdavan.client.api.ADSAccountCenter;

public interface ADSAccountCenterProvider {
	public ADSAccountCenter get(String clientName);
}
