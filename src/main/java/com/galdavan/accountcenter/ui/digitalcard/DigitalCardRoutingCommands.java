/*
 * Routing commands for the digital card workflow. HandleNewSecureHomeCommand, the entry point
 * visible to the package, hands its plugin, bus and request to a private RouteToMVCCommand. That
 * command rebuilds the request for the mobile virtual card workflow and posts the rebuilt request
 * on the bus.
 */
package com.galdavan.accountcenter.ui.digitalcard;

import ads.com.squareup.otto.Bus;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.ui.RoutingCommand;

class DigitalCardRoutingCommands {

    private static class RouteToMVCCommand implements RoutingCommand {

        private ADSNACPlugin plugin;

        private Bus bus;

        private RouteChangeRequest request;

        RouteToMVCCommand(ADSNACPlugin plugin, Bus bus, RouteChangeRequest request) {
            this.plugin = plugin;
            this.bus = bus;
            this.request = request;
        }

        @Override
        public void route() {
            routeToMVC(bus, request);
        }

        /**
         * Reads the bus and request from its arguments, not from the fields; route() passes the
         * fields, so in that path the two are the same.
         */
        void routeToMVC(Bus bus, RouteChangeRequest request) {
            // Only the destination changes: the transition type and custom data are copied, so
            // data the caller attached still reaches the virtual card workflow.
            final RouteChangeRequest newRequest = new RouteChangeRequest(WorkflowRegistry.MOBILE_VIRTUAL_CARD, request.getTransitionType(), request.getCustomData());
            // Leaving the card should exit NAC when the plugin was opened directly on it
            if (plugin.getInitialRoute() == WorkflowRegistry.DIGITAL_CARD) {
                newRequest.withPreviousAsExitNAC();
            }
            bus.post(newRequest);
        }

    }

    static class HandleNewSecureHomeCommand implements RoutingCommand {

        private final ADSNACPlugin plugin;

        private final Bus bus;

        private final RouteChangeRequest request;

        HandleNewSecureHomeCommand(ADSNACPlugin plugin, Bus bus, final RouteChangeRequest routeChangeRequest) {
            this.plugin = plugin;
            this.bus = bus;
            this.request = routeChangeRequest;
        }

        @Override
        public void route() {
            // A new RouteToMVCCommand is built on every call, so every secure home request handled
            // here is redirected to the virtual card workflow.
            new RouteToMVCCommand(plugin, bus, request).route();
        }

    }
}
