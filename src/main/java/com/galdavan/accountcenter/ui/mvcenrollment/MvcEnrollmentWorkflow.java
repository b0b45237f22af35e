/*
 * Routes the user into digital card enrollment once authenticated, picking a routing command from
 * the request's properties. A registration route goes to RegistrationCommand; any other goes to
 * DefaultCommand together with the previous workflow.
 */
package com.galdavan.accountcenter.ui.mvcenrollment;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.ui.SecureWorkflow;

/**
 * Digital card enrollment. The route carries the final destination (DESTINATION_KEY) and the
 * workflow that sent the user here (PREVIOUS_WORKFLOW); a route from registration is marked with
 * MVC_REGISTRATION_FLAG. The routing commands decide between the enrollment screen and going on.
 */
public class MvcEnrollmentWorkflow extends SecureWorkflow {

    public MvcEnrollmentWorkflow() {
        // Injection in the constructor fills plugin and bus, which are handed to the routing
        // commands.
        Injector.inject(this);
    }

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        RouteChangeRequest finalDestination = request.getProperty(WorkflowRouter.DESTINATION_KEY);
        if (finalDestination == null) {
            // For example, a request carrying only a transition type continues to SECURE_HOME with
            // that same transition.
            finalDestination = new RouteChangeRequest(WorkflowRegistry.SECURE_HOME, request.getTransitionType());
        }
        if (request.getPropertyOrDefault("MVC_REGISTRATION_FLAG", false)) {
            new MVCEnrollmentRoutingCommands.RegistrationCommand(plugin, bus, finalDestination).route();
        } else {
            // May be null when the route does not carry it; it is passed on as is.
            WorkflowRegistry previousWorkflow = request.getProperty("PREVIOUS_WORKFLOW");
            new MVCEnrollmentRoutingCommands.DefaultCommand(plugin, bus, finalDestination, previousWorkflow).route();
        }
    }

    @Override
    public String getOmnitureKey() {
        return "MVCEnrollment";
    }
}
