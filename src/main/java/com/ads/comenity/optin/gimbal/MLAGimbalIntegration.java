/*
 * Connects the app to a location and push messaging SDK through a singleton that init creates from
 * the Application. The constructor decrypts the API key and reads the sender id into static
 * fields. onCreate registers a place-visit listener and a communication listener, and onTerminate
 * later passes those same listener objects back for removal. Incoming communications are logged
 * and reported to analytics. They are then either returned for display or posted on the event bus,
 * depending on the app's background state. A clicked notification launches the home activity with
 * deep-link extras.
 */
package com.ads.comenity.optin.gimbal;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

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
import com.ralrelix.android.c;
import com.ralrelix.android.e;
import com.ralrelix.android.f;
import com.ralrelix.android.g;

import java.util.Collection;
import java.util.List;

/**
 * Gimbal integration class. Starts the Gimbal SDK, registers the place event and
 * communication listeners, reports received communications to analytics and
 * handles navigation when a notification is clicked.
 */

public class MLAGimbalIntegration {

    /**
     * The decrypted Gimbal API key
     */
    public static String GIMBAL_API_KEY = "";
    /**
     * The GCM push sender id used for Gimbal push
     */
    public static String senderId = "";
    //class member variables
    private static String TAG = "MLAGimbalIntegration";
    /**
     * Created lazily by init and then shared; instance() refuses to hand it out before that.
     */
    static private MLAGimbalIntegration instance;
    private Context appContext;
    private Application app;
    /**
     * Both listener fields keep the exact objects registered in onCreate so that onTerminate can
     * pass the same references back.
     */
    private f placeEventListener;
    private b_2 communicationListener;

    /**
     * The first call wins: later calls ignore their app argument and return the existing instance
     * unchanged.
     */
    public static MLAGimbalIntegration init(Application app){
        if (instance == null)
            instance = new MLAGimbalIntegration(app);
        return instance;
    }

    /**
     * Throws until init has run, so any caller depends on the Application having called init
     * first.
     */
    public static MLAGimbalIntegration instance(){
        if (instance == null){
            throw new IllegalStateException("MLAGimbal integration not initialized from Application");
        }
        return instance;
    }

    /**
     * Overwrites the static key and sender id fields. Until one instance exists,
     * enableGimbalMonitoring would read the empty initial senderId.
     */
    private MLAGimbalIntegration(Application app) {
        this.app = app;
        this.appContext = app.getApplicationContext();
        GIMBAL_API_KEY = MLAEncryption.decryption(app.getString(R.string.key_gimbal_api_key));
        senderId = app.getString(R.string.key_gimbal_gcm_push_sender_id);
    }

    public void onCreate() {
        // Any exception is only logged. If SDK start throws, the later listener setups are
        // skipped, the listener fields stay null and no callbacks arrive.
        try{
            // Initialize the Gimbal SDK.
            e.a(app, GIMBAL_API_KEY);
            // Place event handling code.
            setPlaceEventListener();
            // Communication Handling code.
            setCommunicationListener();
        }catch (Exception e){
            MLALogger.log(TAG,e.getMessage());
        }
    }

    /**
     * Place event listener to track the Visit Start and Visit End
     */
    private void setPlaceEventListener() {
        placeEventListener = new f() {

            @Override
            public void onVisitStart(Visit visit) {
                // Handle visit start
                MLALogger.d(TAG, "Start Visit for " + visit.getPlace().getName());
            }

            @Override
            public void onVisitStartWithDelay(Visit visit, int delayTime) {
                MLALogger.d(TAG, "Start Visit for " + visit.getPlace().getName() + "with delay: "+ delayTime);
            }

            @Override
            public void onVisitEnd(Visit visit) {
                // Handle Visit End
                MLALogger.d(TAG, "End Visit for " + visit.getPlace().getName());
            }
        };
        // Add the Listener
        g.a().a(placeEventListener);
    }


