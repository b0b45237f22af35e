/*
 * Decides where to go after MVC enrollment, based on plugin flags, the previous workflow and the
 * requested destination. It either shows the enrollment screen, sends the user to secure home with
 * a derogatory alert, or posts the original destination on the bus. RegistrationCommand and
 * DefaultCommand both fall back to FinalDestinationCommand, which tags mobile virtual card and
 * digital card destinations with the screen to return to. Shared static helpers inspect the
 * fragment controller and the destination. DerogatoryOnClickListener posts either the saved
 * destination or a dismissal when the alert is clicked.
 */
package com.galdavan.accountcenter.ui.mvcenrollment;

import ads.com.squareup.otto.Bus;

import android.content.DialogInterface;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.ui.RoutingCommand;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;

class MVCEnrollmentRoutingCommands {

    static class RegistrationCommand implements RoutingCommand {

        private ADSNACPlugin plugin;
        private final Bus bus;
        private final RouteChangeRequest finalDestination;

        RegistrationCommand(ADSNACPlugin plugin, Bus bus, RouteChangeRequest finalDestination) {
            this.plugin = plugin;
            this.bus = bus;
            this.finalDestination = finalDestination;
        }

        @Override
        public void route() {
            // The global enrollment switch is checked first; when it is off, the per-user check is
            // never reached.
            if (plugin.isCardEnrollmentEnabled()) {
                handleCardEnrollmentEnabled();
            } else {
                handleCardEnrollmentNotEnabled();
            }
        }

        private void handleCardEnrollmentNotEnabled() {
            // Only mobile virtual card and digital card destinations are redirected; any other
            // destination is posted unchanged.
            if (isRoutingToMvc(finalDestination)) {
                // Keeps the original transition type and custom data and swaps only the
                // destination to SECURE_HOME.
                RouteChangeRequest destination = new RouteChangeRequest(
                        WorkflowRegistry.SECURE_HOME,
                        finalDestination.getTransitionType(),
                        finalDestination.getCustomData());

                // The alert flag is set before the post, so it is already in place when the
                // request is dispatched.
                plugin.setShowMVCDerogatoryAlert(true);
                bus.post(destination);
            } else {
                new FinalDestinationCommand(plugin, bus, finalDestination).route();
            }
        }

        private void handleCardEnrollmentEnabled() {
            // Enrollment can be on globally while the user is not eligible; that case takes the
            // same path as enrollment being off.
            if (plugin.isCardEnabledForUser()) {
                displayMvcEnrollment(plugin, finalDestination);
            } else {
                handleCardEnrollmentNotEnabled();
            }
        }
    }

    static class DefaultCommand implements RoutingCommand {
        private final ADSNACPlugin plugin;
        private final Bus bus;
        private final RouteChangeRequest finalDestination;
        private final WorkflowRegistry previousWorkflow;

        DefaultCommand(ADSNACPlugin plugin, Bus bus, RouteChangeRequest finalDestination,
                       WorkflowRegistry previousWorkflow) {
            this.plugin = plugin;
            this.bus = bus;
            this.finalDestination = finalDestination;
            this.previousWorkflow = previousWorkflow;

        }

        @Override
        public void route() {
            // Only a request coming from MOBILE_VIRTUAL_CARD gets enrollment or alert handling;
            // any other previous workflow, including null, goes straight to the final destination.
            if (WorkflowRegistry.MOBILE_VIRTUAL_CARD == previousWorkflow) {
                if (plugin.isCardEnrollmentEnabled()) {
                    displayMvcEnrollment(plugin, finalDestination);
                } else {
                    if (isCurrentFragmentSecureHome(plugin)) {
                        // This branch runs only when secure home is current, so
                        // getDerogatoryClickListener returns null here.
                        plugin.displayDerogatoryAlert(getDerogatoryClickListener(plugin, bus, finalDestination));
                    } else {
                        //we need to launch a new workflow so we need to exit NAC
                        RouteChangeRequest destination = new RouteChangeRequest(
                                WorkflowRegistry.SECURE_HOME,
                                finalDestination.getTransitionType(),
                                finalDestination.getCustomData())
                                .withPreviousAsExitNAC();
                        // Unlike RegistrationCommand, this path marks the previous route as
                        // exiting NAC and clears the sign-in flag after posting.
                        plugin.setShowMVCDerogatoryAlert(true);
                        bus.post(destination);
                        plugin.setAuthenticatedThroughSignIn(false);
                    }
                }
            } else {
                new FinalDestinationCommand(plugin, bus, finalDestination).route();
            }
        }

