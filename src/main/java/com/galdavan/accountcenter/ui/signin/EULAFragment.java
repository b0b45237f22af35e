/*
 * Shows the terms-and-conditions agreement through the shared agreement screen and takes its page
 * URL and title from the config map. It reports the user's accept or decline choice to a callback
 * that the factory stores in a field. Because the callback is not saved in the fragment arguments,
 * an instance built any other way has a null callback, and both choices then do nothing.
 */
package com.galdavan.accountcenter.ui.signin;

import android.os.Bundle;

import com.galdavan.accountcenter.ui.common.BaseAgreementFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;

@AnalyticsPage(value = "NAC:Secure:TermsAndConditions")
public class EULAFragment extends BaseAgreementFragment {

    /**
     * Receives the user's choice from onAgreementAccepted and onAgreementDeclined.
     */
    public interface AgreementAcknowledgementCallback {
        void onAccept();
        void onDecline();
    }

    private AgreementAcknowledgementCallback agreementAcknowledgementCallback;

    /**
     * Use this factory rather than the constructor, because it is the only place the callback gets
     * set.
     */
    public static EULAFragment newInstance(final AgreementAcknowledgementCallback agreementAcknowledgementCallback) {
        final EULAFragment eulaFragment = new EULAFragment();
        eulaFragment.setAgreementAcknowledgementCallback(agreementAcknowledgementCallback);
        return eulaFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the email button is hidden once the base fragment has
        // finished its own setup.
        hideEmailButton();
    }

    private void setAgreementAcknowledgementCallback(final AgreementAcknowledgementCallback agreementAcknowledgementCallback) {
        this.agreementAcknowledgementCallback = agreementAcknowledgementCallback;
    }

    @Override
    protected String fetchAgreementUrl() {
        // Throws NullPointerException if the config map has no "eulaUrl" entry, because toString
        // is called on the lookup result directly.
        return configMapper.get("eulaUrl").toString();
    }

    @Override
    protected String fetchAgreementTitle() {
        return configMapper.get("eulaTitle").toString();
    }

    @Override
    protected void onAgreementAccepted() {
        // Does nothing if the callback was never set.
        if (agreementAcknowledgementCallback != null) {
            agreementAcknowledgementCallback.onAccept();
        }
    }

    @Override
    protected void onAgreementDeclined() {
        if (agreementAcknowledgementCallback != null) {
            agreementAcknowledgementCallback.onDecline();
        }
    }

    @Override
    public boolean shouldAllowPrompt() {
        return false;
    }
}
