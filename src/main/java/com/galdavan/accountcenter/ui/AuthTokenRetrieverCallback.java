/*
 * Handles the result of an AuthTokenRetriever request. On success it checks the
 * isSingleSignOnEnabled setting. When that is off, it shows an alert built from the configured
 * ssoDisabled texts. When it is on, it asks the plugin's SsoHost for a SAML assertion for LOGIN;
 * that request's success is only logged and its failure shows an alert. On a token failure it
 * marks the error handled and shows its title and message. Every alert goes through
 * SecureWorkflow.AlertDisplayer with the sign-in manager, the controller's activity, and the top
 * back-stack entry name, or an empty string when none is available.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.AuthTokenRetriever;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;
import com.galdavan.accountcenter.network.model.response.error.AuthTokenError;
import com.galdavan.client.api.SsoHost;

/**
 * AuthTokenRetriever Callback on success and on failure
 */
public class AuthTokenRetrieverCallback implements AuthTokenRetriever.Callback {

    private static final String TAG = AuthTokenRetrieverCallback.class.getSimpleName();

    @Inject
    protected ADSNACPlugin plugin;

    @Inject
    protected ConfigMapper configMapper;

    @Inject
    protected RequestFactory requestFactory;

    private final String ac_interactive_mla = "ac_interactive mla";
    private Bus bus;
    private Mediation mediation;
    private SignInManager signInManager;

    public AuthTokenRetrieverCallback(final Bus bus, final Mediation loginMediation, SignInManager signInManager) {
        // Injection runs first, so plugin, configMapper and requestFactory are set before any
        // callback method uses them.
        Injector.inject(this);
        this.bus = bus;
        this.mediation = loginMediation;
        this.signInManager = signInManager;
    }

    @Override
    public void onSuccess(AuthTokenResponse authTokenResponse) {
        Log.d(TAG, "Retrieved AuthToken");

        // The isSingleSignOnEnabled config value decides between the disabled-SSO alert and the
        // federated login request.
        if (!configMapper.get("isSingleSignOnEnabled").toBoolean()){
            Log.d(TAG, "SingleSignOn is disabled");

            String header = configMapper.get("ssoDisabledHeader").toString();
            String body = configMapper.get("ssoDisabledBody").toString();
            String buttonText = configMapper.get("ssoDisabledButton").toString();

            // The last argument is the top back-stack entry's name, or an empty string if the
            // plugin, controller, entry or name is missing.
            SecureWorkflow.AlertDisplayer.displayAlert( signInManager, header, body,
                    buttonText, plugin.getFragmentController().getActivity(),
                    (plugin != null
                    && plugin.getFragmentController() != null
                    && plugin.getFragmentController().getTopBackStackEntry() != null
                    && plugin.getFragmentController().getTopBackStackEntry().getName() != null)
                    ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
        } else {
            Log.d(TAG, "Requesting federated login");
            // Without a plugin or an SsoHost, no request is made and nothing is shown.
            if ((plugin != null) && (plugin.getSsoHost() != null)){
                plugin.getSsoHost().getSamlAssertion(SsoHost.SamlAssertionReason.LOGIN, new SsoHost.Callback() {
                    @Override
                    public void onSuccess(String samlAssertion) {
                        // Receiving the assertion is only logged here.
                        Log.d(TAG, "onSuccess: SAML assertion received");
                    }

                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "onFailure: " + e.getMessage());
                        // The button uses the platform's OK string resolved from the application
                        // context.
                        String buttonText = plugin.getApplication().getString(android.R.string.ok);
                        SecureWorkflow.AlertDisplayer.displayAlert( signInManager, "An Error Has Occurred", e.getMessage(),
                                buttonText, plugin.getFragmentController().getActivity(),
                                (plugin.getFragmentController() != null
                                && plugin.getFragmentController().getTopBackStackEntry() != null
                                && plugin.getFragmentController().getTopBackStackEntry().getName() != null)
                                ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
                    }
                });
            }
        }
    }

    @Override
    public void onFailure(AuthTokenError authTokenError) {
        Log.e(TAG, "* Failed to retrieve AuthToken in SecureWorkflow");
        Log.e(TAG, "* AuthTokenError title: " + authTokenError.getErrorTitle());
        Log.e(TAG, "* AuthTokenError message: " + authTokenError.getMessage());
        // The error is marked handled before the alert is shown.
        authTokenError.setHandled();

        // Falls back to a fixed title when the error has none; the message is used as is, even if
        // null.
        String title = authTokenError.getErrorTitle() != null ? authTokenError.getErrorTitle() : "An Error Has Occurred";
        String message = authTokenError.getMessage();
        String buttonText = plugin.getApplication().getString(android.R.string.ok);

        SecureWorkflow.AlertDisplayer.displayAlert( signInManager, title, message,
                buttonText, plugin.getFragmentController().getActivity(),
                (plugin != null
                 && plugin.getFragmentController() != null
                 && plugin.getFragmentController().getTopBackStackEntry() != null
                 && plugin.getFragmentController().getTopBackStackEntry().getName() != null)
                 ? plugin.getFragmentController().getTopBackStackEntry().getName() : "");
    }
}
