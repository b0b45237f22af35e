package com.galdavan.accountcenter;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ConfigurationSuccess;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.provider.InitializerProvider;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.LoadingFragment;
import com.galdavan.client.api.Environment;
import com.galdavan.client.api.SsoHost;

import java.util.Date;

/**
 * The type Application configuration helper.
 * Drives the loading screen and the handling of configuration results.
 * This class registers itself to the otto bus on construction.
 */
public class ApplicationConfigurationHelper {
    private final ConfigMapper configMapper;
    private final ADSNACPlugin plugin;
    private final Bus bus;
    private final FragmentController fragmentController;
    private final IAnalytics analytics;
    private final String TAG = ApplicationConfigurationHelper.class.getSimpleName();
    public int customLoadingLayoutId;
    PluginInjector pluginInjector = new PluginInjector() {
        @Override
        public void inject() {
            Injector.inject(plugin);
        }
    };
    private boolean containerInitialized;

    /**
     * Sets parameters for ApplicationConfigurationHelper class.
     * @param plugin A valid ADSNACPlugin instance
     * @param bus A valid Bus injection instance
     * @param fragmentController A valid FragmentController instance
     * @param configMap A valid ConfigMapper instance
     * @param analytics A valid IAnalytics instance
     */
    public ApplicationConfigurationHelper(ADSNACPlugin plugin,
                                          Bus bus,
                                          FragmentController fragmentController,
                                          ConfigMapper configMap,
                                          IAnalytics analytics) {
        this.plugin = plugin;
        this.bus = bus;
        this.fragmentController = fragmentController;
        this.configMapper = configMap;
        this.analytics = analytics;

        // Registers in the constructor, so every instance receives bus events until destroy is
        // called; an instance that is never destroyed stays subscribed.
        this.bus.register(this);
    }

    /**
     * Initializes the container fragment.
     * This is also where you set your custom loading layout.  This layout will be inflated and
     * added to the screen as a progress bar while object data is loading.
     *
     * @param customLoadingLayout id of your custom layout for the loading screen
     */
    public void initialize(int customLoadingLayout) {
        this.customLoadingLayoutId = customLoadingLayout;
        // Reset here so the next ContainerFragment.Ready event loads the loading fragment again.
        containerInitialized = false;

        fragmentController.setContainerFragmentWithBackstackEntry();
    }

    /**
     * Destroy the container and clean up.
     * This will unregister this class from the otto bus
     */
    public void destroy() {
        Log.d(TAG, "ApplicationConfigurationHelper destroy called and initializer set to finish");
        bus.unregister(InitializerProvider.getInstance());
        bus.unregister(this);
        // Marks the shared initializer finished after unregistering it, so it gets no further
        // configuration events.
        InitializerProvider.getInstance().setFinished(true);
    }

    /**
     * This method will be called when the container fragment is ready.
     * A request is sent to the container fragment to load the loading fragment.
     * A subsequent request is sent from onConfigurationSuccess.
     *
     * @param message valid otto event signaling the container fragment is ready.
     */
    @Subscribe
    public void containerReady(ContainerFragment.Ready message) {
        // Guards against repeated Ready events so the loading fragment is pushed only once per
        // initialize.
        if (!containerInitialized) {
            containerInitialized = true;

            // tell container fragment to set loading fragment and wait for the configuration
            fragmentController.changeFragments(LoadingFragment.newInstance(customLoadingLayoutId));
            // Called for its side effect of creating the shared initializer, whose constructor
            // requests the configuration.
            InitializerProvider.getInstance();
        }
    }