        private DialogInterface.OnClickListener getDismissingClickListener() {
            // Built without a destination, so a click posts a DismissalRequest.
            return new DerogatoryOnClickListener(bus, plugin);
        }
    }

    static class FinalDestinationCommand implements RoutingCommand {
        private final ADSNACPlugin plugin;
        private final Bus bus;
        private final RouteChangeRequest finalDestination;

        FinalDestinationCommand(ADSNACPlugin plugin, Bus bus, RouteChangeRequest mvcResponseFinalDenstination) {
            this.plugin = plugin;
            this.bus = bus;
            this.finalDestination = mvcResponseFinalDenstination;
        }

        @Override
        public void route() {
            if (isRoutingToMvc(finalDestination)) {
                // The value is TiledSecureHomeFragment's simple name if that fragment is present,
                // otherwise EXIT_NAC.
                finalDestination.withProperty("PREVIOUS", getSecureHomeFragmentName());
            }
            bus.post(finalDestination);
        }

        private String getSecureHomeFragmentName() {
            // Checks by simple class name whether the fragment controller holds a
            // TiledSecureHomeFragment.
            return plugin.getFragmentController().containsFragment(TiledSecureHomeFragment.class.getSimpleName())
                    ? TiledSecureHomeFragment.class.getSimpleName()
                    : "EXIT_NAC";
        }
    }

    private static void displayMvcEnrollment(ADSNACPlugin plugin, RouteChangeRequest finalDestination) {
        // Swaps fragments directly and posts nothing on the bus; the destination travels inside
        // the new fragment.
        plugin.getFragmentController().changeFragments(MvcEnrollmentFragment.newInstance(finalDestination));
    }

    private static boolean isCurrentFragmentSecureHome(ADSNACPlugin plugin) {
        // A null current fragment gives false; the check compares simple class names, not the
        // classes themselves.
        return plugin.getFragmentController().getCurrentFragment() != null
                && TiledSecureHomeFragment.class.getSimpleName()
                .equals(plugin.getFragmentController().getCurrentFragment().getClass().getSimpleName());
    }

    private static DialogInterface.OnClickListener getDerogatoryClickListener(
            ADSNACPlugin plugin, Bus bus, RouteChangeRequest finalDestination) {

        // Returns null when secure home is current; otherwise the listener carries the
        // destination, so a click routes there instead of dismissing.
        return isCurrentFragmentSecureHome(plugin) ? null : new DerogatoryOnClickListener(bus, plugin, finalDestination);
    }

    private static boolean isRoutingToMvc(RouteChangeRequest finalDestination) {
        // Reference comparison against the two card workflows; any other destination returns
        // false.
        return WorkflowRegistry.MOBILE_VIRTUAL_CARD == finalDestination.getDestination()
                || WorkflowRegistry.DIGITAL_CARD == finalDestination.getDestination();
    }

    static class DerogatoryOnClickListener implements DialogInterface.OnClickListener {

        private Bus bus;
        private ADSNACPlugin plugin;
        private RouteChangeRequest finalDestination;

        public DerogatoryOnClickListener(Bus bus, ADSNACPlugin plugin) {
            this.bus = bus;
            this.plugin = plugin;
        }

        public DerogatoryOnClickListener(Bus bus, ADSNACPlugin plugin, RouteChangeRequest finalDestination) {
            this(bus, plugin);
            this.finalDestination = finalDestination;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Listeners built with the two-argument constructor have no destination and dismiss
            // the activity instead.
            if (finalDestination != null) {
                // Writes the exit flag into the request's own custom data map before posting that
                // same request.
                finalDestination.getCustomData().put("SHOULD_EXIT_NAC", true);
                bus.post(finalDestination);
            } else {
                bus.post(new DismissalRequest(plugin.getFragmentController().getActivity()));
            }
        }
    }
}
