/*
 * Wires shared services into ServiceProvider, loads the JSON configuration from local storage and
 * then the server, and on show either opens the account center for a remembered client or presents
 * card selection. The constructor must run before any other call, because it registers the plugin,
 * configurator, utility and analytics objects that every later getter reads from the registry.
 * Back presses go first to the account center, then to the fragment controller, and finally to the
 * caller's dismissal handler once the view stack is empty.
 */
package com.ads.dualcard.client.api;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ads.dualcard.ADSDualCardPlugin;
import com.ads.dualcard.ADSDualCardPluginInterface;
import com.ads.dualcard.ServiceProvider;
import com.ads.dualcard.core.Configurator;
import com.ads.dualcard.transition.DualCardDismissalHandlerImpl;
import com.ads.dualcard.transition.IDualCardOnJsonDownloadSuccessCallBack;
import com.ads.dualcard.transition.TransitionType;
import com.ads.dualcard.ui.cardselection.CardSelectionFragment;
import com.ads.dualcard.utility.JSONObjectManager;
import com.ads.dualcard.utility.SharedPrefUtility;
import com.ads.dualcard.utility.Utility;
import com.galdavan.accountcenter.analytics.AdobeAnalytics;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSErrorHandler;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.Environment;
import com.galdavan.client.api.RootedDeviceException;
import com.galdavan.client.api.SsoHost;

import java.io.File;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.UUID;

import org.json.JSONObject;

public class ADSDualCard
{
    protected final Environment environment;
    protected final String apiKey;
    private final Application application;
    private final String retailerName;
    protected final SsoHost ssoHost;

    /**
     * Built once in the constructor; each get call creates a fresh ADSAccountCenter from this
     * instance's application, environment, API key and SSO host, varying only the client name.
     */
    private final ADSAccountCenterProvider adsAccountCenterProvider;
    
    /**
     * Looks the plugin up in the registry, so it returns null until RegisterServices has run; a
     * later ADSDualCard construction registers a new plugin and replaces the state that every
     * instance sees.
     */
    public ADSDualCardPluginInterface getADSDualCardPlugin()
    {
        return ServiceProvider.instance().getService(ADSDualCardPlugin.class);
    }
    
