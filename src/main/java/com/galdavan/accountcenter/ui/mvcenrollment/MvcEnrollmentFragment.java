/*
 * Enrollment screen that remembers where the user was heading: the final route is stored in the
 * fragment's arguments, read back in onCreate and used once enrollment ends either way. The bus
 * handlers pass enrollment results to the inherited handling methods, and both outcomes end in
 * continueToFinalDestination.
 */
package com.galdavan.accountcenter.ui.mvcenrollment;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;

import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.network.model.response.error.MobileServiceError;
import com.galdavan.accountcenter.network.model.response.mobile.MobileEnrollmentResponse;
import com.galdavan.accountcenter.ui.digitalcard.EnrollmentBenefits;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;

/**
 * Digital card enrollment on the way to another screen (the card itself, or the link success
 * screen). Enrolling or skipping both continue to that final destination, whose workflow then
 * decides what an unenrolled user sees.
 */
@AnalyticsPage(value = "NAC:Secure:DigitalCard:Enrollment")
public class MvcEnrollmentFragment extends EnrollmentBenefits {

    private static final String FINAL_DESTINATION_KEY = "FINAL_DESTINATION_KEY";

    private RouteChangeRequest finalDestination;

    public static MvcEnrollmentFragment newInstance(RouteChangeRequest finalDestination) {
        MvcEnrollmentFragment fragment = new MvcEnrollmentFragment();
        Bundle args = new Bundle();
        // A serializable route in the arguments survives fragment recreation.
        args.putSerializable(FINAL_DESTINATION_KEY, finalDestination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            finalDestination = (RouteChangeRequest) getArguments().getSerializable(FINAL_DESTINATION_KEY);
        }
    }

    // The bus only finds the subscribers a class declares itself, so they are declared here again.

    @Override
    @Subscribe
    public void onMobileEnrollmentResponse(MobileEnrollmentResponse response) {
        handleEnrollmentResponse(response);
    }

    @Override
    @Subscribe
    public void onMobileEnrollmentError(MobileServiceError error) {
        // Errors take the inherited path too; this class adds no handling of its own.
        handleEnrollmentError(error);
    }

    @Override
    protected void onEnrolled() {
        // Enrolling and skipping run the same continuation, so a change to where the user goes
        // belongs in continueToFinalDestination.
        continueToFinalDestination();
    }

    @Override
    protected void onEnrollmentSkipped() {
        continueToFinalDestination();
    }

    private void continueToFinalDestination() {
        if (finalDestination != null) {
            // The card's route goes back to the secure home where one is loaded, else out of NAC.
            new MVCEnrollmentRoutingCommands.FinalDestinationCommand(plugin, bus, finalDestination).route();
        } else {
            // Without a stored route, for example when the fragment was created without arguments,
            // the screen goes back to whatever was before it.
            goBack();
        }
    }
}
