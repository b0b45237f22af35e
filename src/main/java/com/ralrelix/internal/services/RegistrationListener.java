/*
 * Reacts to changes in the persisted registration state. When stored RegistrationProperties report
 * registered, it schedules the background jobs held by ServiceHub; otherwise it removes every
 * entry from the shared preferences. The constructor subscribes the instance to the persistence
 * store for the Registration_Properties key, so it starts listening as soon as it is built. The
 * scheduled flag lets the jobs be scheduled at most once per instance.
 */
package com.ralrelix.internal.services;

import android.content.SharedPreferences;

import com.ralrelix.android.jobs.Job;
import com.ralrelix.android.jobs.JobScheduler;
import com.ralrelix.android.util.PreferenceStore;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;
import com.ralrelix.internal.json.JsonSerializer2;
import com.ralrelix.internal.persistance.PersistenceListener;
import com.ralrelix.internal.persistance.PersistenceStore;
import com.ralrelix.internal.protocol.RegistrationProperties;

import java.util.ArrayList;
import java.util.List;

public class RegistrationListener
        implements PersistenceListener
{
    private static final Logger2 logger = LoggerFactory.getLogger(RegistrationListener.class.getName());
    private boolean scheduled;
    public ServiceHub services;
    public JobScheduler jobScheduler;
    public PersistenceStore persistence;
    private PreferenceStore preferences;

    public RegistrationListener(ServiceHub serviceHub, JobScheduler jobScheduler, PersistenceStore persistence, PreferenceStore preferences)
    {
        this.services = serviceHub;
        this.jobScheduler = jobScheduler;
        this.persistence = persistence;
        this.preferences = preferences;
        // Subscribes only to the Registration_Properties key.
        this.persistence.addListener(this, "Registration_Properties");
    }

    @Override
    public final void onPropertyChanged(String key, Object value)
    {
        // Values of any other type, including null, are ignored, even when the key matches.
        if ("Registration_Properties".equals(key))
        {
            if ((value instanceof RegistrationProperties))
            {
                RegistrationProperties registrationProperties = (RegistrationProperties) value;
                Object[] arrayOfObject = new Object[1];
                arrayOfObject[0] = JsonSerializer2.toJson(registrationProperties, 4);
                if (registrationProperties.registered())
                {
                    scheduleJobs();
                }
                else
                {
                    //清理
                    PreferenceStore preferenceStore = this.preferences;
                    // The keys are copied into a list, each one is queued for removal on a single
                    // editor, and commit writes all the removals at once and synchronously; for
                    // example, three stored keys give three removals and one write.
                    List<String> list = new ArrayList<>(preferenceStore.sharedPreferences.getAll().keySet());
                    SharedPreferences.Editor editor = preferenceStore.sharedPreferences.edit();
                    for (String prefKey : list)
                    {
                        editor.remove(prefKey);
                    }
                    editor.commit();
                }
            }
        }
    }

    /**
     * Public, so it can be called outside onPropertyChanged too. Five jobs are scheduled, each in
     * its own call, in this order: eventSender, requestHandler, pushManager, heartbeat, settings.
     */
    public final void scheduleJobs()
    {
        if (this.scheduled)
            return;//全部jobs只started one time
        this.scheduled = true;
        this.jobScheduler.schedule(new Job[]{this.services.eventSender});
        this.jobScheduler.schedule(new Job[]{this.services.requestHandler});
        this.jobScheduler.schedule(new Job[]{this.services.pushManager});
        this.jobScheduler.schedule(new Job[]{this.services.heartbeat});
        this.jobScheduler.schedule(new Job[]{this.services.settings});
    }
}
