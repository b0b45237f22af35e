package com.ralrelix.android;

import android.app.Notification;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the location/push SDK's CommunicationListener (shortened name b_2 in the app; the SDK is not served
 * here). Registered with {@link c}; by default every communication is shown with the SDK's own notification.
 */
public abstract class b_2 {

    public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
        return communications;
    }

    public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Push push) {
        return communications;
    }

    public Notification.Builder prepareCommunicationForDisplay(Communication communication, Visit visit, int notificationId) {
        return null;
    }

    public Notification.Builder prepareCommunicationForDisplay(Communication communication, Push push, int notificationId) {
        return null;
    }

    public void onNotificationClicked(List<Communication> communications) {
    }
}