    public Environment getEnvironment() {
        return environment;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public String getApiKey() {
        return apiKey;
    }

    /**
     * Both are set by show; showConfig holds the wrapper built by resetConfig rather than the
     * caller's object, and is null until show runs.
     */
    protected ADSFeature feature;
    protected ADSShowConfig showConfig;

	/**
	 * Returns the Configurator registered in RegisterServices, which is a different object from
	 * the one the plugin creates in its own constructor.
	 */
	private Configurator getConfigurator()
	{
		return ServiceProvider.instance().getService(Configurator.class);
	}

	public ADSDualCard(Application application, Environment environment, String retailerName, String apiKey, SsoHost ssoHost)
    {
        this.application = application;
        this.environment = environment;
        this.retailerName = retailerName;
        this.apiKey = apiKey;
        this.ssoHost = ssoHost;
        adsAccountCenterProvider = getAdsAccountCenterProvider();
        // Services must be registered before the next line, which fetches the plugin from the
        // registry and would otherwise get null.
        RegisterServices();
        getADSDualCardPlugin().setAdsDualCard(this);

        // Reports the plugin version string as an analytics action on every construction.
        getAnalytics().trackAction("nac.Plugin", "3.21.0");

		// Configuration must be loaded first, because the card scan below reads the card order and
		// client names from it.
		loadConfig();
        /*
        If no client name is stored yet, restore the card the user
        had already registered with and mark the login as successful
         */
        String finalClientName = SharedPrefUtility.getStringFromSharedPreferences(application, "LOGIN_SUCCESS_CLIENT_NAME","");
        // An empty string is the stored default for no client; the configured cards are then
        // scanned, and when one matches, both the login flag and its client name are saved so
        // later constructions skip the scan.
        if (finalClientName.equals("")){
            finalClientName = checkIfTheUserHadPreviouslySelectedACard();
            if(!finalClientName.equals("")){
                SharedPrefUtility.saveBooleanToSharedPreferences(application,"DUAL_CARD_LOGIN_SUCCESS",true);
                SharedPrefUtility.saveStringToSharedPreferences(application,"LOGIN_SUCCESS_CLIENT_NAME",finalClientName);
            }
        }
    }

    /**
     * Protected so a subclass can supply other account centers; the anonymous class reads this
     * instance's final fields.
     */
    protected ADSAccountCenterProvider getAdsAccountCenterProvider() {
        return new ADSAccountCenterProvider() {
            @Override
            public ADSAccountCenter get(String clientName) {
                return new ADSAccountCenter(application, environment, clientName, apiKey, ssoHost);
            }
        };
    }
    
    /**
     * Creates and registers new instances on every call, overwriting anything a previous
     * ADSDualCard registered; analytics comes from the AdobeAnalytics getInstance factory.
     */
    protected void RegisterServices()
    {
        ADSDualCardPluginInterface adsDualCardPlugin = new ADSDualCardPlugin();
        ServiceProvider.instance().registerService(ADSDualCardPlugin.class, (ADSDualCardPlugin)adsDualCardPlugin);

		ServiceProvider.instance().registerService(Configurator.class, new Configurator());
		ServiceProvider.instance().registerService(Utility.class, new Utility());

		ServiceProvider.instance().registerService(AdobeAnalytics.class, AdobeAnalytics.getInstance(application));
	}
	
    /**
     * The returned UUID is random on each call and is not stored. The caller's config is wrapped
     * first, so the fragment controller and account center both receive the dual card dismissal
     * handler.
     */
    public String show(ADSFeature feature, ADSShowConfig showConfig) throws RootedDeviceException
    {
		this.feature = feature;

        resetConfig(showConfig);

		// These static flags are cleared so values from a previous show do not carry into this
		// one.
		DualCardDismissalHandlerImpl.redirectToSignInWhenBackPressed = false;
		DualCardDismissalHandlerImpl.isWrongAccountNumber = false;

		// point the fragment controller at the caller's container for this show command
		getADSDualCardPlugin().getFragmentController().setContainer(this.showConfig.getActivity(), this.showConfig.getViewId(), this.showConfig.getActivity().getSupportFragmentManager());

        // A non-empty client name means a card was registered before, so card selection is
        // skipped.
        String finalClientName = SharedPrefUtility.getStringFromSharedPreferences(application,"LOGIN_SUCCESS_CLIENT_NAME","");

        if(!finalClientName.equals("")){
                //If the user is registered it goes directly to NAC
                if (getADSDualCardPlugin().getAdsAccountCenter() == null){
                    ADSAccountCenter accountCenter = adsAccountCenterProvider.get(finalClientName);
                    getADSDualCardPlugin().setAdsAccountCenter(accountCenter);
                }
                SharedPrefUtility.saveBooleanToSharedPreferences(application,"DUAL_CARD_RETURN_USER", true);
                goToNAC(feature,this.showConfig);

        }else{

            // With no stored client, the card selection screen is pushed with a horizontal slide.
            CardSelectionFragment newFragment = CardSelectionFragment.newInstance();
            getADSDualCardPlugin().getFragmentController().changeFragments(newFragment, TransitionType.SLIDE_HORIZONTAL);
        }
        
        return UUID.randomUUID().toString();
    }

    /**
     * Walks the configured card order, trimming each key and appending ClientName to find its
     * client; for example " dualCardCobrand" becomes "dualCardCobrandClientName". It returns the
     * first client whose stored configuration is registered and has an accepted EULA, or "" when
     * none match.
     */
    protected String checkIfTheUserHadPreviouslySelectedACard() {
        ApplicationConfiguration config;
        String finalClientName = "";
        JSONObjectManager config_json = getADSDualCardPlugin().getConfiguration();
        String clientNames = config_json.getString("dualCardSelectionPageCardOrder", "dualCardPrivateLabel, dualCardCobrand");
        String[] clientsSplit = clientNames.split(",");
        String tempClient = "";
        for(String client : clientsSplit){
            tempClient = config_json.getString(client.trim() + "ClientName");
            config = getConfigurator().loadConfiguration(application, tempClient, environment, ApplicationConfiguration.class);
            if(config != null && config.isRegistered() && config.getLastEULAAccepted() != null){
                finalClientName = tempClient;
                break;
            }
        }
        return finalClientName;
    }

    
    public String goToNAC(ADSFeature feature, ADSShowConfig showConfig) throws RootedDeviceException{
        return goToNAC(feature, showConfig, new Hashtable<String, Object>());
    }
    
    public String goToNAC(ADSFeature feature, ADSShowConfig showConfig, Hashtable<String, Object> params) throws RootedDeviceException{

        // Analytics is torn down before the account center takes over the screen.
        getAnalytics().destroy();//Destroy previous instance of Analytics

        // keeps an entry on the view stack so there is always a view
        // underneath the Nac framework
        getADSDualCardPlugin().getFragmentController().addToViewStack("NAC");

        // Expects the account center to be set already; show and the client-name overloads set it
        // before calling here.
        return getADSDualCardPlugin().getAdsAccountCenter().show(feature, showConfig, params);
    }
    
    public ADSAccountCenter getAccountCenter(){
        return getADSDualCardPlugin().getAdsAccountCenter();
    }
    
    //MANAGING TRANSITIONS
    //Handle features that has transition
    //GOING BACK a view 
    public boolean backPressed(){
        
        // True means some layer consumed the press. If neither the account center nor the fragment
        // controller handles it, the plugin's account center reference is dropped.
        boolean isHandly = false;
        
        //If Account Center handles the back Transition return
        if (getADSDualCardPlugin().getAdsAccountCenter() != null){
            isHandly =getADSDualCardPlugin().getAdsAccountCenter().backPressed("");
        }
        
        if (isHandly == false){
            isHandly = getADSDualCardPlugin().getFragmentController().handleBackButton();
            //If Fragment Controller does not handle back Transition destroy the Dual Card
            if (isHandly == false){
                getADSDualCardPlugin().destroy();
            }
            
        }
        
        // Once the last view is popped, the caller's own dismissal handler closes the flow;
        // without one, false is returned and the press counts as unhandled.
        if (getADSDualCardPlugin().getFragmentController().isViewStackEmpty() && isHandly){
			// The cast holds because the resetConfig wrapper returns a new
			// DualCardDismissalHandlerImpl on every getDismissalHandler call.
			if(showConfig != null && ((DualCardDismissalHandlerImpl)showConfig.getDismissalHandler()).getClientDismissalHandler() != null) {
				((DualCardDismissalHandlerImpl) showConfig.getDismissalHandler()).getClientDismissalHandler().handleDismissal(showConfig.getActivity());
			}
			else {
				isHandly = false;
			}
        }
        
        return isHandly;
    }
    
    //To maintain references of the view
    public void resetConfig(final ADSShowConfig wrappedShowConfig) {
        // Each getter forwards live to the caller's config, except getDismissalHandler, which
        // wraps the caller's handler in a new DualCardDismissalHandlerImpl on every call.
        showConfig = new ADSShowConfig() {
            @Override
            public FragmentActivity getActivity() {
                return wrappedShowConfig.getActivity();
            }

            @Override
            public int getViewId() {
                return wrappedShowConfig.getViewId();
            }

            @Override
            public DismissalHandler getDismissalHandler() {
                return new DualCardDismissalHandlerImpl(wrappedShowConfig.getDismissalHandler());
            }

            @Override
            public int getCustomLoadingLayoutId() {
                return wrappedShowConfig.getCustomLoadingLayoutId();
            }

			@Override
			public boolean isEmbedded() {
				return wrappedShowConfig.isEmbedded();
			}

            @Override
            public ADSErrorHandler getErrorHandler() {
                return wrappedShowConfig.getErrorHandler();
            }
        };
    }

	/**
	 * Static, so it works without an instance. It clears all shared preferences and deletes the
	 * cached dual.json, so the next construction copies the bundled resource again.
	 */
	public static void clearAllConfiguration(Context context)
	{
		SharedPrefUtility.clearSharedPreferences(context);
		File file = context.getFilesDir();
		File config = new File(file, "dual.json");
		config.delete();
	}

	//CONFIGURATION
	protected void loadConfig()
	{

		// With a null application nothing is loaded and the configuration stays unset.
		if (application != null)
		{
			File toSource = application.getFilesDir();
			File config = new File(toSource, "dual.json");
			// On first run, the bundled raw resource named dual is copied to dual.json; an id of 0
			// means no such resource exists, and the copy is skipped.
			if (!config.exists())
			{
				int resId = application.getResources().getIdentifier("dual", "raw", application.getPackageName());
				if (resId != 0)
				{
					InputStream is = null;
					is = application.getResources().openRawResource(resId);
					getUtility().saveConfig(application, is);
				}

			}
			// The local copy is applied at once, so analytics and the card scan work before the
			// network fetch completes.
			getADSDualCardPlugin().setConfiguration(getUtility().getJSONConfig(application));
			getAnalytics().reInitialize(getOmnitureConfigUrl());

			// When the server copy arrives, it replaces the configuration, and analytics is
			// pointed at the URL read from the new JSON.
			getUtility().fetchDualConfigJsonFromServer(application, retailerName, environment, new IDualCardOnJsonDownloadSuccessCallBack()
			{
				@Override
				public void setJsonConfiguration(JSONObject config)
				{
					getADSDualCardPlugin().setConfiguration(config);
					ADSDualCard.this.getAnalytics().reInitialize(getOmnitureConfigUrl());
				}
			});

		}

	}

	public void goToNAC(ADSFeature feature, String client) throws RootedDeviceException {
		goToNAC(feature, client, new Hashtable<String, Object>());
	}
	
	/**
	 * Replaces any current account center with a new one for the given client, then opens it with
	 * the showConfig saved by the last show call, so show must run before this.
	 */
	public void goToNAC(ADSFeature feature, String client, Hashtable<String, Object> params) throws RootedDeviceException {
		getADSDualCardPlugin().setAdsAccountCenter(adsAccountCenterProvider.get(client));
		goToNAC(feature, showConfig, params);
	}

	public Utility getUtility() { return ServiceProvider.instance().getService(Utility.class); }

	public ADSShowConfig getShowConfig() {
		return showConfig;
	}

	public ADSFeature getFeature() {
		return feature;
	}

	public Application getApplication() { return application; }

	/**
	 * The PROD environment reads dualCardAnalyticsConfigProd; every other environment reads the
	 * UAT key.
	 */
	public String getOmnitureConfigUrl() {
		if(environment == Environment.PROD){
			return getADSDualCardPlugin().getConfiguration().getString("dualCardAnalyticsConfigProd");
		}
		return getADSDualCardPlugin().getConfiguration().getString("dualCardAnalyticsConfigUAT");
	}

	public AdobeAnalytics getAnalytics() {
		return ServiceProvider.instance().getService(AdobeAnalytics.class);
	}
}
