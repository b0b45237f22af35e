/*
 * Builds the opt-in screen from views bound by ButterKnife, themes it through MLAThemeManager, and
 * routes taps on its two buttons and its image. Both buttons set the shown flag to true and set a
 * re-initiate flag in shared preferences, true on decline and false on accept, then log analytics
 * and branch on the Android version. From API 23, decline navigates to the opt-out view and accept
 * requests location permission. Older versions go straight to MLAHomeActivity and finish the host.
 * Configuration-change events re-theme the screen and rerun the alert manager's checks.
 */
package com.ads.comenity.optin.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAFeatureManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;
import com.ads.comenity.utility.util.MLAUIUtility;
import com.ads.comenity.utility.util.MLAUtility;
import com.squareup.otto.Subscribe;

/**
 * Displays the opt-in information to the users to allow for Gimbal monitoring;
 * on newer Android versions the user is also asked for the location permission.
 */
public class MLAOptInFragment extends MLABaseFragment implements View.OnClickListener {
    /**
     * The bound fields are public so the generated MLAOptInFragment_ViewBinding can assign them
     * directly; they are null until onCreateView binds them.
     */
    @BindView(R.id.mla_optin_image_background)
    public ImageView mOptInInfoImage;

    @BindView(R.id.mla_optin_button_two)
    public Button mOptInInfoGetStartedButton;

    @BindView(R.id.mla_optin_button_one)
    public Button mOptInInfoNoThanksButton;

    @BindView(R.id.mla_opt_in_button_layout)
    public LinearLayout mLinearLayout;

    /**
     * Returns null when the OPT_IN feature is disabled in MLAFeatureManager, so callers must
     * handle a missing fragment.
     */
    public static MLAOptInFragment newInstance(Bundle bundle) {
        if (MLAFeatureManager.getInstance().isFeatureEnabled(MLAFeatureManager.Feature.OPT_IN)) {
            MLAOptInFragment optIn = new MLAOptInFragment();
            optIn.setArguments(bundle);
            return optIn;
        } else {
            return null;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.mla_fragment_opt_in, container, false);

        //binding the views
        ButterKnife.bind(this, view);
        // All three views share this fragment as their listener; onClick tells them apart by view
        // id.
        mOptInInfoNoThanksButton.setOnClickListener(this);
        mOptInInfoGetStartedButton.setOnClickListener(this);
        mOptInInfoImage.setOnClickListener(this);
        setUIComponent();
        return view;
    }


    /**
     * Apply the theme to the UI components
     */
    private void setUIComponent() {
        MLAThemeManager.getInstance()
                .setOptInScreenTheme((AppCompatActivity) getActivity(), mOptInInfoImage, mLinearLayout, mOptInInfoNoThanksButton, mOptInInfoGetStartedButton);
    }

    /**
     * Otto delivers this only while the fragment is registered on a bus. It re-applies the theme
     * for the new configuration, then passes the activity and navigation callback to three
     * alert-manager checks in a fixed order.
     */
    @Subscribe
    public void onJsonAppConfigDataChanged(MLAOnJsonConfigChanged event) {
        setUIComponent();
        //checking for decommission status when the config changes
        MLAAlertThemeManager.getInstance().checkAppDecommissionStatus((AppCompatActivity) getActivity(),callBackInterface);
        //checking for forced update dialog when the config changes
        MLAAlertThemeManager.getInstance().showForcedUpdate((AppCompatActivity) getActivity(),callBackInterface);

        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Decline stores the shown flag as true and the re-initiate flag as true, the opposite
            // of the accept branch for the second flag.
            case R.id.mla_optin_button_one:
                //Persist opt-in flags to shared preference
                MLASharedPreferancesUtility.setOptInShownFlag(getContext(), true);
                MLASharedPreferancesUtility.setReInitiateOptInFlag(getContext(), true);
                //analytics
                MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(mOptInInfoNoThanksButton.getText().toString(), 1, 1, "CardApp:Opt-InScreen"));
                MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_OPT_IN_NOTICE, new MLAAnalyticsData("opt_out", 1, 1, "CardApp:Opt-InScreen"));
                // From API 23 (Marshmallow) the navigation callback shows the opt-out view; with
                // no callback, nothing happens after the flags and analytics. Below API 23 the
                // user goes straight to the home activity, and finishing the host keeps the opt-in
                // screen off the back stack.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (callBackInterface != null) {
                        Bundle bundle = new Bundle();
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(), 1, "native/opt_out", bundle);
                    }
                } else {
                    intent = new Intent(getActivity(), MLAHomeActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.mla_optin_button_two:
                //getting unique id and push token and pushing to analytics
                MLAAnalyticsData analyticsData = new MLAAnalyticsData(mOptInInfoGetStartedButton.getText().toString(), -1, 1, null, MLAUtility.getGimbalUserId(), null);
                analyticsData.setPushToken(MLAUtility.getPushToken());//set push token in payload data
                MLAAnalyticsManager.getInstance().trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_PUSH_TOKEN, analyticsData);
                MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(mOptInInfoGetStartedButton.getText().toString(), 2, 1, "CardApp:Opt-InScreen"));
                //Persist opt-in flags to shared preference for clicking the Get Started
                MLASharedPreferancesUtility.setOptInShownFlag(getContext(), true);
                // Accept stores re-initiate as false, so the two buttons differ in this flag and
                // in where they lead.
                MLASharedPreferancesUtility.setReInitiateOptInFlag(getContext(), false);
                // Runtime location permission exists only from API 23, so only there is it
                // requested and logged as a location notice; earlier versions go directly home.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_OPT_IN_NOTICE, new MLAAnalyticsData("location", 2, 1, "CardApp:Opt-InScreen"));
                    MLAUtility.requestLocationPermission((AppCompatActivity) getActivity());
                } else {
                    intent = new Intent(getActivity(), MLAHomeActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;
            case R.id.mla_optin_image_background:
                //analytics
                MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData("image", 0, 3, "CardApp:Opt-InScreen"));
                // The image opens an inner web view whose top-bar title and URL come from the
                // themed configuration; with no navigation callback, the tap is only logged.
                if (callBackInterface != null) {
                    String topBarTitle = MLAThemeManager.getInstance().getOptInScreenInfoImageTopBarTitle();
                    String navURL = MLAThemeManager.getInstance().getOptInScreenInfoImageNavigationValue();
                    Bundle bundle = MLAUIUtility.getFragmentBundle(topBarTitle, navURL);
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(), 3, "webview/inner_web_view", bundle);
                }
            default:
                break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
