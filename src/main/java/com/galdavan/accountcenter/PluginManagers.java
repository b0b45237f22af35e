/*
 * Makes the injection graph build seven managers at start-up by declaring them as injected fields
 * and injecting this object in its constructor. Nothing in this class reads the fields, so its job
 * is to create the managers and keep them referenced while this object lives.
 */
package com.galdavan.accountcenter;

import ads.javax.inject.Inject;

import com.galdavan.accountcenter.accountactivity.StatementsManager;
import com.galdavan.accountcenter.accountactivity.TransactionsManager;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.rewards.RewardsTransactionManager;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;

/**
 * Holds the managers that must exist from the start: injecting this object creates each of them,
 * and each registers itself on the bus as it is built.
 */
public class PluginManagers {

    @Inject
    RewardsTransactionManager rewardsTransactionManger;
    @Inject
    ConfigurationManager configurationManager;
    @Inject
    UserConfigurationManager userConfigurationManager;
    @Inject
    RewardsCertificatesManager rewardsCertificatesManager;
    @Inject
    BarcodeManager barcodeManager;
    @Inject
    TransactionsManager transactionsManager;
    @Inject
    StatementsManager statementsManager;

    /**
     * The module builds this object itself, so it injects its own fields here.
     */
    public PluginManagers() {
        // Every field is filled before the constructor returns, so calling new is enough to obtain
        // the managers.
        Injector.inject(this);
    }
}
