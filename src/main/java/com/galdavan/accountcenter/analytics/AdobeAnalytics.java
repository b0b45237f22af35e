/*
 * Turns state and action tracking calls into analytics records through ADSEventLogger and keeps an
 * ADSEventDispatcher running that sends stored records to the configured URL. A configuration JSON
 * passed to onConfigurationSuccess or reInitialize sets the default destination and restarts the
 * dispatcher. Tracking becomes a no-op once analyticsEnabled is false, which happens when an empty
 * configuration arrives before any valid one. Each record carries a data map with the plugin
 * version, a timestamp and, when known, logo tier, offline flag, campaign id and account id.
 */
package com.galdavan.accountcenter.analytics;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.interfaces.AnalyticReadyTracking;
import com.galdavan.accountcenter.utility.ITimeStampProvider;
import com.galdavan.accountcenter.utility.Utility;

import java.util.HashMap;
import java.util.List;

/**
 * AdobeAnalytics is an analytics provider designed to interact with Adobe's product. The class writes
 * states and actions to the omniture database for later retrieval by the AnalyticsController.
 *
 * @hide
 * 
 */
public class AdobeAnalytics implements IAnalytics {
    /**
     * Map keys under which getDataMap adds the campaign and account ids when they are non-empty.
     */
    protected static final String ACCOUNT_ID_KEY = "nac.accountId";
    protected static final String CAMPAIGN_ID_KEY = "nac.campaignId";
    private static final String TAG = AdobeAnalytics.class.getSimpleName();

    protected ADSEventLogger adsEventLogger;
    /**
     * Owns the send loop: initialize and start stop it and start it again, and destroy stops it.
     */
    protected ADSEventDispatcher eventDispatcher;
    
    // A flag variable that is set once an analytics configuration has been applied.
    protected boolean initialized = false;
    
    // A flag variable that makes sure AdobeAnalytics does no work once it determines analytics is not
    // enabled.
    protected boolean analyticsEnabled = true;

    private Context context;
    /**
     * Shared instance built by getInstance under lock; the constructor stays public, so other
     * instances can still be made.
     */
    private static AdobeAnalytics instance = null;

    /**
     * getDataMap reads each record's timestamp through this provider, which the constructor sets
     * to the current time in ISO 8601.
     */
    protected ITimeStampProvider timeStamp;
    /**
     * Stays empty until initialize stores the URL built from the configuration, so tracking before
     * that passes an empty destination.
     */
    private String defaultDestination = "";
    private static final Object lock = new Object();
    private Utility utility;
    private String campaignId;
    private String accountId;
    /**
     * Null until setPlugin is called; while null, getDataMap adds no logo tier or offline tag, no
     * trail is kept and onConfigurationSuccess sends no ready event.
     */
    private ADSNACPlugin plugin;


    /**
     * Builds its own logger, dispatcher and utility; the dispatcher is not started here.
     */
    public AdobeAnalytics(Context context) {
        // Set up the standard APIs
        adsEventLogger = new ADSEventLogger(context);

        // Setup the time stamp
        timeStamp = new ITimeStampProvider() {
            @Override
            public String getCurrentTime() {
                return Utility.formatCurrentTimeAsIso8601();
            }
        };

        this.context = context;
        eventDispatcher = new ADSEventDispatcher(context);
        utility = new Utility();
    }

    public static AdobeAnalytics getInstance(Context context) {
        // Only the first call creates the instance, so the context passed by later calls is
        // ignored.
        synchronized (lock) {
            if (instance == null) {
                instance = new AdobeAnalytics(context);
            }
            return instance;
        }
    }

