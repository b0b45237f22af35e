/*
 * Decides, when the session is checked or the app pauses, whether to quietly extend the server
 * session or to warn the user that it has timed out. handleSession compares the last touch time
 * with the session start time. If the user was recently active, it extends the network session and
 * re-arms the session manager. If not, it shows a two-button dialog and starts a reminder handler.
 * The dialog's sign-out button posts a logout request, and its extend button posts an extend
 * request and restarts the session clock. All requests go out as events on the shared bus, and the
 * open dialog is kept in a static field so any instance can dismiss it.
 */
package com.galdavan.accountcenter.services;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.ContinueUserSession;
import com.galdavan.accountcenter.bus.SessionTimeoutAlertEvent;
import com.galdavan.accountcenter.configuration.app.ApplicationConfiguration;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.core.GlobalBusListener;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.login.extendsession.ExtendSessionRequest;
import com.galdavan.accountcenter.network.model.request.login.logout.LogoutRequest;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Date;

public class SessionExtenderHelper {

    /**
     * Seconds a touch must come after the session start to count as user activity.
     */
    private static final int MIN_EXTEND_SESSION_LENGTH = 5; //time 5 seconds

    @Inject protected ADSNACPlugin plugin;
    @Inject protected Bus bus;
    @Inject protected RequestFactory requestFactory;
    @Inject protected GlobalBusListener globalBusListener;
    @Inject protected ConfigMapper configMapper;
    /**
     * Static, so it is shared by every instance; it is set when a dialog is built and cleared on
     * dismiss or on an extend click.
     */
    public static AlertDialog sessionAlertDialog;
    /**
     * Holds this object so the inner listener can re-inject the outer fields.
     */
    private SessionExtenderHelper instance;

