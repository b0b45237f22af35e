/*
 * Contract the container fragment uses to read and set the home's offline state, open the digital
 * card, and get the running small device animation.
 */
package com.galdavan.accountcenter.ui.securehome;

import com.galdavan.accountcenter.ui.animation.SmallDeviceAnimation;

/**
 * The secure home screen as the container fragment sees it.
 */
public interface SecureHome {

    Boolean isOffline();

    void setOffline(Boolean offline);

    void showDigitalCard();

    /**
     * @return the small device animation, or null when none runs
     */
    SmallDeviceAnimation getSda();
}
