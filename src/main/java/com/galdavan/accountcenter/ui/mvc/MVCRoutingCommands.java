/*
 * These routing commands decide where the app goes when the mobile virtual card workflow is
 * requested or finishes: show the card fragment, fetch a virtual card first, send the user to
 * enrollment, go back to secure home, or dismiss the activity. Each command reads plugin state and
 * config flags, then acts by posting requests on the shared Otto bus or by changing fragments
 * directly. When "enableMVCTokenVAN" is on, a command registers itself on the bus, posts an
 * OAuthVanRequest and waits for a VanResponse or a VanResponseError. Each handler unregisters
 * first, so one reply ends the wait.
 */
package com.galdavan.accountcenter.ui.mvc;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;

import android.content.DialogInterface;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.ResetDigitalCardButtonViewListeners;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.van.OAuthVanRequest;
import com.galdavan.accountcenter.network.model.response.account.van.VanResponse;
import com.galdavan.accountcenter.network.model.response.error.VanResponseError;
import com.galdavan.accountcenter.ui.LoadingFragment;
import com.galdavan.accountcenter.ui.RoutingCommand;
import com.galdavan.accountcenter.ui.link.LinkNagFragment;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.signin.EULAFragment;
import com.galdavan.accountcenter.ui.signin.SignInFragment;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.SsoHost;

class MVCRoutingCommands {

    /**
     * Replaces the current fragment with a new MVCFragment, created with true, under the default
     * transition.
     */
    private static void displayMvc(final ADSNACPlugin plugin, final boolean fromConfiguredHome) {

        plugin.getFragmentController().changeFragments(MVCFragment.newInstance(true), TransitionType.DEFAULT);
    }

    /**
     * Compares simple class names rather than class objects. The null check comes first so
     * getClass() is never called on a missing fragment, which gives false.
     */
    private static boolean isCurrentFragmentSecureHome(final ADSNACPlugin plugin) {

        return plugin.getFragmentController().getCurrentFragment() != null &&
                TiledSecureHomeFragment.class.getSimpleName().equals(plugin.getFragmentController().getCurrentFragment().getClass().getSimpleName());
    }

    /**
     * Runs when the card flow is finished, choosing between returning to secure home and closing
     * the activity.
     */
    static class DoneMVCRoutingCommand implements RoutingCommand {

        private final ADSNACPlugin plugin;
        private final Bus bus;
        private final boolean fromConfiguredHome;

        DoneMVCRoutingCommand(final ADSNACPlugin plugin,
                              final Bus bus,
                              final boolean fromConfiguredHome) {

            this.plugin = plugin;
            this.bus = bus;
            this.fromConfiguredHome = fromConfiguredHome;
        }

