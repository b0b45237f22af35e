/*
 * Wraps a client DismissalHandler and reacts to two kinds of dismissal: an activity-based back or
 * dismiss, and a status report carried in DismissalData. Status reports set static flags shared by
 * every instance, and a card success also stores the retailer name in shared preferences. The
 * activity callback reads that state to pop back to card selection or track a back action. It then
 * always goes back and drops "NAC" from the view stack, and finally either delegates to the client
 * handler or reopens card selection.
 */
package com.ads.dualcard.transition;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.ads.dualcard.ADSDualCardPlugin;
import com.ads.dualcard.ServiceProvider;
import com.ads.dualcard.constants.DualCardConstants;
import com.ads.dualcard.ui.cardselection.CardSelectionFragment;
import com.ads.dualcard.utility.SharedPrefUtility;
import com.ads.dualcard.utility.Utility;
import com.galdavan.accountcenter.model.DismissalData;
import com.galdavan.accountcenter.model.RegistrationData;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.client.api.DismissalHandler;

public class DualCardDismissalHandlerImpl implements DismissalHandler {

    // Card plugin instance to be used by child classes.
    protected ADSDualCardPlugin dualCardPlugin = ServiceProvider.instance().getService(ADSDualCardPlugin.class);
    protected Utility utility = ServiceProvider.instance().getService(Utility.class);

    /**
     * These flags are static, so every instance in the process sees the same values; in this class
     * isUserSignedIn is only ever set to true, on CARD_SUCCESS.
     */
    protected static boolean isUserSignedIn = false;
    public static boolean isWrongAccountNumber;
    public static boolean secureScreen;
    public static boolean redirectToSignInWhenBackPressed;
    /**
     * Captured from the report on WRONG_ACCOUNT_NUMBER.
     */
    public static RegistrationData registrationData;

    // Client's dismissal handler, called once a client has signed in.
    private DismissalHandler clientDismissalHandler = null;

    /**
     * A null client handler is allowed, because handleDismissal checks for it before delegating.
     */
    public DualCardDismissalHandlerImpl(DismissalHandler clientDismissalHandler) {
        this.clientDismissalHandler = clientDismissalHandler;
    }


    @Override
    public void handleDismissal(FragmentActivity appCompatActivity) {
        // When signed in with the selection page on the stack, pop back to and including it
        // asynchronously; otherwise track a back action, unless a redirect to sign-in is pending.
        if (isUserSignedIn && dualCardPlugin.getFragmentController().containsFragment(CardSelectionFragment.class.getSimpleName())) {
            dualCardPlugin.getFragmentController().backInclusiveAsynchronous(CardSelectionFragment.class.getSimpleName());

        } else {
            if (dualCardPlugin.getAdsDualCard() != null) {
                if (!redirectToSignInWhenBackPressed) {
                    // Analytics are re-initialized with the configured URL right before each back
                    // action is tracked.
                    dualCardPlugin.getAdsDualCard().getAnalytics().reInitialize(dualCardPlugin.getAdsDualCard().getOmnitureConfigUrl());
                    dualCardPlugin.getAdsDualCard().getAnalytics().trackAction("nac.navElementSelected",
                            "NAC:Public:Home:Back");
                }
            }
        }
        // These two steps run after either branch, even right after the asynchronous pop has been
        // requested.
        dualCardPlugin.getFragmentController().back();
        dualCardPlugin.getFragmentController().removeFromViewStack("NAC");
        // An empty stored name (the default "") or a missing dual card leads to
        // goToCardSelectionPage, which itself does nothing when the dual card is missing.
        if (dualCardPlugin.getAdsDualCard() != null && !SharedPrefUtility.getStringFromSharedPreferences(dualCardPlugin.getAdsDualCard().getApplication(), DualCardConstants.LOGIN_SUCCESS_CLIENT_NAME, "").equals("")) {
            if(clientDismissalHandler!= null) {
                clientDismissalHandler.handleDismissal(appCompatActivity);
            }
        } else {
            goToCardSelectionPage();
        }
    }

    @Override
    public void handleDismissal(DismissalData dismissalData) {
        // Statuses not listed fall to default and change nothing.
        switch (dismissalData.getStatus()) {
            case DismissalData.CARD_SUCCESS:
                //Login successful
                isUserSignedIn = true;
                redirectToSignInWhenBackPressed = false;
                // Once signed in, the selection page is dropped from the view stack.
                dualCardPlugin.getFragmentController().removeFromViewStack(CardSelectionFragment.class.getSimpleName());
                // Persisting the retailer name is what makes the later handleDismissal(FragmentActivity) call
                // hand off to the client.
                SharedPrefUtility.saveStringToSharedPreferences(dismissalData.getContext(), DualCardConstants.LOGIN_SUCCESS_CLIENT_NAME, dismissalData.getRetailerName());
                break;
            case DismissalData.WRONG_ACCOUNT_NUMBER:
                //Wrong account number
                isWrongAccountNumber = true;
                redirectToSignInWhenBackPressed = true;
                // redirectToSignInWhenBackPressed set to true above stops
                // handleDismissal(FragmentActivity) from tracking the back action.
                registrationData = dismissalData.getRegistrationData();
                // Shows the selection page first, then pops the back stack up to the container
                // fragment. The inclusive flag is passed unchanged to the fragment manager call.
                goToCardSelectionPage();
                dualCardPlugin.getFragmentController().getFragmentManager().popBackStackImmediate(ContainerFragment.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case DismissalData.STOP_REDIRECTING_TO_SECURE_HOME_WHEN_BACK_PRESSED:
                // Clearing the flag lets back actions be tracked again.
                redirectToSignInWhenBackPressed = false;
                break;
            case DismissalData.CARD_REDITECTION_SUCCESS:
                // Only clears secureScreen; nothing in this class sets it to true.
                secureScreen = false;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when the dual card is missing or the selection fragment is already present, so
     * repeated calls don't stack duplicate pages.
     */
    protected void goToCardSelectionPage() {
        // Go back to card selection flow
        if (dualCardPlugin.getAdsDualCard() != null && !dualCardPlugin.getFragmentController().containsFragment(CardSelectionFragment.class.getSimpleName())) {
            dualCardPlugin.getFragmentController().changeFragments(
                    CardSelectionFragment.newInstance());
        }
    }

    /**
     * Exposes the wrapped handler passed to the constructor, which may be null.
     */
    public DismissalHandler getClientDismissalHandler() {
        return clientDismissalHandler;
    }
}
