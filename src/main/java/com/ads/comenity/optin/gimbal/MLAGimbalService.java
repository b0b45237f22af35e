package com.ads.comenity.optin.gimbal;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.b.av;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.event.MLABusProvider;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLABackgroundManager;
import com.ads.comenity.utility.util.MLAEncryption;
import com.ralrelix.android.Communication;
import com.ralrelix.android.Push;
import com.ralrelix.android.Visit;
import com.ralrelix.android.a_2;
import com.ralrelix.android.b_2;
import com.ralrelix.android.c_2;
import com.ralrelix.android.d;
import com.ralrelix.android.e;
import com.ralrelix.android.f;

import java.util.Collection;
import java.util.List;

/**
 * Extension of {@link Service} to provide Gimbal Service which will run in the background and is responsible for showing Gimbal Notifications
 * and handling their deeplinking in the application.
 *
 */

public class MLAGimbalService extends Service {

    /**
     * Log tag taken from the class name.
     */
    private static String TAG = MLAGimbalService.class.getSimpleName();
    private e mPlaceEventListener;
    /***
     * Callback for Push and Visit communications, declared as a {@link b_2}.
     */
    private b_2 mCommunicationListener;

    /**
     * @param intent the {@link Intent} which to handle
     * @return {@link IBinder}
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /***
     * Initializes the Gimbal SDK with the decrypted API key and the push sender id.
     * <p>
     * Sets the listener for {@link #setPlaceEventListener()}.
     * Sets the listener for {@link #setCommunicationListener()}.
     * Any exception thrown during setup is logged.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Order matters: the SDK is initialised with the decrypted key before the sender id is
            // set and before any listener is registered.
            d.a(getApplication(), MLAEncryption.decryption(getString(R.string.key_gimbal_api_key)));
            d.a(getString(R.string.key_gimbal_gcm_push_sender_id));
            setPlaceEventListener();
            setCommunicationListener();
        } catch (Exception e) {
            // A failure at any step skips the steps after it, so a bad key leaves both listeners
            // unregistered while the service keeps running.
            MLALogger.log(TAG, e.getMessage());
        }

    }

    /**
     * Restarts place monitoring if it is not running.
     *
     * @param intent  {@link Intent} to handle
     * @param flags   Additional data about Intent to handle
     * @param startId tells which request we are handling
     * @return {@link Service#START_STICKY} so the service is recreated after being killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts monitoring only when it is not already running, so a repeated start command does
        // not start it twice.
        if (!f.a().c()) {
            f.a().b();
        }
        // Sticky, so the system recreates the service after killing it and monitoring resumes
        // through this method.
        return START_STICKY;
    }

    /***
     * Sets the place event listener {@link #mPlaceEventListener}, which implements {@link e}, and starts monitoring.
     * <p>
     * Callback methods are:
     * {@link e#onVisitEnd(Visit)}: Notifies when the user leaves a place.
     * {@link e#onVisitStart(Visit)}: Notifies when the user arrives at a place.
     */
    private void setPlaceEventListener() {

        mPlaceEventListener = new e() {
            @Override
            public void onVisitEnd(Visit visit) {
                // Assumes every visit has a place; a null place throws inside the callback.
                MLALogger.d(TAG, "End Visit for " + visit.getPlace().getName());
            }

            @Override
            public void onVisitStart(Visit visit) {
                MLALogger.d(TAG, "Start Visit for " + visit.getPlace().getName());
            }
        };

        // The listener is registered before monitoring starts so no early visit events are lost.
        f.a().a(mPlaceEventListener);
        f.a().b();
        // Logs whether monitoring is running after the start call.
        MLALogger.d("Gimbal Location Monitoring", "" + f.a().c());
    }

    /***
     * Sets the communication listener {@link #mCommunicationListener}, which implements {@link b_2}, and starts it.
     * <p>
     * Callback methods are:
     * {@link b_2#prepareCommunicationForDisplay(Communication, Push, int)}: Notifies for preparing the {@link Notification}.
     * {@link b_2#presentNotificationForCommunications(Collection, Push)}: Notifies for presenting the {@link Notification}.
     * {@link b_2#onNotificationClicked(List)}: Notifies when the user clicks the {@link Notification}.
     */
    private void setCommunicationListener() {

        // Both push and visit communications share one notification builder and one foreground
        // check.
        mCommunicationListener = new b_2() {

            /**
             *
             * @param communication {@link Communication} representing an item for delivery to a user's device
             * @param push {@link Push} representing the delivery of the Communication via Push Notification
             * @param i Id
             * @return Builder
             */
            @Override
            public Notification.Builder prepareCommunicationForDisplay(final Communication communication, Push push, int i) {
                MLALogger.d(TAG, "Preparing notification for Push ID: " + communication.getIdentifier()
                        + " Title " + communication.getTitle() + "description " + communication.getDescription()
                        + "URL" + communication.getURL());

                // Analytics are sent here each time a notification is prepared.
                return getNotification(communication);
            }

            /***
             *
             * @param communication {@link Communication} representing an item for delivery to a user's device
             * @param visit {@link Visit} of a place
             * @param i Id
             * @return Builder
             */
            @Override
            public Notification.Builder prepareCommunicationForDisplay(final Communication communication, Visit visit, int i) {
                MLALogger.d(TAG, "Preparing notification for Visit  " + visit.getPlace().getName());
                MLALogger.d(TAG, "Preparing notification for Visit ID: " + communication.getIdentifier()
                        + " Title " + communication.getTitle() + "description " + communication.getDescription()
                        + "URL" + communication.getURL());
                return getNotification(communication);
            }

            /***
             *
             * @param communications list of {@link Communication}
             * @param push {@link Push} representing the delivery of the Communication via Push Notification
             * @return list of {@link Communication}
             */
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Push push) {
                MLALogger.i(TAG, "presentNotificationForCommunications");
                // Returning null suppresses the notification while the app is in the foreground.
                return handleOnNotificationReceive(communications);
            }

            /***
             *
             * @param communications list of {@link Communication}
             * @param visit {@link Visit} of a place
             * @return list of {@link Communication}
             */
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
                return handleOnNotificationReceive(communications);
            }

