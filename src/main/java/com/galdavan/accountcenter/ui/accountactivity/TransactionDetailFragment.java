/*
 * Shows a single Transaction passed in as a serializable argument. newInstance stores it, onCreate
 * reads it back, and onCreateView looks up the views, applies the configured labels and colors,
 * then fills in the values; this order matters because setConfiguration and setContent use the
 * views found in onCreateView. Rows whose data is missing keep only their label, except the
 * location row, which is hidden.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.common.Location;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Shows one transaction from the history: description, date, amount and, when known, where it
 * was made.
 */
@AnalyticsPage(value = "NAC:Secure:TransactionDetail")
public class TransactionDetailFragment extends ADSNACFragment {

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String TRANSACTION_KEY = "TRANSACTION_KEY";

    private Transaction transaction;

    private RelativeLayout container;
    private TextView instructions;
    private ListRowView descriptionRow;
    private ListRowView dateRow;
    private ListRowView amountRow;
    private ListRowView locationRow;

    public static TransactionDetailFragment newInstance(Transaction transaction) {
        TransactionDetailFragment fragment = new TransactionDetailFragment();
        Bundle args = new Bundle();
        // The transaction travels in the fragment arguments, so it is available again when the
        // system recreates the fragment.
        args.putSerializable(TRANSACTION_KEY, transaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments transaction stays null, and setContent then leaves every value empty.
        if (getArguments() != null) {
            transaction = (Transaction) getArguments().getSerializable(TRANSACTION_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_transaction_detail, container, false);

        // this. is needed because the parameter named container hides the field.
        this.container = (RelativeLayout) view.findViewById(R.id.adsnac_transactiondetail_rl_container);
        instructions = (TextView) view.findViewById(R.id.adsnac_transactiondetail_tv_instructions);
        descriptionRow = (ListRowView) view.findViewById(R.id.adsnac_transactiondetail_lr_description);
        dateRow = (ListRowView) view.findViewById(R.id.adsnac_transactiondetail_lr_date);
        amountRow = (ListRowView) view.findViewById(R.id.adsnac_transactiondetail_lr_amount);
        locationRow = (ListRowView) view.findViewById(R.id.adsnac_transactiondetail_lr_location);

        // Labels go on before values; both need the views looked up above.
        setConfiguration();
        setContent();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("transactionDetailsTitle").toString(""));
        setActionBarTransparent(false);
        setRightListener(null);
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        container.setBackgroundColor(configMapper.get("bodyBackground").toColor());
        instructions.setText(configMapper.get("transactionDetailsInstructions").toString(""));
        descriptionRow.setLabel(configMapper.get("transactionDetailsDescriptionFieldLabelText").toString(""));
        dateRow.setLabel(configMapper.get("transactionDetailsDateFieldLabelText").toString(""));
        amountRow.setLabel(configMapper.get("transactionDetailsAmountFieldLabelText").toString(""));
        // The configuration key must match this spelling exactly; a missing key leaves the label
        // empty.
        locationRow.setLabel(configMapper.get("transactionDetailsLcoationFieldLabelText").toString(""));
    }

    private void setContent() {
        if (transaction == null) {
            return;
        }
        descriptionRow.setValue(transaction.getDescription());
        if (transaction.getTranDate() != null) {
            // Two-digit month, two-digit day and four-digit year, separated by slashes.
            dateRow.setValue(Utility.formatDateInLocalTimeZone(transaction.getTranDate(), "MM/dd/yyyy"));
        }
        if (transaction.getAmount() != null) {
            amountRow.setValue(Utility.formatAmount(transaction.getAmount()));
        }
        // isPending returns a Boolean; null counts as not pending, and a pending transaction gets
        // a note under its date.
        if (transaction.isPending() != null && transaction.isPending()) {
            dateRow.setSubmessageText(getString(R.string.adsnac_transaction_pending));
        }

        Location location = transaction.getLocation();
        // A city is required to show a location; a state alone is ignored. Example: city Dayton
        // with state OH gives "Dayton, OH", and with no state just "Dayton".
        if (location != null && location.getCity() != null) {
            String place = location.getCity();
            if (location.getState() != null) {
                place += ", " + location.getState();
            }
            locationRow.setValue(place);
            // Whichever row ends the visible list is marked last: the location row when shown,
            // otherwise the amount row.
            locationRow.setLastRow(true);
        } else {
            locationRow.setVisibility(View.GONE);
            amountRow.setLastRow(true);
        }
    }
}
