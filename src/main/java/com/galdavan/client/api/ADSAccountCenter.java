/*
 * Entry point the host app uses to present account features. Every operation reaches the plugin
 * through getPlugin(), whose provider builds the plugin once and then returns the cached instance.
 * show() first blocks rooted devices in PROD, then either shows a connection-failure dialog or
 * presents the feature, and finally logs and returns a new ID. canShow and shouldDisplayLogin
 * answer from link state, user state, connectivity and configuration flags, so callers can check
 * them before calling show.
 */
package com.galdavan.client.api;

import ads.com.rootbeer.RootBeer;

import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.AdobeAnalytics;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost.LinkState;
import com.galdavan.client.api.SsoHost.UserState;

import java.util.Hashtable;
import java.util.UUID;

public class ADSAccountCenter
{
    /**
     * Alert title and message used by handleOnline when the SSO host is linked but the user is
     * untrusted.
     */
    private final String SHOW_FAILURE_TITLE = "Error";
    private final String SHOW_FAILURE_MESSAGE = "User must be linked and trusted";
    private static final String TAG = "ADSAccountCenter";
	
	/**
	 * Credentials used for every environment other than PROD, chosen in ADSNACPluginProvider.
	 */
	private static final String CLIENT_ID = "YOUR_CLIENT_ID";
	private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";

    /**
     * Credentials used only when the environment is Environment.PROD.
     */
    private static final String CLIENT_ID_PROD = "YOUR_PROD_CLIENT_ID";
    private static final String CLIENT_SECRET_PROD = "YOUR_PROD_CLIENT_SECRET";

    protected Utility utility = new Utility();
    protected Application application;
    protected Environment environment;
    protected String retailerName;
    protected String apiKey;
    protected SsoHost ssoHost;
    /**
     * getPlugin and isDeviceRooted reach the plugin and the root checker only through these
     * provider objects.
     */
    protected ADSNACPluginProvider pluginProvider;
    protected RootBeerProvider rootBeerProvider;

    public ADSAccountCenter(Application application, Environment environment, String retailerName, String apiKey, SsoHost ssoHost)
    {
        this.application = application;
        this.environment = environment;
        this.retailerName = retailerName;
        this.apiKey = apiKey;
        this.ssoHost = ssoHost;
        this.pluginProvider = new ADSNACPluginProvider();
        this.rootBeerProvider = new RootBeerProvider();
        // Builds the plugin during construction, with an empty custom account label and hide flag,
        // so later calls reuse it.
        initialize();
    }

    public void initialize()
    {
        getPlugin();
    }
    
    /**
     * 
     * @param adsFeature
     * @param adsShowConfig
     * @param eventExtensions2
     * @return Non-null unique ID for current view flow
     */

    public String show(ADSFeature adsFeature, ADSShowConfig adsShowConfig, Hashtable<String, Object> eventExtensions2) throws RootedDeviceException
    {
        // Dual parameters and analytics are set before delegating. Reading pluginProvider.plugin
        // directly works because getPlugin() has just created it.
        getPlugin().setDualParameters(eventExtensions2);
        AdobeAnalytics.getInstance(application).reInitialize(utility.getAnalyticsConfigUrl(pluginProvider.plugin));
        return show(adsFeature, adsShowConfig);
    }

    public String show(ADSFeature feature, ADSShowConfig config) throws RootedDeviceException
    {
        // The root check runs before any dialog or presentation, so a RootedDeviceException leaves
        // the UI untouched.
        throwExceptionIfRootedInProd();
        Log.d(TAG, String.format("NAC Version :: %s(%s)", Utility.getVersion(), Utility.getBuildNumber()));
        // The offline dialog appears only when the feature cannot show offline and the device is
        // offline; an offline-capable feature goes to handleOnline even without a connection.
        if (shouldHandleOffline(feature)) {
            handleOffline(feature, config);
        } else {
            handleOnline(feature, config);
        }
        getPlugin().printNACInformation(config);
        if (utility.isOnline(application)) {
            getPlugin().getADSFirebaseLogger().sendMessageLogToFirebaseDatabase();
        }

        // A fresh random UUID is returned on every call, including when only an alert was shown.
        return UUID.randomUUID().toString();
    }

    private void throwExceptionIfRootedInProd() throws RootedDeviceException {
        if (isDeviceRootedInProd()) {
            throw new RootedDeviceException("Rooted Device detected");
        }
    }

    public boolean isDeviceRootedInProd() {
        // Root status matters only in PROD; other environments never raise RootedDeviceException.
        return environment == Environment.PROD && isDeviceRooted();
    }

