/*
 * Holds the dual card state that the other classes share: the account center chosen for a client,
 * the dual card instance, a fragment controller and the latest JSON configuration, each read and
 * replaced through getters and setters.
 */
package com.ads.dualcard;

import com.ads.dualcard.client.api.ADSDualCard;
import com.ads.dualcard.core.Configurator;
import com.ads.dualcard.ui.FragmentController;
import com.ads.dualcard.utility.JSONObjectManager;
import com.galdavan.client.api.ADSAccountCenter;

import org.json.JSONObject;

public class ADSDualCardPlugin implements ADSDualCardPluginInterface{

    private ADSAccountCenter adsAccountCenter = null;
    private ADSDualCard adsDualCard;
    private FragmentController fragmentController = null;
	private JSONObject configuration;

	protected Configurator configurator;
    
    public ADSDualCardPlugin()
    {
        fragmentController = new FragmentController();
		configurator = new Configurator();
    }
    
    /**
     * Clears only the account center reference; the fragment controller, configuration and dual
     * card instance stay set.
     */
    public void destroy(){
        adsAccountCenter = null;
    }
    
    public ADSAccountCenter getAdsAccountCenter() {
        return adsAccountCenter;
    }

    public void setAdsAccountCenter(ADSAccountCenter adsAccountCenter) {
        this.adsAccountCenter = adsAccountCenter;
    }

    public FragmentController getFragmentController()
    {
        return fragmentController;
    }

	/**
	 * Wraps the stored JSON in a new manager on each call, so a configuration swapped in through
	 * setConfiguration is seen by the next caller.
	 */
	public JSONObjectManager getConfiguration(){
		return new JSONObjectManager(configuration);
	}

	public void setConfiguration(JSONObject configuration)
	{
		this.configuration = configuration;
	}

	public ADSDualCard getAdsDualCard() {
		return adsDualCard;
	}

	public void setAdsDualCard(ADSDualCard adsDualCard) {
		this.adsDualCard = adsDualCard;
	}
}
