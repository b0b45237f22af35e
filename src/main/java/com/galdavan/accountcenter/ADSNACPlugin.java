/*
 * Central object that a host app constructs to run the account features. The constructor rebuilds
 * the dependency graph with a module tied to this instance, injects its own fields and registers
 * on the event bus, so every other method relies on injection having finished.
 * configureAndPresentFeature records the requested route and points the FragmentController at the
 * host activity. The session timers, the stored session and touch dates and the alert helpers all
 * reach the activity through that controller. Bus events keep the configuration maps current and
 * trigger launch and upgrade analytics, while a User held in memory marks whether a signed-in
 * session exists.
 */
package com.galdavan.accountcenter;

import ads.com.squareup.okhttp.OkHttpClient;
import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.javax.inject.Provider;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.WindowManager;

import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.bus.interfaces.AnalyticReadyTracking;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.log.ADSFirebaseLogger;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.model.ContentMap;
import com.galdavan.accountcenter.configuration.model.Functional;
import com.galdavan.accountcenter.configuration.model.FunctionalMap;
import com.galdavan.accountcenter.configuration.model.StyleMap;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.BaseConfigUrl;
import com.galdavan.accountcenter.configuration.settings.DeviceToken;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.core.provider.ADSKey;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.refreshtoken.RevokeRefreshTokenRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.UserFlags;
import com.galdavan.accountcenter.network.model.response.configuration.ConfigurationResponse;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.services.SessionExtenderHelper;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.ADSFeature;
import com.galdavan.client.api.ADSShowConfig;
import com.galdavan.client.api.DismissalHandler;
import com.galdavan.client.api.Environment;
import com.galdavan.client.api.SsoHost;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ADSNACPlugin {
    /**
     * Placeholder name that getTimeOfDayMessage replaces with the caller's first name.
     */
    private static final String TEMPLATE_FIRST_NAME = "First_Name";
    private final String TAG = ADSNACPlugin.class.getSimpleName();
    // --- Model Declaration
    private Application application;
    /**
     * Injected as a Provider, so getApplicationConfiguration asks it for the configuration on
     * every call.
     */
    @Inject
    protected Provider<ApplicationConfiguration> applicationConfiguration;
    /**
     * Built in the constructor from the API key, client name, version signifier, configuration
     * name and filter URL; getConfigURL and printNACInformation read it.
     */
    private ADSKey mADSKey;
    private Environment environment;
    /**
     * Set from the requested feature in configureAndPresentFeature and null until then.
     */
    private WorkflowRegistry initialRoute;
    private boolean isOffline;
    private boolean isFirstAttempt = true;

    @Inject
    protected Functional functionalConfiguration;
    @Inject
    protected IAnalytics mAnalytics;
    // Bus
    @Inject
    protected Bus bus;
    @Inject
    protected RequestFactory requestFactory;
    @Inject
    PluginManagers pluginManagers;
    @Inject
    PluginServices pluginServices;
    @Inject
    protected WorkflowRouter workflowRouter;
    @Inject
    protected ContentMap contentMap;
    @Inject
    protected StyleMap styleMap;
    @Inject
    protected FunctionalMap functionalMap;
    @Inject
    protected SignInManager signInManager;
    /**
     * Filled from the same binding as functionalConfiguration, but onConfigurationSuccess replaces
     * only that other field; here it serves as the null check in scheduleNextSessionExtension.
     */
    @Inject
    protected Functional functional;
    /**
     * Kept after buildObjectGraph so getConfigURL can ask it for the base URL of the current
     * environment.
     */
    private ADSNACModule module;
    private boolean hasCalledUsageTrackingService;

    @Inject
    protected OkHttpClient client;
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected ADSFirebaseLogger adsFirebaseLogger;

    @Inject
    protected SessionExtenderHelper sessionExtenderHelper;
    // Session expiration handling
    protected SessionExtenderConfiguration.Configs sessionConfigType;
    /**
     * Both handlers are created on first use with new Handler(), so they post to the Looper of the
     * thread that first schedules a timer, and that thread needs a Looper.
     */
    protected Handler sessionWarningHandler;
    protected Handler sessionLogoutHandler;
    @Inject
    protected FragmentController fragmentController;
    @Inject
    protected IAnalytics analytics;
    @Inject
    protected Calendar calendar;
    protected final String configurationUrlOverride;
    protected Utility utility = new Utility();
    @Inject
    ApplicationConfigurationHelper applicationConfigurationHelper;
    // Omniture
    protected List omnitureStackTrace = new ArrayList();
    private boolean backgrounded;
    private DismissalHandler dismissalHandler;
    private boolean isEmbedded;
    private SsoHost ssoHost;
    /**
     * User information
     */
    private User user;
    private boolean showMVCDerogatoryAlert;
    private boolean certificateCardBounced;
    private Bitmap mvcBarcode;
    private Drawable searchIcon;
    private Drawable cleanIcon;
    private Drawable clearFormIcon;
    /**
     * Flag when a user authenticated through the signIn screen
     */
    private boolean authenticatedThroughSignIn;
    /**
     * Flag when a user authenticated through the federation framework screen
     */
    private boolean federatedLogin;
    private boolean pendingTransactionsSent = false;
    /**
     * Absolute epoch milliseconds, set when a session timer is scheduled to now plus the session
     * and reminder lengths, and zero until then.
     */
    private long configurationExpireTime;
    private boolean showZeroBalanceAlert;
    //Termination for session Manager : Dialog params
    private static final int INVALID_DIALOG_LENGTH = -1;
    //Flag for the tracking adapter
    boolean shouldTrackEvent;
    // Shows the session warning once the session length has elapsed
    protected Runnable sessionWarningRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d(TAG, "Session Runnable");
            // When scheduling stored no type, the helper supplies the configured one before the
            // session is handled.
            if (sessionConfigType == null) {
                sessionConfigType = applicationConfigurationHelper.getSessionConfigType();
            }
            if (sessionExtenderHelper != null) {
                sessionExtenderHelper.handleSession(sessionConfigType.toBytes());
            }
        }
    };
    // Logs out once the reminder length has elapsed
    private Runnable sessionLogoutRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d(TAG, "Dialog Runnable");
            doLogOut();
        }
    };
    /**
     * Created empty in the constructor and replaced as a whole by setDualParameters.
     */
    private Hashtable<String, Object> dualParameters;

    /**
     * Stores the host's arguments, then builds the graph and injects; a method that reads an
     * injected field before this constructor returns sees null.
     */
    public ADSNACPlugin(Application application, Environment environment, String apiKey,
            String clientName, SsoHost signInInterface, String configurationVersionSignifier,
            String configurationUrlOverride, String configurationName, String filterConfigUrl) {

        this.application = application;
        this.environment = environment;
        this.configurationUrlOverride = configurationUrlOverride;
        this.mADSKey = new ADSKey(apiKey, clientName, configurationVersionSignifier,
                configurationName, filterConfigUrl);
        this.ssoHost = signInInterface;
        // Must come before Injector.inject, which reads from the graph built here.
        buildObjectGraph();
        dualParameters = new Hashtable<String, Object>();
        Injector.inject(this);
        // On a new instance both handlers are still null, so these two calls change nothing.
        stopSessionWarningHandler();
        stopSessionLogoutHandler();
        // Registration comes after injection because bus is an injected field; from here on, the
        // @Subscribe methods below receive events.
        bus.register(this);
        shouldTrackEvent = true;
        // Removes any stored EncryptedKey configuration each time a plugin is constructed.
        Configurator.deleteConfiguration(application, EncryptedKey.class);
    }

    private void buildObjectGraph() {
        // Tears down any graph left by an earlier plugin, so that injection uses the module
        // created next, which is bound to this instance.
        sanitizeObjectGraph();
        // applies the module to the injector
        this.module = new ADSNACModule(this);
        Injector.init(module, this);
    }

    private void sanitizeObjectGraph() {
        Log.d(TAG, "Destroying object graph.");
        Injector.destroy();
        Log.d(TAG, "Object graph destroyed.");
    }

    /**
     * Reference to the Plugin Initialization
     *
     * @param feature              The requested feature
     * @param activity             activity parent
     * @param resid                Id resource
     * @param dismissalHandler     handler
     * @param initializeValue      value passed to the configuration helper
     * @param isFeatureInEmbedMode true only if embedded
     */
    public void configureAndPresentFeature(ADSFeature feature, FragmentActivity activity, int resid,
            final DismissalHandler dismissalHandler, int initializeValue, boolean isFeatureInEmbedMode) {

        // Enum.valueOf throws IllegalArgumentException when the feature's registry name matches no
        // WorkflowRegistry constant, and it does so before any other field changes.
        this.initialRoute = WorkflowRegistry.valueOf(feature.toWorkflowRegistryName());
        this.dismissalHandler = dismissalHandler;
        this.isEmbedded = isFeatureInEmbedMode;

        // For a feature whose toString is X, the action value is X_DL.
        analytics.trackAction("nac.DeepLink", String.format("%s_DL", feature.toString()));

        Log.d(TAG, MessageFormat.format("Secure Flag {0}Set", isSecure() ? "" : "not "));
        // FLAG_SECURE keeps the window out of screenshots and the recent-apps preview, and it is
        // applied only in PROD.
        if (isSecure()) {
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Set container and the support fragment manager
        getFragmentController().setContainer(activity, resid, activity.getSupportFragmentManager());

        // Runs last, after setContainer gave the fragment controller its activity. Before that
        // point the session date getters return null and their setters store nothing.
        this.applicationConfigurationHelper.initialize(initializeValue);
    }

    boolean isSecure() {
        // Only the PROD environment counts as secure.
        return getEnvironment() == Environment.PROD;
    }

    /**
     * Start application session.
     */
    public void startApplicationSession(ApplicationConfiguration applicationConfiguration,
            SessionExtenderConfiguration.Configs sessionConfigType) {

        // The session length comes from the config mapper and is 0 when absent. With 300, both
        // stored dates become now and the warning timer is set for 300000 ms.
        int initializeValue = getConfigMapper().get("nativeSessionLength").toInt(0);
        setLastSessionStartDate(new Date());
        setLastTouchEvent(new Date());

        initializeSessionManager(initializeValue, sessionConfigType);
    }

    /**
     * this method is used to start a new session for at given length of seconds.
     *
     * @param timeInSeconds time in seconds to start the session for.
     * @param sessionConfigType
     */
    public void initializeSessionManager(int timeInSeconds, SessionExtenderConfiguration.Configs sessionConfigType) {
        // Delegates with the -1 sentinel as the dialog length.
        initializeSessionManager(timeInSeconds, INVALID_DIALOG_LENGTH, sessionConfigType);

    }

    /**
     * This method is used to start a new session for given time in seconds. The dialog length
     * is currently not used.
     *
     * @param sessionSecs
     * @param dialogSecs
     * @param sessionConfigType
     */
    public void initializeSessionManager(int sessionSecs, int dialogSecs, SessionExtenderConfiguration.Configs sessionConfigType) {
        scheduleNextSessionExtension(sessionSecs, sessionConfigType);
    }

    private void scheduleNextSessionExtension(int sessionSecs, SessionExtenderConfiguration.Configs configType) {
        // The expiry comes from configuration, not from sessionSecs. With nativeSessionLength 300
        // and nativeReminderLength 60 it is now plus 360000 ms, while the warning timer uses
        // whatever sessionSecs was passed.
        if (functional != null) {
            setConfigurationExpireTime(System.currentTimeMillis()
                    + ((getConfigMapper().get("nativeSessionLength").toInt(0) + getConfigMapper().get("nativeReminderLength").toInt(0))) * 1000);
        }
        // Saved so that the runnable and the warning dialog use the type from the latest
        // scheduling.
        sessionConfigType = configType;
        setSessionWarningHandler(sessionSecs * 1000);
    }

    /**
     * This method is used to start a new dialog at given time in seconds.
     *
     * @param timeInSecs time in seconds to start the session for.
     */
    public void initializeDialogHandler(int timeInSecs) {

        // Seconds become milliseconds. A zero or negative count makes the logout run as soon as
        // the handler's queue reaches it.
        setSessionLogoutHandler(timeInSecs * 1000);
    }

    /**
     * Update the session timer.
     */
    void setSessionWarningHandler(long delay) {
        // Removes any pending warning before posting, so each handler holds only one queued
        // warning; the delay is in milliseconds.
        if (sessionWarningHandler != null) {
            sessionWarningHandler.removeCallbacks(sessionWarningRunnable);
        } else {
            sessionWarningHandler = new Handler();
        }
        sessionWarningHandler.postDelayed(sessionWarningRunnable, delay);
    }

    public void handleSessionOnPause() {
        // Only a signed-in user, meaning a non-null User, has a session to pause.
        if (hasActiveUserSession() && sessionExtenderHelper != null) {
            sessionExtenderHelper.handleSessionOnPause();
        }
    }

    private void setSessionLogoutHandler(long dialogSecs) {
        // As with the warning handler, any earlier pending logout is removed, so rescheduling
        // replaces the deadline instead of adding a second one.
        if (sessionLogoutHandler != null) {
            sessionLogoutHandler.removeCallbacks(sessionLogoutRunnable);
        } else {
            sessionLogoutHandler = new Handler();
        }
        sessionLogoutHandler.postDelayed(sessionLogoutRunnable, dialogSecs);
    }

    /**
     * Perform logout
     */
    private void doLogOut() { //call to the Logout Request!
        // Does nothing when bus or requestFactory is missing. Otherwise it closes the warning
        // dialog and the last alert, then posts a LogoutRequest built by the factory on the bus
        // for whichever subscriber handles it.
        if (bus != null && requestFactory != null) {
            sessionExtenderHelper.dismissWarningDialog();
            Utility.clearLastAlertDialog(Utility.lastAlertDialog);
            bus.post(requestFactory.create(LogoutRequest.class));
        }
    }


    public void handleSessionOnResume(long currentMilis) {
        if (hasActiveUserSession() && sessionExtenderHelper != null) {
            // Compares whole seconds since the last stored touch with the configured lengths. With
            // 300 and 60, 400 seconds logs out, 330 shows the warning with the remaining reminder
            // time, and 100 reschedules the warning timer.
            long nativeSessionLength = getConfigMapper().get("nativeSessionLength").toInt(0);
            long reminderLength = getConfigMapper().get("nativeReminderLength").toInt(0);
            // Integer division truncates, so 360.9 seconds counts as 360 and does not yet exceed
            // 300 plus 60.
            long secondsElapsedFromLastTouchEvent = (currentMilis - getLastTouchEvent().getTime()) / 1000;
            if (secondsElapsedFromLastTouchEvent > nativeSessionLength + reminderLength) { //DO logout
                doLogOut();
            } else if (secondsElapsedFromLastTouchEvent > nativeSessionLength) {
                showWarningHandler(currentMilis);
            } else { // Reset the timer
                resumeSessionHandler(currentMilis);
            }
        }
    }

    //This timer is used to get the dialog "dismissed" flow
    private void showWarningHandler(long currentDate) {
        // Shows the warning, then schedules the logout for what remains of the reminder. Take a
        // touch at T, a 300 s session, a 60 s reminder and now at T+330 s: the dialog period began
        // at T+300000 ms, 30000 ms have passed, and (60000 - 30000) / 1000 leaves 30 seconds.
        sessionExtenderHelper.showWarning(sessionConfigType.toBytes());
        long dialogLengthTime = (getLastTouchEvent().getTime() + getConfigMapper().get("nativeSessionLength").toInt(0) * 1000);
        long alreadyElaspedTime = currentDate - dialogLengthTime;
        int secsLeft = (int) (getConfigMapper().get("nativeReminderLength").toInt(0) * 1000 - alreadyElaspedTime) / 1000;
        initializeDialogHandler(secsLeft);
    }

    /*
     * Used to resume the handler
     * @param currentDate Used to get the remaining time when resuming the handler.
     */
    private void resumeSessionHandler(long currentDate) {
        // Counts from the stored session start, not from the last touch. Start S, a 300 s session
        // and now S+100 s give a 200000 ms delay; a deadline already passed gives a negative delay
        // and an immediate warning.
        long dialogLengthTime = (getLastSessionStartDate().getTime() + getConfigMapper().get("nativeSessionLength").toInt(0) * 1000);
        setSessionWarningHandler(dialogLengthTime - currentDate);
    }

    /*
     * Stops the warning Handler
    */
    public void stopSessionWarningHandler() {
        // Cancels a pending warning but keeps the handler, so a later schedule reuses it.
        if (sessionWarningHandler != null) {
            sessionWarningHandler.removeCallbacks(sessionWarningRunnable);
        }
    }

    /*
     * Stops the Logout Handler
     * */
    public void stopSessionLogoutHandler() {
        if (sessionLogoutHandler != null) {
            sessionLogoutHandler.removeCallbacks(sessionLogoutRunnable);
        }
    }


    /**
     * This will only be available if a session has been initialized with either of the
     * initializeSessionManager calls.
     *
     * @return calculated time for session expiration as a Date instance
     */
    public Date getLastSessionExpirationDate() {
        // Returns the epoch date when no start date is stored or no activity is attached.
        // Otherwise start S with 300 and 60 second lengths gives S plus 360000 ms.
        Date lastSessionDate = getLastSessionStartDate();
        if (lastSessionDate == null) {
            return new Date(0);
        }
        return new Date(lastSessionDate.getTime()
                + getConfigMapper().get("nativeSessionLength").toInt(0) * 1000
                + getConfigMapper().get("nativeReminderLength").toInt(0) * 1000);
    }

    public String getConfigURL() {
        // Adds a slash only when the base URL lacks one. It appends a fresh random UUID as
        // cacheBuster, so no two calls return the same URL.
        BaseConfigUrl baseConfigUrl = module.provideBaseConfigUrl(environment);
        UUID uuid = UUID.randomUUID();
        return baseConfigUrl.getUrl() +
                (baseConfigUrl.getUrl().endsWith("/") ? "" : "/") +
                "config/combined/" + mADSKey.getConfigurationName() + "/android/en/?cacheBuster=" + uuid;
    }

    /**
     * Clears all stored configurations and shared preferences.
     * @param androidActivity current context
     */
    public static void clearAllConfiguration(Context androidActivity) {
        // Static, so it needs no plugin instance. It clears each listed configuration type in turn
        // and then the shared preferences through SharedPrefUtility.
        Configurator.ClearConfiguration(androidActivity, ApplicationConfiguration.class);
        Configurator.ClearConfiguration(androidActivity, Functional.class);
        Configurator.ClearConfiguration(androidActivity, ContentMap.class);
        Configurator.ClearConfiguration(androidActivity, StyleMap.class);
        Configurator.ClearConfiguration(androidActivity, FunctionalMap.class);
        Configurator.ClearConfiguration(androidActivity, EncryptedKey.class);
        Configurator.ClearConfiguration(androidActivity, User.class);
        Configurator.ClearConfiguration(androidActivity, DeviceToken.class);
        Configurator.ClearConfiguration(androidActivity, ReturningUser.class);
        Configurator.ClearConfiguration(androidActivity, RefreshToken.class);
        SharedPrefUtility.clearSharedPreferences(androidActivity);

    }

    public void pause() {
        Log.d(TAG, "Pausing Plugin...");
        // Stops both timers but leaves the stored session and touch dates in place, so
        // handleSessionOnResume can later decide from them whether to log out, warn or resume.
        stopSessionWarningHandler();
        stopSessionLogoutHandler();

        mAnalytics.destroy();

        fragmentController.unblockScreen();
        Log.d(TAG, "Plugin Paused.");
    }

    public boolean isBackgrounded() {
        return backgrounded;
    }

    public void setBackgrounded(boolean newBackgrounded) {
        backgrounded = newBackgrounded;
        // Only leaving the background resumes the workflow router; entering it just sets the flag.
        if (!backgrounded) {
            workflowRouter.resume();
        }
    }

    public ADSKey getADSKey() {
        return mADSKey;
    }

    public ApplicationConfiguration getApplicationConfiguration() {
        return applicationConfiguration.get();
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public WorkflowRegistry getInitialRoute() {
        return initialRoute;
    }

    public void setInitialRoute(WorkflowRegistry initialRoute) {
        this.initialRoute = initialRoute;
    }

    public boolean isOffline() {
        return isOffline;
    }

    public void setIsOffline(boolean isOffline) {
        this.isOffline = isOffline;
    }

    public boolean isFirstAttempt() {
        return isFirstAttempt;
    }

    public void setIsFirstAttempt(boolean isFirstAttempt) {
        this.isFirstAttempt = isFirstAttempt;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Returns the functional configuration last set by injection or by onConfigurationSuccess.
     */
    public
    @Deprecated
    Functional getFunctionalConfiguration() {
        return functionalConfiguration;
    }

    public Map<String, String> getFunctionalConfigurationMap() {
        // With no map injected, this returns a new empty map, so entries put into it are not kept.
        return functionalMap == null ? new HashMap<String, String>() : functionalMap.getFunctionalMap();
    }

    public Map<String, String> getContentConfigurationMap() {

        return contentMap == null ? new HashMap<String, String>() : contentMap.getContentMap();

    }

    /**
     * The code checks containsKey rather than a null result, so a key stored with a null value
     * returns null, not defaultValue.
     */
    public String getContentConfigurationValue(String key, String defaultValue) {
        if (contentMap == null) {
            return defaultValue;
        }
        Map<String, String> map = contentMap.getContentMap();
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns null for a missing key.
     */
    public String getContentConfigurationValue(String key) {
        return getContentConfigurationValue(key, null);
    }

    public Map<String, String> getStyleConfigurationMap() {
        // Like the other map getters, this gives a new empty map when no style map exists.
        return styleMap == null ? new HashMap<String, String>() : styleMap.getStyleMap();
    }

    public boolean hasCalledUsageTrackingService() {
        return hasCalledUsageTrackingService;
    }

    public void setHasCalledUsageTrackingService(boolean hasCalledUsageTrackingService) {
        this.hasCalledUsageTrackingService = hasCalledUsageTrackingService;
    }

    public DismissalHandler getDismissalHandler() {
        return dismissalHandler;
    }

    public SignInManager getSignInManager() {
        return signInManager;
    }

    public boolean isEmbedded() {
        return isEmbedded;
    }

    public SsoHost getSsoHost() {
        // While no host is set, each call returns a fresh StubSsoHost that is never stored.
        return ssoHost != null ? ssoHost : new StubSsoHost();
    }

    public void setSsoHost(SsoHost ssoHost) {
        this.ssoHost = ssoHost;
    }

    public long getConfigurationExpireTime() {
        return configurationExpireTime;
    }

    public void setConfigurationExpireTime(long configurationExpireTime) {
        this.configurationExpireTime = configurationExpireTime;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean shouldShowMVCDerogatoryAlert() {
        return showMVCDerogatoryAlert;
    }

    public void setShowMVCDerogatoryAlert(boolean showMVCDerogatoryAlert) {
        this.showMVCDerogatoryAlert = showMVCDerogatoryAlert;
    }

    public void setUserAccount(Account account) {
        // The first account creates the User. Each new account is stamped with the current time
        // and inherits the previous account's transactions and statements when they exist, so a
        // refreshed account keeps lists that were loaded earlier.
        if (user == null) {
            user = new User(account);
        }
        // set current date as lastDatesTransactionsRequestDate
        account.setLastDatesTransactionsRequest(Utility.getCurrentDateTime("MM/dd/yyyy hh:mmaa z"));
        if (user.getAccount() != null && user.getAccount().getTransactions() != null) {
            account.setTransactions(user.getAccount().getTransactions());
        }
        if (user.getAccount() != null && user.getAccount().getStatements() != null) {
            account.setStatements(user.getAccount().getStatements());
        }
        user.setAccount(account);
    }

    public boolean hasActiveUserSession() {
        // A non-null User is what the pause and resume session handling treats as an active
        // session.
        return user != null;
    }

    /**
     * Print general NAC information, including: - environment - API key - client name - version used - device - device's OS version - target OS
     * version - JSON version - integration mode
     */
    public void printNACInformation(ADSShowConfig adsShowConfig) {
        Log.d(TAG, "NACLOG - BEGIN");
        Log.d(TAG, "NACLOG - Environment : " + environment);
        Log.d(TAG, "NACLOG - API Key : " + mADSKey.getApiKey());
        Log.d(TAG, "NACLOG - ClientName : " + mADSKey.getRetailerName());
        Log.d(TAG, "NACLOG - Version/Build : " + utility.getBuildVersion());
        // Needs adsShowConfig to supply an activity for the target SDK lookup.
        Log.d(TAG, "NACLOG - Target OS Version : " + utility.getTargetSDKVersion(adsShowConfig.getActivity()));
        Log.d(TAG, "NACLOG - Device OS Version : " + utility.getDeviceOSVersion());
        Log.d(TAG, "NACLOG - Device : " + utility.getDeviceName());
        Log.d(TAG, "NACLOG - JSON Version : " + mADSKey.getConfigurationVersionSignifier());
        if (adsShowConfig.isEmbedded()) {
            Log.d(TAG, "NACLOG - Integration Mode : Embedded");
        } else {
            Log.d(TAG, "NACLOG - Integration Mode : Not Embedded");
        }
        Log.d(TAG, "NACLOG - END");
    }

    public String getCampaignId() {
        return mAnalytics.getCampaignId();
    }

    public void setCampaignId(String campaignId) {
        mAnalytics.setCampaignId(campaignId);
    }

    public void setAccountId(String accountId) {
        mAnalytics.setAccountId(accountId);
    }

    public void removeAccountId() {
        mAnalytics.removeAccountId();
    }

    public boolean hasEnrolled() {
        // False unless the user, account, mobile data and enrolled flag are all present; only then
        // is the flag unboxed.
        return getUser() != null && getUser().getAccount() != null
                && getUser().getAccount().getMobileData() != null
                && getUser().getAccount().getMobileData().getEnrolled() != null ? getUser()
                .getAccount().getMobileData().getEnrolled().booleanValue() : false;
    }

    public boolean isNativeShowMvcOffline() {
        // Read from the content map, not from the config mapper.
        return Utility.getBooleanFromString(getContentConfigurationMap().get("nativeShowMvcOffline"));
    }

    public boolean isAuthenticatedThroughSignIn() {
        return authenticatedThroughSignIn;
    }

    public void setAuthenticatedThroughSignIn(boolean authenticatedThroughSignIn) {
        this.authenticatedThroughSignIn = authenticatedThroughSignIn;
    }

    public boolean isFederatedLogin() {
        return federatedLogin;
    }

    public void setFederatedLogin(boolean federatedLogin) {
        this.federatedLogin = federatedLogin;
    }

    public List getOmnitureStackTrace() {
        return omnitureStackTrace;
    }

    @Subscribe
    public void onApplicationConfigurationChanged(ApplicationConfigurationChanged event) {
        Log.d(TAG, "onApplicationConfigurationChanged fired");

        // Saves the new configuration keyed by the plugin's key and current environment.
        Configurator.SaveConfiguration(getApplication(), getADSKey(),
                getEnvironment(), event.getApplicationConfiguration());
    }


    @Subscribe
    public void onSetBrightnessRequest(SetBrightnessRequest request) {
        // Skipped when no activity is attached, because the brightness is set through that
        // activity.
        if (getFragmentController() != null && getFragmentController().getActivity() != null) {
            Utility.setBrightness(getFragmentController().getActivity(), request.shouldIncrease);
        }
    }

    @Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess event) {
        ConfigurationResponse response = event.getResponse();
        // A null response changes nothing. Each map is replaced only when the response carries a
        // non-empty one, so an empty or missing map leaves the earlier values.
        // functionalConfiguration is replaced whenever the response has one.
        if (response != null) {
            if (response.getFunctional() != null) {
                this.functionalConfiguration = response.getFunctional();
            }

            if (response.getContentMap() != null && response.getContentMap().size() > 0) {
                this.contentMap = new ContentMap(response.getContentMap());
            }
            if (response.getStyleMap() != null && response.getStyleMap().size() > 0) {
                this.styleMap = new StyleMap(response.getStyleMap());
            }
            if (response.getFunctionalMap() != null && response.getFunctionalMap().size() > 0) {
                this.functionalMap = new FunctionalMap(response.getFunctionalMap());
            }

        }
    }

    /**
     * @param event listen to the response after analytics has been set up then we can track
     *              upgrade
     */
    @Subscribe
    public void onAnalyticReadyForTracking(final AnalyticReadyTracking event) {
        // Later events also call trackVersionUpgrade, which then only rewrites the stored version
        // and date because shouldTrackEvent is already false.
        trackVersionUpgrade();
    }

    public FragmentController getFragmentController() {
        return this.fragmentController;
    }

    public Boolean isCardEnrollmentEnabled() {
        User user = this.getUser();
        // True only when the user's business rules carry mobileCommerceEnrollAllowedMsg with value
        // 0; any missing link in the chain gives false.
        if (user != null && this.getUser().getAccount() != null && this.getUser() != null && this.getUser().getAccount().getBusinessRules() != null && this.getUser().getAccount().getBusinessRules().getUserFlags() != null) {
            return this.getUser().getAccount().getBusinessRules().getUserFlags()
                    .getInteger("mobileCommerceEnrollAllowedMsg") == 0 ? true : false;
        } else {
            return false;
        }
    }

    public Boolean isCardEnabledInConfig() {

        // A value under the first key wins when that key exists; otherwise showMvcDigitalCard
        // decides, defaulting to false.
        if (this.getConfigMapper().has(" showDigitalCard")) {
            return this.getConfigMapper().get(" showDigitalCard").toBoolean();
        }
        return this.getConfigMapper().get("showMvcDigitalCard").toBoolean(false);


    }

    /**
     * check if the card is enabled only for authenticated users, it will use the following flags
     * historyCode == FALSE AND isDerogatoryStatus == FALSE AND fctactTable == FALSE and
     * isZeroCreditLimit == FALSE and creditLimit != 0
     */
    public Boolean isCardEnabledForUser() {
        User user = this.getUser();
        if (user != null && this.getUser().getAccount() != null
                && this.getUser().getAccount().getBusinessRules() != null
                && this.getUser().getAccount().getBusinessRules().getUserFlags() != null) {

            UserFlags flags = this.getUser().getAccount().getBusinessRules().getUserFlags();
            // All four flags must be false and the credit limit non-zero, so a credit limit of 0.0
            // alone disables the card.
            return !flags.getBoolean("historyCode")
                    && !flags.getBoolean("isDerogatoryStatus")
                    && !flags.getBoolean("fctactTable")
                    && !flags.getBoolean("isZeroCreditLimit")
                    && this.getUser().getAccount().getCreditLimit().getCreditLimit().doubleValue() != 0
                            ? true : false;
        } else {
            return false;
        }
    }

    public void displayDerogatoryAlert (DialogInterface.OnClickListener okButtonListener){
        // The last argument is the top back-stack entry's name, or "" when there is none.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(
                  getFragmentController().getActivity(),
                  getContentConfigurationMap().get("errorAlertTitle"),
                  getContentConfigurationMap().get("registrationAccountDerogatory"),
                  getContentConfigurationMap().get("errorAlertOkAction"),
                  okButtonListener, getFragmentController() != null
                        && getFragmentController().getTopBackStackEntry() != null
                        && getFragmentController().getTopBackStackEntry().getName() != null ? getFragmentController().getTopBackStackEntry().getName() : "");
    }

    public boolean hasCertificateCardBounced() {
        return certificateCardBounced;
    }

    public void setCertificateCardBounced(boolean certificateCardBounced) {
        this.certificateCardBounced = certificateCardBounced;
    }

    public void displayServiceErrorMessage(BaseServiceError error) {
        // Shows nothing unless the error asks to be shown. A non-empty title gives a titled
        // one-button dialog with the platform OK label; otherwise the alert shows only the
        // message. Either way the dialog becomes Utility.lastAlertDialog.
        if (error.isShowError()) {
            if (!Utility.isNullOrEmpty(error.getErrorTitle())) {
                Utility.lastAlertDialog = Utility.alertOneButtonTitle(fragmentController.getActivity(), error.getErrorTitle(), error.getMessage(),
                          application.getResources().getString(android.R.string.ok), null, getFragmentController() != null
                                && getFragmentController().getTopBackStackEntry() != null
                                && getFragmentController().getTopBackStackEntry().getName() != null ? getFragmentController().getTopBackStackEntry().getName() : "");
            } else {
                Utility.lastAlertDialog = Utility.alertOK(fragmentController.getActivity(), error.getMessage(), false , getFragmentController() != null
                         && getFragmentController().getTopBackStackEntry() != null
                          && getFragmentController().getTopBackStackEntry().getName() != null ? getFragmentController().getTopBackStackEntry().getName() : "");

            }


        }
    }

    /**
     * get the time of day message
     */
    public String getTimeOfDayMessage(String firstName) {
        // Reads the hour from the injected Calendar, which this class never resets. Hours 3 to 11
        // use the morning text, 12 to 17 the afternoon text, and 0 to 2 and 18 to 23 the evening
        // text, so at 2 a.m. the greeting is the evening one.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String message;
        if (hour >= 3 && hour < 12) {
            message = getConfigMapper().get("salutationMorning").toString();
        } else if (hour >= 12 && hour < 18) {
            message = getConfigMapper().get("salutationAfternoon").toString();
        } else {
            message = getConfigMapper().get("salutationEvening").toString();
        }

        // Substitutes firstName for the First_Name placeholder in the chosen text.
        return TemplateString.with(message).replace(TEMPLATE_FIRST_NAME, firstName).done();

    }

    public Bitmap getMvcBarcode() {
        return mvcBarcode;
    }

    public void setMvcBarcode(Bitmap mvcBarcode) {
        this.mvcBarcode = mvcBarcode;
    }

    public Drawable getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(Drawable searchIcon) {
        this.searchIcon = searchIcon;
    }

    public Drawable getCleanIcon() {
        return cleanIcon;
    }

    public void setCleanIcon(Drawable cleanIcon) {
        this.cleanIcon = cleanIcon;
    }

    public Drawable getClearFormIcon() {
        return clearFormIcon;
    }

    public void setClearFormIcon(Drawable clearFormIcon) {
        this.clearFormIcon = clearFormIcon;
    }

    public boolean shouldShowZeroBalanceAlert() {
        return showZeroBalanceAlert;
    }

    public void setShowZeroBalanceAlert(boolean showZeroBalanceAlert) {
        this.showZeroBalanceAlert = showZeroBalanceAlert;
    }


    /**
     * Manage analytic tracking:
     * "nac.lastUsed" with the number of days since the last use, every time
     * "nac.newRepeat" "NAC:New" or "NAC:Repeat", depending on whether a version was stored before
     * "nac.launch" "NAC:Launch:1stLaunch" the first time, "NAC:Launch:Repeat" other times
     * "nac.firstLaunch" the first time
     * "nac.upgrade" when the stored version differs from the current one
     */

    void trackVersionUpgrade() {

        // True only on the first call for this instance, so the log lines and events below are
        // sent once.
        if (shouldTrackEvent) {
            Log.d(TAG, "NACLOG - BEGIN");
            Log.d(TAG, "NACLOG - NAC Host : " + getFragmentController().printViewStack());
            Log.d(TAG, "NACLOG - END");

            // Defaults to today's date when nothing is stored, so on a first launch the day count
            // is measured against today.
            String lastUsed = SharedPrefUtility.getStringFromSharedPreferences(application.getApplicationContext(), "lastUserApp", Utility.getCurrentDateTime("MM/dd/yyyy"));
            if (!Utility.isNullOrEmpty(lastUsed)) {
                int noDays = Utility.numberOfDayWithCurrent(lastUsed);
                mAnalytics.trackAction("nac.lastUsed", String.format("NAC:LastUsed:%s", noDays));
            }
            String storedVersion = SharedPrefUtility.getStringFromSharedPreferences(application.getApplicationContext(), "nacVersion", null);
            // Any stored version marks a repeat launch. A stored 3.20.0 also differs from 3.21.0
            // and adds the upgrade event, while an absent or empty value marks the first launch.
            if (!Utility.isNullOrEmpty(storedVersion)) {
                mAnalytics.trackAction("nac.newRepeat", "NAC:Repeat");
                mAnalytics.trackAction("nac.launch", "NAC:Launch:Repeat");
                if (!"3.21.0".equalsIgnoreCase(storedVersion)) {
                    mAnalytics.trackAction("nac.upgrade", String.format("NAC:Upgrade:%s", "3.21.0"));
                }
            } else {
                mAnalytics.trackAction("nac.newRepeat", "NAC:New");
                mAnalytics.trackAction("nac.launch", "NAC:Launch:1stLaunch");
                mAnalytics.trackAction("nac.firstLaunch");
            }
        }
        // Runs on every call, tracked or not: the flag is cleared and the current version and
        // today's date are saved for the next launch to compare.
        shouldTrackEvent = false;
        SharedPrefUtility.saveStringToSharedPreferences(application.getApplicationContext(), "nacVersion", "3.21.0");
        SharedPrefUtility.saveStringToSharedPreferences(application.getApplicationContext(), "lastUserApp", Utility.getCurrentDateTime("MM/dd/yyyy"));
    }

    public WorkflowRouter getWorkflowRouter() {
        return workflowRouter;
    }

    public Bus getBus() {
        return bus;
    }

    public boolean isPendingTransactionsSent() {
        return pendingTransactionsSent;
    }

    public void setPendingTransactionsSent(boolean pendingTransactionsSent) {
        this.pendingTransactionsSent = pendingTransactionsSent;
    }

    public void revokeCurrentRefreshToken() {
        // Reads the token from the RefreshToken singleton at call time and posts the revoke
        // request on the bus.
        bus.post(new RevokeRefreshTokenRequest(RefreshToken.getInstance().toString()));
    }

    public ConfigMapper getConfigMapper() {
        return configMapper;
    }

    public Hashtable<String, Object> getDualParameters() {
        return dualParameters;
    }

    public void setDualParameters(Hashtable<String, Object> dualParameters) {
        this.dualParameters = dualParameters;
    }

    public boolean isCardRedirectEnabled() {
        return configMapper.get("nativeRedirectToDigitalCard").toBoolean();
    }

    public Account getAccount() {
        // Null when no user is signed in.
        return getUser() != null ? getUser().getAccount() : null;
    }

    public ADSFirebaseLogger getADSFirebaseLogger() {
        return this.adsFirebaseLogger;
    }

    // The start date of the session.
    public Date getLastSessionStartDate() {
        // The date lives in shared preferences reached through the controller's activity, so with
        // no activity attached this returns null even if a date was stored.
        if (getFragmentController() != null && getFragmentController().getActivity() != null) {
            return SharedPrefUtility.getDateFromSharedPreferences(getFragmentController().getActivity(),
                    "last_session_start_time");
        }
        return null;
    }

    public void setLastSessionStartDate(Date time) {
        // Stores nothing when the activity or the time is missing, so a session started before
        // configureAndPresentFeature keeps no start date.
        if (getFragmentController() != null && getFragmentController().getActivity() != null && time != null) {
            SharedPrefUtility.saveDateToSharedPreferences(getFragmentController().getActivity(),
                    "last_session_start_time", time);
        }
    }

    public Date getLastTouchEvent() {
        if (getFragmentController() != null && getFragmentController().getActivity() != null) {
            return SharedPrefUtility.getDateFromSharedPreferences(getFragmentController().getActivity(),
                    "last_touch_time");
        }
        return null;
    }

    /**
     * This is the touch date that handleSessionOnResume compares against. Like the start date, it
     * is saved only when an activity is attached and time is non-null.
     */
    public void setLastTouchEvent(Date time) {
        if (getFragmentController() != null && getFragmentController().getActivity() != null && time != null) {
            SharedPrefUtility.saveDateToSharedPreferences(getFragmentController().getActivity(),
                    "last_touch_time", time);
        }
    }

    public String getLastScreen() {
        // Returns "" when there is no controller, no back-stack entry, or no name.
        return fragmentController != null && (fragmentController.getTopBackStackEntry() != null
                && fragmentController.getTopBackStackEntry().getName() != null
                ) ? fragmentController.getTopBackStackEntry().getName() : "";
    }
}
