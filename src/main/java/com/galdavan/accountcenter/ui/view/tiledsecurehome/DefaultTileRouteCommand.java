/*
 * Tile command that uses only the bus: execute posts a RouteChangeRequest for the destination
 * given at construction, with a horizontal slide, and whatever handles that request on the bus
 * performs the move.
 */
package com.galdavan.accountcenter.ui.view.tiledsecurehome;

import ads.com.squareup.otto.Bus;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;

/**
 * TileClickCommand that changes the view to the given destination.
 */
public class DefaultTileRouteCommand implements TileClickCommand {

    private WorkflowRegistry destination;

    public DefaultTileRouteCommand(WorkflowRegistry destination) {
        this.destination = destination;
    }

    @Override
    public void execute(ADSNACPlugin plugin, Bus bus, ConfigMapper configModel) {
        bus.post(new RouteChangeRequest(destination, TransitionType.SLIDE_HORIZONTAL));
    }
}
