/*
 * Creates eleven background jobs from two dependency holders and schedules all of them once the
 * persisted registration properties say registration is done. The constructor builds every job
 * with the shared preferences and clock and subscribes this object to changes of the
 * "Registration_Properties" key. Each change notification passes through onPropertyChanged, which
 * filters by key, type and registration state before calling startJobs. The started flag there
 * keeps later notifications from scheduling the same jobs again.
 */
package com.ralrelix.internal;

import com.ralrelix.android.jobs.Job;
import com.ralrelix.android.jobs.JobScheduler;
import com.ralrelix.android.util.Clock;
import com.ralrelix.android.util.PreferenceStore;
import com.ralrelix.internal.location.jobs.LocationJob;
import com.ralrelix.internal.persistance.PersistenceListener;
import com.ralrelix.internal.protocol.RegistrationProperties;
import com.ralrelix.logging.Logger2;
import com.ralrelix.logging.LoggerFactory;

public class RegistrationJobScheduler
  implements PersistenceListener
{
  private static final Logger2 LOG = LoggerFactory.getLogger(RegistrationJobScheduler.class.getName());
  private final PreferenceStore context;
  private final JobScheduler jobManager;
  com.ralrelix.internal.communication.CommunicationJob communicationJob;
  private com.ralrelix.beacon.BeaconJob beaconJob;
  com.ralrelix.internal.device.DeviceJob deviceJob;
  private com.ralrelix.internal.device.DeviceSyncJob deviceSyncJob;
  com.ralrelix.internal.place.PlaceJob placeJob;
  private com.ralrelix.internal.place.PlaceSyncJob placeSyncJob;
  private com.ralrelix.internal.sensor.jobs.SensorJob sensorJob;
  com.ralrelix.internal.service.ServiceJob serviceJob;
  /**
   * Set to true on the first startJobs call and never reset here, so each job is handed to the
   * scheduler at most once per instance.
   */
  private boolean started;
  private final Clock clock;
  LocationJob locationJob;
  private com.ralrelix.internal.messaging.PushJob pushJob;
  private com.ralrelix.location.established.EstablishedLocationJob establishedJob;
  
  /**
   * econtext supplies the domain stores and managers for locations, places, devices,
   * communications and beacons. factorycontext supplies the scheduler, preferences, clock,
   * persistence and REST settings shared by the jobs.
   */
  public RegistrationJobScheduler(ComponentRegistry econtext, AppContext factorycontext)
  {
    this.jobManager = factorycontext.jobScheduler;
    this.context = factorycontext.preferences;
    this.clock = factorycontext.clock;
    this.locationJob = new LocationJob(this.context, this.clock, econtext.locationStore, econtext.locationSettings, factorycontext.persistenceStore);
    this.pushJob = new com.ralrelix.internal.messaging.PushJob(this.context, this.clock, factorycontext.persistenceStore, factorycontext.restSettings, factorycontext.pushSettings);
    this.communicationJob = new com.ralrelix.internal.communication.CommunicationJob(this.context, this.clock, econtext.communicationStore, econtext.communicationManager);
    // Each REST-backed job (this one, the beacon job and the sensor job) gets the result of its
    // own restContextFactory.create() call rather than sharing one.
    this.establishedJob = new com.ralrelix.location.established.EstablishedLocationJob(this.context, this.clock, factorycontext.storageManager, econtext.establishedLocationStore, factorycontext.persistenceStore, factorycontext.restSettings, factorycontext.restContextFactory.create());
    this.beaconJob = new com.ralrelix.beacon.BeaconJob(econtext.beaconStore, factorycontext.storageManager, factorycontext.persistenceStore, this.context, this.clock, factorycontext.restSettings, factorycontext.restContextFactory.create());
    this.sensorJob = new com.ralrelix.internal.sensor.jobs.SensorJob(this.context, this.clock, factorycontext.persistenceStore, factorycontext.sensorSettings, factorycontext.restSettings, factorycontext.restContextFactory.create());
    this.placeJob = new com.ralrelix.internal.place.PlaceJob(this.context, this.clock, econtext.placeStore, econtext.placeManager);
    this.placeSyncJob = new com.ralrelix.internal.place.PlaceSyncJob(this.context, this.clock, econtext.placeStore);
    // Registers for changes of the registration key; the callback is onPropertyChanged, which is
    // what eventually triggers scheduling.
    factorycontext.persistenceStore.addListener(this, "Registration_Properties");
    this.deviceJob = new com.ralrelix.internal.device.DeviceJob(this.context, this.clock, econtext.deviceStore, factorycontext.storageManager);
    this.deviceSyncJob = new com.ralrelix.internal.device.DeviceSyncJob(this.context, this.clock, econtext.deviceStore);
    this.serviceJob = new com.ralrelix.internal.service.ServiceJob(this.context, this.clock, factorycontext.appEnvironment, factorycontext.persistenceStore, econtext.deviceStore);
  }
  
  @Override
  public final void onPropertyChanged(String key, Object value)
  {
    // All three checks must hold. A change to another key, a null or non-RegistrationProperties
    // value, or properties whose registered() returns false all leave the jobs unscheduled, and a
    // later qualifying change can still start them.
    if (("Registration_Properties".equals(key)) && ((value instanceof RegistrationProperties)) && (((RegistrationProperties)value).registered())) {
      startJobs();
    }
  }
  
  final void startJobs()
  {
    if (!this.started)
    {
      this.started = true;
      // Jobs are scheduled one per call in this fixed order, with location and push first and
      // beacon and sensor last.
      this.jobManager.schedule(new Job[] { this.locationJob });
      this.jobManager.schedule(new Job[] { this.pushJob });
      this.jobManager.schedule(new Job[] { this.communicationJob });
      this.jobManager.schedule(new Job[] { this.establishedJob });
      this.jobManager.schedule(new Job[] { this.placeJob });
      this.jobManager.schedule(new Job[] { this.placeSyncJob });
      this.jobManager.schedule(new Job[] { this.deviceJob });
      this.jobManager.schedule(new Job[] { this.deviceSyncJob });
      this.jobManager.schedule(new Job[] { this.serviceJob });
      this.jobManager.schedule(new Job[] { this.beaconJob });
      this.jobManager.schedule(new Job[] { this.sensorJob });
    }
  }
}
