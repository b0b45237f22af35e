package com.galdavan.accountcenter.analytics;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.utility.NetworkUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.security.SecureRandom;

/**
 * EventDispatcher sends analytics messages to omniture.
 * It connects to the ADS Omniture database and retrieves stored messages.
 * This dispatcher sends the messages to omniture and removes them on success.
 *
 * @hide
 * 
 */
public class ADSEventDispatcher implements Runnable {

    private Context context; // Need context for utility methods
    private String URL = "";
    boolean activated = false;
    /**
     * True while no dispatch task is running; cleared before execute and restored in
     * onPostExecute, so at most one batch is in flight.
     */
    boolean isDispatched = true;
    private String TAG = getClass().getSimpleName();
    private static final String omnitureInterceptorLogcat = "Omniture Interceptor";
    private DatabaseHandler db;
    NetworkUtility networkUtility;

    public String getConfigString() {
        return configString;
    }

    private String configString;


    /**
     * Initializes the dispatcher with a context to the database
     *
     * @param context context to connect to the database
     */
    public ADSEventDispatcher(Context context) {
        this(context, null);
    }

    /**
     * Initializes the dispatcher with a context to the database and
     * a specific database name.
     *
     * @param context      context to connect to the database
     * @param databaseName name of the database to connect to
     */
    public ADSEventDispatcher(Context context, String databaseName) {
        Injector.inject(this);
        this.context = context;
        // A null name selects the default database instance.
        db = (databaseName == null) ? DatabaseHandler.getInstance(context) : DatabaseHandler.getInstance(context, databaseName);
        networkUtility = new NetworkUtility();

    }


    /**
     * Stores the analytics configuration and builds the omniture URL from it.
     *
     * @param configString analytics configuration
     * @return the omniture URL the messages are sent to
     */
    public String initializeUrl(String configString) {
        Utility utility = new Utility();
        this.configString = configString;
        URL = utility.getOmnitureURL(configString);
        return URL;
    }

    /**
     * Starts the message dispatcher
     */
    public void startMessageDispatcher() {
        activated = true;
        // run() is posted to the main looper and reschedules itself every 3000 ms while activated.
        new Handler(Looper.getMainLooper()).post(this);
    }

    /**
     * Pauses the message dispatcher
     */
    public void stopMessageDispatcher() {
        activated = false;
        // Clearing activated alone would be enough to stop after the next tick; cancel also
        // removes the pending callback.
        taskRepeater.cancel();
    }

    /**
     * Returns true if the message dispatcher is activated, otherwise false.
     *
     * @return true if the message dispatcher is activated, otherwise false.
     */
    public boolean isActivated() {
        return activated;
    }

    @Override
    public void run() {
        if (isActivated()) {
            if (shouldSendMessagesToOmniture()) {
                // Each tick reads at most 50 stored messages; the query runs three times here, so
                // a count between calls can differ if messages change.
                if(db.getMessages(50).size() >= 1){
                    isDispatched = false;
                    dispatcherFactory.getDispatcher().execute(db.getMessages(50).toArray(new AnalyticsMessage[db.getMessages(50).size()]));
                }
            }
            // Rescheduling happens even when nothing was sent, so polling continues until stopped.
            taskRepeater.repeat(this);

        }
    }
    /**
     * Checks whether messages can be sent now
     *
     * @return true if the network is available, a URL is configured and no dispatch is in progress
     */
    protected boolean shouldSendMessagesToOmniture() {
        String testURL = generateOmnitureURL(URL);
        // generateOmnitureURL appends a random number, so an empty base URL still yields a
        // non-empty string; only a null URL fails this check.
        return networkUtility.isNetworkAvailable(context) && testURL != null && !testURL.isEmpty()  && isDispatched;
    }

    public interface DispatcherFactory {
        public ADSAnalyticsMessageDispatcher getDispatcher();
    }

