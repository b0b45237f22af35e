/*
 * Secure-home step of the secure workflow: once authentication finishes, a new presenter handles
 * the route request. The presenter's constructor injects its fields. present then restarts any
 * secure home fragment already showing, picks the transition, and builds the fragment through
 * SecureHomeFragmentProvider. It registers the fragment with the container fragment and swaps it
 * in. The screen is blocked while the fragment is built and unblocked before the change.
 */
package com.galdavan.accountcenter.ui.securehome;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.RequestFactory;
import com.galdavan.accountcenter.network.model.request.mediation.Mediation;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.SecureWorkflow;
import com.galdavan.accountcenter.ui.WorkflowPresenter;
import com.galdavan.accountcenter.ui.register.RegistrationCreateAccountFragment;
import com.galdavan.accountcenter.ui.signin.ResetPasswordFragment;
import com.galdavan.accountcenter.utility.NetworkUtility;

public class SecureHomeWorkflow extends SecureWorkflow {

    @Override
    protected void afterAuthentication(RouteChangeRequest request) {
        // A new presenter per request, injected in its constructor.
        new SecureHomeWorkflowPresenter().present(request);
    }

    @Override
    public String getOmnitureKey() {
        return "SecureHome";
    }

    /**
     * Presents the SecureHome experience
     */
    public static class SecureHomeWorkflowPresenter implements WorkflowPresenter {

        @Inject protected SecureHomeFragmentProvider secureHomeFragmentProvider;
        @Inject protected Bus bus;
        @Inject protected ADSNACPlugin plugin;
        @Inject protected RequestFactory requestFactory;
        @Inject protected Mediation mediation;
        @Inject protected NetworkUtility networkUtility;
        @Inject protected ConfigMapper configMapper;

        /**
         * Cached by present; animatePresentationWithSlideHorizontal reads it, so it must be set
         * before that call.
         */
        private FragmentController fragmentController;

        public SecureHomeWorkflowPresenter() {
            // Fields must be filled before present, which relies on plugin and the provider.
            Injector.inject(this);
        }

        @Override
        public void present(RouteChangeRequest request) {

            fragmentController = plugin.getFragmentController();
            // if a secure home is already being presented, restart the fragment.
            if (fragmentController.getCurrentFragment() instanceof SecureHomeBase) {
                // Restarts the current secure home before the new one is built.
                fragmentController.restartFragment();
            }

            TransitionType transitionType = TransitionType.DEFAULT;
            // The property must be a Boolean, or the cast throws; it defaults to false when
            // absent.
            boolean animate = (Boolean) request.getPropertyOrDefault("animate", false);
            fragmentController.blockScreen();
            // Coming from reset password or account creation switches to a horizontal slide and
            // forces animate to false before the fragment is built.
            if(animatePresentationWithSlideHorizontal())
            {
                transitionType = TransitionType.SLIDE_HORIZONTAL ;
                animate = false;
            }

            SecureHomeBase f = initializeFragment(request, animate);
            plugin.getFragmentController().unblockScreen();
            plugin.getFragmentController().changeFragments(f, transitionType);
        }

        public SecureHomeBase initializeFragment(RouteChangeRequest request, boolean animate) {
            // The provider chooses the fragment from the digital-card flag and the animate flag.
            SecureHomeBase fragment = secureHomeFragmentProvider.get(shouldShowDigitalCard(), animate);
            // Offline defaults to false when the request lacks the property.
            fragment.setOffline((Boolean)request.getPropertyOrDefault("offline", false));
            plugin.getFragmentController().getContainerFragment().setSecureHomeFragment(fragment);
            return fragment;
        }

        private boolean animatePresentationWithSlideHorizontal() {
            return fragmentController.containsFragment(ResetPasswordFragment.class.getSimpleName())
                    || fragmentController.containsFragment(RegistrationCreateAccountFragment.class.getSimpleName());
        }

        /**
         * Method to overwrite for sub clases to decide whether or not to show the digital value card
         *
         * @return <b>true</b> if the digital value card should be shown (default false)
         */
        protected boolean shouldShowDigitalCard() {
            // Subclasses override this to show the digital card; the base presenter never does.
            return false;
        }
    }
}