    /**
     * Communication handling code
     */
    private void setCommunicationListener() {
        communicationListener = new b_2() {
            @Override
            public Notification.Builder prepareCommunicationForDisplay(Communication communication, Visit visit, int notificationId) {
                MLALogger.d(TAG, "Preparing notification for Visit  " + visit.getPlace().getName());
                MLALogger.d(TAG, "Preparing notification for Visit ID: " + communication.getIdentifier() + " Title " + communication.getTitle() + "description " + communication.getDescription() + "URL" + communication.getURL());
                sendAnalyticsData(communication);
                return null;
            }
            @Override
            public Notification.Builder prepareCommunicationForDisplay(Communication communication, Push push, int notificationId) {

                MLALogger.d(TAG, "Preparing notification for Push ID: " + communication.getIdentifier() + " Title " + communication.getTitle() + "description " + communication.getDescription() + "URL" + communication.getURL());
                sendAnalyticsData(communication);
                return null;
            }
            @Override
            public void onNotificationClicked(List<Communication> communications) {

                // Null entries are skipped, and every other entry starts its own activity. A
                // two-item list therefore fires two intents in list order.
                for (Communication communication : communications){
                    if (communication != null){
                        // Navigate to any activity
                        navigateToDeepLink(communication);
                    }
                }
            }
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Push push) {
                // Push and visit deliveries share handleOnNotificationReceive, so both follow the
                // same background and foreground rule.
                MLALogger.i(TAG, "presentNotificationForCommunications");
                return handleOnNotificationReceive(communications);
            }

            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
                return handleOnNotificationReceive(communications);
            }
        };
        // Add the Listener for communication handling
        c.a().a(communicationListener);
    }

    /**
     * In background or closed state the communications are returned for the SDK to show;
     * in foreground they are posted on the event bus instead.
     */
    private Collection<Communication> handleOnNotificationReceive(Collection<Communication> communications) {
        // The choice works in three ways. If the app is in the background or closed, the
        // collection comes back unchanged. If it is in the foreground with notifications enabled,
        // each communication is reported and posted on the bus, and the method returns null. If it
        // is in the foreground with notifications disabled, the method returns null and nothing is
        // posted. A null background manager counts as foreground.
        if (MLABackgroundManager.getInstance() != null && (MLABackgroundManager.getInstance().isBackground() || MLABackgroundManager.getInstance().isClosed())) {
            return communications;
        }else {
            if (NotificationManagerCompat.from(appContext).areNotificationsEnabled()){
                for (Communication communication : communications) {
                    sendAnalyticsData(communication);
                    MLABusProvider.getInstance().post(communication);
                }
                return null;
            }
        }
        return null;
    }


    private void navigateToDeepLink(Communication communication) {

        a_2 communicationAttributes = communication.getAttributes();

        MLALogger.d("Gimbal, Application is in background ? ", "" + MLABackgroundManager.getInstance().isBackground());
        Intent intent = new Intent(appContext, MLAHomeActivity.class);
        // Starting an activity from an application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("KEY_IS_FROM_GIMBAL_SERVICE", true);

        // Deep-link extras are added only when a navigationType attribute exists and the URL is
        // non-empty. For example, "3" with a URL adds navigationType=3 and deepLinkUri, while "0"
        // adds neither. A non-numeric value makes parseInt throw NumberFormatException.
        if (communicationAttributes != null && communicationAttributes.a("navigationType") != null && communication.getURL() != null && !communication.getURL().isEmpty()) {
            int navigationTaskType = Integer.parseInt(communicationAttributes.a("navigationType"));
            // Type 0 keeps the home screen
            if (navigationTaskType != 0) {
                intent.putExtra("navigationType", navigationTaskType);
                intent.putExtra("deepLinkUri", communication.getURL());
            }
        }

        // When the app is closed, the MAIN action and LAUNCHER category make the intent start the
        // app like a normal launch.
        if (MLABackgroundManager.getInstance().isClosed()) {
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
        }

        // Title and description are always attached, even when no deep link was added, so the home
        // activity can show them as an alert.
        intent.putExtra("KEY_GIMBAL_ALERT_TITLE",communication.getTitle());
        intent.putExtra("KEY_GIMBAL_ALERT_MESSAGE",communication.getDescription());
        appContext.startActivity(intent);
    }


    /**
     * Build a local notification for push and visit notification
     */
    private Notification.Builder getNotification(Communication communication) {

        // Analytics is sent before the builder is made, so the communication is counted whenever a
        // builder is requested.
        sendAnalyticsData(communication);

        // The builder is auto-cancelling and uses the launcher icon with the communication's title
        // and description.
        return new Notification.Builder(appContext)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(communication.getTitle())
                .setContentText(communication.getDescription());
    }

    private void sendAnalyticsData(Communication communication) {

        // Nothing is tracked when no analytics manager exists. For example, attributes
        // navigationType "2" and msg_campaign_name "Spring" yield data (title, -1, 2, null, null,
        // "Spring"). With no attributes, the values are -1 and null.
        if (MLAAnalyticsManager.getInstance() != null) {
            String campaignName = null;
            int navTaskType = -1;
            a_2 communicationAttributes = communication.getAttributes();
            if (communicationAttributes != null) {
                // A present but non-numeric navigationType throws here, so that communication is
                // not tracked.
                navTaskType = communicationAttributes.a("navigationType") != null ? Integer.parseInt(communicationAttributes.a("navigationType")) : -1;
                campaignName = communicationAttributes.a("msg_campaign_name") != null ? communicationAttributes.a("msg_campaign_name") : null;

            }

            MLAAnalyticsData pushReceiveAnalytics = new MLAAnalyticsData(communication.getTitle(), -1, navTaskType, null, null, campaignName);
            // The URL is attached even when null, so analytics records the deep link as-is.
            pushReceiveAnalytics.setDeepLink(communication.getURL());
            MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_PUSH_RECIEVE, pushReceiveAnalytics);
        }
    }

    /***
     * Method to remove listeners when app is exited
     */
    public void onTerminate() {
        // Removal uses the references saved in onCreate. If onCreate failed before assigning them,
        // null is passed instead.
        g.a().b(placeEventListener);
        c.a().b(communicationListener);
    }

    /**
     * The static senderId is filled only by the constructor, so init should have run before this
     * call.
     */
    public static void enableGimbalMonitoring(){
        e.b();
        e.a(senderId);
    }

    public static void disableGimbalMonitoring(){
        // Exposed as a static method so callers need no instance; it pairs with
        // enableGimbalMonitoring.
        e.c();
    }
}
