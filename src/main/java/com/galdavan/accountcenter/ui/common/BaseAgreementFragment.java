/*
 * Shows an agreement document in a web view with accept and decline buttons, while subclasses
 * supply the URL, the title and what happens after each choice. onCreate builds every click
 * listener once, and onCreateView inflates the layout with both buttons disabled. Each onResume
 * reloads the page through WebViewLoader, styles the screen from configMapper and attaches the
 * listeners; a successful load stores the text and enables the buttons, and a failed load shows an
 * error dialog. onPause puts the screen back into its loading state. The sendAgreement handlers
 * show either an email confirmation or a generic error, depending on the response's return code.
 */
package com.galdavan.accountcenter.ui.common;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.error.SendAgreementError;
import com.galdavan.accountcenter.network.model.response.sendagreement.SendAgreementResponse;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.register.PaperlessEnrollmentAgreement;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Abstract base whose hooks default to no-ops; subclasses must supply the agreement URL and title.
 */
public abstract class BaseAgreementFragment extends ADSNACFragment {

    private RelativeLayout wrapper;
    private NestedScrollView scrollView;
    private ProgressBar progressBar;
    private ADSWebView webView;
    private ADSButtonStickyView accept;
    private ADSButtonStickyView doNotAccept;

    private View.OnClickListener acceptClickListener;
    private ActionBarView.LeftButtonOnClickListener declineClickListener;

    private DialogInterface.OnClickListener acceptDialogClickListener;
    private DialogInterface.OnClickListener declineDialogClickListener;

    private ActionBarView.LeftButtonOnClickListener backButtonClickListener;
    private View.OnClickListener emailClickListener;

    /**
     * Text handed back by the loader on success; fetchContent returns it, and it stays null until
     * the first successful load.
     */
    private String content;
    /**
     * Both flags start true, so onCreate builds the email and back listeners unless a hide method
     * is called first.
     */
    private boolean showEmailButton = true;
    private boolean showBackButton = true;
    /**
     * Set true in onResume and false in onPause; onAnimationEnded checks it so the action bar is
     * left alone once the fragment is paused.
     */
    private boolean isFragmentVisible = true;

    public WebViewLoader webViewLoader;