    private boolean shouldHandleOffline(ADSFeature feature) {
        boolean offlineAvailable = canShowOffline(feature);
        return !offlineAvailable && !utility.isOnline(application);
    }

    private void handleOnline(ADSFeature feature, ADSShowConfig config) {
        // A linked but untrusted user gets an error alert instead of the feature. The last
        // argument is the name of the top back-stack entry, or "" when any link in that chain is
        // null.
        if (getPlugin().getSsoHost().getLinkState() == LinkState.LINKED
                && getPlugin().getSsoHost().getUserState() == UserState.UNTRUSTED) {
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(config.getActivity(), SHOW_FAILURE_TITLE, SHOW_FAILURE_MESSAGE, "OK",
                    null, getPlugin() != null && getPlugin().getFragmentController() != null
                            && getPlugin().getFragmentController().getTopBackStackEntry() != null
                            && getPlugin().getFragmentController().getTopBackStackEntry().getName() != null
                            ? getPlugin().getFragmentController().getTopBackStackEntry().getName() : "");
        } else {
            Log.d("Stability#2", "configureAndPresentFeature");
            getPlugin().configureAndPresentFeature(
                    feature,
                    config.getActivity(),
                    config.getViewId(),
                    config.getDismissalHandler(),
                    config.getCustomLoadingLayoutId(),
                    config.isEmbedded());
        }
    }

    public boolean isDeviceRooted(){
        final RootBeer rootBeer = rootBeerProvider.getRootBeer(application);
        return rootBeer.isRooted();
    }

    static class RootBeerProvider {
        RootBeer getRootBeer(Application application) {
            return new RootBeer(application);
        }
    }