        @Override
        public void route() {

            // Both conditions must hold to return to secure home, with the previous entry marked
            // as exit-NAC. For example, if fromConfiguredHome is true but the plugin is offline,
            // the command posts a dismissal instead.
            if (fromConfiguredHome && !plugin.isOffline()) {
                RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, TransitionType.SLIDE_HORIZONTAL)
                        .withPreviousAsExitNAC();
                bus.post(request);
            }
            else {
                bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
            }
        }
    }

    /**
     * Picks the first destination of the card workflow from the enrollment state, connectivity and
     * config flags, and may wait on the bus for a VAN reply before showing the card.
     */
    public static class DefaultMVCRoutingCommand implements RoutingCommand {

        private final static String TAG = "MVCRoutingCommands$DefaultMVCRoutingCommand";
        private final ADSNACPlugin plugin;
        private final Bus bus;
        private final RouteChangeRequest request;
        private final NetworkUtility networkUtility;
        private final ConfigMapper configMapper;

        DefaultMVCRoutingCommand(final ADSNACPlugin plugin,
                                 final Bus bus,
                                 final RouteChangeRequest request,
                                 final NetworkUtility networkUtility,
                                 final ConfigMapper configMapper) {

            this.plugin = plugin;
            this.bus = bus;
            this.request = request;
            this.networkUtility = networkUtility;
            this.configMapper = configMapper;
        }

        @Override
        public void route() {

            // A user who is enrolled and has the card enabled both for the user and in config
            // reaches the card without the connectivity check below.
            if (plugin.isCardEnabledForUser() && plugin.isCardEnabledInConfig() && plugin.hasEnrolled()) {
                // With the VAN token flag set, the virtual card is fetched before the fragment is
                // shown; without it the fragment is shown at once.
                if (configMapper.get("enableMVCTokenVAN").toBoolean(false)) {
                    callVanRequest();
                } else {
                    displayMvc(plugin, request.getPropertyOrDefault("FROM_CONFIGURED_HOME", false));
                }
            }
            else if (pluginIsOnlineWithConnectivity()) {

                // A user who is not enrolled but is online goes on toward the card or enrollment
                // if the card is enabled for them, or for any user when cert presentment is
                // enabled.
                if ((plugin.isCardEnabledForUser() && plugin.isCardEnabledInConfig()) ||
                        configMapper.get("nativeEnableCertPresentment").toBoolean()) {
                    // Available rewards certificates allow the card to be shown without
                    // enrollment. Otherwise the user is sent through enrollment first.
                    if (request.getPropertyOrDefault("REWARDS_CERTIFICATES_ARE_AVAILABLE", false)) {
                        if (configMapper.get("enableMVCTokenVAN").toBoolean(false)) {
                            callVanRequest();
                        } else {
                            displayMvc(plugin, false);
                        }
                    }
                    else {
                        routeToMvcEnrollment();
                    }
                }
                else {
                    // Keeps the transition and custom data of the incoming request and changes
                    // only the destination to secure home.
                    RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, this.request.getTransitionType(), this.request.getCustomData());

                    // The flag is set before the post because Otto delivers posts synchronously,
                    // so secure home may already read it while handling the route.
                    plugin.setShowMVCDerogatoryAlert(true);

                    bus.post(request);
                }
            }
            else {
                // This branch covers an offline plugin or no network. The OK button leads back to
                // secure home only for enrolled users.
                displayAlert(configMapper.get("deepLinkConnectionFailureBodyTitle").toString(),
                             configMapper.get("deepLinkConnectionFailureBodyText").toString(),
                             plugin.hasEnrolled());
            }
        }

        /**
         * Registration must come before the post, or a reply delivered during the post would find
         * no subscriber.
         */
        private void callVanRequest() {
            bus.register(this);
            bus.post(new OAuthVanRequest());
        }

        @SuppressWarnings("unused")
        @Subscribe
        public void onVanResponseSuccess(final VanResponse response) {

            bus.unregister(this);

            // Only a return status of "S" counts as success. The virtual card is stored on the
            // account before the fragment is shown, so the card screen can read it. Any other
            // status shows the enrollment failure alert.
            if (response.getResponse().getClientReturnHeader().getReturnStatus().equals("S")) {
                plugin.getAccount().setVirtualCard(response.getResponse().getVirtualCard());
                displayMvc(plugin, request.getPropertyOrDefault("FROM_CONFIGURED_HOME", false));
            } else {
                displayAlert(configMapper.get("errorAlertTitle").toString(),
                        configMapper.get("enrollmentFailureText").toString(), plugin.hasEnrolled());
            }
        }

        @SuppressWarnings("unused")
        @Subscribe
        public void onVanResponseFailure(final VanResponseError e) {
            // Unregister so a later VanResponse or VanResponseError on the shared bus is not
            // handled again by this command.
            bus.unregister(this);
            Log.e(TAG, "onVanResponseFailure: " + e.getMessage());
            // Shows the same alert as a VanResponse whose status is not "S".
            displayAlert(configMapper.get("errorAlertTitle").toString(),
                    configMapper.get("enrollmentFailureText").toString(), plugin.hasEnrolled());
        }

        /**
         * Both are needed: the plugin's own offline flag, and actual network availability for the
         * application.
         */
        private boolean pluginIsOnlineWithConnectivity() {

            return !plugin.isOffline() && networkUtility.isNetworkAvailable(plugin.getApplication());
        }

        /**
         * Builds a one-button alert and stores it in Utility.lastAlertDialog. With exitOnDismiss
         * false the OK button has no listener. The last argument is the top back stack entry's
         * name, or "" when the controller, the entry or its name is null: for example, an entry
         * with a null name gives "".
         */
        private void displayAlert(final String title, final String message, final boolean exitOnDismiss) {

            Utility.lastAlertDialog = Utility.alertOneButtonTitle(
                    plugin.getFragmentController().getActivity(),
                    title,
                    message,
                    plugin.getApplication().getResources().getString(android.R.string.ok),
                    // If exitOnDismiss, dismiss MVC and go to securehome.
                    exitOnDismiss ? new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            bus.post(new RouteChangeRequest(WorkflowRegistry.SECURE_HOME,
                                    TransitionType.SLIDE_HORIZONTAL)
                                    .withPreviousAsExitNAC());
                        }
                    } : null,
                    (plugin.getFragmentController() != null &&
                     plugin.getFragmentController().getTopBackStackEntry() != null ?
                     (plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                        plugin.getFragmentController().getTopBackStackEntry().getName() : "") : ""));
        }

        /**
         * Sends the user to enrollment. The request carries MOBILE_VIRTUAL_CARD as the previous
         * workflow and, under DESTINATION_KEY, a ready route back to the card for after
         * enrollment.
         */
        private void routeToMvcEnrollment() {

            RouteChangeRequest request = buildFinalDestinationRouteChangeRequest();
            RouteChangeRequest requestToEnrollment = new RouteChangeRequest(WorkflowRegistry.MVC_ENROLLMENT, TransitionType.SLIDE_HORIZONTAL);
            requestToEnrollment.getCustomData().put("PREVIOUS_WORKFLOW", WorkflowRegistry.MOBILE_VIRTUAL_CARD);
            requestToEnrollment.getCustomData().put("DESTINATION_KEY", request);
            // When the user did not authenticate through sign-in, the previous entry is marked
            // exit-NAC.
            if (!plugin.isAuthenticatedThroughSignIn()) {
                requestToEnrollment.withPreviousAsExitNAC();
            }
            bus.post(requestToEnrollment);
        }

        /**
         * Builds the return route to the card, tagged with MVC_ENROLLMENT as the workflow it comes
         * from.
         */
        private RouteChangeRequest buildFinalDestinationRouteChangeRequest() {
            RouteChangeRequest request = new RouteChangeRequest(WorkflowRegistry.MOBILE_VIRTUAL_CARD, TransitionType.SLIDE_HORIZONTAL);
            request.getCustomData().put("PREVIOUS_WORKFLOW", WorkflowRegistry.MVC_ENROLLMENT);
            return request;
        }
    }

    /**
     * Runs after enrollment returns. It shows the card, fetching it first when the VAN flag is
     * set, if the user is now enrolled and card-enabled, and otherwise leaves the card flow
     * through exitMvc.
     */
    public static class HandleMVCEnrollmentResponseCommand implements RoutingCommand{

        private final static String TAG = "MVCRoutingCommands$HandleMVCEnrollmentResponseCommand";

        private final ADSNACPlugin plugin;
        private final Bus bus;
        private final RouteChangeRequest request;
        private final ConfigMapper configMapper;

        HandleMVCEnrollmentResponseCommand(final ADSNACPlugin plugin,
                                           final Bus bus,
                                           final RouteChangeRequest request,
                                           final ConfigMapper configMapper) {

            this.plugin = plugin;
            this.bus = bus;
            this.request = request;
            this.configMapper = configMapper;
        }

        @Override
        public void route() {

            if (plugin.isCardEnabledForUser() && plugin.isCardEnabledInConfig() && plugin.hasEnrolled()) {
                if (configMapper.get("enableMVCTokenVAN").toBoolean(false)) {
                    // As in DefaultMVCRoutingCommand, the command registers before posting so that
                    // the reply can reach it.
                    bus.register(this);
                    bus.post(new OAuthVanRequest());
                } else {
                    displayMvc(plugin, request.getPropertyOrDefault("FROM_CONFIGURED_HOME", false));
                }
            } else {
                exitMvc(request);
            }
        }

        @SuppressWarnings("unused")
        @Subscribe
        public void onVanResponseSuccess(final VanResponse response) {

            bus.unregister(this);

            // "S" means success. The card is stored on the account and then shown. Any other
            // status only shows an alert, with no navigation.
            if (response.getResponse().getClientReturnHeader().getReturnStatus().equals("S")) {
                plugin.getAccount().setVirtualCard(response.getResponse().getVirtualCard());
                displayMvc(plugin, request.getPropertyOrDefault("FROM_CONFIGURED_HOME", false));
            } else {
                displayAlert(configMapper.get("errorAlertTitle").toString(),
                        configMapper.get("enrollmentFailureText").toString());
            }
        }

        @SuppressWarnings("unused")
        @Subscribe
        public void onVanResponseFailure(final VanResponseError e) {
            // As with the failure path in DefaultMVCRoutingCommand, the command unregisters
            // after an error.
            bus.unregister(this);
            Log.e(TAG, "onVanResponseFailure: " + e.getMessage());
            // Unlike the failure handler in DefaultMVCRoutingCommand, this one marks the error as
            // handled.
            e.setHandled();

            displayAlert(configMapper.get("errorAlertTitle").toString(),
                    configMapper.get("enrollmentFailureText").toString());
        }

        /**
         * Either dismisses the activity outright when the request asks to exit, or first shows the
         * derogatory alert and then unwinds toward secure home.
         */
        private void exitMvc(final RouteChangeRequest request) {

            // Boolean.TRUE.equals is used so that only a true value exits, since the property
            // comes back as a generic value.
            if (Boolean.TRUE.equals(request.getPropertyOrDefault("SHOULD_EXIT_NAC", false))) {
                exitNAC();
            }
            else {
                // Compares class identity, so the alert is skipped only while the enrollment
                // fragment itself is current.
                if (plugin.getFragmentController().getCurrentFragment().getClass() != MvcEnrollmentFragment.class) {
                    // An unlinked user who entered through the digital card route while still on
                    // an entry screen has no secure home to return to. The flag is set and secure
                    // home is pushed so the alert appears there; otherwise the alert is shown on
                    // the spot.
                    if (plugin.getSsoHost().getLinkState().equals(SsoHost.LinkState.UNLINKED) &&
                            plugin.getInitialRoute() == WorkflowRegistry.DIGITAL_CARD && deepLinking()) {
                        plugin.setShowMVCDerogatoryAlert(true);
                        bus.post(new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, TransitionType.DEFAULT));

                    } else {
                        plugin.displayDerogatoryAlert(null);
                    }
                }

                // Already on secure home: the digital card button listeners are reset before the
                // activity is dismissed.
                if (isCurrentFragmentSecureHome(plugin)) {
                    bus.post(new ResetDigitalCardButtonViewListeners());
                    bus.post(new DismissalRequest(plugin.getFragmentController().getCurrentFragment().getActivity()));
                } else {
                    // Pops back to secure home by name, and dismisses the activity when back()
                    // reports that it could not.
                    if (!backToSecureHomeFragment()) {
                        exitNAC();
                    }
                }
            }
        }

        /**
         * True when the current fragment, matched by simple class name, is one of the loading,
         * sign-in, EULA or link nag screens.
         */
        private boolean deepLinking() {

            String simpleName = plugin.getFragmentController().getCurrentFragment().getClass().getSimpleName();

            return LoadingFragment.class.getSimpleName().equals(simpleName) ||
                    SignInFragment.class.getSimpleName().equals(simpleName) ||
                    EULAFragment.class.getSimpleName().equals(simpleName) ||
                    LinkNagFragment.class.getSimpleName().equals(simpleName);
        }

        private void exitNAC() {
            bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
        }

        private boolean backToSecureHomeFragment() {

            // Returns whatever the controller reports for going back to the secure home entry.
            return plugin.getFragmentController().back(TiledSecureHomeFragment.class.getSimpleName());
        }

        /**
         * Shows a one-button alert whose OK button has no listener, tagged the same way as the
         * alert in DefaultMVCRoutingCommand.
         */
        private void displayAlert(final String title, final String message) {

            Utility.lastAlertDialog = Utility.alertOneButtonTitle(plugin.getFragmentController().getActivity(),
                    title,
                    message,
                    plugin.getApplication().getResources().getString(android.R.string.ok),
                    null,
                    (plugin.getFragmentController() != null &&
                            plugin.getFragmentController().getTopBackStackEntry() != null ?
                            (plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                                    plugin.getFragmentController().getTopBackStackEntry().getName() : "") : ""));
        }
    }
}
