/*
 * Wires up the SDK's process-wide services once. It initializes AppContext, then, while
 * ServiceRegistry has no instance, builds the bubble, geofence, sensor, motion and location
 * services, links them through listeners and starts the monitors. Finally it initializes
 * AppStateManager and ComponentRegistry. Both entry points are static synchronized, so concurrent
 * calls run one after another. initializeWithApplication runs initialize, then registers the
 * application tracker and, where the platform supports lifecycle callbacks, attaches a single
 * activity lifecycle monitor.
 */
package com.ralrelix.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.ralrelix.app.lifecycle.ActivityLifecycleMonitor;
import com.ralrelix.foreground.AppStateManager;
import com.ralrelix.internal.core.events.EventTracker;
import com.ralrelix.internal.persistance.PersistenceStore;
import com.ralrelix.internal.persistance.StorageManager;
import com.ralrelix.internal.push.PushCapability;
import com.ralrelix.internal.rest.context.RestContext;
import com.ralrelix.internal.rest.context.RestContextFactory;
import com.ralrelix.internal.rest.context.RestResourceClient;
import com.ralrelix.internal.rest.context.RestSettings;
import com.ralrelix.internal.tracking.ApplicationTracker;
import com.ralrelix.internal.util.AppEnvironment;
import com.ralrelix.internal.util.SystemServices;
import com.zalsavo.faar.core.PlaceMonitor;
import com.zalsavo.faar.core.PlaceMonitorScheduler;
import com.zalsavo.faar.protocol.PlaceBubble;
import com.zalsavo.faar.service.ServiceRegistry;
import com.zalsavo.faar.service.bubbles.BubbleCache;
import com.zalsavo.faar.service.bubbles.BubbleService;
import com.zalsavo.faar.service.bubbles.BubbleServiceImpl;
import com.zalsavo.faar.service.bubbles.BubbleStore;
import com.zalsavo.faar.service.bubbles.geofence.core.GeofenceManager;
import com.zalsavo.faar.service.bubbles.geofence.core.GeofenceManagerImpl;
import com.zalsavo.faar.service.bubbles.geofence.core.GeofenceStore;
import com.zalsavo.faar.service.cache.privateapi.CacheStore;
import com.zalsavo.faar.service.events.EventDispatcher;
import com.zalsavo.faar.service.events.EventQueue;
import com.zalsavo.faar.service.location.LocationProvider;
import com.zalsavo.faar.service.location.LocationProviderFactory;
import com.zalsavo.faar.service.location.LocationTracker;
import com.zalsavo.faar.service.location.background.BackgroundLocationProvider;
import com.zalsavo.faar.service.location.filter.LocationFilter;
import com.zalsavo.faar.service.location.place.GeofenceUpdater;
import com.zalsavo.faar.service.location.place.PlaceLocationProvider;
import com.zalsavo.faar.service.location.sensors.SensorHub;
import com.zalsavo.faar.service.location.sensors.SensorMonitor;
import com.zalsavo.faar.service.location.sensors.SensorStateStore;
import com.zalsavo.faar.service.motion.MotionDetector;