    /**
     * Texts come from the config mapper, with the given defaults. Retry calls show again, which
     * repeats the root and connectivity checks; a RootedDeviceException there is only printed.
     */
    private void handleOffline(final ADSFeature feature, final ADSShowConfig configuration) {
        Utility.alertTwoButtonsTitle(configuration.getActivity(), getPlugin().getConfigMapper().get("deepLinkConnectionFailureBodyTitle").toString("Connection Failed"),
                getPlugin().getConfigMapper().get("deepLinkConnectionFailureBodyText").toString("The feature you are accessing requires connectivity. Please connect and try again. Thank you."),
                getPlugin().getConfigMapper().get("deepLinkConnectionFailureDismiss").toString("Cancel"), null, getPlugin().getConfigMapper().get("deepLinkConnectionFailureRetry").toString("Try again"),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            show(feature, configuration);
                        } catch (RootedDeviceException e) {
                            e.printStackTrace();
                        }
                    }
                }, getPlugin() != null && getPlugin().getFragmentController() != null
                && getPlugin().getFragmentController().getTopBackStackEntry() != null
                && getPlugin().getFragmentController().getTopBackStackEntry().getName() != null
                ? getPlugin().getFragmentController().getTopBackStackEntry().getName() : "");
    }

    /**
     * Used to determine if the user will require the login screen when presenting the feature, based on the link state,
     * the user state and whether a user session is active.
     *
     * @param adsFeature - the feature to present
     * @return boolean should display login
     */
    public boolean shouldDisplayLogin(ADSFeature adsFeature) {
        ADSNACPlugin plugin = getPlugin();

        LinkState linkState = plugin.getSsoHost().getLinkState();
        UserState userState = plugin.getSsoHost().getUserState();
        boolean hasActiveUserSession = plugin.hasActiveUserSession();
        boolean isLinkAccounts = ADSFeature.LINK_ACCOUNTS.equals(adsFeature);

        if (isLinkAccounts) {
            // Only LINK_ACCOUNTS requires a user state. For it, login is needed unless the user is
            // TRUSTED.
            if (userState == null) {
                throw new IllegalStateException("Linking Accounts requires an SsoHost. Please provide a valid SsoHost in order to continue.");
            }

            return !UserState.TRUSTED.equals(userState);
        }

        // Reduces to: linked AND (UNTRUSTED, or RECOGNIZED without an active session). Linked with
        // RECOGNIZED and no session gives true; linked with TRUSTED gives false; unlinked always
        // gives false.
        return !(!LinkState.LINKED.equals(linkState) || (!UserState.UNTRUSTED.equals(userState) &&
                (!UserState.RECOGNIZED.equals(userState) || hasActiveUserSession)));
    }

    /**
     * Used to determine if a feature can be shown.
     *
     * @param feature - the feature to present
     * @return boolean is feature enabled
     */
    public boolean canShow(ADSFeature feature) {
        // Offline-capable features are always allowed. Otherwise a connection is required,
        // LINK_ACCOUNTS is allowed only when UNLINKED, UNLINK_ACCOUNTS only when LINKED, and every
        // other feature passes on to canShowRewards.
        boolean canShow = false;
        if (canShowOffline(feature)) {
            canShow = true;
        } else {
            if (utility.isOnline(application)) {
                LinkState linkState = getPlugin().getSsoHost().getLinkState();
                boolean splitLink = (LinkState.UNLINKED.equals(linkState)
                        && feature.equals(ADSFeature.LINK_ACCOUNTS))
                        || (LinkState.LINKED.equals(linkState)
                        && !feature.equals(ADSFeature.LINK_ACCOUNTS))
                        || (!(feature.equals(ADSFeature.LINK_ACCOUNTS))
                        && !(feature.equals(ADSFeature.UNLINK_ACCOUNTS)));
                canShow = splitLink
                        ? canShowRewards(feature)
                        : false;
            }
        }
        return canShow;
    }

    /**
     * Defaults to true. Only when functional configuration exists can the rewards flags block a
     * feature: REWARDS_CERTIFICATE needs both flags, and REWARDS_OVERVIEW needs isRewardsEnabled.
     */
    private boolean canShowRewards(ADSFeature adsFeature) {
        Functional functional = getPlugin().getFunctionalConfiguration();
        boolean canShow = true;

        if (functional != null) {
            if (adsFeature.equals(ADSFeature.REWARDS_CERTIFICATE)) {
                canShow = getPlugin().getConfigMapper().get("nativeEnableCertPresentment").toBoolean()
                        && getPlugin().getConfigMapper().get("isRewardsEnabled").toBoolean();
            } else if (adsFeature.equals(ADSFeature.REWARDS_OVERVIEW)) {
                canShow = getPlugin().getConfigMapper().get("isRewardsEnabled").toBoolean();
            }
        }
        return canShow;

    }

    private boolean canShowOffline(ADSFeature adsFeature) {
        // Only DIGITAL_CARD and CONFIGURED_HOME can show offline, and only when the card is
        // enabled, application configuration is loaded and the native offline flag is set.
        return (adsFeature.equals(ADSFeature.DIGITAL_CARD) || adsFeature.equals(ADSFeature.CONFIGURED_HOME)) && getPlugin().isCardEnabledInConfig() && getPlugin().getApplicationConfiguration() != null && getPlugin().isNativeShowMvcOffline();
    }

    public void userStateChanged() {
        // Reads the constructor's ssoHost directly and signs out only when it reports UNTRUSTED.
        boolean signedOut = UserState.UNTRUSTED.equals(ssoHost.getUserState());
        if (signedOut) {
            getPlugin().getSignInManager().signOut();
        }
    }

    public boolean backPressed(String event) {
        // The back press goes to the plugin only when its container fragment is added and the
        // plugin is in front; false leaves the press to the host.
        if (getPlugin() != null && getPlugin().getFragmentController() != null
                && getPlugin().getFragmentController().getContainerFragment() != null
                && getPlugin().getFragmentController().getContainerFragment().isAdded()
                && getPlugin().getFragmentController().isInPlugin()) {
            return getPlugin().getFragmentController().handleBackButton();
        } else {
            return false;
        }

    }

    public String getConfigURL() {
        return getPlugin().getConfigURL();
    }

    public String getCampaignId() {
        return getPlugin().getCampaignId();
    }

    public void setCampaignId(String campaignId) {
        getPlugin().setCampaignId(campaignId);
    }

    protected ADSNACPlugin getPlugin() {
        return pluginProvider.getPlugin(application, environment, retailerName, apiKey, ssoHost, "", "");
    }

    public String getRetailerName() {
        return retailerName;
    }

    protected static class ADSNACPluginProvider {
        private ADSNACPlugin plugin;

        public ADSNACPlugin getPlugin(Application application, Environment environment, String retailerName, String apiKey, SsoHost ssoHost, String customAccountLabel, String hideSsoLink) {
            // Only the first call builds the plugin; later calls return the cached instance and
            // ignore every argument.
            if (plugin == null) {
                String clientId;
                String clientSecret;

                switch (environment) {

                    case PROD:
                        clientId = CLIENT_ID_PROD;
                        clientSecret = CLIENT_SECRET_PROD;
                        break;
                    default:
                        clientId = CLIENT_ID;
                        clientSecret = CLIENT_SECRET;
                }
                plugin = new ADSNACPlugin(application, environment, retailerName, apiKey, ssoHost, customAccountLabel, hideSsoLink, clientId, clientSecret);
            }
            return plugin;
        }
    }

    //This method is for testing global exception handler only
    public void throwExceptionForHandler(){
        throw new IllegalArgumentException("ADS test exception for working with global exception handler");
    }
}
