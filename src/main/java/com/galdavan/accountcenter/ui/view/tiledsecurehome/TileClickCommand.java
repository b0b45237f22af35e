/*
 * Action run for a clicked tile; each implementation gets the plugin, the event bus and the
 * configuration mapper.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * What a secure home tile does when it is clicked.
 */
public interface TileClickCommand {

    void execute(ADSNACPlugin plugin, Bus bus, ConfigMapper configModel);
}
