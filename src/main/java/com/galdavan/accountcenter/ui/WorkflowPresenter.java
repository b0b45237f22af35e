/*
 * Single-method contract; the request carries the target together with its transition type and
 * properties.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.bus.RouteChangeRequest;

/**
 * Shows the screen a route request asks for.
 */
public interface WorkflowPresenter {

    void present(RouteChangeRequest request);
}
