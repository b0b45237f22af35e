/*
 * Shows a scheduled payment or a posted transaction in four label and value rows, and offers
 * editing and deletion for a scheduled payment that can still be changed. Deletion runs as a
 * handshake: confirmDelete asks the user, then sets deleteRequested, blocks the screen and asks
 * PaymentsDataCache to delete; the cache, as an Observable, later calls update, which ends the
 * handshake once the scheduled payments are reloaded. A DeletePaymentError arriving on the bus
 * ends it the other way, with an alert. Observer registration follows the window: added in
 * setupView and on attach when a scheduled payment is shown, removed on detach.
 */
package com.galdavan.accountcenter.ui.view.payments;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.bus.PaymentDeleted;
import com.galdavan.accountcenter.bus.PaymentDetailsGoBackRequest;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.error.DeletePaymentError;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.payments.PaymentFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonView;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * Details of one payment. A scheduled payment that can still be changed also offers to edit or
 * delete it; a deletion is reported once the cache has the scheduled payments again.
 */
public class PaymentDetailView extends RelativeLayout implements Observer {

    @Inject
    protected Bus bus;
    @Inject
    protected ADSNACPlugin plugin;
    @Inject
    protected ConfigMapper configMapper;
    @Inject
    protected IAnalytics mAnalytics;
    @Inject
    protected PaymentsDataCache paymentsDataCache;

    private PaymentDetailRowView rowDate;
    private PaymentDetailRowView rowAmount;
    private PaymentDetailRowView rowBankAccount;
    private PaymentDetailRowView rowStatus;
    private ADSButtonView editButton;
    private ADSButtonView deleteButton;

    /**
     * Null while a posted transaction is shown; the edit and delete actions read it at click time.
     */
    private ScheduledPayment scheduledPayment;
    /**
     * Set only once the user confirms a deletion, and cleared by whichever of update or
     * onDeletePaymentError answers first.
     */
    private boolean deleteRequested = false;

