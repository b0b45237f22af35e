/*
 * Contract every router destination implements: a presenter that shows the route, an analytics
 * name and a feature switch.
 */
package com.galdavan.accountcenter.ui;

/**
 * A destination of the WorkflowRouter. The router builds a workflow from its WorkflowRegistry
 * class with the no-argument constructor and hands the route request to its presenter.
 */
public interface Workflow {

    WorkflowPresenter getPresenter();

    /**
     * The analytics name of the flow.
     */
    String getOmnitureKey();

    boolean isFeatureEnabled();
}
