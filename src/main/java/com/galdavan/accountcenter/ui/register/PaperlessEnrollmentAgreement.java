/*
 * Fills the inherited agreement screen with the paperless texts and supplies what happens on
 * accept, decline and email. Accepting blocks the screen and posts an enrollment request. The
 * response unblocks and continues to the stored destination, while an error unblocks, marks itself
 * handled and keeps the user on the agreement. Declining continues straight away with no request,
 * and email results go to the inherited send handlers.
 */
package com.galdavan.accountcenter.ui.register;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;

import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.EnrollmentType;
import com.galdavan.accountcenter.network.model.request.login.registerpaperless.RegisterPaperlessRequest;
import com.galdavan.accountcenter.network.model.request.sendagreement.SendAgreementRequest;
import com.galdavan.accountcenter.network.model.response.error.RegisterPaperlessError;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;
import com.galdavan.accountcenter.network.model.response.login.RegisterPaperlessResponse;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;
import com.galdavan.accountcenter.ui.common.BaseAgreementFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.Utility;

/**
 * The paperless (online communications) agreement. Accepting enrolls the account in paperless
 * statements; declining skips it. Either way the registration then goes on to its destination.
 */
@AnalyticsPage(value = "NAC:Public:SignUp:PaperlessAgreement")
public class PaperlessEnrollmentAgreement extends BaseAgreementFragment {

    private static final String DESTINATION_KEY = "DESTINATION_KEY";

    /**
     * Read from the arguments in onCreate; it stays null if the fragment was created without them,
     * and is passed on as is.
     */
    private WorkflowRegistry destination;

    public static PaperlessEnrollmentAgreement newInstance(WorkflowRegistry destination) {
        PaperlessEnrollmentAgreement fragment = new PaperlessEnrollmentAgreement();
        Bundle args = new Bundle();
        args.putSerializable(DESTINATION_KEY, destination);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            destination = (WorkflowRegistry) getArguments().getSerializable(DESTINATION_KEY);
        }
    }

    @Override
    protected String fetchAgreementUrl() {
        return configMapper.get("onlineCommAgreeUrl").toString();
    }

    @Override
    protected String fetchAgreementTitle() {
        return configMapper.get("paperlessSectionTitle").toString("");
    }

    @Override
    protected String fetchAgreementEmailConfirmationMessage() {
        return configMapper.get("paperlessAgreementAcceptConfirmPopup").toString();
    }

    @Override
    protected void onAgreementAccepted() {
        // Stays blocked until onRegisterPaperlessResponse or onRegisterPaperlessError unblocks it.
        blockScreen();
        mAnalytics.trackAction("nac.Submit", "I ACCEPT PAPERLESS");
        // The request comes from the request factory and is set to ENROLLED; declining sends no
        // request at all.
        RegisterPaperlessRequest request = requestFactory.create(RegisterPaperlessRequest.class).initialize(EnrollmentType.ENROLLED);
        bus.post(request);
    }

    @Override
    protected void onAgreementDeclined() {
        mAnalytics.trackAction("nac.Cancel", "I do not Accept Paperless");
        // Declining leads to the same place as a successful enrollment, through
        // RegistrationCreateAccountFragment.goToDestination.
        RegistrationCreateAccountFragment.goToDestination(bus, destination);
    }

    @Override
    protected void onEmailClicked() {
        mAnalytics.trackAction("nac.Print", "Email");
        // Carries the app id, the session id from the application configuration, the agreement
        // title and the content from fetchContent.
        SendAgreementRequest sendAgreementRequest = requestFactory.create(SendAgreementRequest.class).initialize(Utility.getAppId(getActivity()),
                plugin.getApplicationConfiguration().getSessionId().getjSessionId(), fetchAgreementTitle(), fetchContent());
        bus.post(sendAgreementRequest);
    }

    @Override
    public boolean shouldAllowPrompt() {
        return false;
    }

    @Subscribe
    public void onRegisterPaperlessResponse(RegisterPaperlessResponse response) {
        unblockScreen();
        // The registration goes on only after a successful response; the response's content is not
        // read.
        RegistrationCreateAccountFragment.goToDestination(bus, destination);
    }

    @Subscribe
    public void onRegisterPaperlessError(RegisterPaperlessError error) {
        unblockScreen();
        // The agreement error is shown instead of navigating, so the user stays on this screen.
        error.setHandled();
        displayAgreementError();
    }

    @Subscribe
    public void onSendAgreementResponse(SendAgreementResponse response) {
        // Email results are left to the inherited handlers, for success and failure alike.
        sendAgreementSuccessHandler(response);
    }

    @Subscribe
    public void onSendAgreementError(SendAgreementError e) {
        sendAgreementFailureHandler(e);
    }
}