    private DialogInterface.OnClickListener signoutClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Utility.clearLastAlertDialog(Utility.lastAlertDialog);
            bus.post(requestFactory.create(LogoutRequest.class));
        }
    };

    /**
     * No-arg constructor used by dagger; injects its own members
     */
    public SessionExtenderHelper() {
        // Fills plugin, bus, requestFactory and configMapper, which every other method
        // dereferences.
        Injector.inject(this);
        instance = this;
    }

    /**
     * Stops both timers so no warning or logout fires while paused, then pings the server and
     * closes any open warning; nothing happens if plugin was not injected.
     */
    public void handleSessionOnPause() {
        if(plugin != null) {
            plugin.stopSessionWarningHandler();
            plugin.stopSessionLogoutHandler();
            extendNetworkSession();
            dismissWarningDialog();
        }
    }

    /**
     * @param sessionWarningContent name bytes of the {@link SessionExtenderConfiguration.Configs}
     *                              type used for the session warning dialog
     */
    public void handleSession(final byte[] sessionWarningContent) {
       bus.register(this);
        final Date currentTime = new java.util.Date();
        final Date sessionInitDate = plugin.getLastSessionStartDate();
        final Date lastTouchDate = plugin.getLastTouchEvent();

        if (lastTouchDate != null && sessionInitDate != null) {
            // Whole seconds from session start to last touch, truncated by integer division. For
            // example, a start at 10:00:00 and a touch at 10:00:12 give 12, which is above 5, so
            // the user counts as active.
            final int diff = (int) ((lastTouchDate.getTime() - sessionInitDate.getTime()) / 1000);
            final SessionExtenderConfiguration.Configs configs = SessionExtenderConfiguration
                    .Configs.fromBytes(sessionWarningContent);
            //if event is before sessionInitDate and not after current time, it was invalid or new
            if (lastTouchDate.after(sessionInitDate) && lastTouchDate.before(currentTime) &&
                    diff > MIN_EXTEND_SESSION_LENGTH) { //user is active, diff is valid
                // On the active path, the touch time becomes the new session start and the manager
                // is restarted with the elapsed seconds.
                extendNetworkSession();
                plugin.setLastSessionStartDate(lastTouchDate);
                plugin.stopSessionWarningHandler();
                plugin.initializeSessionManager(diff, configs);
            } else {//create dialog, session timed out
                createSessionAlertDialog(configs);
                plugin.stopSessionWarningHandler();
                // The reminder length is read from config, with 0 passed to toInt.
                int reminderInSeconds = configMapper.get("nativeReminderLength")
                        .toInt(0);
                plugin.initializeDialogHandler(reminderInSeconds);
            }
        } else {
            // Without both timestamps the session cannot be judged, so the user is logged out.
            bus.post(requestFactory.create(LogoutRequest.class));
        }
    }

    public void showWarning(final byte[] sessionWarningContent) {
        // Null content shows no dialog.
        if (sessionWarningContent != null) {
            createSessionAlertDialog(SessionExtenderConfiguration.Configs.fromBytes(sessionWarningContent));
        }
    }

    private void extendNetworkSession() {
        // Extends only when online and a jSessionId is known; otherwise the server is not
        // contacted.
        if(!plugin.isOffline() && plugin.getApplicationConfiguration().getSessionId() != null&&
                plugin.getApplicationConfiguration().getSessionId().getjSessionId() != null) {
            bus.post(requestFactory.create(ExtendSessionRequest.class).initialize(plugin
                    .getApplicationConfiguration().getSessionId().getjSessionId()));
        }
    }

    private void createSessionAlertDialog(final SessionExtenderConfiguration.Configs configs) {
        // Announces the timeout on the bus before the dialog is built.
        bus.post(new SessionTimeoutAlertEvent());

        SessionExtenderConfiguration sessionExtenderConfiguration = SessionExtenderConfiguration.build(configMapper, configs);
        // The activity is null when there is no fragment controller; the last argument is the top
        // back-stack entry name, or an empty string.
        sessionAlertDialog = Utility.alertTwoButtonsTitle(plugin.getFragmentController() != null ? plugin.getFragmentController().getActivity() : null,
                sessionExtenderConfiguration.getTitle(), sessionExtenderConfiguration.getMessage(),
                sessionExtenderConfiguration.getButton1(), signoutClickListener, sessionExtenderConfiguration.getButton2(),
                new ExtendSessionClickListener(configs),
                plugin != null && plugin.getFragmentController() != null &&
                plugin.getFragmentController().getTopBackStackEntry() != null &&
                plugin.getFragmentController().getTopBackStackEntry().getName() != null ?
                plugin.getFragmentController().getTopBackStackEntry().getName() : "");
    }

    public void dismissWarningDialog() {
        if (sessionAlertDialog != null) {
            sessionAlertDialog.dismiss();
            sessionAlertDialog = null;
        }
    }

    /**
     * Keeps the dialog's config so the restarted session manager reuses it.
     */
    private class ExtendSessionClickListener implements DialogInterface.OnClickListener {
        private SessionExtenderConfiguration.Configs sessionExtenderConfigurationType;

        public ExtendSessionClickListener(final SessionExtenderConfiguration.Configs sessionExtenderConfigurationType) {
            this.sessionExtenderConfigurationType = sessionExtenderConfigurationType;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Re-runs injection on the outer helper before its fields are read.
            Injector.inject(instance);
            final ApplicationConfiguration appConfig = plugin.getApplicationConfiguration();
            if(!plugin.isOffline() && appConfig.getSessionId() != null &&
                    appConfig.getSessionId().getjSessionId() != null) {
                ExtendSessionRequest extendSessionRequest = requestFactory.create(ExtendSessionRequest.class)
                        .initialize(appConfig.getSessionId().getjSessionId());
                // Unlike the background extension, this user-chosen extension reports network
                // errors.
                extendSessionRequest.setShowsNetworkError(true);
                bus.post(extendSessionRequest);
                bus.post(new ContinueUserSession());
            }

            // Resets both timestamps even when offline, so the next handleSession sees a fresh
            // session.
            plugin.setLastSessionStartDate(new Date());
            plugin.setLastTouchEvent(new Date());
            // Full session length in seconds, with 0 passed to toInt.
            int nativeSessionLength = configMapper.get("nativeSessionLength").
                    toInt(0); //in seconds
            plugin.initializeSessionManager(nativeSessionLength, sessionExtenderConfigurationType);
            plugin.stopSessionLogoutHandler();
            // Clears the static reference so dismissWarningDialog later has nothing to close.
            sessionAlertDialog = null;
        }
    }
}