    protected DispatcherFactory dispatcherFactory = new DispatcherFactory() {
        @Override
        public ADSAnalyticsMessageDispatcher getDispatcher() {
            return new ADSAnalyticsMessageDispatcher();
        }
    };

    protected TaskRepeater taskRepeater = new TaskRepeater() {
        private Handler repeatHandler;
        private Runnable task;

        @Override
        public boolean repeat(Runnable task) {
            this.task = task;
            // Each repeat creates a new Handler; cancel removes the task only from the most recent
            // one.
            repeatHandler = new Handler(Looper.getMainLooper());
            return repeatHandler.postDelayed(task, 3000);
        }

        @Override
        public void cancel() {
            if (repeatHandler != null) {
                repeatHandler.removeCallbacks(task);
            }
        }
    };


    public interface TaskRepeater {
        public boolean repeat(Runnable task);
        public void cancel();
    }

    /**
     * Generates URL to send analytics messages
     *
     * @param URL where the messages will be sent
     * @return Formatted URL based on ADS data
     */
    protected String generateOmnitureURL(String URL) {
        SecureRandom random = new SecureRandom();
        if (URL != null) {
            // Appends a random value from 0 to 99999999, e.g. base "x?r=" becomes "x?r=4821937".
            return (URL != null) ? URL + random.nextInt(100000000) : null;
        } else {
            return null;
        }
    }

    /**
     * This will return the destination URL to log the analytic message.  If the AnalyticsMessage
     * has a destination included, it will return that, otherwise it will return the default
     * destination.
     */
    protected String getDestinationURL(AnalyticsMessage analyticsMessage, String defaultOmnitureURL) {
        String destinationURL = defaultOmnitureURL;

        // A message's own destination gets its own random suffix; null or empty falls back to the
        // default URL.
        if (analyticsMessage.getDestination() != null && !analyticsMessage.getDestination().equals("")) {
            destinationURL = generateOmnitureURL(analyticsMessage.getDestination());
        }
        return destinationURL;
    }


    /**
     * Sends analytics messages to omniture
     */
    public class ADSAnalyticsMessageDispatcher extends AsyncTask<AnalyticsMessage, Void, Boolean> {

        private String TAG = getClass().getSimpleName();

        @Override
        protected Boolean doInBackground(AnalyticsMessage... messages) {
            // The connection check uses a fresh randomised default URL, not the per-message
            // destination.
            String url = generateOmnitureURL(URL);
            if (networkInterface.checkConnection(url)) {
                for (AnalyticsMessage message : messages) {
                    int result = networkInterface.sendPost(message.getRequestString(), getDestinationURL(message, url));
                    // Only HTTP 200 removes a message; a message with more than 10 retries is
                    // dropped on its next failure, so it is tried up to 12 times.
                    if (result == 200) {
                        db.removeAnalyticsMessage(message.getId());
                    } else if (message.getRetries() > 10) {
                        db.removeAnalyticsMessage(message.getId());
                    } else {
                        message.setRetries(message.getRetries() + 1);
                        db.updateAnalyticsMessage(message);
                        Log.e(TAG, "Failed to send message to omniture. Received the following error code:: " + result);
                    }
                }
            } else {
                Log.d(TAG, "Unable to connect to " + url + " Waiting until connected to send");
            }
            // Always returns true, so onPostExecute re-enables dispatch even after failures or no
            // connection.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isDispatched) {
            ADSEventDispatcher.this.isDispatched = isDispatched;
        }
    }

    protected NetworkInterface networkInterface = new NetworkInterface() {
        @Override
        public boolean checkConnection(String url) {
            return Utility.checkConnection(url);
        }

        @Override
        public int sendPost(String requestString, String destinationUrl) {
            return Utility.sendPost(requestString, destinationUrl);
        }
    };

    public interface NetworkInterface {
        public boolean checkConnection(String url);

        public int sendPost(String requestString, String destinationUrl);
    }

}
