/*
 * Shows the app-update screen, with one button that opens the app's store page and, for suggested
 * updates, one that declines and goes on to sign-in. onCreateView inflates the layout, records a
 * forced or suggested analytics state from AppUpdateManager, sets up both buttons from
 * configuration text, raises a per-retailer launch counter in shared preferences that
 * AppUpdateManager.isSuggestedUpdateShow reads, and reassigns view ids. onResume installs the
 * action-bar back handler. The injected fields must be set before onCreateView runs, because it
 * calls appUpdateManager directly.
 */
package com.galdavan.accountcenter.ui.appupdate;

import ads.javax.inject.Inject;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.SignInManager;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSImageView;
import com.galdavan.accountcenter.ui.view.ADSTextView;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.utility.SharedPrefUtility;
import com.galdavan.accountcenter.utility.Utility;
import com.galdavan.client.api.Environment;

public class AppUpdateFragment extends ADSNACFragment {

    /**
     * These are assigned by field injection, not by a constructor, so an instance from newInstance
     * holds null here until injection has run.
     */
    @Inject protected SignInManager signInManager;
    @Inject protected AppUpdateManager appUpdateManager;

    protected ADSButtonStickyView appUpdateCancelButton;
    protected ADSButtonStickyView appUpdateOkButton;

    protected ADSTextView pageTitleTextView;
    protected ADSTextView pageDescriptionTextView;

    protected ADSImageView imageView;

