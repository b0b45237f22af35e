/*
 * Builds the app's service objects from the shared AppContext and exposes them as fields;
 * RegistrationListener reads eventSender, requestHandler, pushManager, heartbeat and settings from
 * them to schedule jobs. As a Lifecycle it forwards pause to the background services, and on
 * resume it resumes the job queue and then the background services.
 */
package com.ralrelix.internal.services;

import com.ralrelix.android.background.BackgroundServices;
import com.ralrelix.android.jobs.JobQueue;
import com.ralrelix.android.util.DeviceInfo2;
import com.ralrelix.android.util.PreferenceStore;
import com.ralrelix.internal.AppContext;
import com.ralrelix.internal.CommunicationCleanupJob;
import com.ralrelix.internal.Lifecycle;
import com.ralrelix.internal.activity.ActivityLog;
import com.ralrelix.internal.activity.ActivityTracker;
import com.ralrelix.internal.events.EventSender;
import com.ralrelix.internal.config.client.ConfigStore;
import com.ralrelix.internal.config.client.RequestHandler2;
import com.ralrelix.internal.registration.RegistrationClient;
import com.ralrelix.internal.heartbeat.HeartbeatTask;
import com.ralrelix.internal.push.PushManager;
import com.ralrelix.internal.rest.context.RestContext;

public final class ServiceHub
        implements Lifecycle
{
    private JobQueue jobQueue;
    private BackgroundServices backgroundServices;
    /**
     * The package-private fields here are read directly by RegistrationListener, which is in the
     * same package.
     */
    EventSender eventSender;
    public RequestHandler2 requestHandler;
    public ActivityLog activityLog;
    PushManager pushManager;
    public RegistrationClient registrationClient;
    public PreferenceStore preferences;
    public DeviceInfo2 deviceInfo;
    HeartbeatTask heartbeat;
    CommunicationCleanupJob settings;
    public ActivityTracker activityTracker;
    private ConfigStore configStore;

    /**
     * The order of construction matters where one service is passed to another: pushManager is
     * built before registrationClient, which receives it. Every service below takes deviceInfo, so
     * preferences and deviceInfo are copied from the context first.
     */
    public ServiceHub(AppContext appContext, RestContext restContext, String uaString)
    {
        this.configStore = appContext.configStore;
        this.backgroundServices = appContext.backgroundServices;
        this.jobQueue = appContext.jobQueue;
        this.preferences = appContext.preferenceStore;
        this.deviceInfo = appContext.deviceInfo;
        // This EventSender is stored in the field; pushManager, registrationClient and
        // activityTracker are instead given appContext.eventSender.
        this.eventSender = new EventSender(this.preferences, this.deviceInfo, appContext.endPoints, appContext.httpClient);
        this.requestHandler = new RequestHandler2(this.preferences, this.deviceInfo, this.configStore);
        this.pushManager = new PushManager(this.preferences, this.deviceInfo, appContext.timeSync, appContext.eventSender, appContext.persistenceStore);
        // Receives appContext.preferenceStore directly, the same object that this.preferences
        // holds.
        this.registrationClient = new RegistrationClient(appContext.eventSender, appContext.httpClient, appContext.preferenceStore, this.deviceInfo, uaString, appContext.serverSettings, restContext, this.pushManager, appContext.log);
        this.heartbeat = new HeartbeatTask(this.preferences, this.deviceInfo, appContext.offlineTaskManager);
        // The settings field holds a CommunicationCleanupJob, built with the communication store.
        this.settings = new CommunicationCleanupJob(this.preferences, this.deviceInfo, appContext.communicationStore);
        this.activityTracker = new ActivityTracker(this.preferences, this.deviceInfo, appContext.localStore, appContext.services, appContext.httpClient, appContext.eventSender);
    }

    /**
     * Pauses only the background services; the job queue is not paused here.
     */
    @Override
    public final void pause()
    {
        this.backgroundServices.pause();
    }

    /**
     * Resumes the job queue before the background services.
     */
    @Override
    public final void resume()
    {
        this.jobQueue.resume();
        this.backgroundServices.resume();
    }
}
