/*
 * Describes a navigation to a workflow: the destination, a transition type, and a map of
 * serializable properties that travel with it. Callers chain withProperty to add entries, and
 * WorkflowRouter reads PREVIOUS_KEY from the map to decide where back leads.
 */
package com.galdavan.accountcenter.bus;

import com.galdavan.accountcenter.model.TransitionType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RouteChangeRequest implements Serializable {

    private Map<String, Serializable> customData;
    private WorkflowRegistry destination;
    private TransitionType transitionType;

    public RouteChangeRequest(WorkflowRegistry destination, TransitionType transitionType) {
        // Starts with an empty mutable map so later property writes have somewhere to go.
        this(destination, transitionType, new HashMap());
    }

    /**
     * The map is stored as given, so property writes change the caller's map; with null,
     * hasProperty returns false but the other property methods throw NullPointerException.
     */
    public RouteChangeRequest(WorkflowRegistry destination, TransitionType transitionType, Map<String, Serializable> customData) {
        this.destination = destination;
        this.transitionType = transitionType;
        this.customData = customData;
    }

    public WorkflowRegistry getDestination() {
        return destination;
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    public void setTransitionType(TransitionType transitionType) {
        this.transitionType = transitionType;
    }

    public <T> T getPropertyOrDefault(String key, T defaultValue) {
        if (defaultValue == null) {
            throw new IllegalArgumentException("defaultValue must not be null!");
        }
        // The stored value is used only when the key exists and its class exactly equals the
        // default's class; a stored Integer with a String default returns the default.
        return hasProperty(key) && customData.get(key).getClass() == defaultValue.getClass()
                ? this.<T>getProperty(key)
                : defaultValue;
    }

    public <T> T getProperty(String key) {
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) customData.get(key);
    }

    public void setProperty(String key, Serializable value) {
        customData.put(key, value);
    }

    public boolean hasProperty(String key) {
        return customData != null && customData.containsKey(key);
    }

    public Map<String, Serializable> getCustomData() {
        return customData;
    }

    public RouteChangeRequest withProperty(String key, Serializable value) {
        customData.put(key, value);
        return this;
    }

    /**
     * Records EXIT_NAC as the previous destination, so dismissing back from this route ends the
     * flow.
     */
    public RouteChangeRequest withPreviousAsExitNAC() {
        return withProperty(WorkflowRouter.PREVIOUS_KEY, WorkflowRouter.EXIT_NAC);
    }
}
