/*
 * Contract for the shared plugin state: a teardown call, get and set pairs for the account center,
 * configuration and dual card, and read-only access to the fragment controller.
 */
package com.ads.dualcard;

import com.ads.dualcard.client.api.ADSDualCard;
import com.ads.dualcard.ui.FragmentController;
import com.ads.dualcard.utility.JSONObjectManager;
import com.galdavan.client.api.ADSAccountCenter;

import org.json.JSONObject;

public interface ADSDualCardPluginInterface
{
	void destroy();

	ADSAccountCenter getAdsAccountCenter();

	void setAdsAccountCenter(ADSAccountCenter adsAccountCenter);

	FragmentController getFragmentController();

	JSONObjectManager getConfiguration();

	void setConfiguration(JSONObject configuration);

	ADSDualCard getAdsDualCard();

	void setAdsDualCard(ADSDualCard adsDualCard);
}