    /**
     * Only a return code equal to this string gets the email confirmation dialog in
     * sendAgreementSuccessHandler; any other code gets the generic error.
     */
    String mvcEnrollmentReturnCode = "19100";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listeners are created once per fragment instance and attached again on every resume.
        super.onCreate(savedInstanceState);
        webViewLoader = new WebViewLoader();
        setupButtonListeners();
        setupDialogListeners();
        setupActionBarListeners();
    }

    /**
     * Accept from the bottom button calls the hook at once, with no confirmation. Decline from the
     * bottom button only opens a confirmation dialog.
     */
    private void setupButtonListeners() {
        acceptClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:PaperlessTerms:IAccept");
                onAgreementAccepted();
            }
        };
        declineClickListener = new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View view) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:PaperlessTerms:IDoNotAccept");
                presentConfirmDeclineDialog();
            }
        };
    }

    /**
     * The decline dialog listener is also the OK action of the load-failure dialog, so dismissing
     * that error runs onAgreementDeclined.
     */
    private void setupDialogListeners() {
        acceptDialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAgreementAccepted();
                mAnalytics.trackAction("nac.buttonClick",
                    "NAC:SignUp:PaperlessAgreementPrompt:IAccept");
            }
        };

        declineDialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onAgreementDeclined();
                mAnalytics.trackAction("nac.buttonClick",
                    "NAC:SignUp:PaperlessAgreementPrompt:IDoNotAccept");
            }
        };
    }

    /**
     * Nothing is built for a hidden button, so setActionBar later passes null to the action bar
     * for it.
     */
    private void setupActionBarListeners() {
        if (showBackButton) {
            backButtonClickListener = new ActionBarView.LeftButtonOnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClicked();
                }
            };
        }
        if (showEmailButton) {
            emailClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmailClicked();
                }
            };
        }
    }

    /**
     * Clearing the listener makes the back button hidden whether this runs before or after
     * onCreate.
     */
    protected void hideBackButton() {
        showBackButton = false;
        backButtonClickListener = null;
    }

    protected void hideEmailButton() {
        showEmailButton = false;
        emailClickListener = null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        unblockScreen();

        view = inflater.inflate(R.layout.ads_fragment_enrollment_agreement,
            container, false);

        scrollView = (NestedScrollView) view.findViewById(R.id.adsnac_enrollmentagreement_sv_container);
        progressBar = (ProgressBar) view.findViewById(R.id.adsnac_eula_progress_bar);
        webView = (ADSWebView) view.findViewById(R.id.adsnac_enrollmentagreement_wv_content);

        // Only on API level 19 (KITKAT) does the web view drop its hardware or software layer.
        if(Build.VERSION.SDK_INT  == Build.VERSION_CODES.KITKAT) {
            Log.d("MYTAG", "Webview targeting Kitkat");
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        accept = (ADSButtonStickyView) view.findViewById(R.id.adsnac_enrollmentagreement_bt_accept);
        doNotAccept = (ADSButtonStickyView) view.findViewById(R.id.adsnac_enrollmentagreement_bt_donotaccept);
        if (doNotAccept != null) {
            doNotAccept.setSecondary(true);
        }

        // Gives the inner buttons fixed ids, independent of the sticky view wrappers around them.
        setUniqueIds();

        wrapper = (RelativeLayout) view.findViewById(R.id.adsnac_enrollmentagreement_rl_wrapper);

        // Both buttons stay disabled until pageLoaded, so no choice can be made on an agreement
        // that has not loaded.
        accept.setEnabled(false);
        doNotAccept.setEnabled(false);

        return view;
    }

    private void setUniqueIds() {
        accept.getButton().setId(R.id.agreement_accept_button);
        doNotAccept.getButton().setId(R.id.agreement_do_not_accept_button);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentVisible = true;
        // The page reloads on every resume, not just the first, because onPause hides the content
        // each time.
        setContent();
        setConfiguration();
        setClickListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Returns to the loading state, with the scroll view gone and the spinner showing, so the
        // next resume shows progress until the reload finishes.
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        accept.setEnabled(false);
        doNotAccept.setEnabled(false);
        plugin.getFragmentController().getContainerFragment().hideCardContainer();
        isFragmentVisible = false;
    }

    private void setContent() {
        // The callback sends success to pageLoaded and failure to the error dialog; neither one
        // re-enables the buttons on failure.
        webViewLoader.load(webView, fetchAgreementUrl(), new WebViewLoader.WebViewLoaderCallback() {
            @Override
            public void onSuccess(String content) {
                pageLoaded(content);
            }
            @Override
            public void onFailure() {
                showFailedToLoadUrlErrorDialog();
            }
        });
    }

    private void showFailedToLoadUrlErrorDialog() {
        String title = configMapper.get("errorAlertTitle").toString();
        String message = configMapper.get("agreementDownloadFailedErrorText").toString();
        String okLabel = configMapper.get("errorAlertOkAction").toString();
        // The dialog is kept in Utility.lastAlertDialog, and its OK button runs the decline flow
        // and logs the "IDoNotAccept" prompt event.
        Utility.lastAlertDialog =
            Utility.alertOneButtonTitle(getActivity(), title, message, okLabel, declineDialogClickListener, null);
    }

    // ABSTRACT
    abstract protected String fetchAgreementUrl();
    /**
     * Used as the action bar title each time the enter animation ends.
     */
    abstract protected String fetchAgreementTitle();

    // OVERRIDABLE
    protected void onAgreementAccepted(){}
    /**
     * Also reached from the back button and from dismissing the load-failure dialog.
     */
    protected void onAgreementDeclined(){}
    protected void onEmailClicked(){}

    /**
     * Throws unless overridden; sendAgreementSuccessHandler calls it on a matching return code, so
     * any subclass that uses that handler must override it.
     */
    protected String fetchAgreementEmailConfirmationMessage() {
        throw new RuntimeException("Override me");
    }

    /**
     * By default back declines straight away, skipping the confirmation dialog that the bottom
     * decline button shows.
     */
    protected void onBackClicked() {
        onAgreementDeclined();
    }

    protected String fetchContent() {
        return content;
    }

    /**
     * Runs from onResume after the load starts, so the labels and colours are set while the
     * spinner is still showing.
     */
    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        styleAcceptButton();
        styleDoNotAcceptButton();
        styleBackground();
    }

    private void styleAcceptButton() {
        String label = configMapper.get("paperlessAgreementAcceptButton").toString();
        // Labels are shown upper-cased, so a configured "I Accept" appears as "I ACCEPT".
        if (label != null) {
            accept.setLabel(label.toUpperCase());
        }
    }

    private void styleDoNotAcceptButton() {
        String label = configMapper.get("paperlessAgreementDontAcceptButtonText").toString();
        if (label != null) {
            doNotAccept.setLabel(label.toUpperCase());
        }
    }

    private void styleBackground() {
        // Scroll view and wrapper use the same configured colour, so no seam shows between them.
        scrollView.setBackgroundColor(configMapper.get("bodyBackground").toColor());
        wrapper.setBackgroundColor(configMapper.get("bodyBackground").toColor());
    }

    private void setClickListeners() {
        accept.setOnClickListener(acceptClickListener);
        doNotAccept.setOnClickListener(declineClickListener);
    }

    @Override
    public void onAnimationEnded() {
        // Skipped once onPause has run, so an animation that ends after the fragment is paused
        // cannot change the shared action bar.
        if (isFragmentVisible) {
            setActionBar();
            delayedScrollToTop();
        }
    }

    private void setActionBar() {
        showActionBar();
        setActionBarTitle(fetchAgreementTitle());
        setActionBarTransparent(false);
        // Null when the matching hide method was called, which leaves that action bar button
        // without a listener.
        setRightListener(emailClickListener);
        setLeftListener(backButtonClickListener);
    }

    private void delayedScrollToTop() {
        // Scroll back to the top after a 1.2 second delay
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The Handler is created on the calling thread's Looper, so this scroll runs on
                // that same thread.
                scrollView.smoothScrollTo(0, 0);
            }
        }, 1200);

    }

    @Override
    public ActionBarView getSharedActionBar() {
        return super.getSharedActionBar();
    }

    /**
     * Stores the text, swaps the spinner for the content, scrolls to the top and finally enables
     * both buttons.
     */
    private void pageLoaded(String content) {
        this.content = content;
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        scrollView.smoothScrollTo(0, 0);
        accept.setEnabled(true);
        doNotAccept.setEnabled(true);
    }

    private void presentConfirmDeclineDialog(){

        Fragment currentFragment =
                plugin.getFragmentController().getCurrentFragment();

        String message;
        // Compares exact classes, so only a PaperlessEnrollmentAgreement instance gets the payment
        // warning; a subclass of it, or any other fragment, gets the EULA warning.
        if (currentFragment != null && currentFragment.getClass() == PaperlessEnrollmentAgreement.class) {
            message = configMapper.get("paymentAgreementDontAcceptWarning").toString("");
        }else{
            message = configMapper.get("eulaDontAcceptWarning").toString("");
        }

        // The decline action is given first and the accept action second; the last argument is the
        // top back stack entry's getName() value, or "" when any link in that chain is null.
        Utility.alertTwoButtonsTitle(getActivity(),
            configMapper.get("eulaDontAcceptWarningTitle").toString(""),
            message,
            configMapper.get("eulaDontAcceptWarningActionDecline").toUpperCaseString(""),
            declineDialogClickListener,
            configMapper.get("eulaDontAcceptWarningActionAccept").toUpperCaseString(""),
            acceptDialogClickListener,
            (plugin != null && plugin.getFragmentController() != null
                && plugin.getFragmentController().getTopBackStackEntry() != null && plugin
                .getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                .getFragmentController().getTopBackStackEntry().getName() : "");
        // The prompt event is logged every time the dialog is shown, whichever button is chosen
        // later.
        mAnalytics.trackAction("nac.inAppMessage", "NAC:SignUp:PaperlessAgreementPrompt");
    }

    /**
     * Compares the client return header's code with mvcEnrollmentReturnCode; "19100" gives the
     * email dialog, and any other value calls displayAgreementError.
     */
    protected void sendAgreementSuccessHandler(SendAgreementResponse response){

        // Get the Return Code
        if(response.getResponse().getClientReturnHeader().getReturnCode()
                .equals(mvcEnrollmentReturnCode))
        {


            // Without an account the address is empty, so the "emailAddress" variable in the
            // message is replaced with "".
            String e = plugin.getAccount() != null? plugin.getAccount()
                .getProfile().getEmail().getEmail() : "";
            String emailMessage = Utility.replaceVariable("emailAddress",
                e, fetchAgreementEmailConfirmationMessage());
            Utility.alertOK(getActivity(), emailMessage, false,
                (plugin != null && plugin.getFragmentController() != null
                    && plugin.getFragmentController().getTopBackStackEntry() != null && plugin
                    .getFragmentController().getTopBackStackEntry().getName() != null) ? plugin
                    .getFragmentController().getTopBackStackEntry().getName() : "");

        }else{

            // Display Error
            displayAgreementError();

        }
    }

    /**
     * Marks the error as handled before showing the shared generic error dialog.
     */
    protected void sendAgreementFailureHandler(SendAgreementError e){

        // Display Error
        e.setHandled();
        displayAgreementError();

    }

    /**
     * Passes no click listener, so closing this dialog only dismisses it; it is kept in
     * Utility.lastAlertDialog like the load-failure dialog.
     */
    protected void displayAgreementError(){

        Utility.lastAlertDialog =  Utility.alertOneButtonTitle(getActivity(),
            configMapper.get("agreementDontAcceptWarningTitle").toString(),
            configMapper.get("globalGenericError").toString(),
            configMapper.get("errorGlobalCloseButtonLabel").toString(), null,
                (plugin != null && plugin.getFragmentController() != null
                    && plugin.getFragmentController().getTopBackStackEntry() != null && plugin.getFragmentController()
                    .getTopBackStackEntry().getName() != null) ? plugin.getFragmentController()
                    .getTopBackStackEntry().getName() : "");

    }
}
