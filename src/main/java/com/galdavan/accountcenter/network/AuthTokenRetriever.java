/*
 * Turns a SAML assertion from an SsoHost into an auth token by way of the event bus. getAuthToken
 * stores the caller's callback and asks the provider for the assertion. On success it registers
 * this object on the bus and posts an SSO link request or a federated login request, depending on
 * the reason given. The two @Subscribe handlers unregister, lift the link content screen block and
 * forward the result to the stored callback. A SAML failure is reported straight to the callback
 * with titles from ConfigMapper and never touches the bus. There is a single callback field, so
 * each instance serves one request at a time.
 */
package com.galdavan.accountcenter.network;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.FederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.sso.federatedlogin.OAuthFederatedLoginRequest;
import com.galdavan.accountcenter.network.model.request.sso.link.OAuthSingleSignOnLinkRequest;
import com.galdavan.accountcenter.network.model.response.authtoken.AuthTokenResponse;
import com.galdavan.accountcenter.network.model.response.error.AuthTokenError;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

public class AuthTokenRetriever {

    private static final String TAG = "AuthTokenRetriever";

    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected Bus bus;

    @Inject
    protected RequestFactory requestFactory;
    @Inject
    IAnalytics analytics;
    @Inject
    protected ConfigMapper configMapper;

    /**
     * Set on every getAuthToken call and read by both bus handlers; a second call before a result
     * arrives replaces the first caller's callback.
     */
    private Callback authTokenRetrieverCallback;

    /**
     * Receives exactly one of the two calls for each bus result delivered to this instance.
     */
    public interface Callback {

        void onSuccess(AuthTokenResponse authTokenResponse);

        void onFailure(AuthTokenError authTokenError);
    }

    public AuthTokenRetriever() {
        // Injecting in the constructor lets callers create instances with new and still get their
        // dependencies.
        Injector.inject(this);
    }

    public void getAuthToken(SsoHost samlProvider, final SsoHost.SamlAssertionReason samlAssertionReason, final Callback authTokenRetrieverCallback) {
        this.authTokenRetrieverCallback = authTokenRetrieverCallback;

        samlProvider.getSamlAssertion(samlAssertionReason, new SsoHost.Callback() {
            @Override
            public void onSuccess(String saml) {
                Utility.largeLog(TAG, "Retrieved SAML");
                // Registration happens before the post so the response or error event can reach
                // the handlers below. If the reason is neither LINK nor LOGIN, nothing is posted
                // and the object stays registered.
                bus.register(AuthTokenRetriever.this);
                if (samlAssertionReason == SsoHost.SamlAssertionReason.LINK) {
                    OAuthSingleSignOnLinkRequest oAuthSingleSignOnLinkRequest = new OAuthSingleSignOnLinkRequest();
                    oAuthSingleSignOnLinkRequest.initialize(saml);
                    bus.post(oAuthSingleSignOnLinkRequest);
                } else if (samlAssertionReason == SsoHost.SamlAssertionReason.LOGIN) {
                    FederatedLoginRequest oAuthFederatedLoginRequest = new OAuthFederatedLoginRequest();
                    // The app id is taken from the activity held by the plugin's fragment
                    // controller.
                    String devicePlatformDetails = Utility.getAppId(plugin.getFragmentController().getActivity());
                    // Initialized with the app id, the SAML assertion and a fixed string.
                    oAuthFederatedLoginRequest.initialize(
                            devicePlatformDetails,
                            saml,
                            "ac_interactive mla");
                    bus.post(oAuthFederatedLoginRequest);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                // This path never registered on the bus, so nothing is unregistered before the
                // callback runs.
                analytics.trackAction("nac.LinkError","Link SAML Failure");
                Log.e(getClass().getSimpleName(), "SamlAssertion callback failure", exception);
                AuthTokenError authTokenError = new AuthTokenError();
                authTokenError.setAuthTokenGeneralException(exception);
                // If ConfigMapper has no entry for either key, calling toString on the result
                // throws NullPointerException before the callback runs.
                authTokenError.setErrorTitle(configMapper.get("errorFaultySamlTitle").toString());
                authTokenError.setMessage(configMapper.get("errorFaultySamlMessage").toString());
                authTokenRetrieverCallback.onFailure(authTokenError);
            }
        });
    }

    @Subscribe
    public void onAuthTokenResponse(AuthTokenResponse authTokenResponse) {
        // Unregistering first stops later bus events from reaching this instance after the result
        // has been handed off.
        bus.unregister(AuthTokenRetriever.this);
        // Passing false lifts the block on the link content screen whether the token request
        // succeeded or failed.
        plugin.getFragmentController().toggleBlockScreenLinkContent(false);
        Log.d(getClass().getSimpleName(), "Successfully retrieved AuthToken");
        authTokenRetrieverCallback.onSuccess(authTokenResponse);
    }

    @Subscribe
    public void onAuthTokenError(AuthTokenError authTokenError) {
        // Mirrors onAuthTokenResponse, tracking the failure before it unregisters, unblocks the
        // screen and reports the error to the stored callback.
        analytics.trackAction("nac.LinkError","Link OAUTH Failure");
        bus.unregister(AuthTokenRetriever.this);
        plugin.getFragmentController().toggleBlockScreenLinkContent(false);
        Log.e(getClass().getSimpleName(), "Failed to retrieve AuthToken");
        authTokenRetrieverCallback.onFailure(authTokenError);
    }
}
