/*
 * Builds the opt-out confirmation screen from views bound by ButterKnife, themes it through
 * MLAThemeManager, and sends the user home when the OK button is tapped. The tap is wired by the
 * @OnClick annotation through the generated MLAOptOutFragment_ViewBinding, not by a listener set
 * here. Configuration-change events delivered by Otto re-theme the views and rerun the alert
 * manager's decommission and update checks.
 */
package com.ads.comenity.optin.fragment;

import android.content.Intent;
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
import butterknife.OnClick;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.event.MLAOnJsonConfigChanged;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.squareup.otto.Subscribe;

/**
 * Displays the opt-out information and takes the user to the home screen on confirmation.
 */
public class MLAOptOutFragment extends MLABaseFragment{

    /**
     * These are public so the generated binding class can assign them; they stay null until
     * onCreateView binds them.
     */
    @BindView(R.id.mla_optin_image_background)
    public ImageView mOptOutInfoImage;

    @BindView(R.id.mla_opt_out_button_layout)
    public LinearLayout mLinearLayout;

    @BindView(R.id.mla_optin_button_one)
    public Button mOkButton;

    /**
     * Unlike the opt-in factory, this has no feature check and never returns null.
     */
    public static MLAOptOutFragment newInstance(Bundle bundle) {
        MLAOptOutFragment optOut = new MLAOptOutFragment();
        optOut.setArguments(bundle);
        return optOut;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.mla_fragment_opt_out, container, false);

        //binding the views and the click
        ButterKnife.bind(this, view);
        // Theming must follow the bind call, since it reads the bound fields.
        setUIComponent();
        return view;
    }


    /**
     * Apply the theme to the UI components
     */
    private void setUIComponent() {
        MLAThemeManager.getInstance()
                .setOptOutScreenTheme((AppCompatActivity) getActivity(),  mOptOutInfoImage, mLinearLayout, mOkButton);
    }

    /**
     * Runs only while this fragment is registered with an Otto bus; the same three alert checks
     * run in the same order as on the opt-in screen.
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
    /**
     * Logs the button text, then starts the home activity and finishes the host so Back does not
     * return to this screen.
     */
    @OnClick(R.id.mla_optin_button_one)
    public void onOkButtonClick() {
        //analytics
        MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(mOkButton.getText().toString(), 1, 1, "CardApp:Opt-OutScreen"));
        //navigate to the home activity
        Intent intent = new Intent(getActivity(), MLAHomeActivity.class);
        startActivity(intent);
        getActivity().finish();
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
