package com.ralrelix.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location/push SDK's CommunicationManager (shortened name c in the app; the SDK is not served
 * here). While the SDK is started ({@link e#b()}) it hands the communications that come in with a push or a visit to
 * the registered listeners, shows those they return as notifications, keeps them by notification id, and hands a
 * tapped one to onNotificationClicked. Communications come in through communicationsReceived, the part that the
 * SDK's server plays.
 */
public final class c {

    static final String ACTION_NOTIFICATION_CLICKED = "com.ralrelix.android.NOTIFICATION_CLICKED";
    static final String EXTRA_NOTIFICATION_ID = "notificationId";
    private static final String CHANNEL_ID = "communications";
    private static final c INSTANCE = new c();

    private final List<b_2> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Communication> shown = new HashMap<>();
    private int lastNotificationId;
    private boolean receiving;

    private c() {
    }

    /**
     * getInstance
     */
    public static c a() {
        return INSTANCE;
    }

    /**
     * addListener
     */
    public void a(b_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * removeListener
     */
    public void b(b_2 listener) {
        listeners.remove(listener);
    }

    /**
     * Communications that a push brought; they come only once the app has registered for push ({@link e#a(String)}).
     */
    public void communicationsReceived(Collection<Communication> communications, Push push) {
        if (!isReceiving() || !e.isRegisteredForPush()) {
            return;
        }
        for (b_2 listener : listeners) {
            Collection<Communication> toShow = listener.presentNotificationForCommunications(communications, push);
            if (toShow != null) {
                for (Communication communication : toShow) {
                    int id = keep(communication);
                    show(id, communication, listener.prepareCommunicationForDisplay(communication, push, id));
                }
            }
        }
    }

    /**
     * Communications of a place that a visit was made to.
     */
    public void communicationsReceived(Collection<Communication> communications, Visit visit) {
        if (!isReceiving()) {
            return;
        }
        for (b_2 listener : listeners) {
            Collection<Communication> toShow = listener.presentNotificationForCommunications(communications, visit);
            if (toShow != null) {
                for (Communication communication : toShow) {
                    int id = keep(communication);
                    show(id, communication, listener.prepareCommunicationForDisplay(communication, visit, id));
                }
            }
        }
    }

    void notificationClicked(int notificationId) {
        Communication communication;
        synchronized (this) {
            communication = shown.remove(notificationId);
        }
        if (communication == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) e.application().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
        List<Communication> clicked = Collections.singletonList(communication);
        for (b_2 listener : listeners) {
            listener.onNotificationClicked(clicked);
        }
    }

    synchronized void setReceiving(boolean receiving) {
        this.receiving = receiving;
    }

    private synchronized boolean isReceiving() {
        return receiving;
    }

    private synchronized int keep(Communication communication) {
        int id = ++lastNotificationId;
        shown.put(id, communication);
        return id;
    }

    private void show(int id, Communication communication, Notification.Builder builder) {
        Context context = e.application();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (builder == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getApplicationInfo().loadLabel(context.getPackageManager()),
                        NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setAutoCancel(true)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(communication.getTitle())
                    .setContentText(communication.getDescription());
        }
        Intent clicked = new Intent(ACTION_NOTIFICATION_CLICKED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, id);
        builder.setContentIntent(PendingIntent.getBroadcast(context, id, clicked,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(id, builder.build());
    }
}
