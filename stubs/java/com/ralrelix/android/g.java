package com.ralrelix.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location/push SDK's PlaceManager (shortened name g in the app; the SDK is not served here).
 * While the SDK is started ({@link e#b()}) it keeps the visits in progress and hands each arrival and departure to
 * the registered place event listeners. Arrivals and departures come in through visitStarted and visitEnded, the
 * part that the SDK's own place detection plays.
 */
public final class g {

    private static final g INSTANCE = new g();

    private final List<f> listeners = new CopyOnWriteArrayList<>();
    private final List<Visit> currentVisits = new ArrayList<>();
    private boolean monitoring;

    private g() {
    }

    /**
     * getInstance
     */
    public static g a() {
        return INSTANCE;
    }

    /**
     * addListener
     */
    public void a(f listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * removeListener
     */
    public void b(f listener) {
        listeners.remove(listener);
    }

    /**
     * An arrival at a place; a delay above 0 reports it as a visit that started that many seconds ago.
     */
    public void visitStarted(Visit visit, int delayTimeInSeconds) {
        synchronized (this) {
            if (!monitoring) {
                return;
            }
            currentVisits.add(visit);
        }
        for (f listener : listeners) {
            if (delayTimeInSeconds > 0) {
                listener.onVisitStartWithDelay(visit, delayTimeInSeconds);
            } else {
                listener.onVisitStart(visit);
            }
        }
    }

    /**
     * A departure from a place that a started visit is in progress at.
     */
    public void visitEnded(Visit visit) {
        synchronized (this) {
            if (!currentVisits.remove(visit)) {
                return;
            }
        }
        for (f listener : listeners) {
            listener.onVisitEnd(visit);
        }
    }

    synchronized void setMonitoring(boolean monitoring) {
        this.monitoring = monitoring;
        if (!monitoring) {
            currentVisits.clear();
        }
    }
}
