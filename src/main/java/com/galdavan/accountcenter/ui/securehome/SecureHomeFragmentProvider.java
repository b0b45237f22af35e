/*
 * Hands out the secure home fragment. The constructor injects the config mapper, and get always
 * returns a new tiled home, passing on only the animate flag.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * Builds the secure home. The screens that come back to the home (payments, credit limit
 * increase, digital card) return to the tiled home, so that is the one built here.
 */
public class SecureHomeFragmentProvider {

    @Inject ConfigMapper configMapper;

    public SecureHomeFragmentProvider() {
        // The module builds this provider itself, so its members are injected here.
        Injector.inject(this);
    }

    public SecureHomeBase get(boolean showDigitalCard, boolean animate) {
        return TiledSecureHomeFragment.newInstance(animate);
    }
}
