/*
 * Secure workflow that completes linking the user's account to the SSO host. Its Presenter
 * registers on the bus, saves the username and a registration flag, blocks the link screen, and
 * requests an auth token with an AuthTokenRetrieverCallback. When the token arrives, the callback
 * fetches a SAML assertion and posts an OAuthSingleSignOnLinkRequest; the presenter then waits for
 * a link response or error on the bus. On success, or on an already-linked error, it clears the
 * user's encrypted configuration, marks the host linked, and posts an MVC enrollment route that
 * carries the link success route.
 */
package com.galdavan.accountcenter.ui.link;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.BackCanCancelLinkAccounts;
import com.galdavan.accountcenter.bus.CancelDownstreamProcessingRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.configuration.settings.User;
import com.galdavan.accountcenter.core.Configurator;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.errorhandler.AuthTokenRetrieverFailure;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.request.sso.link.OAuthSingleSignOnLinkRequest;
import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.AuthTokenError;
import com.galdavan.accountcenter.network.model.response.error.SingleSignOnLinkError;
import com.galdavan.accountcenter.network.model.response.sso.SingleSignOnLinkResponse;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

public class CompleteLinkAccountsWorkflow extends SecureWorkflow {

    private static final String TAG = CompleteLinkAccountsWorkflow.class.getSimpleName();
    public static final String USERNAME = "username";

    public CompleteLinkAccountsWorkflow() {
        Injector.inject(this);
    }

    /**
     * Each call creates a fresh Presenter, which injects itself in its constructor.
     */
    @Override
    public WorkflowPresenter getPresenter() {
        return new Presenter();
    }

    @Override
    protected void afterAuthentication(final RouteChangeRequest route) {

        Log.d(TAG, "afterAuthentication: ");
        // After authentication the secure home presenter is used, not this workflow's own
        // Presenter; that one is obtained through getPresenter.
        new SecureHomeWorkflow.SecureHomeWorkflowPresenter().present(route);
    }

    @Override
    public String getOmnitureKey() {
        return "CompleteLinkAccounts";
    }

    /**
     * Stays registered on the bus from present() until a link success, a link error, an auth
     * token failure or a cancel request arrives; each of these unregisters it.
     */
    public static class Presenter implements WorkflowPresenter {

        @Inject
        protected Bus bus;

        @Inject
        protected ADSNACPlugin plugin;

        @Inject
        protected Mediation mediation;

        @Inject
        protected IAnalytics analytics;

        @Inject
        AuthTokenRetriever authTokenRetriever;

        /**
         * Read in present() and used later by handleSingleSignOnLinkSuccess to clear that user's
         * encrypted configuration.
         */
        private String username;

        /**
         * Taken from the route's MVC_REGISTRATION_FLAG property, false when absent, and forwarded
         * to MVC enrollment on success.
         */
        private boolean cameFromRegistration;

        public Presenter() {
            Injector.inject(this);

        }

        @Override
        public void present(RouteChangeRequest route) {
            // Registering before the token request ensures that a link response or failure it
            // triggers reaches the subscribers below.
            bus.register(this);
            cameFromRegistration = route.getPropertyOrDefault("MVC_REGISTRATION_FLAG", false).booleanValue();
            //Fetch the username from Application configuration before clearing configurations
            username = plugin.getApplicationConfiguration().getUserName();

            bus.post(new BackCanCancelLinkAccounts());
            // The screen stays blocked until a success or failure path calls unblockScreen.
            plugin.getFragmentController().toggleBlockScreenLinkContent(true);

            // The callback registers itself on the same bus, so a
            // CancelDownstreamProcessingRequest reaches both the callback and this presenter.
            authTokenRetriever.getAuthToken(plugin.getSsoHost(), SsoHost.SamlAssertionReason.LINK, new AuthTokenRetrieverCallback(bus, mediation));
        }

        @Subscribe
        public void onAuthTokenFailure(AuthTokenRetrieverFailure authTokenRetrieverFailure){
            // Only unregisters: the callback has already unblocked the screen and shown any dialog
            // before posting this event.
            bus.unregister(this);
        }

        @Subscribe
        public void onCancelDownstreamProcessingRequest(CancelDownstreamProcessingRequest cancelDownstreamProcessingRequest) {
            bus.unregister(this);
        }

        @Subscribe
        public void onSingleSignOnLinkResponse(SingleSignOnLinkResponse linkResponse) {
            // Unregistering first keeps a second link response from running the success path
            // again.
            bus.unregister(this);
            handleSingleSignOnLinkSuccess();
            analytics.trackAction("nac.Link", "Link Success");

        }

        @Subscribe
        public void onSingleSignOnLinkError(SingleSignOnLinkError linkError) {
            // Error codes other than already-linked only unregister; nothing else is done for them
            // here.
            bus.unregister(this);
            // An already linked account counts as a successful link
            if (ReturnCode.LINK_ACCOUNTS_ALREADY_LINKED.getReturnCode().equals(linkError.getReturnCode())) {
                linkError.setHandled();
                handleSingleSignOnLinkSuccess();
            }

        }