    /**
     * Returns a new instance of this fragment.
     */
    public static AppUpdateFragment newInstance() {
        return new AppUpdateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is stored in the inherited view field, and every findViewById below
        // depends on it.
        view = inflater.inflate(R.layout.ads_fragment_app_update, container, false);

        appUpdateCancelButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_app_update_cancel_button);
        appUpdateCancelButton.setSecondary(true);
        appUpdateOkButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_app_update_ok_button);
        pageTitleTextView = (ADSTextView) view.findViewById(R.id.ads_nac_app_update_page_title_text_view);
        pageDescriptionTextView = (ADSTextView) view.findViewById(R.id.ads_nac_app_update_page_desc_text_view);
        imageView = (ADSImageView) view.findViewById(R.id.ads_nac_app_update_image_view);

        // The same forced/suggested decision is made again on each OK click, so the analytics tag
        // follows the configuration at that moment.
        if (appUpdateManager.isForceUpgrade()) {
            mAnalytics.trackState("NAC:ForcedAppUpdate");
        } else {
            mAnalytics.trackState("NAC:SuggestedAppUpdate");
        }

        setUpButtonView();

        // This runs on every onCreateView, so recreating the view also counts as a launch toward
        // the suggested-update display limit.
        updateLaunchCountForAppUpdate();

        setUniqueIds();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setBackListener();
    }

    private void setUniqueIds() {
        // Each id is looked up by name in the app's own package and set on the inner button or
        // view; Resources.getIdentifier returns 0 when no resource of that name exists.
        appUpdateOkButton.getButton().setId(getResources().getIdentifier("ads_nac_app_update_to_the_play_store_button", "id", getContext().getPackageName()));
        appUpdateCancelButton.getButton().setId(getResources().getIdentifier("ads_nac_app_update_not_now_button", "id", getContext().getPackageName()));
        pageTitleTextView.setId(getResources().getIdentifier("ads_nac_app_update_page_title_text_view", "id", getContext().getPackageName()));
        pageDescriptionTextView.setId(getResources().getIdentifier("ads_nac_app_update_page_desc_text_view", "id", getContext().getPackageName()));
        imageView.setId(getResources().getIdentifier("ads_nac_app_update_image_view", "id", getContext().getPackageName()));
    }

    private void setBackListener() {
        // isHandled and onClick use the same canDismiss check, so the back press is consumed only
        // when a DismissalRequest is actually posted.
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {

            @Override
            public void onClick(View v) {
                if (getSharedActionBar().canDismiss()) {
                    bus.post(new DismissalRequest(getActivity()));
                }
            }

            @Override
            public boolean isHandled() {
                return getSharedActionBar().canDismiss();
            }
        }, hideBackButton);
    }

    public void setUpButtonView() {
        String suggestedAppUpdateBtnText = configMapper.get("nacSuggestedAppUpdateButtonText")
                .toString().trim();
        String forcedAppUpdateBtnText = configMapper.get("nacForcedAppUpdateButtonText").toString()
                .trim();

        // The cancel button's visibility follows the suggested-update text and the OK button's
        // follows the forced-update text; text that is blank after trimming hides its button.
        appUpdateCancelButton.setVisibility((TextUtils.isEmpty(suggestedAppUpdateBtnText) ? View.GONE : View.VISIBLE));
        appUpdateOkButton.setVisibility((TextUtils.isEmpty(forcedAppUpdateBtnText) ? View.GONE : View.VISIBLE));

        // When exactly one button is left visible, it gets 16dp of padding on every side; when
        // both or neither are visible, padding is left alone. Click listeners are attached in
        // every case.
        if (appUpdateCancelButton.getVisibility() == View.GONE) {
            setCTALayoutPadding(appUpdateOkButton);
        } else if (appUpdateOkButton.getVisibility() == View.GONE) {
            setCTALayoutPadding(appUpdateCancelButton);
        }
        appUpdateCancelButton.setOnClickListener(onCancelButtonPressed());
        appUpdateOkButton.setOnClickListener(getOnOkButtonPressed());
    }

    private void setCTALayoutPadding(View view) {
        view.setPadding(Utility.dpToPx(16), Utility.dpToPx(16), Utility.dpToPx(16), Utility.dpToPx(16));
    }

    private View.OnClickListener onCancelButtonPressed() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cancelBtnText = ((Button) v).getText().toString();
                // The action label is built from the button's displayed text, for example
                // "NAC:SuggestedAppUpdate:Not now".
                mAnalytics.trackAction("nac.buttonClick", "NAC:SuggestedAppUpdate:" + cancelBtnText);

                // Avoid showing App Updates again.
                appUpdateManager.setUserNotInterested(true);
                // The opt-out flag is set before navigating, so a later userShouldBeNagged on the
                // same manager returns false.
                signInManager.goToSignInFragment();
            }
        };
    }

    private void updateLaunchCountForAppUpdate() {
        String retailerId = "";
        // With no key the retailer part is empty and the counter lives under plain "noOfLaunch";
        // with one, the retailer name is appended so each retailer counts separately.
        if (null != plugin.getADSKey()) {
            retailerId = plugin.getADSKey().getRetailerName();
        }
        // A missing entry reads as 0, so the first launch stores 1; a stored 2 becomes 3.
        int noOfLaunch = SharedPrefUtility.getIntegerFromSharedPreferences(plugin.getApplication(), "noOfLaunch" + retailerId, 0);
        noOfLaunch = noOfLaunch + 1;
        SharedPrefUtility.saveIntegerToSharedPreferences(plugin.getApplication(), "noOfLaunch" + retailerId, noOfLaunch);

    }

    private View.OnClickListener getOnOkButtonPressed() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String okBtnText = ((Button) view).getText().toString();
                if (appUpdateManager.isForceUpgrade()) {
                    mAnalytics.trackAction("nac.buttonClick", "NAC:ForcedAppUpdate:" + okBtnText);
                } else {
                    mAnalytics.trackAction("nac.buttonClick", "NAC:SuggestedAppUpdate:" + okBtnText);
                }

                // In PROD the store page is always this app's own package; other environments use
                // the configured URL instead.
                if (plugin.getEnvironment().equals(Environment.PROD)) {
                    final String appPackageName = getActivity().getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                            + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // This fallback runs when no activity handles the market scheme and opens
                        // the same page over https in a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                            + appPackageName)));
                    }
                } else {

                    String url = configMapper.get("nacForcedAppUpdateButtonURL").toUrl();
                    // If the configured URL is null or empty, the click only records analytics and
                    // opens nothing.
                    if (!Utility.isNullOrEmpty(url)) {
                        try {
                            String marketUrl = url.replace("http://", "https://").replace("https://play.google.com/store/apps/details?", "market://details?");
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            // If the rewritten market URI has no handler, the original configured
                            // URL is opened as given.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    }
                }
            }
        };
    }
}
