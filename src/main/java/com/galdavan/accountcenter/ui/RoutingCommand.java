/*
 * Single-method command; route carries out the chosen decision and returns nothing.
 */
package com.galdavan.accountcenter.ui;

/**
 * One routing decision of a workflow, run once its command has been chosen.
 */
public interface RoutingCommand {

    void route();
}
