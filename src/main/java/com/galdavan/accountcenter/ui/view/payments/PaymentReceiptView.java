/*
 * Shows the payment receipt screen. It inflates a layout holding an HTML instructions web view and
 * one sticky back button. It builds the HTML by putting transaction and configuration values into
 * a configured confirmation template. Tapping the button records an analytics action and posts a
 * dismissal request. Whether the plugin's initial route was a secure or configured home decides
 * both the button label and where the dismissal goes. The host should call setFragmentActivity
 * before the button can be tapped, because the request carries that activity.
 */
package com.galdavan.accountcenter.ui.view.payments;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.ADSWebView;
import com.galdavan.accountcenter.utility.Utility;

public class PaymentReceiptView extends PaymentBaseView {

    protected ADSWebView instructions;

    private ADSButtonStickyView buttonBack;

    protected String instructionHtml;

    public FragmentActivity fragmentActivity;

    private boolean isFromSecureHome;

    private boolean editMode = false;

    public PaymentReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaymentReceiptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initializeView() {

        super.initializeView();

        // The layout is inflated into this view itself, so the findViewById lookups below only
        // find children once inflation has run.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.ads_view_payment_receipt, this);
        }

        instructions = (ADSWebView) findViewById(R.id.adsnac_payment_receipt_tvb_instructions);

        buttonBack = (ADSButtonStickyView) findViewById(R.id.adsnac_payment_receipt_bt_back);

        scrollView = ((NestedScrollView) findViewById(R.id.adsnac_payment_receipt_scrollview));

        // Computed before setContent, which reads it to pick the label; the initial route must be
        // non-null here or equals throws.
        isFromSecureHome = plugin.getInitialRoute().equals(WorkflowRegistry.SECURE_HOME) || plugin.getInitialRoute().equals(WorkflowRegistry.CONFIGURED_HOME);

        setContent();
        setClickListeners();
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    private void setContent() {

        // Secure or configured home starts get the step-three text, and other starts get the done
        // text, both upper-cased.
        buttonBack.setLabel(isFromSecureHome ? configMapper.get("paymentStep3ButtonText").toUpperCaseString("") : configMapper.get("paymentReceiptDoneButtonText").toUpperCaseString(""));

        buttonBack.setSecondary(true);

        setEditMode(editMode);
    }

    @Override
    public void setValues(PaymentTransaction transaction) {

        super.setValues(transaction);

        // HTML is rebuilt only when the transaction has a bank account; otherwise the web view
        // keeps whatever it last loaded.
        if (transaction.getBankAccount() != null) {

            // Each replacement works on the previous result, so every placeholder in the
            // configured message is filled in turn.
            instructionHtml = Utility.replaceVariable("paymentDate", Utility.formatDate(transaction.getPaymentDate(), "MM/dd/yyyy"), configMapper.get("paymentConfirmationMessage").toString());
            instructionHtml = Utility.replaceVariable("currentDate", Utility.getCurrentDateTime("MM/dd/yyyy"), instructionHtml);
            instructionHtml = Utility.replaceVariable("paymentAmount", Utility.formatAmount(transaction.getPaymentAmount()), instructionHtml);
            // The account ending is prefixed with an ellipsis, so an ending of 1234 shows as
            // "...1234".
            instructionHtml = Utility.replaceVariable("lastFourAccount", "..." + transaction.getBankAccount().getAccountEndingIn(),instructionHtml);
            instructionHtml = Utility.replaceVariable("clientName", configMapper.get("clientName").toString(), instructionHtml);
            instructionHtml = Utility.replaceVariable("cardHolderEmailAddress", plugin.getAccount().getProfile().getEmail().getEmail(), instructionHtml);
            // The sender address is joined as clientEmailId, then "@", then the service domain.
            instructionHtml = Utility.replaceVariable("senderEmailAddress", configMapper.get("clientEmailId").toString() + "@" + configMapper.get("comenityServiceDomain").toString(), instructionHtml);
            instructionHtml = Utility.replaceVariable("cardName", configMapper.get("cardName").toString(), instructionHtml);
            // The asset base URL lets relative references in the styled template resolve to files
            // bundled in the app's assets.
            instructions.loadDataWithBaseURL("file:///android_asset/", Utility.applyTemplate(getContext(), instructionHtml, configMapper.get("styles").toString()), "text/html", "utf-8", null);
        }
    }

    private void setClickListeners() {
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // editMode is read at click time, so a setEditMode call made after initialization
                // still picks the analytics action.
                if(editMode){
                    mAnalytics.trackAction("nac.buttonClick", "NAC:EditPayment:Complete:ViewPayments");
                }else {
                    mAnalytics.trackAction("nac.BottomNav", "BACK TO ACCOUNT SUMMARY");
                }

                // The target is the tiled secure home fragment's simple name for home starts, and
                // "EXIT_NAC" otherwise.
                bus.post(new DismissalRequest(fragmentActivity, isFromSecureHome ? TiledSecureHomeFragment.class.getSimpleName() : "EXIT_NAC", true));
            }
        });
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
