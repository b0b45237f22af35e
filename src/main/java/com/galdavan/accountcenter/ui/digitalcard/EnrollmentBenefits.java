/*
 * Builds the digital-card enrollment screen, with its image, headline, body and buttons taken from
 * config. "Enroll" blocks the screen and posts an enrollment request on the bus. The matching
 * response or service error arrives through the bus subscriptions, which unblock the screen. A
 * response stores the account's mobile data and leaves, while an error shows an alert and keeps
 * the user here. "Not now" and the action bar's back button both leave without enrolling, and
 * subclasses can override these exits.
 */
package com.galdavan.accountcenter.ui.digitalcard;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.request.mobile.MobileEnrollmentRequest;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.error.MobileServiceError;
import com.galdavan.accountcenter.network.model.response.mobile.MobileData;
import com.galdavan.accountcenter.network.model.response.mobile.MobileEnrollmentResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Tells the user what the digital card offers and enrolls the account in it. Once enrolled (or on
 * "not now") the user returns to the secure home, which then shows the card.
 */
@AnalyticsPage(value = "NAC:Secure:DigitalCard:EnrollmentBenefits")
public class EnrollmentBenefits extends ADSNACFragment {

    protected ADSImageView banner;
    protected TextViewHeadline title;
    protected TextViewBody bodyContent;
    protected ADSButtonStickyView enrollButton;
    protected ADSButtonStickyView notNowButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_enrollment_benefits, container, false);

        banner = (ADSImageView) view.findViewById(R.id.adsnac_enrollment_benefits_iv_banner);
        title = (TextViewHeadline) view.findViewById(R.id.adsnac_enrollment_benefits_tv_title);
        bodyContent = (TextViewBody) view.findViewById(R.id.adsnac_enrollment_benefits_tv_body);
        enrollButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_enrollment_benefits_bt_enroll);
        notNowButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_enrollment_benefits_bt_notnow);
        // Styles "not now" as the secondary button.
        notNowButton.setSecondary(true);

        setConfiguration();

        enrollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.DigitalCard", "Enroll");
                enroll();
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.DigitalCard", "Not Now");
                onEnrollmentSkipped();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTransparent(false);
        // Uses the same config key as the headline, so the action bar and the screen show the same
        // title.
        setActionBarTitle(configMapper.get("enrollTitle").toString(""));
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is tracked and handled like "not now" only through onEnrollmentSkipped; it
                // sends no "Not Now" analytics event.
                onEnrollmentSkipped();
            }
        });
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        // The image is loaded once the view is attached.
        if (configMapper.has("enrollBanner")) {
            // Only a present key adds the override, so a missing key leaves the image view's own
            // setting in place.
            banner.getParentOverrides().put(R.styleable.ADSImageView_imageURLContentKey,
                    configMapper.get("enrollBanner").toString());
        }
        title.setText(configMapper.get("enrollTitle").toString(""));
        bodyContent.setText(configMapper.get("enrollBodyContent").toString(""));
        enrollButton.setLabel(configMapper.get("enrollButtonText").toString("").toUpperCase());
        notNowButton.setLabel(configMapper.get("linkAccountPromoNotNow").toString(getString(R.string.adsnac_not_now)).toUpperCase());
    }

    /**
     * The terms are agreed by enrolling; the account is named by its URL name.
     */
    protected void enroll() {
        Account account = plugin.getAccount();
        // The id is null when there is no account or no account handle, and the request is still
        // sent with it.
        String accountId = account != null && account.getAccountHandle() != null ? account.getAccountHandle().getAccountUrlName() : null;
        // The screen stays blocked until the response or error handler unblocks it.
        blockScreen();
        MobileEnrollmentRequest request = requestFactory.create(MobileEnrollmentRequest.class).initialize(null, true, accountId, null);
        bus.post(request);
    }

    /**
     * Both handlers are reached only through the bus, so they run only while this fragment is
     * subscribed.
     */
    @Subscribe
    public void onMobileEnrollmentResponse(MobileEnrollmentResponse response) {
        handleEnrollmentResponse(response);
    }

    @Subscribe
    public void onMobileEnrollmentError(MobileServiceError error) {
        handleEnrollmentError(error);
    }

    /**
     * The account keeps the mobile data the service sends back; without it the account is marked
     * enrolled.
     */
    protected void handleEnrollmentResponse(MobileEnrollmentResponse response) {
        unblockScreen();
        Account account = plugin.getAccount();
        if (account != null) {
            // The service's mobile data wins when present.
            MobileData mobileData = response.getResponse() != null ? response.getResponse().getMobileData() : null;
            if (mobileData == null) {
                // Otherwise the existing data, or new data when there is none, is marked enrolled,
                // so the account always ends up enrolled after a response.
                mobileData = account.getMobileData() != null ? account.getMobileData() : new MobileData();
                mobileData.setEnrolled(true);
            }
            account.setMobileData(mobileData);
        }
        mAnalytics.trackAction("nac.DigitalCard", "Enrolled");
        onEnrolled();
    }

    protected void handleEnrollmentError(MobileServiceError error) {
        unblockScreen();
        // Marks the error as handled here, since this screen shows the alert itself.
        error.setHandled();
        // The message falls back from "enrollmentFailureText" to "globalGenericError" and then to
        // an empty string. The dialog is kept in Utility.lastAlertDialog.
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(),
                configMapper.get("errorAlertTitle").toString(""),
                configMapper.get("enrollmentFailureText").toString(configMapper.get("globalGenericError").toString("")),
                configMapper.get("errorGlobalCloseButtonLabel").toString(getString(R.string.ok)), null, getLastScreen());
    }

    /**
     * Protected exits that subclasses can override to go somewhere other than back.
     */
    protected void onEnrolled() {
        goBack();
    }

    protected void onEnrollmentSkipped() {
        goBack();
    }
}
