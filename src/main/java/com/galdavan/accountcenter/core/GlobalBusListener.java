package com.galdavan.accountcenter.core;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ActivityResultBus;
import com.galdavan.accountcenter.bus.ApplicationConfigurationChanged;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.ExtendSessionError;
import com.galdavan.accountcenter.bus.GlobalActivityResult;
import com.galdavan.accountcenter.bus.HandleErrorRequest;
import com.galdavan.accountcenter.bus.HideProgressStepperEvent;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.SetBrightnessRequest;
import com.galdavan.accountcenter.bus.TouchEvent;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.provider.InitializerProvider;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.errorhandler.BaseServiceError;
import com.galdavan.accountcenter.network.exception.CertPinningException;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.configuration.ConfigurationRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.OAuthLogoutRequest;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.login.ExtendSessionResponse;
import com.galdavan.accountcenter.services.SessionExtenderHelper;
import com.galdavan.accountcenter.ui.common.GenericWebViewFragment;
import com.galdavan.accountcenter.ui.pinauthentication.PinAuthenticationManager;
import com.galdavan.accountcenter.utility.ExceptionHandler;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

import java.util.Date;

/**
 * The class in which all {@link BaseFragmentController} level subscribers get to take action. Place global subscription code here.
 */
public class GlobalBusListener {

    /**
     * Tag for logger
     */
    public final String TAG = GlobalBusListener.class.getSimpleName();

    @Inject
    protected IAnalytics analytics;

    /**
     * Shared across instances; this class never assigns it, only the kill switch button handlers
     * reset it to null, so the null checks in the cert pinning and kill switch listeners stay true
     * unless other code sets it.
     */
    private static AlertDialog alertDialog;

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected ConfigMapper configMapper;

    @Inject
    protected Bus bus;

    @Inject
    protected Mediation mediation;

    @Inject
    protected PinAuthenticationManager authenticationManager;

    @Inject
    protected RequestFactory requestFactory;

    /**
     * Main constructor. Injects dependencies, subscribes to the bus to receive global events
     * and sets up the global exception handler.
     */
    public GlobalBusListener() {
        // Injection must run before register, since register dereferences the injected bus field;
        // a null bus here throws before the handler is set up.
        Injector.inject(this);
        this.bus.register(this);
        this.registerGlobalExceptionHandler();
    }

    /**
     * Creates the global exception handler for the Account Center flow
     */
    private void registerGlobalExceptionHandler() {
        if (this.plugin != null) {
            // Only built when the plugin was injected; the handler is never stored, so the global
            // exception handler is skipped entirely when the plugin is missing.
            new ADSGlobalExceptionHandler(this.plugin, this.configMapper, this.bus);
        }
    }

    /**
     * Executes logout operations
     */
    private void logout() {
        bus.post(new SetBrightnessRequest(false));
        // Session state is torn down before routing, so the next screen never sees the old account
        // id or running session timers.
        executeLogoutSteps();

        // A linked SSO host dismisses the whole flow through the host activity instead of routing
        // back to the initial screen.
        if (SsoHost.LinkState.LINKED.equals(this.plugin.getSsoHost().getLinkState())) {
            this.bus.post(new DismissalRequest(this.plugin.getFragmentController().getActivity()));
        } else {
            // LOG_OUT_EVENT is read after executeLogoutSteps, so it reflects whatever session
            // state remains once those steps have run.
            this.bus.post(new RouteChangeRequest(this.plugin.getInitialRoute(), TransitionType.SLIDE_HORIZONTAL)
                    .withProperty("hideBackButton", plugin.isEmbedded())
                    .withProperty("LOG_OUT_EVENT", this.plugin.hasActiveUserSession()));
        }
    }


    /**
     * Logs out the user.
     *
     * @param event
     *            the logout request.
     */
    @Subscribe
    public void onLogoutRequest(OAuthLogoutRequest event) {
        logout();
    }

    private void executeLogoutSteps() {
        // Dismiss may throw if the dialog's window is gone; the failure is logged and the
        // reference is still cleared below.
        if (SessionExtenderHelper.sessionAlertDialog != null) {
            try {
                SessionExtenderHelper.sessionAlertDialog.dismiss();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                e.printStackTrace();
            }
        }
        SessionExtenderHelper.sessionAlertDialog = null;

        // Stop session warning and session logout handlers
        this.plugin.stopSessionWarningHandler();
        this.plugin.stopSessionLogoutHandler();
        this.plugin.setHasCalledUsageTrackingService(false);
        this.plugin.removeAccountId();

        // re-inject dependencies
        Injector.inject(this);

        if (this.plugin != null) {
            ApplicationConfiguration appConfig = this.plugin.getApplicationConfiguration();
            // Only an explicit false clears the stored user name; a null remember flag leaves it
            // untouched.
            if (null != appConfig && appConfig.getRememberUserName() != null
                    && !appConfig.getRememberUserName()) {
                appConfig.setUserName(null);
                Log.d(TAG, " posting ApplicationConfigurationChanged event");
                this.bus.post(new ApplicationConfigurationChanged(appConfig));
            }

        }

        this.authenticationManager.setAfterLoginSuccess(false);
    }

