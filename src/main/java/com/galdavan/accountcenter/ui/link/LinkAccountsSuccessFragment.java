/*
 * Shows the link confirmation built from configuration text, and its one button sends the user out
 * of the account center. onCreateView inflates the layout, finds the views, fills them through
 * setConfiguration and wires the button. onResume sets up the shared action bar each time the
 * screen comes back to the front.
 */
package com.galdavan.accountcenter.ui.link;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.TextViewBody;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;

/**
 * Confirms that the accounts are linked; "Done" leaves the account center.
 */
@AnalyticsPage(value = "NAC:LinkAccounts:Success")
public class LinkAccountsSuccessFragment extends ADSNACFragment {

    private TextViewHeadline title;
    private TextViewBody body;
    private ADSButtonStickyView doneButton;

    public static LinkAccountsSuccessFragment newInstance() {
        return new LinkAccountsSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The layout is kept in the inherited view field and returned at the end; it must be
        // inflated before the views below are looked up.
        view = inflater.inflate(R.layout.ads_fragment_link_accounts_success, container, false);
        title = (TextViewHeadline) view.findViewById(R.id.adsnac_link_success_tv_title);
        body = (TextViewBody) view.findViewById(R.id.adsnac_link_success_tv_body);
        doneButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_link_success_bt_done);

        // Runs only after the three views are found, since it writes their text; calling it
        // earlier would hit null fields.
        setConfiguration();

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:LinkAccounts:Success:Done");
                // The action is tracked before the dismissal request goes on the bus, carrying the
                // current activity.
                bus.post(new DismissalRequest(getActivity()));
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTransparent(false);
        // An empty title is shown when the key is missing.
        setActionBarTitle(configMapper.get("linkAccountSignInHeaderText").toString(""));
        setRightListener(null);
        // The link is done; there is nothing to go back to.
        setLeftListener(null, false);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        title.setText(configMapper.get("linkSuccessBodyTitle").toString(""));
        body.setText(configMapper.get("linkSuccessBodyText").toString(""));
        // Missing keys give an empty title and body, but the button falls back to the app's ok
        // string; the label is upper-cased either way, using the device's default locale.
        doneButton.setLabel(configMapper.get("linkSuccessDoneButtonTitle").toString(getString(R.string.ok)).toUpperCase());
    }
}