    private void initialize(String analyticsJson) {
        // Reconfigures only for a non-empty JSON that differs, ignoring case, from the one the
        // dispatcher already holds. The dispatcher is stopped before its URL changes and started
        // again afterwards.
        if(analyticsJson != null && !analyticsJson.isEmpty() && !analyticsJson.equalsIgnoreCase(eventDispatcher.getConfigString())) {
            eventDispatcher.stopMessageDispatcher();
            defaultDestination = eventDispatcher.initializeUrl(analyticsJson);
            initialized = true;
            analyticsEnabled = true;
            eventDispatcher.startMessageDispatcher();

            Log.d(TAG, "Using analytics configuration: " + analyticsJson);
            Log.d(TAG, "Analytics AID :: " + Utility.getAID(context));
            Log.i(TAG, "Adobe analytics initialized");
            Log.i(TAG, "analyticsEnabled value:" + analyticsEnabled);
        }
        // If it is not initialized and has no json for the current client then disable analytics
        else if (!initialized) {
            Log.w(TAG, "No adobe json config settings for current client, disabling analytics");
            // Disabling makes every track method a no-op until a later valid configuration turns
            // analytics back on.
            analyticsEnabled = false;
        }
    }

    public void trackStateWithAnalyticsConfiguration(String stateName, String analyticsJson){
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackState: \"" + analyticsEnabled + "\" for stateName:-" + stateName);
            // The destination comes from the given JSON instead of the stored default, and unlike
            // trackState nothing is added to the trail.
            String destinationURL = utility.getOmnitureURL(analyticsJson);
            adsEventLogger.trackState(stateName, getDataMap(null, null), destinationURL);
            Log.d(TAG, "State tracking for \"" + stateName + "\" sent to Adobe analytics");
        }
    }
    @Override
    public void trackState(String stateName) {
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackState: \"" + analyticsEnabled + "\" for stateName:-" + stateName);
            adsEventLogger.trackState(stateName, getDataMap(null, null), defaultDestination);
            addToOmnitureStackTrace(stateName);
            Log.d(TAG, "State tracking for \"" + stateName + "\" sent to Adobe analytics");
        }
    }

    @Override
    public void trackAction(String actionName) {
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackAction with no data: \"" + analyticsEnabled + "\" for actionName:-" + actionName);
            // The action name serves as both the map key and its value.
            adsEventLogger.trackAction(actionName, getDataMap(actionName, actionName), defaultDestination);
            addToOmnitureStackTrace(actionName);
            Log.d(TAG, "Action tracking for \"" + actionName + "\" sent to Adobe analytics");
        }
    }

    public void trackActionWithAnalyticsConfiguration(String actionName, String analyticsJson) {
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackAction with no data: \"" + analyticsEnabled + "\" for actionName:-" + actionName);
            String destinationURL = utility.getOmnitureURL(analyticsJson);
            adsEventLogger.trackAction(actionName, getDataMap(actionName, actionName), destinationURL);
            Log.d(TAG, "Action tracking for \"" + actionName + "\" sent to Adobe analytics");
        }
    }

    @Override
    public void trackAction(String actionName, String data) {
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackAction with one bit additional data: \"" + analyticsEnabled + "\" for actionName:-" + actionName);
            adsEventLogger.trackAction(actionName, getDataMap(actionName, data), defaultDestination);
            // The trail entry has the form name=data, e.g. nac.Plugin=3.21.0.
            addToOmnitureStackTrace(actionName + "=" + data);
            Log.d(TAG, "Action tracking for \"" + actionName + "\" with additional data sent to Adobe analytics");
        }
    }

    public void trackActionWithAnalyticsConfiguration(String actionName, String data, String analyticsJson) {
        if (analyticsEnabled) {
            Log.i(TAG, "analyticsEnabled value in trackAction with one bit additional data: \"" + analyticsEnabled + "\" for actionName:-" + actionName);
            String destinationURL = utility.getOmnitureURL(analyticsJson);
            adsEventLogger.trackAction(actionName, getDataMap(actionName, data), destinationURL);
            Log.d(TAG, "Action tracking for \"" + actionName + "\" with additional data sent to Adobe analytics");
        }
    }


    /**
     * Adds common data values to a map that is to be passed to the ADS Omniture API
     *
     * @param dataKey Key of the map
     * @param value   Value of the map
     * @return A Map containing data that will be sent to Adobe
     */
    private HashMap<String, Object> getDataMap(String dataKey, String value) {
        HashMap<String, Object> map = new HashMap<>();
        // Set common mapping for all messages
        map.put("nac.Plugin", "3.21.0");
        map.put("nac.timeStamp", timeStamp.getCurrentTime());

        //Set logoTier if available
        if (plugin!= null && plugin.getAccount() != null && plugin.getAccount().getMosaicRewards() != null) {
            String logoTier = plugin.getAccount().getMosaicRewards().getCurrentLevelDescription();
            String retailerName = plugin.getADSKey().getRetailerName();
            if (!Utility.isNullOrEmpty(retailerName) && !Utility.isNullOrEmpty(logoTier)) {
                map.put("nac.logoTier", String.format("NAC:%s:%s", retailerName, logoTier));
            }
        }
        // Set optional data as needed
        if (!Utility.isNullOrEmpty(dataKey)) {
            map.put(dataKey, value);
        }

        if (plugin!= null && plugin.isOffline()) {
            map.put("nac.offlineActivity", "NAC:Offline");
        }

        if (!Utility.isNullOrEmpty(campaignId)) {
            map.put(CAMPAIGN_ID_KEY, campaignId);
        }

        if (!Utility.isNullOrEmpty(accountId)) {
            map.put(ACCOUNT_ID_KEY, accountId);
        }

        return map;
    }
    
    /**
     * Appends to the plugin's trail list in place and trims it to the newest 30 entries.
     */
    private void addToOmnitureStackTrace(String stackItem) {
    	if (plugin != null) {
    		List<String> stack = plugin.getOmnitureStackTrace();
			stack.add(stackItem);
			
			// this will guarantee that the log doesn't get bigger than 30 entries
			if (stack.size() > 30) {
			    // Removes from index size-31 down to 0, so earlier indices stay valid while
			    // deleting; with 33 entries, indices 2, 1 and 0 go and 30 remain.
			    for (int i = stack.size() - 31; i >= 0; i--) {
			        stack.remove(i);
			    }
			}
    	}
    }

    @Override
    public void destroy() {
        if(eventDispatcher != null) {
            eventDispatcher.stopMessageDispatcher();
        }
    }

    @Override
    public void start() {
        if(eventDispatcher != null) {
            // Stopping first cancels the pending repeat before a fresh run is posted.
            eventDispatcher.stopMessageDispatcher();
            eventDispatcher.startMessageDispatcher();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    @Override
    public void reInitialize(String analyticsJson) {
        // Same path as configuration success, but without the version tracking or the ready
        // notification.
        initialize(analyticsJson);
    }

    @Override
    public void onConfigurationSuccess(String analyticsJson) {
        initialize(analyticsJson);
        // If initialize just disabled analytics, these two actions are not recorded.
        trackAction("nac.Plugin", "3.21.0");
        trackAction("nac.SystemOSVersion", Build.VERSION.RELEASE);
        if (plugin != null) {
            plugin.onAnalyticReadyForTracking(new AnalyticReadyTracking());
        }
        
    }

    @Override
    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public void setCampaignId(String campaignId) {
        // Ids over 255 characters are cut to their first 255, e.g. a 300-character id keeps
        // characters 0 to 254; null is stored as is.
        if (campaignId != null && campaignId.length() > 255) {
            String originalCampaignId = campaignId;
            campaignId = campaignId.substring(0, 255);
            Log.e(TAG, "Campaign id is greater than 255 characters: " + originalCampaignId + ". Truncating to: " + campaignId);
        }

        this.campaignId = campaignId;
    }

    @Override
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public void removeAccountId() {
        // Clears to an empty string, so getAccountId returns empty rather than null and getDataMap
        // drops the key.
        this.accountId = "";
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

	public void setPlugin(ADSNACPlugin plugin) {
		this.plugin = plugin;
	}
}
