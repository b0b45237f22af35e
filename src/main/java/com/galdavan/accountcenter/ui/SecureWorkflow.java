/*
 * Gates a route behind authentication: the abstract workflow hands each route change to a
 * Presenter, which lets it through when a session is active and online, and otherwise blocks the
 * screen and sends the user to sign-in, app update, SSO token retrieval or an offline session.
 * While waiting, the presenter is registered on the event bus so login, federated-login, error and
 * offline events reach it, and it unregisters once authentication succeeds or is aborted. After
 * success it fetches account data, then transactions, then either shows the link nag or calls
 * redirectToRoute, which goes to a forced password reset or to the subclass's afterAuthentication.
 * The RouteChangeRequest stored by present is the shared state that every later step reads and
 * updates, so present must run first.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.Callback;
import ads.retrofit.RetrofitError;
import ads.retrofit.client.Response;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.UserConfigurationManager;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SendOfflineRequest;
import com.galdavan.accountcenter.bus.SlideInSignInRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.security.EncryptedKey;
import com.galdavan.accountcenter.configuration.settings.JSessionCookie;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.BarcodeModel;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.model.Entry.RefreshToken;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.request.login.getaccountdata.GetAccountDataRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.error.GetAccountDataError;
import com.galdavan.accountcenter.network.model.response.error.SingleSignOnFederatedLoginError;
import com.galdavan.accountcenter.network.model.response.login.FederatedLoginDTO;
import com.galdavan.accountcenter.network.model.response.login.GetAccountDataResponse;
import com.galdavan.accountcenter.services.SessionExtenderConfiguration;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.services.barcode.LoadBarcodeTask;
import com.galdavan.accountcenter.ui.appupdate.AppUpdateManager;
import com.galdavan.accountcenter.ui.link.LinkNagFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.Date;

public abstract class SecureWorkflow extends FeatureEnablingWorkflow implements Workflow {
    private static final String TAG = "SecureWorkflow";
    public static final String FAILURE_MESSAGE = "We're sorry. There was a problem with the request. Please try again.";
    public static final String SECURED_DESTINATION_KEY = "SECURED_DESTINATION";

    public SecureWorkflow() {
        Injector.inject(this);
    }

    /**
     * Called only from redirectToRoute when no forced password reset applies; by then the request
     * carries its "offline" and "animate" properties.
     */
    protected abstract void afterAuthentication(final RouteChangeRequest routeChangeRequest);

    @Override
    public WorkflowPresenter getPresenter() {
        // A new presenter is built on every call, so state such as the stored request and bus
        // registration belongs to that one presentation.
        return new Presenter(this);
    }

    public static class AlertDisplayer{
        /**
         * Shows a one-button alert, keeps it in Utility.lastAlertDialog, and sends the user to the
         * sign-in fragment when the button is tapped; fragmentName is passed through to the alert
         * helper unchanged.
         */
        public static void displayAlert(final SignInManager signInManager, final String title, final String message, final String buttonString,final FragmentActivity activity, final String fragmentName) {
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(activity, title, message, buttonString,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            signInManager.goToSignInFragment();
                        }
                    }, fragmentName);
        }
    }

    public static class Presenter implements LoadBarcodeTask.BarCodeCallbackReceiver, AuthenticationSuccessListener, WorkflowPresenter {
        /**
         * Set by the federated and non-federated login handlers; requestAccountData reads it to
         * choose what the cancel button of its error alert does.
         */
        public boolean isFederatedLogin;
        @Inject protected ADSNACPlugin plugin;
        @Inject protected ConfigMapper configMapper;
        @Inject protected Bus bus;
        @Inject protected SignInManager signInManager;
        @Inject protected AppUpdateManager appUpdateManager;
        @Inject protected Mediation mediation;
        @Inject protected AuthTokenRetriever authTokenRetriever;
        @Inject protected IAnalytics analytics;
        @Inject protected NetworkUtility networkUtility;
        @Inject protected UserConfigurationManager userConfigurationManager;
        @Inject protected CachedImageLoader cachedImageLoader;
        @Inject protected BarcodeManager barcodeManager;
        @Inject protected PinAuthenticationManager pinAuthenticationManager;
        @Inject protected RequestFactory requestFactory;
        private Utility utility;

        private SecureWorkflow secureWorkflow;

        /**
         * Stored by present and read later by bus handlers and network callbacks (offline setup,
         * federated login, handleGetAccountData), so those paths assume present has already run on
         * this presenter.
         */
        private RouteChangeRequest routeChangeRequest;

        public Presenter(SecureWorkflow secureWorkflow) {
            this.secureWorkflow = secureWorkflow;
            // Injection runs before anything else uses the @Inject fields; they are null until
            // this call.
            Injector.inject(this);
            utility = new Utility();
        }

        @Override
        public void present(final RouteChangeRequest routeChangeRequest) {
            // Saved before branching because the asynchronous paths that finish the flow have no
            // other way to reach this request.
            this.routeChangeRequest = routeChangeRequest;
            if (!secureWorkflow.isFeatureEnabled()) {
                secureWorkflow.handleDisabledFeature();
            } else {
                // Logout branch: the flag is cleared so a later present with the same request is
                // not treated as another logout, and the presenter registers so the coming login
                // events reach it.
                if (routeChangeRequest.getPropertyOrDefault("LOG_OUT_EVENT", false)) {
                    bus.register(this);
                    Log.d(TAG, "User has logged out");
                    routeChangeRequest.setProperty("LOG_OUT_EVENT", false);
                    if (appUpdateManager.userShouldBeNagged()) {
                        appUpdateManager.goToAppUpdateFragment();
                    } else {
                        signInManager.goToSignInFragment();
                    }
                } else if (!plugin.hasActiveUserSession() || plugin.isOffline()) {
                    bus.register(this);
                    // The screen stays blocked until handleGetAccountData or an error or nag path
                    // unblocks it.
                    plugin.getFragmentController().blockScreen();
                    if (SsoHost.LinkState.LINKED.equals(plugin.getSsoHost().getLinkState())) {
                        Log.d(TAG, "User is in link state");
                        // With single sign-on turned off in config, a linked user cannot use the
                        // link, so the screen is unblocked and an alert sends them to sign-in.
                        if (!configMapper.get("isSingleSignOnEnabled").toBoolean()) {
                            plugin.getFragmentController().unblockScreen();
                            // The fragment name falls back to an empty string when the controller,
                            // its top back-stack entry or that entry's name is null.
                            AlertDisplayer.displayAlert(signInManager,configMapper.get("ssoDisabledHeader").toString(), configMapper.get("ssoDisabledBody").toString(), configMapper.get("ssoDisabledButton").toString(), plugin.getFragmentController().getActivity(),((plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null)) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                        } else if (!networkUtility.isNetworkAvailable(plugin.getApplication()) || plugin.isOffline()) {
                            // Offline entry is only started for a trusted SSO user.
                            if (SsoHost.UserState.TRUSTED.equals(plugin.getSsoHost().getUserState())) {
                                initiateOffline();
                            }
                        } else {
                            // The presenter is already registered, so bus events that follow the
                            // token request can reach its subscriber methods.
                            authTokenRetriever.getAuthToken(plugin.getSsoHost(), SsoHost.SamlAssertionReason.LOGIN,
                                    new AuthTokenRetrieverCallback(bus, mediation, signInManager));
                        }
                    } else {
                        // In this branch an active session implies the plugin is offline (from the
                        // condition above), so the user is routed on without signing in again and
                        // stops listening for login events.
                        if (plugin.hasActiveUserSession()) {
                            Log.d(TAG, "User has no active session");
                            bus.unregister(this);
                            continueRouting(routeChangeRequest);
                        } else {
                            Log.d(TAG, "User has an active session");
                            // No session and not linked: the app update prompt takes priority over
                            // sign-in, and only that path unblocks the screen here.
                            if (appUpdateManager.userShouldBeNagged()) {
                                plugin.getFragmentController().unblockScreen();
                                appUpdateManager.goToAppUpdateFragment();
                            } else {
                                signInManager.goToSignInFragment();
                            }
                        }
                    }
                } else {
                    Log.d(TAG, "User has an active session, and is not offline");
                    continueRouting(routeChangeRequest);
                }
            }
        }

        @Subscribe
        public void onSendOfflineRequest(final SendOfflineRequest sendOfflineRequest) {
            initiateOffline();
        }

        /**
         * Starts an offline session first, then feeds a success marked offline into
         * onAuthenticationSuccess, which picks the offline branches there.
         */
        private void initiateOffline() {
            startSessionAndRouteOffline(routeChangeRequest);
            onAuthenticationSuccess(new AuthenticationSuccess(true));
        }

        private void setAnimate(final RouteChangeRequest routeChangeRequest) {
            // Only sets a default of false; a value already on the request is kept, and
            // handleGetAccountData later overwrites it with true.
            if (!routeChangeRequest.hasProperty("animate")) {
                routeChangeRequest.setProperty("animate", false);
            }
        }

        private void startSessionAndRouteOffline(final RouteChangeRequest routeChangeRequest) {
            // The offline flag is set before the session starts so the session is created in
            // offline mode.
            plugin.setIsOffline(true);
            startNewSession();
            analytics.trackAction("nac.LoginOffline");
            setOffline(routeChangeRequest);
        }

        private void setOffline(final RouteChangeRequest routeChangeRequest) {
            // An existing "offline" value wins; otherwise it copies the last-session-offline flag
            // from the application configuration, or false when there is none.
            if (!routeChangeRequest.hasProperty("offline")) {
                routeChangeRequest.setProperty("offline",
                        (plugin.getApplicationConfiguration() != null)
                                ? plugin.getApplicationConfiguration().getLastSessionOffline()
                                : false);
            }
        }

        /**
         * Routes the user directly to their destination without signing in again.
         */
        private void continueRouting(final RouteChangeRequest routeChangeRequest) {
            Log.d(TAG, "User is being redirected to " + routeChangeRequest.getDestination().toString());
            // Defaults are filled in before redirecting so afterAuthentication always finds both
            // properties on the request.
            setAnimate(routeChangeRequest);
            setOffline(routeChangeRequest);
            redirectToRoute(routeChangeRequest);
        }

        private void startNewSession() {
            // Linked and unlinked users get different session-extender settings for the new
            // application session.
            if (plugin.getSsoHost().getLinkState() == SsoHost.LinkState.LINKED) {
                plugin.startApplicationSession(plugin.getApplicationConfiguration(), SessionExtenderConfiguration.Configs.LINKED);
            } else {
                Log.d("MYTAG", "start new unlinked session");
                plugin.startApplicationSession(plugin.getApplicationConfiguration(), SessionExtenderConfiguration.Configs.UNLINKED);
            }
        }

        @Subscribe
        public void federatedLoginComplete(FederatedLoginComplete loginComplete) {
            // The flag is set before handling so requestAccountData, reached later through
            // onAuthenticationSuccess, picks the federated cancel behaviour.
            isFederatedLogin = true;
            plugin.setFederatedLogin(true);
            handleLoginComplete(loginComplete);
        }

        @Subscribe
        public void loginComplete(NonFederatedLoginComplete loginComplete) {
            isFederatedLogin = false;
            plugin.setFederatedLogin(false);
            handleLoginComplete(loginComplete);
        }

        /**
         * Marks the configuration as registered and broadcasts it, then lets the sign-in manager
         * continue; when showEula returns true, completion is left to that path with this
         * presenter passed along, and when it returns false the login is completed at once. The
         * logger username is set in both cases.
         */
        private void handleLoginComplete(final BaseLoginComplete loginComplete) {
            final ApplicationConfiguration configuration = plugin.getApplicationConfiguration();
            configuration.setRegistered();

            bus.post(new ApplicationConfigurationChanged(configuration));

            if (!signInManager.showEula(loginComplete, this)) {
                signInManager.handleLoginComplete(loginComplete, configuration, this);
            }
           plugin.getADSFirebaseLogger().setUsername(loginComplete.username);
           plugin.getADSFirebaseLogger().sendMessageLogToFirebaseDatabase();
        }

        @Subscribe
        public void authenticationAborted(final AuthenticationAborted authenticationAborted) {
            // Unregistering means later login events are no longer handled by this presenter.
            bus.unregister(this);
        }

        @Subscribe
        @Override
        public void onAuthenticationSuccess(final AuthenticationSuccess authenticationSuccess) {
            bus.unregister(this);
            cachedImageLoader.cacheOfflineImages();
            boolean hasDeletedExpiredOfflineData = userConfigurationManager.clearExpiredOfflineData();
            if (authenticationSuccess.isOffline() && plugin.getSsoHost().getLinkState() == SsoHost.LinkState.LINKED) {
                plugin.getSsoHost().getAccessKey(new AuthenticationSuccessSSOAccessKeyCallback(hasDeletedExpiredOfflineData));
            } else if (authenticationSuccess.isOffline()) {
                handleGetAccountData(true);
            } else {
                requestAccountData(false);
            }
            createMVCBarcode();
        }

        /**
         * The message text comes from config under errorMessageKey, and tapping OK posts a
         * DismissalRequest for the current activity.
         */
        public void displayDismissalAlert(String errorMessageKey) {
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(plugin.getFragmentController().getActivity(), "An Error Has Occurred", configMapper.get(errorMessageKey).toString(), plugin.getApplication().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
                }
            }, (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        }

        private void createMVCBarcode() {
            // Nothing is drawn until an account with a handle is loaded.
            if(plugin.getAccount() != null && plugin.getAccount().getAccountHandle() != null) {
                final String barcodeFormatType = configMapper.get("nativeBarcodeType").toString();
                String barcodeString = plugin.getAccount().getAccountHandle().getAccountNo();
                final boolean isLoiBarcode = configMapper.get("MVCBarcodeIncludeLOI").toBoolean();
                if (isLoiBarcode) {
                    // When the config flag is on, the level issue is appended as text, so account
                    // number 1234 with level issue 5 gives the encoded string 12345.
                    barcodeString += plugin.getAccount().getAccountHandle().getCsprmLevelIssue();
                }
                final BarcodeModel barcode = new BarcodeModel(barcodeFormatType, barcodeString);
                // The bitmap is built by the task and handed back through onBarCodeLoaded.
                new LoadBarcodeTask(this).execute(barcode);
            }
        }

        @Override
        public void onBarCodeLoaded(final Bitmap bitmap) {
            plugin.setMvcBarcode(bitmap);
        }

        @Subscribe
        public void onSingleSignOnFederatedLoginResponse(FederatedLoginDTO dto) {
            // Uses the response's session id as the session cookie, creating a configuration when
            // none exists yet, then starts a linked session for the returned account.
            String sessionId = dto.getResponse().getSessionID();
            ApplicationConfiguration config = plugin.getApplicationConfiguration();
            if (config == null){
                config = new ApplicationConfiguration(sessionId);
            }
            config.setSessionId(new JSessionCookie(sessionId));
            plugin.setUserAccount(dto.getResponse().getAccount());
            plugin.startApplicationSession(config, SessionExtenderConfiguration.Configs.LINKED);
            // Stores the current route's destination text under "signInHelpSectionTitle" in the
            // content map, so this handler needs present to have stored the request.
            plugin.getContentConfigurationMap().put("signInHelpSectionTitle",routeChangeRequest.getDestination().toString());
            bus.post(new ApplicationConfigurationChanged(config));
            // This presenter is still registered, so the event reaches its own
            // federatedLoginComplete and continues through handleLoginComplete.
            bus.post(new FederatedLoginComplete(dto, null, null));
        }

        @Subscribe
        public void onSingleSignOnFederatedLoginError(SingleSignOnFederatedLoginError error){
                // The failure is tracked and marked handled before the alert, which sends the user
                // back to sign-in.
                analytics.trackAction("nac.LinkError", "Link Federated Failure");
            error.setHandled();
            AlertDisplayer.displayAlert(signInManager,"An Error Has Occurred", error.getMessage(), plugin.getApplication().getString(android.R.string.ok), plugin.getFragmentController().getActivity(),((plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null)) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        }

        /**
         * Receives the SSO access key for a linked offline sign-in and uses it to decrypt the
         * stored User.
         */
        private class AuthenticationSuccessSSOAccessKeyCallback implements SsoHost.Callback {

            private final boolean expiredDataDeleted;

            public AuthenticationSuccessSSOAccessKeyCallback(final boolean expiredDataDeleted) {
                this.expiredDataDeleted = expiredDataDeleted;
            }
            @Override
            public void onSuccess(String value) {
                EncryptedKey encryptedKey = null;
                try {
                    encryptedKey = Configurator.generateEncryptedKey(value);
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
                User user = Configurator.LoadEncryptedConfiguration(plugin.getApplication(),plugin.getADSKey(),plugin.getEnvironment(),encryptedKey,User.class);
                // With no stored encrypted User there is nothing to use offline: if expired data
                // was just deleted the timeout message is shown, otherwise the first-offline-login
                // message.
                if(!Configurator.hasEncryptedConfiguration(plugin.getApplication(),plugin.getADSKey(),plugin.getEnvironment(),User.class)){
                    String alertMessageId = (expiredDataDeleted) ? "errorLoginOfflineTimeout" : "firstOfflineLoginErrorText";
                    displayDismissalAlert(alertMessageId);
                }
                else if (user != null) {
                    // The decrypted user keeps its key, the configuration records an offline
                    // session, and routing continues with offline data.
                    user.setEncryptedKey(encryptedKey);
                    plugin.setUser(user);
                    plugin.getApplicationConfiguration().setLastSessionOffline(true);
                    handleGetAccountData(true);
                } else {
                    // Stored data exists but could not be loaded, so it is removed before the
                    // error alert.
                    Configurator.ClearEncryptedConfiguration(plugin.getApplication(),plugin.getADSKey(),plugin.getEnvironment(),User.class);
                    displayOfflineLoginErrorAlert();
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // Without an access key the stored User is cleared as well, and the same offline
                // error alert is shown.
                Configurator.ClearEncryptedConfiguration(plugin.getApplication(),plugin.getADSKey(),plugin.getEnvironment(),User.class);
                displayOfflineLoginErrorAlert();
            }
        }

        private void displayOfflineLoginErrorAlert() {
            displayDismissalAlert("errorLoginOffline");
        }

        private boolean userShouldBeNagged() {
            // All five conditions must hold: SSO enabled, a positive nag frequency in days
            // (missing or unparsable values become 0, which turns nagging off), enough days since
            // the last nag, a trusted user, and not already linked.
            return (configMapper.get("isSingleSignOnEnabled").toBoolean()
                    && configMapper.get("linkNagFrequency").toInt(0) > 0
                    && hasNaggingTimeElapsed()
                    && SsoHost.UserState.TRUSTED.equals(plugin.getSsoHost().getUserState())
                    && !SsoHost.LinkState.LINKED.equals(plugin.getSsoHost().getLinkState()));
        }

        private boolean hasNaggingTimeElapsed() {
            ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
            Calendar lastLinkNagTime = Calendar.getInstance();
            lastLinkNagTime.setTime(applicationConfiguration.getLastLinkNagTime());
            // whole days since the user was last nagged
            final long difference = (Calendar.getInstance().getTimeInMillis() - lastLinkNagTime.getTimeInMillis()) / 86400000;
            // Strictly greater, counted in whole days: with a frequency of 3, 3.9 elapsed days
            // truncate to 3 and give false, while 4.2 days give 4 and true.
            return (difference > configMapper.get("linkNagFrequency").toInt(0));
        }

        private void registerSecureWorkflow() {
            // Used by the non-federated cancel handler so the presenter hears the next login after
            // the logout it triggers.
            bus.register(this);
        }

        /**
         * Sends GetAccountDataRequest over the bus; on success it stores the account, then chains
         * to getTransactionData, and on failure it shows a retry alert; the isOffline flag travels
         * unchanged through both paths.
         */
        private void requestAccountData(final boolean isOffline) {
            final GetAccountDataRequest request = requestFactory.create(GetAccountDataRequest.class);
            // Federated users are dismissed out of the flow on cancel; others go back to the
            // sign-in fragment, are logged out, and the presenter re-registers to wait for the
            // next login.
            final DialogInterface.OnClickListener cancelHandler = isFederatedLogin ? new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    plugin.getDismissalHandler().handleDismissal(plugin.getFragmentController().getActivity());
                }
            } : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    plugin.getFragmentController().back(SignInFragment.class.getSimpleName());
                    bus.post(new SlideInSignInRequest());
                    bus.post(requestFactory.create(LogoutRequest.class));
                    registerSecureWorkflow();
                }
            };
            final Callback<GetAccountDataResponse> callback = new Callback<GetAccountDataResponse>() {
                @Override
                public void success(GetAccountDataResponse accountDataDTO, Response response) {
                    // Account setup runs only when the response carries an account, but the
                    // response is posted and transactions are fetched either way.
                    if(accountDataDTO.getResponse() != null && accountDataDTO.getResponse().getAccount() != null){
                        plugin.setUserAccount(accountDataDTO.getResponse().getAccount());
                        plugin.setAccountId(plugin.getAccount().getAccountHandle().getAccountUrlName());
                        signInManager.afterSuccessfulLoginConfiguration(accountDataDTO.getResponse().getAccount(), plugin.getApplicationConfiguration());
                        createMVCBarcode();
                    }
                    bus.post(accountDataDTO);
                    getTransactionData(isOffline);
                    utility.setDualCardLoginSuccess(plugin);
                }

                @Override
                public void failure(final RetrofitError error) {
                    plugin.getFragmentController().unblockScreen();
                    // Kill-switch errors are reposted for other subscribers and get no alert here.
                    if(Utility.isKillSwitchError(error)) {
                        bus.post(error);
                    }
                    else{
                        bus.post(new GetAccountDataError());

                        final DialogInterface.OnClickListener retryHandler = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Retry builds a brand new request with the same offline flag and
                                // callbacks.
                                requestAccountData(isOffline);
                            }
                        };

                        Utility.alertTwoButtonsTitle(plugin.getFragmentController().getActivity(),
                                "Error",
                                configMapper.get("errorGlobalServerError").toString(),
                                configMapper.get("errorAlertCancelAction").toString(), cancelHandler,
                                configMapper.get("errorAlertRetryAction").toString(), retryHandler,
                                (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                    }
                }
            };

            // The request is sent by posting it on the bus; the callback above runs when its
            // result comes back.
            request.initialize(callback, false);

            bus.post(request);
        }

        /**
         * Fetches transactions after account data and then continues to handleGetAccountData,
         * except for a kill-switch error, which is only reposted on the bus.
         */
        private void getTransactionData (final boolean isOffline){
            final TransactionsRequest transactionsRequest= requestFactory.create(TransactionsRequest.class);
            final Callback<TransactionsResponse> callback = new Callback<TransactionsResponse>() {
                @Override
                public void success(TransactionsResponse transactionsDTO, Response response) {
                    bus.post(transactionsDTO);
                    handleGetAccountData(isOffline);
                }

                @Override
                public void failure(RetrofitError error) {
                    if (Utility.isKillSwitchError(error)){
                        bus.post(error);
                    }else{
                        plugin.getFragmentController().unblockScreen();
                        if (plugin.getAccount() != null){
                            // A non-kill-switch failure does not stop sign-in: the account is
                            // flagged with a network failure and routing still goes ahead.
                            plugin.getAccount().setNetworkFailure(true);
                        }
                        handleGetAccountData(isOffline);
                    }
                }
            };
            transactionsRequest.initialize(callback,false);
            bus.post(transactionsRequest);
        }

        private void handleGetAccountData(boolean isOffline) {
            // This is where the screen blocked in present is released on the success paths.
            plugin.getFragmentController().unblockScreen();
            if(plugin.getAccount() != null && plugin.getAccount().getAccountHandle() != null) {
                plugin.setAccountId(plugin.getAccount().getAccountHandle().getAccountUrlName());
            }
            final ApplicationConfiguration configuration = plugin.getApplicationConfiguration();
            // Both properties are overwritten, unlike setAnimate and setOffline which only fill
            // defaults.
            routeChangeRequest.setProperty("offline", isOffline);
            routeChangeRequest.setProperty("animate", true);
            if (userShouldBeNagged()) {
                final ApplicationConfiguration applicationConfiguration = plugin.getApplicationConfiguration();
                // The nag time is recorded as now and broadcast, so the next nag waits a full
                // frequency period; the nag fragment receives the request changed by
                // withPreviousAsExitNAC.
                applicationConfiguration.setLastLinkNagTime((new Date()).getTime());
                bus.post(new ApplicationConfigurationChanged(applicationConfiguration));
                plugin.getFragmentController().changeFragments(LinkNagFragment.newInstance(routeChangeRequest.withPreviousAsExitNAC()));
            } else {
                if (!isOffline) {
                    // Only an online sign-in clears the last-session-offline flag and marks PIN
                    // state as after a successful login.
                    configuration.setLastSessionOffline(false);
                    bus.post(new ApplicationConfigurationChanged(configuration));
                    pinAuthenticationManager.setAfterLoginSuccess(true);
                }
                redirectToRoute(routeChangeRequest);
            }
        }

        private void redirectToRoute(RouteChangeRequest routeChangeRequest) {
            // A forced password reset replaces the requested route with the reset route and
            // withdraws the after-login-success PIN flag; otherwise the subclass gets the original
            // request and the PIN-revoked flag is cleared.
            if (shouldRouteToForceResetPassword()) {
                plugin.getFragmentController().getContainerFragment().hideCardContainer();
                bus.post(new RouteChangeRequest(WorkflowRegistry.FORCE_RESET_PASSWORD, TransitionType.SLIDE_HORIZONTAL));
                pinAuthenticationManager.setAfterLoginSuccess(false);
            } else {
                secureWorkflow.afterAuthentication(routeChangeRequest);
                pinAuthenticationManager.setPinPreviouslyRevoked(false);
            }
        }

        protected boolean shouldRouteToForceResetPassword() {
            // True only when the account's web user has a non-null, true forced-password flag, the
            // config switch is on (false when missing), and the current sign-in did not use a PIN.
            return plugin.getAccount() != null && plugin.getAccount().getWebUser() != null
                    && plugin.getAccount().getWebUser().getLoginForcedPassword() != null
                    && plugin.getAccount().getWebUser().getLoginForcedPassword()
                    && configMapper.get("enableForcePasswordReset").toBoolean(false)
                    &&!RefreshToken.getInstance().isSignInWithPin();

        }
    }
}