        private void handleSingleSignOnLinkSuccess() {
            // Uses the username captured in present(), not a fresh read from configuration.
            Configurator.ClearEncryptedConfiguration(plugin.getApplication(), plugin.getADSKey(), username,
                    plugin.getEnvironment(), User.class);
            plugin.getSsoHost().linkStateChanged(SsoHost.LinkState.LINKED);
            plugin.getFragmentController().unblockScreen();
            // Only mvcEnrollment is posted, with linkSuccess carried inside it. Example: with
            // cameFromRegistration true, the bus gets MVC_ENROLLMENT with DESTINATION_KEY set to
            // the LINK_SUCCESS request and MVC_REGISTRATION_FLAG set to true, and both routes mark
            // the previous route as exit NAC.
            RouteChangeRequest linkSuccess = new RouteChangeRequest(WorkflowRegistry.LINK_SUCCESS,
                    TransitionType.SLIDE_HORIZONTAL).withPreviousAsExitNAC();
            RouteChangeRequest mvcEnrollment = new RouteChangeRequest(WorkflowRegistry.MVC_ENROLLMENT,
                    TransitionType.SLIDE_HORIZONTAL).withProperty("DESTINATION_KEY",
                    linkSuccess).withPreviousAsExitNAC();
            if(cameFromRegistration) {
                mvcEnrollment.withProperty("MVC_REGISTRATION_FLAG", true);
            }
            bus.post(mvcEnrollment);
        }
    }

    public static class AuthTokenRetrieverCallback implements AuthTokenRetriever.Callback {

        private Bus bus;

        private Mediation mediation;

        /**
         * Starts false and becomes true once a cancel request arrives; after that onSuccess does
         * nothing, and the failure paths skip their dialog and failure event.
         */
        private boolean cancelDownstreamProcessing;

        @Inject
        protected ADSNACPlugin plugin;

        @Inject
        protected ConfigMapper configMapper;

        public AuthTokenRetrieverCallback(Bus bus, Mediation mediation) {
            Injector.inject(this);
            this.bus = bus;
            // Registering in the constructor lets a cancel that arrives while the token is being
            // fetched set the flag; the callback unregisters only when cancelled.
            this.bus.register(this);
            this.mediation = mediation;
            this.cancelDownstreamProcessing = false;
        }

        @Override
        public void onSuccess(AuthTokenResponse authResponse) {

            // When the flow was cancelled, or the plugin or SSO host is null, nothing happens
            // here.
            if(!cancelDownstreamProcessing && plugin != null && plugin.getSsoHost() != null) {
                // The assertion string returned for the LINK reason initializes the link request
                // that is posted to the bus.
                plugin.getSsoHost().getSamlAssertion(SsoHost.SamlAssertionReason.LINK, new SsoHost.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "onSuccess");
                        OAuthSingleSignOnLinkRequest request = new OAuthSingleSignOnLinkRequest();
                        request.initialize(result);
                        bus.post(request);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failure to get the assertion unblocks the screen and, unless the flow
                        // was cancelled, posts an auth token failure so the presenter unregisters.
                        Log.e(TAG, "onFailure: " +e.getMessage() );
                        plugin.getFragmentController().unblockScreen();
                        if(!cancelDownstreamProcessing) {
                            bus.post(new AuthTokenRetrieverFailure());
                        }
                    }
                });
            }
        }

        @Override
        public void onFailure(AuthTokenError authTokenError) {

            Log.e(getClass().getSimpleName(), "Failed to retrieve AuthToken in CompleteLinkAccountsWorkflow");
            Log.e(getClass().getSimpleName(), "AuthTokenError title: " + authTokenError.getErrorTitle());
            Log.e(getClass().getSimpleName(), "AuthTokenError message: " + authTokenError.getMessage());

            // The screen is unblocked and the error marked handled even after a cancel; only the
            // dialog and the failure event depend on the flag.
            plugin.getFragmentController().unblockScreen();

            authTokenError.setHandled();

            if(!cancelDownstreamProcessing) {
                // Falls back to the errorFaultySamlTitle config text when the error has no title.
                String errorTitle = (authTokenError.getErrorTitle() != null) ? authTokenError.getErrorTitle() :
                        configMapper.get("errorFaultySamlTitle").toString();

                // The tag comes from the top back stack entry's getName() when every step of that chain
                // is non-null; otherwise it is an empty string.
                Utility.lastAlertDialog = Utility.alertOneButtonTitle(plugin.getFragmentController().getActivity(), errorTitle,
                        authTokenError.getMessage(), plugin.getApplication().getString(android.R.string.ok), null,
                        (plugin != null && plugin.getFragmentController() != null && plugin.getFragmentController().
                        getTopBackStackEntry() != null && plugin.getFragmentController().getTopBackStackEntry().getName() != null) ?
                        plugin.getFragmentController().getTopBackStackEntry().getName() : "");

                // Posted after the dialog is shown, so the presenter unregisters.
                bus.post(new AuthTokenRetrieverFailure());
            }

        }

        @Subscribe
        public void onCancelDownstreamProcessingRequest(CancelDownstreamProcessingRequest cancelDownstreamProcessingRequest) {
            // Once unregistered, later cancel events no longer reach this callback, and the flag
            // stays true.
            bus.unregister(this);
            this.cancelDownstreamProcessing = true;
        }
    }
}
