/*
 * Shows the username recovered by a forgot-username lookup and offers two ways forward: sign in or
 * reset the password. The static factories put the response, and optionally the account lookup
 * info, into the argument Bundle, and onCreate reads them back into fields. onCreateView inflates
 * the layout and finds the views. Each onResume then injects dependencies, fills in the text, and
 * attaches listeners. Sign-in returns to SignInFragment and posts the username on the bus, while
 * reset-password moves on to InitiateOOBFragment carrying the account data.
 */
package com.galdavan.accountcenter.ui.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ForgotUserNameRetrieved;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.request.login.forgotusername.AccountLookupInfo;
import com.galdavan.accountcenter.network.model.response.login.ForgotUserNameResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;

@AnalyticsPage("NAC:Public:ForgotCredentials:UserNameConfirmation")
public class VerifyUsernameFragment extends ADSNACFragment {

    // BUNDLE KEYS
    protected static final String FORGOTUSERNAMERESPONSEKEY = "forgotusernamekey";
    /**
     * Used only by the two-argument factory, so a fragment built with the one-argument factory has
     * no value under this key.
     */
    protected static final String ACCOUNT_LOOKUP_INFO = "accountlookupinfo";

    // PROPERTIES
    private ForgotUserNameResponse forgotUserNameResponse;
    private TextViewHeadline headline;
    private TextView subheadline;
    private Context context;
    private ListRowView username;

    private ADSButtonStickyView signIn;

    private ADSTextViewLink resetPasswordLink;

    /**
     * Stays null when the single-argument factory built this fragment, and is then passed on as
     * null by the reset-password link.
     */
    private AccountLookupInfo accountLookupInfo;

    /**
     * Stores only the response, which is enough for showing the username and signing in.
     */
    public static VerifyUsernameFragment newInstance(ForgotUserNameResponse forgotUserNameResponse) {
        VerifyUsernameFragment fragment = new VerifyUsernameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FORGOTUSERNAMERESPONSEKEY, forgotUserNameResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Construct with AccountLookupInfo object
    public static VerifyUsernameFragment newInstance(ForgotUserNameResponse forgotUserNameResponse,
                                                     AccountLookupInfo accountLookupInfo) {
        VerifyUsernameFragment fragment = new VerifyUsernameFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FORGOTUSERNAMERESPONSEKEY, forgotUserNameResponse);

        // Add AccountLookupInfo object to bundle
        bundle.putSerializable(ACCOUNT_LOOKUP_INFO, accountLookupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read arguments
        Bundle bundle = this.getArguments();
        // If no arguments were set, both fields keep their null defaults.
        if (bundle != null) {
            forgotUserNameResponse = (ForgotUserNameResponse) bundle
                    .getSerializable(FORGOTUSERNAMERESPONSEKEY);

            // Grab AccountLookupInfo object from bundle
            accountLookupInfo = (AccountLookupInfo) bundle.getSerializable(ACCOUNT_LOOKUP_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The application context is kept so that setContent can look up the action bar title
        // string after the view is built.
        context = this.getActivity().getApplicationContext();
        // The view field is not declared in this class, so it is written here for the superclass
        // and also returned to the framework.
        view = inflater.inflate(R.layout.ads_fragment_verify_username, container, false);

        // SETUP VIEWS
        username = (ListRowView) view.findViewById(R.id.adsnac_verifyusername_lrv_username);
        headline = (TextViewHeadline) view.findViewById(R.id.adsnac_verifyusername_tv_headline);
        subheadline = (TextView) view.findViewById(R.id.adsnac_verifyusername_tv_subheadline);
        signIn = (ADSButtonStickyView) view.findViewById(R.id.adsnac_verifyusername_bt_continue);
        resetPasswordLink = (ADSTextViewLink) view.findViewById(R.id.adsnac_verifyusername_tvl_resetpassword);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Injection runs before the calls below, which use configMapper, mAnalytics, plugin and
        // bus. None of these is declared in this class.
        Injector.inject(this);
        // These calls run on every resume, so the content and listeners are applied again when the
        // user returns to this screen.
        setContent();
        setConfiguration();
        setClickListeners();
        mAnalytics.trackAction("nac.forgotCredentialsUserName",
                "NAC:Public:ForgotCredentials:UserNameConfirmation");
    }

    private void setContent() {
        // SHOW ACTION BAR
        showActionBar();
        setActionBarTransparent(false);
        setActionBarTitle(context.getString(R.string.adsnac_forgot_username_title));

        // SET CONTENT
        username.setValueForUsername(forgotUserNameResponse.getResponse().getAccount()
                .getWebUser().getUsername());
        // The headline, subheadline and button label come from configMapper keys rather than
        // string resources, so the wording can change through configuration.
        headline.setText(configMapper.get("usernameBodyTitle").toString());
        subheadline.setText(configMapper.get("usernameBodyCopy").toString());
        signIn.setLabel(configMapper.get("usernameSignInNowButtonText").toString());

    }

    /**
     * Only delegates to the superclass and adds nothing of its own.
     */
    @Override
    protected void setConfiguration() {
        super.setConfiguration();
    }

    // SETUP LISTENERS
    private void setClickListeners() {

        // REMOVE RIGHT LISTENER
        setRightListener(null);

        // ACTION BAR BACK
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation targets SignInFragment by its simple class name, not just the
                // previous screen.
                plugin.getFragmentController().back(SignInFragment.class.getSimpleName());
            }
        }, true);

        // SIGN IN NOW LISTENER
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.Submit", "Sign in now");
                mAnalytics.trackAction("nac.buttonClick",
                        "NAC:Public:ForgotCredentials:UserNameConfirmation:SignInNow");
                // The session warning handler is stopped before leaving. Navigation back to
                // sign-in happens before the event is posted, and the event carries the same
                // username shown in the row.
                plugin.stopSessionWarningHandler();
                plugin.getFragmentController().back(SignInFragment.class.getSimpleName());
                bus.post(new ForgotUserNameRetrieved(forgotUserNameResponse.getResponse()
                        .getAccount().getWebUser().getUsername()));
            }
        });

        // RESET LINK LISTENER
        resetPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.ResetPassword");
                mAnalytics.trackAction("nac.buttonClick",
                        "NAC:Public:ForgotCredentials:UserNameConfirmation:ResetPassword");
                // The lookup info, the account, the username, ResetPasswordFragment's simple name,
                // two false flags and a help-section title from configMapper are passed on, and
                // the screen slides in horizontally.
                plugin.getFragmentController().changeFragments(
                        InitiateOOBFragment.newInstance(
                                accountLookupInfo,
                                forgotUserNameResponse.getResponse().getAccount(),
                                forgotUserNameResponse.getResponse().getAccount().getWebUser()
                                        .getUsername(),
                                ResetPasswordFragment.class.getSimpleName(),
                                false,
                                configMapper.get(
                                        "signInHelpSectionTitle")
                                        .toString(), false), TransitionType.SLIDE_HORIZONTAL);
            }
        });
    }

}
