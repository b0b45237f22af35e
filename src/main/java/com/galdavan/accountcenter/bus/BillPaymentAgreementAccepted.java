/*
 * Event object with one flag saying whether the back button should be hidden; the setter lets a
 * holder change the flag after construction.
 */
package com.galdavan.accountcenter.bus;

public class BillPaymentAgreementAccepted {

    private boolean hideBackButton = false;

    public BillPaymentAgreementAccepted(boolean hideBackButton) {
        this.hideBackButton = hideBackButton;
    }

    public boolean isHideBackButton() {
        return hideBackButton;
    }

    public void setHideBackButton(boolean hideBackButton) {
        this.hideBackButton = hideBackButton;
    }
}
