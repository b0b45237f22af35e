/*
 * Base for payment workflows that checks the bill payment agreement before a subclass continues
 * through doNext.
 */
package com.galdavan.accountcenter.ui;

import com.galdavan.accountcenter.bus.BillPaymentAgreementAccepted;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.payments.BillPayAgreement;

public abstract class PaymentsWorkflow extends SecureWorkflow {

    protected abstract void doNext(boolean hideBackButton);


    public abstract void doNext(BillPaymentAgreementAccepted bp);

    /**
     * Both route flags default to false when the request lacks them. With no account, or with the
     * user flag isBPATermsAgreed false, the BillPayAgreement screen slides in vertically with both
     * flags; otherwise doNext receives only the hide-back-button flag.
     */
    public void checkForBillPaymentAgreement(RouteChangeRequest routeChangeRequest) {
        boolean shouldHideBackButton = (boolean) routeChangeRequest.getPropertyOrDefault("hideBackButton", false);
        if (plugin.getAccount() == null || plugin.getAccount().getBusinessRules().getUserFlags().getBoolean("isBPATermsAgreed") == false) {
            boolean shouldHideMakeAPaymentButton = (boolean) routeChangeRequest.getPropertyOrDefault("IsFromMakeAPayment", false);
            plugin.getFragmentController().changeFragments(BillPayAgreement.newInstance(shouldHideBackButton, shouldHideMakeAPaymentButton), TransitionType.SLIDE_VERTICAL);
        } else {
            doNext(shouldHideBackButton);
        }

    }

    @Override
    public String getOmnitureKey() {
        return "Payments";
    }
}