    public PaymentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context);
    }

    public PaymentDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeView(context);
    }

    private void initializeView(Context context) {
        Injector.inject(this);
        // Registered for bus events at construction, so onDeletePaymentError can be delivered.
        bus.register(this);
        LayoutInflater.from(context).inflate(R.layout.ads_view_payment_detail, this);
        rowDate = (PaymentDetailRowView) findViewById(R.id.adsnac_payment_detail_row_date);
        rowAmount = (PaymentDetailRowView) findViewById(R.id.adsnac_payment_detail_row_amount);
        rowBankAccount = (PaymentDetailRowView) findViewById(R.id.adsnac_payment_detail_row_bankaccount);
        rowStatus = (PaymentDetailRowView) findViewById(R.id.adsnac_payment_detail_row_status);
        editButton = (ADSButtonView) findViewById(R.id.adsnac_payment_detail_bt_edit);
        deleteButton = (ADSButtonView) findViewById(R.id.adsnac_payment_detail_bt_delete);

        rowDate.setLabel(configMapper.get("paymentDetailsDateFieldLabelText").toString(""));
        rowAmount.setLabel(configMapper.get("paymentDetailsAmountFieldLabelText").toString(""));
        rowBankAccount.setLabel(configMapper.get("paymentDetailsBankAccountFieldLabelText").toString(""));
        rowStatus.setLabel(getResources().getString(R.string.adsnac_payment_detail_status_label));
        editButton.setLabel(configMapper.get("editPaymentDetailsTitle").toString(getResources().getString(R.string.adsnac_payment_detail_edit)));
        deleteButton.setLabel(getResources().getString(R.string.adsnac_payment_detail_delete));
        deleteButton.setSecondary(true);
    }

    public void setupView(ScheduledPayment scheduledPayment) {
        this.scheduledPayment = scheduledPayment;
        // java.util.Observable ignores an observer that is already registered, so repeated
        // setupView or attach calls do not cause duplicate updates.
        paymentsDataCache.addObserver(this);
        rowDate.setValue(Utility.formatDate(scheduledPayment.getTranDate(), "MM/dd/yyyy"));
        rowAmount.setValue(Utility.formatAmount(scheduledPayment.getAmount()));
        rowBankAccount.setValue(bankAccountText(scheduledPayment.getNickname(), scheduledPayment.getCheckingEndingIn()));
        rowStatus.setValue(scheduledPayment.getStatus());

        // Only a payment still waiting to be made, and not made by another channel, can be changed.
        boolean editable = "Scheduled".equals(scheduledPayment.getStatus())
                && !Constants.SOURCEID.equals(scheduledPayment.getSourceId());
        editButton.setVisibility(editable ? VISIBLE : GONE);
        deleteButton.setVisibility(editable ? VISIBLE : GONE);
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Payments:PaymentDetails:Edit");
                // PaymentDetailView.this.scheduledPayment is read when clicked, so the edit screen
                // gets whatever payment the latest setupView set.
                plugin.getFragmentController().changeFragments(
                        PaymentFragment.newInstance(false, PaymentDetailView.this.scheduledPayment, false),
                        TransitionType.SLIDE_HORIZONTAL);
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });
    }

    public void setupView(Transaction transaction) {
        // Clearing the payment here keeps onAttachedToWindow from registering with the cache for a
        // plain transaction.
        this.scheduledPayment = null;
        rowDate.setValue(Utility.formatDate(transaction.getPostedDate(), "MM/dd/yyyy"));
        rowAmount.setValue(Utility.formatAmount(transaction.getAmount()));
        rowBankAccount.setValue(bankAccountText(transaction.getNickname(), transaction.getCheckingEndingIn()));
        // For a posted transaction the status row shows the transaction's description.
        rowStatus.setValue(transaction.getDescription());
        editButton.setVisibility(GONE);
        deleteButton.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers after a detach, for instance when the view returns to the window, but only
        // for a scheduled payment.
        if (scheduledPayment != null) {
            paymentsDataCache.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the observer on detach stops a view that is off screen from receiving cache
        // updates; deleting an observer that was never added does nothing.
        paymentsDataCache.deleteObserver(this);
        super.onDetachedFromWindow();
    }

    private String bankAccountText(String nickname, String accountEnding) {
        // The result is the formatted nickname followed directly by "..." and the formatted
        // ending, with no spaces added here.
        return Utility.formatEmptyNickname(plugin.getContentConfigurationMap(), nickname)
                + "..." + Utility.formatAccountEnding(accountEnding);
    }

    private void confirmDelete() {
        mAnalytics.trackAction(IAnalytics.ACTION_PAYMENT_DELETE_START);
        // The cast requires the view's context to be an Activity; any other context throws
        // ClassCastException.
        Utility.lastAlertDialog = Utility.alertTwoButtonsTitle((Activity) getContext(),
                getResources().getString(R.string.adsnac_payment_detail_delete),
                getResources().getString(R.string.adsnac_payment_detail_delete_confirm),
                configMapper.get("errorAlertCancelAction").toString(getResources().getString(R.string.adsnac_cancel)),
                null,
                getResources().getString(R.string.adsnac_payment_detail_delete),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The flag is raised before the delete call, so a cache notification that
                        // follows is recognised as the answer to this request.
                        deleteRequested = true;
                        // The screen stays blocked until update or onDeletePaymentError unblocks
                        // it.
                        plugin.getFragmentController().blockScreen();
                        paymentsDataCache.deletePayment(scheduledPayment);
                    }
                }, plugin.getLastScreen());
    }

    /**
     * After a deletion the cache reloads the scheduled payments; once they are in, the deletion is
     * reported.
     */
    @Override
    public void update(Observable observable, Object data) {
        // Acts only on the SCHEDULED_PAYMENTS notification, compared by identity, and only while a
        // deletion is pending; any other notification, or a reload with no pending deletion, is
        // ignored.
        if (deleteRequested && data == Observers.SCHEDULED_PAYMENTS) {
            // Cleared first, so a later reload of scheduled payments does not report the same
            // deletion twice.
            deleteRequested = false;
            plugin.getFragmentController().unblockScreen();
            bus.post(new PaymentDeleted());
        }
    }

    @Subscribe
    public void onDeletePaymentError(DeletePaymentError error) {
        // Clearing the flag means a later scheduled-payments reload is not taken as a successful
        // deletion.
        deleteRequested = false;
        error.setHandled();
        plugin.getFragmentController().unblockScreen();
        Utility.lastAlertDialog = Utility.alertOneButtonTitle((Activity) getContext(),
                getResources().getString(R.string.adsnac_payment_detail_delete),
                error.getMessage(),
                configMapper.get("errorGlobalCloseButtonLabel").toString(getResources().getString(R.string.adsnac_ok)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // The alert's only button posts a PaymentDetailsGoBackRequest on the bus.
                        bus.post(new PaymentDetailsGoBackRequest());
                    }
                }, plugin.getLastScreen());
    }
}
