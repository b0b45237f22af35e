/*
 * Secure workflow for the digital card, enabled only when the showMvcDigitalCard config value is
 * true. After authentication its presenter, a variant of the secure home presenter, passes the
 * route to HandleNewSecureHomeCommand, which sends it on to the mobile virtual card workflow.
 */
package com.galdavan.accountcenter.ui.digitalcard;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.securehome.SecureHomeWorkflow;

public class DigitalCardWorkflow extends SecureWorkflow {

    public DigitalCardWorkflow() {
        // Injecting here fills inherited fields such as configMapper, which isFeatureEnabled
        // reads.
        Injector.inject(this);
    }

    @Override
    public boolean isFeatureEnabled() {
        return configMapper.get("showMvcDigitalCard").toBoolean();
    }

    @Override
    protected void afterAuthentication(final RouteChangeRequest route) {

        new DigitalCardWorkflow.DigitalCardWorkflowPresenter().present(route);

    }

    @Override
    public String getOmnitureKey() {
        return "DigitalCard";
    }

    public static class DigitalCardWorkflowPresenter extends SecureHomeWorkflow.SecureHomeWorkflowPresenter {

        @Override
        public void present(final RouteChangeRequest route) {
           startWorkflow(route);
        }

        private void startWorkflow(final RouteChangeRequest route) {

                // plugin and bus are inherited from SecureHomeWorkflowPresenter.
                new DigitalCardRoutingCommands.HandleNewSecureHomeCommand(plugin, bus, route).route();

        }

        /**
         * The secure home presenter's check is overridden to answer true unconditionally.
         */
        @Override
        protected boolean shouldShowDigitalCard() {
            return true;
        }
    }

}