    /**
     * Fired when the sso host link state changes.
     *
     * @param linkState The sso host's new link state.
     */
    @Subscribe
    public void onLinkStateChange(SsoHost.LinkState linkState){
        this.plugin.getSsoHost().linkStateChanged(linkState);
    }

    /**
     * Listener for extend session responses; runs the failure steps unless the return code is a success.
     */
    @Subscribe
    public void onExtendSessionSuccess(ExtendSessionResponse event) {
        // Any return code other than the success code, including an error code delivered as a
        // normal response, is handled like a transport failure.
        if (!event.getResponse().getClientReturnHeader().getReturnCode().equals(ReturnCode.EXTEND_SESSION_SUCCESS.toString())){
            executeExtendSessionFailureSteps();
        }
    }

    /**
     * listener for when user gets a extend session failure response
     */
    @Subscribe
    public void onExtendSessionFailure(ExtendSessionError event) {
        // Marked handled first so other subscribers can tell this error has already been acted on.
        event.setHandled();
        executeExtendSessionFailureSteps();
    }

    private void executeExtendSessionFailureSteps(){
        // Each stop is wrapped on its own so a failure in one still lets the other run and the
        // alert and logout still happen.
        try {
            this.plugin.stopSessionWarningHandler();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            this.plugin.stopSessionLogoutHandler();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // piece that handles session timeout error

        Utility.alertOK((this.plugin != null && this.plugin.getFragmentController() != null)
                        ? this.plugin.getFragmentController().getActivity() : null, this.configMapper.get("errorGlobalExtendSessionFail").toString(), false,
                (this.plugin != null && this.plugin.getFragmentController() != null
                        && this.plugin.getFragmentController().getTopBackStackEntry() != null
                        && this.plugin.getFragmentController().getTopBackStackEntry().getName() != null)
                        ? this.plugin.getFragmentController().getTopBackStackEntry().getName() : "");

        // trigger global log out event
        bus.post(requestFactory.create(LogoutRequest.class));
        bus.post(new HideProgressStepperEvent());
    }

    /**
     * This event is fired every time the user touches the screen.
     * The time is stored as the last activity of the user.
     *
     * @param event
     *            fired with the "touch" event.
     */
    @Subscribe
    public void onLastTouchEvent(TouchEvent event) {
        Log.i(TAG, "Touch event fired. Saving configuration");
        // Re-injects on every touch so a plugin that was null at construction can be picked up
        // later.
        Injector.inject(this);
        if (plugin != null) {
            this.plugin.setLastTouchEvent(new Date());

        }
    }

    /**
     * Listener for configuration requests.
     * Reinitializes once the configuration has expired.
     *
     * @param event
     *            the configuration request.
     */
    @Subscribe
    public void onConfigurationRequest(ConfigurationRequest event) {
        // An expire time at or below now, including zero, triggers initialization; getInstance is
        // called only for that effect and its result is dropped.
        if (System.currentTimeMillis() >= this.plugin.getConfigurationExpireTime()) {
            InitializerProvider.getInstance();
        }
    }

    /**
     * Callback event posted onto the bus for {@link RetrofitError}
     * <p/>
     * This class checks for common errors before letting the rest of the application deal with it
     *
     * @param error The error that comes from a retrofit api call
    */
    @Subscribe
    public void onApiError(RetrofitError error) {
        Log.e(TAG, "onApiError called", error);
        // The error is always passed to the common handler before the kill switch and cert pinning
        // checks run.
        ExceptionHandler.handleRetrofit(plugin.getApplication(), error);

        if (Utility.isKillSwitchError(error)) {
            // The cause is reposted so subscribers of that cause type, such as the cert pinning
            // listener, also receive it.
            this.bus.post(error.getCause());
            onKillSwitchException();
        } else if(Utility.isCertPinError(error)) {
            Utility.handleCertPinningError(bus, error);
        }
    }

    @Subscribe
     public void onHandleErrorRequest(HandleErrorRequest event){
          BaseServiceError error = event.getServiceError();

          // Errors arriving while backgrounded or offline are dropped without any message.
          if (!this.plugin.isBackgrounded() && !this.plugin.isOffline()) {
               if (error.isAccountCenterSessionError()) {
                    this.executeExtendSessionFailureSteps();
               } else {
                    // Otherwise, we just handle the error normally
                    this.plugin.displayServiceErrorMessage(error);
               }
          }
     }

    /**
     * Listener for cert pinning exceptions.
     *
     * @param event
     *            notification for cert pinning exception.
     */
	@Subscribe
	public void onCertPinException(CertPinningException event) {
		Injector.inject(this);
        Log.e(TAG, "onCertPinException called for url : " + event.getUrl());

		// An active session is ended before the alert is shown, so the alert appears over the
		// logged-out route.
		if (this.plugin.hasActiveUserSession()) {
            {
                this.logout();
            }
        }

		// The new dialog goes to Utility.lastAlertDialog, not alertDialog, so this guard does not
		// stop repeated alerts.
		if (alertDialog == null) {
            Utility.lastAlertDialog = Utility.alertOneButtonTitle(this.plugin.getFragmentController().getActivity(), this.configMapper.get("certMismatchErrorMessageTitle").toString(),
                    this.configMapper.get("certMismatchErrorMessageDescription").toString(), this.configMapper.get("errorAlertOkayAction").toString(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Unblocks the screen on dismiss; without it the UI stays blocked
                            // after the cert error.
                            plugin.getFragmentController().unblockScreen();
                            analytics.trackAction("nac.buttonClick", "NAC:CertPinningError:" + GlobalBusListener.this.configMapper.get("errorAlertOkayAction").toString());
                        }
            }, (this.plugin != null && this.plugin.getFragmentController() != null
            && this.plugin.getFragmentController().getTopBackStackEntry() != null
            && this.plugin.getFragmentController().getTopBackStackEntry().getName() != null)
            ? this.plugin.getFragmentController().getTopBackStackEntry().getName() : "");

			analytics.trackAction("nac.error", "NAC:CertPinningError:" + configMapper.get("certMismatchErrorMessageDescription").toString());
		}

	}

