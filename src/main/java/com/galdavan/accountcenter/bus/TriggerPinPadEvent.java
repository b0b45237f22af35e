/*
 * Holds no state; the showPinPad argument is not stored anywhere.
 */
package com.galdavan.accountcenter.bus;

/**
 * Bus event asking for the PIN pad to be shown, or hidden; nothing subscribes to it.
 */
public class TriggerPinPadEvent {

    public TriggerPinPadEvent(boolean showPinPad) {
    }
}