            /***
             * Navigates to the deep link of each clicked {@link Communication}.
             * @param communications list of {@link Communication}
             */
            @Override
            public void onNotificationClicked(List<Communication> communications) {
                // Null entries are skipped; a null list throws.
                for (Communication communication : communications) {
                    if (communication != null) {
                        navigateToDeepLink(communication);
                    }
                }
            }
        };

        // The listener is registered before the communication service starts.
        c_2.a().a(mCommunicationListener);
        c_2.a().b();
    }

    /***
     * Creates {@link Notification} builder to show the Notification to  the user.
     * @param communication {@link Communication} representing an item for delivery to a user's device
     * @return {@link Notification} builder
     */
    private Notification.Builder getNotification(Communication communication) {
        //Tracking Gimbal Received Events

        sendAnalyticsData(communication);

        // Auto-cancel removes the notification once the user taps it.
        return new Notification.Builder(getApplicationContext())
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(communication.getTitle())

                .setContentText(communication.getDescription());
    }

    /***
     * Starts the home activity with the notification's title and message, and with its deep link
     * when the communication carries a non-zero navigation type and a URL.
     * @param communication {@link Communication} representing an item for delivery to a user's device
     *
     */
    private void navigateToDeepLink(Communication communication) {

        // The attributes may be null; the deep link extras are then skipped.
        a_2 attributes = communication.getAttributes();

        MLALogger.d("Gimbal, Application is in background ? ", "" + MLABackgroundManager.getInstance().isBackground());

        Intent intent = new Intent(this, MLAHomeActivity.class);
        // NEW_TASK is required because the activity is started from a service context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_IS_FROM_GIMBAL_SERVICE", true);
        // All of these must hold before the navigation type is parsed; without a URL there is no
        // deep link at all.
        if (attributes != null && attributes.a("navigationType") != null && communication.getURL() != null && !communication.getURL().isEmpty()) {

            // A non-numeric value throws NumberFormatException, which is not caught here.
            int navigationType = Integer.parseInt(attributes.a("navigationType"));

            //navigationType = 0 means that no deep linking will be used or allowed. When all three are fulfilled: navigationType != 0, communication URL != null, communication URL isEmpty() == false then deep link will be used from the communication URL.
            if (navigationType != 0) {

                intent.putExtra("navigationType", navigationType);
                intent.putExtra("deepLinkUri", communication.getURL());

            }
        }

        // When the app is closed the intent is shaped like a launcher start, so the app opens from
        // its main entry.
        if (MLABackgroundManager.getInstance().isClosed()) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        intent.putExtra("KEY_GIMBAL_ALERT_TITLE", communication.getTitle());
        intent.putExtra("KEY_GIMBAL_ALERT_MESSAGE", communication.getDescription());
        getApplicationContext().startActivity(intent);
    }

    /**
     * Tracks a push-received event for the communication, but only when the analytics manager
     * exists.
     */
    private void sendAnalyticsData(Communication communication) {
        //Tracking Gimbal Received Events

        if (MLAAnalyticsManager.getInstance() != null) {

            a_2 attributes = communication.getAttributes();

            // The value -1 stands for no navigation type given; the campaign name likewise stays
            // null when absent.
            int navigationType = -1;
            String canpaignName = null;

            if (attributes != null) {

                // Throws on a value that is not a number, as in the deep link path.
                if (attributes.a("navigationType") != null)
                    navigationType = Integer.parseInt(attributes.a("navigationType"));
                if (attributes.a("msg_campaign_name") != null)
                    canpaignName = attributes.a("msg_campaign_name");
            }

            MLAAnalyticsData analyticsData = new MLAAnalyticsData(communication.getTitle(), -1,
                    navigationType, null, null, canpaignName);
            // The URL is sent as given and may be null or empty.
            analyticsData.setDeepLink(communication.getURL());
            MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_PUSH_RECIEVE,
                    analyticsData);
        }
    }

    /***
     * When the application is in the foreground, posts the communications on the bus if notifications
     * are enabled ({@link android.support.v4.b.av}) and returns null so that no notification is shown.
     * Otherwise returns the communications for display.
     *
     * @param communications Sdk's notifications
     * @return Sdk's notifications to display, or null
     */
    private Collection<Communication> handleOnNotificationReceive(final Collection<Communication> communications) {
        // A missing background manager counts as foreground.
        if (MLABackgroundManager.getInstance() == null ||
                (!MLABackgroundManager.getInstance().isBackground() && !MLABackgroundManager.getInstance().isClosed())) {
            // In the foreground the communications reach the bus only when notifications are
            // enabled; otherwise they are dropped without analytics.
            if (av.a(getApplicationContext()).a()) {
                for (Communication communication : communications) {
                    sendAnalyticsData(communication);
                    MLABusProvider.getInstance().post(communication);
                }
            }
            // Null tells the SDK to show no notification, because the app handles them in the
            // foreground itself.
            return null;
        }
        // In the background or when closed, the collection goes back unchanged for the SDK to
        // display.
        return communications;
    }
}
