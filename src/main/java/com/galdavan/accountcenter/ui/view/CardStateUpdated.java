/*
 * Mutable event holding one flag, which stays false until setShowingBack is called.
 */
package com.galdavan.accountcenter.ui.view;

/**
 * Bus event telling which side of the digital card is now shown.
 */
public class CardStateUpdated {

    private boolean showingBack;

    public boolean isShowingBack() {
        return showingBack;
    }

    public void setShowingBack(boolean showingBack) {
        this.showingBack = showingBack;
    }
}
