package com.galdavan.accountcenter.bus;

/**
 * Bus event asking the sign-in screen to show the PIN pad, or to hide it.
 */
public class TriggerPinPadEvent {

    private final boolean showPinPad;

    public TriggerPinPadEvent(boolean showPinPad) {
        this.showPinPad = showPinPad;
    }

    public boolean isShowPinPad() {
        return showPinPad;
    }
}
