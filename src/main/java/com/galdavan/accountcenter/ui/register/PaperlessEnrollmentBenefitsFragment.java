/*
 * Shows the paperless statements offer that follows a successful registration and sends the user
 * onward. The registration's destination arrives as a serialized argument, is read back in
 * onCreate, and is passed unchanged to whichever button the user presses. "Sign up" hands it to
 * the agreement screen so the flow can still end there later. "Not now" hands it to
 * RegistrationCreateAccountFragment.goToDestination, which uses SECURE_HOME when it is null. All
 * visible text comes from the configuration mapper when the view is built, and the action bar is
 * set up again on every resume.
 */
package com.galdavan.accountcenter.ui.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;

/**
 * Offered after registration: paperless statements. "Sign up" opens the paperless agreement,
 * "Not now" goes straight on to the registration's destination.
 */
@AnalyticsPage(value = "NAC:Public:SignUp:PaperlessEnrollment")
public class PaperlessEnrollmentBenefitsFragment extends ADSNACFragment {

    /**
     * Bundle key under which newInstance stores the destination and onCreate reads it back.
     */
    private static final String DESTINATION_KEY = "DESTINATION_KEY";

    /**
     * Where the flow ends. It stays null when no arguments were set, and goToDestination then
     * routes to SECURE_HOME.
     */
    private WorkflowRegistry destination;

    private ADSImageView banner;
    private TextViewHeadline title;
    private TextViewBody bodyContent;
    private ADSButtonStickyView signUpButton;
    private ADSButtonStickyView notNowButton;

    /**
     * Use this factory instead of the constructor. Arguments survive fragment re-creation, so the
     * destination is kept when the system rebuilds the fragment.
     */
    public static PaperlessEnrollmentBenefitsFragment newInstance(WorkflowRegistry destination) {
        PaperlessEnrollmentBenefitsFragment fragment = new PaperlessEnrollmentBenefitsFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated layout goes into the inherited view field, which is also what this method
        // returns.
        view = inflater.inflate(R.layout.ads_fragment_paperless_enrollment_benefits, container, false);

        banner = (ADSImageView) view.findViewById(R.id.adsnac_paperless_benefits_iv_banner);
        title = (TextViewHeadline) view.findViewById(R.id.adsnac_paperless_benefits_tv_title);
        bodyContent = (TextViewBody) view.findViewById(R.id.adsnac_paperless_benefits_tv_body);
        signUpButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_paperless_benefits_bt_signup);
        notNowButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_paperless_benefits_bt_notnow);
        // Marks the decline button as the secondary action before configuration gives it its
        // label.
        notNowButton.setSecondary(true);

        // The views must be found before these two calls, because both use the fields bound above.
        setConfiguration();
        setClickListeners();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTransparent(false);
        // Uses the same configuration key as the headline, so the action bar and the title show
        // the same text. A missing key gives an empty title.
        setActionBarTitle(configMapper.get("paperlessSectionTitle").toString(""));
        // The user is already registered; there is no way back into the registration form.
        setLeftListener(null, false);
        setRightListener(null);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        // The image is loaded once the view is attached.
        if (configMapper.has("paperlessEnrollmentBanner")) {
            // An override for the image content key is set only when the configuration has a
            // banner entry. Without one, the banner keeps what its layout declares.
            banner.getParentOverrides().put(R.styleable.ADSImageView_imageURLContentKey,
                    configMapper.get("paperlessEnrollmentBanner").toString());
        }
        title.setText(configMapper.get("paperlessSectionTitle").toString(""));
        bodyContent.setText(configMapper.get("paperlessEnrollmentBodyContent").toString(""));
        // The empty default is applied before upper-casing, so a missing key gives an empty label
        // instead of failing.
        signUpButton.setLabel(configMapper.get("paperlessEnrollmentSignupButtonText").toString("").toUpperCase());
        notNowButton.setLabel(configMapper.get("paperlessEnrollmentNotnowButtonText").toString("").toUpperCase());
    }

    private void setClickListeners() {
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is tracked before the fragment is replaced, so the event is sent on
                // every tap.
                mAnalytics.trackAction("nac.buttonClick", "NAC:SignUp:Paperless:SignUp");
                // The agreement screen receives the same destination, so the flow still ends where
                // registration was headed.
                plugin.getFragmentController().changeFragments(PaperlessEnrollmentAgreement.newInstance(destination),
                        TransitionType.SLIDE_HORIZONTAL);
            }
        });
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:SignUp:Paperless:NotNow");
                // Follows the same routing rule as the registration screen: a null destination
                // becomes SECURE_HOME, and the route is marked as leaving this flow.
                RegistrationCreateAccountFragment.goToDestination(bus, destination);
            }
        });
    }
}