public final class SdkInitializer
{
  /**
   * Works with the application context, not the passed context itself. AppContext is set up first
   * because the registry block reads AppContext.getInstance(). The registry block runs only while
   * no instance exists, but the AppContext, AppStateManager and ComponentRegistry initializers are
   * invoked on every call.
   */
  public static synchronized void initialize(Context context)
  {
    AppContext.initialize(context.getApplicationContext());
    Context applicationContext = context.getApplicationContext();
    // Only the first caller's application context is stored; later calls leave it unchanged.
    if (ServiceRegistry.context == null) {
      ServiceRegistry.context = applicationContext;
    }
    if (ServiceRegistry.instance == null)
    {
      ServiceRegistry registry = new ServiceRegistry();
      // The instance is published before the wiring below runs. If any step throws, later calls
      // see a non-null instance and skip this block instead of retrying.
      ServiceRegistry.instance = registry;
      AppContext appContext = AppContext.getInstance();
      RestContextFactory restContextFactory = appContext.restContextFactory;
      RestSettings restSettings = appContext.restSettings;
      PersistenceStore persistenceStore = appContext.persistenceStore;
      StorageManager storageManager = appContext.storageManager;
      RestContext restContext = restContextFactory.create();
      CacheStore cache = registry.cache;
      BubbleCache bubbleCache = new BubbleCache(ServiceRegistry.context);
      BubbleStore bubbleStore = new BubbleStore(ServiceRegistry.context);
      LocationFilter locationFilter = new LocationFilter();
      RestResourceClient<PlaceBubble> bubbleClient = new RestResourceClient<>(restContext);
      // The bubble service reuses the registry's own cache and gets a fresh EventQueue. Its
      // location tracker is attached further down, once the location provider exists.
      registry.bubbleService = new BubbleServiceImpl(restSettings, bubbleCache, bubbleStore, appContext.sdkSettings, locationFilter, bubbleClient, cache, new EventQueue());
      GeofenceStore geofenceStore = new GeofenceStore(ServiceRegistry.context);
      registry.geofenceManager = new GeofenceManagerImpl(geofenceStore);
      registry.sensorMonitor = new SensorMonitor(ServiceRegistry.context, persistenceStore, appContext.eventTracker);
      // The sensor monitor is started before the motion detector and location provider are built
      // on top of it.
      registry.sensorMonitor.start();
      registry.motionDetector = new MotionDetector(registry.sensorMonitor);
      LocationProviderFactory providerFactory = new LocationProviderFactory(appContext.platform, appContext.pushCapability);
      Context registryContext = ServiceRegistry.context;
      EventDispatcher eventDispatcher = registry.eventDispatcher;
      GeofenceManager geofenceManager = registry.geofenceManager;
      BubbleService bubbleService = registry.bubbleService;
      MotionDetector motionDetector = registry.motionDetector;
      SystemServices systemServices = appContext.systemServices;
      EventTracker eventTracker = appContext.eventTracker;
      AppEnvironment appEnvironment = appContext.appEnvironment;
      PushCapability pushCapability = providerFactory.pushCapability;
      // PushCapability.supported is a static boxed Boolean kept across calls, and detectSupport
      // runs only while it is still null.
      if (PushCapability.supported == null) {
        PushCapability.supported = pushCapability.detectSupport();
      }
      LocationProvider locationProvider;
      // Android 8.0 (API 26) and later use the background provider when supported
      if (PushCapability.supported && providerFactory.platform.sdkInt >= 26) {
        locationProvider = new BackgroundLocationProvider(registryContext, eventDispatcher, bubbleService, persistenceStore, storageManager, systemServices, eventTracker, appEnvironment);
      } else {
        locationProvider = new PlaceLocationProvider(registryContext, eventDispatcher, geofenceManager, bubbleService, motionDetector, persistenceStore, storageManager, systemServices, eventTracker, appEnvironment);
      }
      registry.locationProvider = locationProvider;
      // The provider is started before its notifier, sensor hub and tracker are read and wired
      // below.
      registry.locationProvider.start();
      registry.sensorStateStore = new SensorStateStore(persistenceStore, ServiceRegistry.context);
      LocationProvider provider = registry.locationProvider;
      GeofenceManager manager = registry.geofenceManager;
      GeofenceUpdater geofenceUpdater = new GeofenceUpdater(manager);
      // A GeofenceUpdater wrapping the geofence manager is registered on the provider's notifier.
      provider.getNotifier().register(geofenceUpdater);
      SensorHub sensorHub = registry.locationProvider.getSensorHub();
      BubbleService service = registry.bubbleService;
      LocationTracker locationTracker = registry.locationProvider.getLocationTracker();
      // When the bubble service is the concrete implementation, it and the tracker are linked both
      // ways: the service holds the tracker, and the tracker reports to the service as its
      // listener.
      if ((service instanceof BubbleServiceImpl)) {
        BubbleServiceImpl serviceImpl = (BubbleServiceImpl)service;
        serviceImpl.locationTracker = locationTracker;
        locationTracker.setListener(serviceImpl);
      }
      // Sensor readings from the provider's hub are fed into the same tracker.
      sensorHub.addListener(locationTracker);
      registry.locationTracker = locationTracker;
      registry.placeMonitor = new PlaceMonitor(registry, appContext);
      registry.placeMonitor.start();
      registry.monitorScheduler = new PlaceMonitorScheduler(registry.placeMonitor, appContext.jobScheduler, persistenceStore);
      PlaceMonitorScheduler scheduler = registry.monitorScheduler;
      // Monitoring is scheduled right away only when the scheduler's state reports active.
      if (scheduler.state.isActive()) {
        scheduler.schedule();
      }
      // The place monitor's bubble listener is attached last, after the monitor has started.
      registry.bubbleService.setListener(registry.placeMonitor.bubbleListener);
    }
    AppStateManager.initialize(context.getApplicationContext());
    ComponentRegistry.initialize(context.getApplicationContext());
  }
  
  public static synchronized void initializeWithApplication(Application application)
  {
    initialize(application.getApplicationContext());
    ApplicationTracker.register(application);
    if (AppContext.getInstance().platform.supportsLifecycleCallbacks())
    {
      AppStateManager stateManager = AppStateManager.getInstance();
      // The null check keeps repeated calls from creating a second monitor and adding the three
      // listeners twice.
      if (stateManager.lifecycleMonitor == null)
      {
        // The no-argument Handler binds to the calling thread's Looper, so this path needs a
        // thread that has one, such as the main thread.
        stateManager.lifecycleMonitor = ActivityLifecycleMonitor.create(application, new Handler());
        stateManager.lifecycleMonitor.addListener(stateManager.activityListener);
        stateManager.lifecycleMonitor.addListener(stateManager.sessionListener);
        stateManager.lifecycleMonitor.addListener(stateManager.visitListener);
      }
    }
  }
}