    /**
     * Listener for kill switch errors.
     */
	public void onKillSwitchException() {
		Injector.inject(this);
		Log.d(TAG, "onKillSwitchException called");
		if (alertDialog == null) {
			// With a configured URL the user gets a choice to open it; otherwise only a single OK
			// alert is shown.
			if (this.configMapper.has("killSwitchURL", true)) {
				Utility.alertTwoButtonsTitle(this.plugin.getFragmentController().getActivity(), "Error", this.configMapper.get("killSwitchBodyContent").toString(), this.configMapper.get("killSwitchPositiveButtonLabel").toString(), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cleared before changing fragments so a later kill switch error can show
						// its dialog again.
						alertDialog = null;
						plugin.getFragmentController().changeFragments(
								GenericWebViewFragment.newInstance(GlobalBusListener.this.configMapper.get("killSwitchURL").toString(), "", "", true, false, true),
								TransitionType.SLIDE_VERTICAL);
					}
				}, this.configMapper.get("killSwitchNegativeButtonLabel").toString(), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						alertDialog = null;
					}
				}, (this.plugin != null && this.plugin.getFragmentController() != null
				&& this.plugin.getFragmentController().getTopBackStackEntry() != null
				&& this.plugin.getFragmentController().getTopBackStackEntry().getName() != null)
				? this.plugin.getFragmentController().getTopBackStackEntry().getName() : "");
			} else {
				Utility.alertOK(this.plugin.getFragmentController().getActivity(), this.configMapper.get("killSwitchBodyContent").toString(), false,
						(this.plugin != null && this.plugin.getFragmentController() != null
						&& this.plugin.getFragmentController().getTopBackStackEntry() != null
						&& this.plugin.getFragmentController().getTopBackStackEntry().getName() != null)
						? this.plugin.getFragmentController().getTopBackStackEntry().getName() : "");
			}
		}
	}

    /**
     * Translates the onActivityResult method over to the GlobalActivityResult event, for clients to listen to
     *
     * @param event The container for all the activity result data
     */
    @Subscribe
    public void onActivityResult(ActivityResultBus event) {
        Log.i(TAG, "BUS received onActivityResult. Posting to GlobalActivityResult...");
        this.bus.post(new GlobalActivityResult(event));
    }

    /**
     * Called to unsubscribe from the otto bus.
     */
    protected void close() throws Throwable {
        // Must be called to stop delivery; the bus keeps sending events to this instance until
        // then.
        bus.unregister(this);
    }
}