    /**
     * Initialize after configuration has been successfully retrieved
     *
     * @param message valid otto event with attached message of type {@link ConfigurationSuccess}
     */
    @Subscribe
    public void onConfigurationSuccess(ConfigurationSuccess message) {
        Log.d(TAG, "onConfigurationSuccess ::: refresh only? " + message.isRefreshOnly());
        // Injects the plugin before the configuration values below are read.
        pluginInjector.inject();

        if (message.getResponse() != null &&
                message.getResponse().getContentMap() != null) {
            String analyticsInfo;
            // Any environment other than PROD uses the UAT analytics entry.
            if(plugin.getEnvironment() == Environment.PROD) {
                analyticsInfo = message.getResponse().getContentMap().get("analyticsConfigProd");
            } else {
                analyticsInfo = message.getResponse().getContentMap().get("analyticsConfigUAT");
            }

            analytics.onConfigurationSuccess(analyticsInfo);
        }

        // Both lengths are seconds and default to 0; for example 600 + 60 gives now + 660000 ms.
        // The product is int arithmetic, so totals above about 2.1 million seconds overflow before
        // widening.
        long expires = System.currentTimeMillis() + (1000 * (configMapper.get("nativeSessionLength").toInt(0) +
                configMapper.get("nativeReminderLength").toInt(0)));
        plugin.setConfigurationExpireTime(expires);

        // tell container that the configurationReady is done, update configurations
        fragmentController.getContainerFragment().refreshConfiguration();

        // A refresh only updates configuration and never changes route or session.
        if (!message.isRefreshOnly()) {
            // check for existing user session
            if (shouldRestoreSession()) {
                restoreSession();
                gotoInitialRoute();
            } else if (pluginIsInitializing()) {
                // move from the loading fragment to the initial route
                gotoInitialRoute();
            }
        }
    }

    private void gotoInitialRoute() {
        bus.post(new RouteChangeRequest(plugin.getInitialRoute(), TransitionType.SLIDE_HORIZONTAL)
                         .withProperty("hideBackButton", plugin.isEmbedded())
                         .withPreviousAsExitNAC()
        );
    }

    private void restoreSession() {
        Date currentTime = new Date();
        Date lastSessionExpirationDate = plugin.getLastSessionExpirationDate();

        if (stillLoggedIn(currentTime, lastSessionExpirationDate)) {
            restartSession(currentTime, lastSessionExpirationDate);
        }
    }

    private void restartSession(Date currentTime, Date lastSessionExpirationDate) {
        // Despite the name this is seconds left on the session; for example an expiry 300000 ms
        // away gives 300.
        int msOnSession = (int) ((lastSessionExpirationDate.getTime() - currentTime.getTime()) / 1000);
        SessionExtenderConfiguration.Configs configType = getSessionConfigType();

        // With more time left than the reminder length, the manager runs the remaining session
        // time before reminding; otherwise it starts directly in the reminder phase with the
        // seconds left.
        if (msOnSession > configMapper.get("nativeReminderLength").toInt(0)) {
            plugin.initializeSessionManager(msOnSession - configMapper.get("nativeReminderLength").toInt(0), configType);
        } else {
            plugin.initializeSessionManager(0, msOnSession, configType);
        }
    }

    /**
     * False once the expiry is reached or passed, so an expired session is not restarted.
     */
    private boolean stillLoggedIn(Date currentTime, Date lastSessionExpirationDate) {
        return currentTime.before(lastSessionExpirationDate);
    }

    private boolean shouldRestoreSession() {
        return plugin.hasActiveUserSession() && (null != plugin.getApplicationConfiguration());
    }

    /**
     * True while the loading or container fragment is on screen, meaning the user has not yet
     * moved past start-up; a null fragment gives false.
     */
    private boolean pluginIsInitializing() {
        Fragment visibleFragment = fragmentController.getVisibleOrCurrentFragment();
        Class currentFragmentClass = null;

        if (visibleFragment != null) {
            currentFragmentClass = visibleFragment.getClass();
        }

        return LoadingFragment.class.equals(currentFragmentClass) ||
                ContainerFragment.class.equals(currentFragmentClass);
    }

    /**
     * Picks the session config type from the SSO link state.
     *
     * @return which config type its going to use
     */
    protected SessionExtenderConfiguration.Configs getSessionConfigType() {
        SessionExtenderConfiguration.Configs configType;

        // Any link state other than LINKED, including null, gives the unlinked config.
        if (SsoHost.LinkState.LINKED.equals(plugin.getSsoHost().getLinkState())) {
            configType = SessionExtenderConfiguration.Configs.LINKED;
        } else {
            configType = SessionExtenderConfiguration.Configs.UNLINKED;
        }

        return configType;
    }

    /**
     * The interface Plugin injector.
     * Used to inject the plugin once the configuration is available.
     */
    interface PluginInjector {
        /**
         * Inject.
         */
        void inject();
    }
}
