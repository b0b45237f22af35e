/*
 * Shows the approved amount after a credit limit increase request and returns the user to where
 * the flow began. newInstance stores the amount and the settings-origin flag in the fragment
 * arguments. onCreate reads the flag, and onResume reads both values again, formats the amount as
 * currency and reassigns the Done button's id. The Done button tracks an analytics action and goes
 * back to the settings screen or the tiled secure home, passing the simple class name of that
 * screen to goBack.
 */
package com.galdavan.accountcenter.ui.creditlimitincrease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.settings.SettingsFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.utility.Utility;

import java.text.NumberFormat;

public class ApprovedCreditLimitIncreaseFragment extends ADSNACFragment {
    /**
     * Stays zero until onResume copies it from the arguments.
     */
    int approvedAmount;
    private boolean isFromSettingsScreen;

    protected TextView tvApprovedAmount;

    protected ADSButtonStickyView bCliApprovalDone;
    protected View.OnClickListener cliApprovalDone = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:RequestCreditLimitIncrease:SubmittedApproved:Done");

            // Driven by the argument flag: true returns to SettingsFragment and false returns to
            // TiledSecureHomeFragment.
            Class<?> popTo = isFromSettingsScreen ? SettingsFragment.class
                    : TiledSecureHomeFragment.class;
            String popupToName = popTo.getSimpleName();
            goBack(popupToName);
        }
    };

    public static ApprovedCreditLimitIncreaseFragment newInstance(int approvedAmount, boolean isFromSettingsScreen){
        Bundle arguments = new Bundle();
        // These keys must match the ones read back in onCreate and onResume.
        arguments.putInt("approvedCliAmount", approvedAmount);
        arguments.putBoolean("IsFromSetting", isFromSettingsScreen);

        ApprovedCreditLimitIncreaseFragment frag = new ApprovedCreditLimitIncreaseFragment();
        frag.setArguments(arguments);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isFromSettingsScreen = getArguments().getBoolean("IsFromSetting");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.ads_fragment_approved_credit_limit_increase, container, false);

        tvApprovedAmount = (TextView) view.findViewById(R.id.adsnac_cli_approved_amount_tv);

        bCliApprovalDone = (ADSButtonStickyView) view.findViewById(R.id.adsnac_cli_approved_done_bottom);
        bCliApprovalDone.setSecondary(true);
        bCliApprovalDone.setOnClickListener(cliApprovalDone);

        setupActionBar();
        mAnalytics.trackState("NAC:Secure:RequestCreditLimitIncreased:SubmittedApproved");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // Read on every resume rather than once, so the amount label is refreshed from the
            // arguments each time the fragment returns to the foreground.
            approvedAmount = getArguments().getInt("approvedCliAmount");
            isFromSettingsScreen = getArguments().getBoolean("IsFromSetting");
        }

        setFormattedAmount();
        setUniqueIds();
    }

    private void setUniqueIds() {
        // Looks the id up by resource name in the app's package; getIdentifier returns 0 when no
        // such id exists, and the button then gets id 0.
        bCliApprovalDone.setId(getResources().getIdentifier("ads_nac_approved_credit_limit_increase_anual_income_submit_button", "id", getContext().getPackageName()));
    }

    private void setFormattedAmount() {
        NumberFormat numFormat = Utility.getCurrencyInstance();
        // Only the minimum is lowered, so a whole int amount such as 5000 is printed without a
        // fractional part.
        numFormat.setMinimumFractionDigits(0);
        String formattedAmount = numFormat.format(approvedAmount);
        tvApprovedAmount.setText(formattedAmount);
    }

    private void setupActionBar() {
        //set up action bar properties for this screen (screen specific title, hide right button and Back button)
        hideActionBarRightButton();
        showActionBar();

        // The shared action bar may be absent; in that case, only hiding the back button is
        // skipped.
        if (getSharedActionBar() != null) {
            getSharedActionBar().hideBackButton();
        }

        // The title text comes from the creditLimitIncreaseTitle config entry.
        setActionBarTitle(configMapper.get("creditLimitIncreaseTitle").toString());
    }
}
