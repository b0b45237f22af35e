/*
 * One-method callback; every field of an implementation must also be serializable, or serializing
 * it throws NotSerializableException.
 */
package com.galdavan.accountcenter.bus.interfaces;

import java.io.Serializable;
import java.util.Date;

/**
 * Receives the date picked on the scrolling calendar, or null when it was cleared. Serializable
 * so it can travel as a route property.
 */
public interface CalendarSelectedDateCallBack extends Serializable {

    void OnDateSelected(Date date);
}
