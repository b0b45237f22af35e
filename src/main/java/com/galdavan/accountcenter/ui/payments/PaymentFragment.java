/*
 * Runs a multi-screen bill payment flow inside one fragment whose child views are swapped by
 * animation, for both a new payment and an edit of a scheduled one (scheduledPayment non-null). A
 * Stack of PaymentViewState records the open screens. A posted PaymentViewState reaches
 * goToViewRequest, which animates to that screen and pushes it, while PaymentGoBackRequest and
 * PaymentGoBackToRequest pop screens and animate back. paymentTransaction holds the chosen amount,
 * date and bank account: setPaymentDefaults seeds it, setTransactionValues copies each closed
 * screen's choice into it, and validatePaymentData gates Continue. The configured cut-off hour and
 * time zone decide the default dates and block late edits.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.AddNewBankAccountRequest;
import com.galdavan.accountcenter.bus.BankAccountChanged;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.OtherAmountRequest;
import com.galdavan.accountcenter.bus.PaymentGoBackRequest;
import com.galdavan.accountcenter.bus.PaymentGoBackToRequest;
import com.galdavan.accountcenter.bus.PaymentScrollViewChanged;
import com.galdavan.accountcenter.bus.PaymentSubmit;
import com.galdavan.accountcenter.bus.PaymentUpdateSubmit;
import com.galdavan.accountcenter.bus.PaymentsOverviewRequest;
import com.galdavan.accountcenter.bus.ShowPaymentHelpRequest;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepComplete;
import com.galdavan.accountcenter.bus.StepProgressIndicatorStepStarting;
import com.galdavan.accountcenter.bus.WorkflowRouter;
import com.galdavan.accountcenter.configuration.ConfigurationManager;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.model.PaymentTransaction;
import com.galdavan.accountcenter.model.PaymentViewState;
import com.galdavan.accountcenter.model.PaymentViewStateType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.BankAccount;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.FragmentController;
import com.galdavan.accountcenter.ui.payments.animation.HideAllViewsListener;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.TextViewHeadline;
import com.galdavan.accountcenter.ui.view.payments.PaymentAddBankAccountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentAmountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentBankAccountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentDateView;
import com.galdavan.accountcenter.ui.view.payments.PaymentHelpView;
import com.galdavan.accountcenter.ui.view.payments.PaymentOtherAmountView;
import com.galdavan.accountcenter.ui.view.payments.PaymentOverviewView;
import com.galdavan.accountcenter.ui.view.payments.PaymentReceiptView;
import com.galdavan.accountcenter.ui.view.payments.PaymentReviewView;
import com.galdavan.accountcenter.ui.view.progressindicator.ThreeStepIndicatorView;
import com.galdavan.accountcenter.utility.AnimatedTransition;
import com.galdavan.accountcenter.utility.Constants;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.StringUtility;
import com.galdavan.accountcenter.utility.TemplateString;
import com.galdavan.accountcenter.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

public class PaymentFragment extends ADSNACFragment implements View.OnClickListener, HideAllViewsListener {

    private static final String TAG = PaymentFragment.class.getSimpleName();
    /**
     * Delay in milliseconds, as Handler.postDelayed takes it, before the step indicator and its
     * snapshot image are swapped.
     */
    private static final int HIDE_DELAY = 60;
    /**
     * Passed to paymentReviewView on every onCreateView.
     */
    private boolean updateSchedulePayments;

    /**
     * The arguments must be stored before onCreateView runs. The scheduled payment chooses every
     * title and headline there, and isEditPayment depends on it.
     */
    public static PaymentFragment newInstance(boolean hideBackButton, ScheduledPayment sp, boolean update) {

        PaymentFragment fragment = new PaymentFragment();

        fragment.addHideBackButtonArgument(hideBackButton);
        fragment.setScheduledPayment(sp);
        fragment.setUpdateSchedulePayments(update);

        return fragment;
    }

    // region Views and Bindings
    private RelativeLayout wrapper;
    private ThreeStepIndicatorView threeStepIndicatorView;
    private ImageView paymentProgressImageView;
    public PaymentAmountView paymentAmountView;
    public PaymentOtherAmountView paymentOtherAmountView;
    private boolean isAnimating = false;
    /**
     * Open screens from bottom to top. The top entry is the screen shown and the one a back press
     * closes. The field is null until the first onCreateView, which is how that method tells a
     * first start from a recreated view.
     */
    private Stack<PaymentViewState> viewStack;
    private TextViewHeadline headlineOverview, headlineReceipt, headlineReview;
    private RelativeLayout topContainer;
    private PaymentBankAccountView paymentBankAccountView;
    private PaymentDateView paymentDateView;
    private PaymentReviewView paymentReviewView;
    private PaymentReceiptView paymentReceiptView;

    private PaymentHelpView paymentHelpView;
    private PaymentAddBankAccountView paymentAddBankAccountView;
    private ScheduledPayment scheduledPayment;
    /**
     * Y of topContainer as first laid out. Scroll shrinking and the transitions offset from this
     * value and reset to it.
     */
    private float topContainerOrigY;
    private String title;
    /**
     * Created once together with the view, and used to post the delayed hideCanvas and
     * hideImageView tasks.
     */
    private Handler handler;

    /* True if the payment methods should track editPayment change*/
    private boolean shouldTrackEditPaymentAttrChanged = true;
    // endregion

    // region Injections

    @Inject
    protected Calendar calendar;

    @Inject
    protected WorkflowRouter workflowRouter;

    @Inject
    public PaymentsDataCache paymentsDataCache;

    @Inject
    protected FragmentUtility fragmentUtility;

    @Inject
    protected ConfigurationManager configurationManager;

    //payment date type
    public enum PaymentDateType {DefaultTomorrow, DefaultToday, Today, Tomorrow, DueDate, Custom}

    /**
     * setTransactionValues records CurrentOtherAmountDue when the amount comes from the
     * other-amount screen; the other values come from the amount view.
     */
    public enum PaymentAmountType {CurrentBalanceDue, CurrentMinimumDue, CurrentStatementBalanceDue, CurrentOtherAmountDue}

    /**
     * The payment being built. setPaymentDefaults creates it, and it is passed to the animated
     * transitions and to the views' setValues.
     */
    protected PaymentTransaction paymentTransaction;
    protected PaymentOverviewView paymentOverviewView;
    protected AnimatedTransition animatedTransition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // initialize transition handler
        animatedTransition = new AnimatedTransition();


        // The title is fixed here from the edit state. buildInitialViewStack and several bus
        // events reuse it as the action bar title.
        if(scheduledPayment== null) {
            title = configMapper.get("paymentDetailsTitle").toString();
        } else{
            title = configMapper.get("editPaymentDetailsTitle").toString();
        }

        // view is kept across onDestroyView, so the layout is inflated and its children looked up
        // only once; later calls reuse the same tree.
        if (view == null) {
            view = inflater.inflate(R.layout.ads_fragment_payment, container, false);

            wrapper = (RelativeLayout) view.findViewById(R.id.adsnac_payment_rl_wrapper);
            topContainer = (RelativeLayout) view.findViewById(R.id.adsnac_payment_rl_topcontainer);
            threeStepIndicatorView = (ThreeStepIndicatorView) view.findViewById(R.id.adsnac_payment_progress_indicator);
            paymentProgressImageView = (ImageView) view.findViewById(R.id.adsnac_payment_progress_indicator_image);
            paymentOverviewView = (PaymentOverviewView) view.findViewById(R.id.adsnac_payment_overview_view);
            paymentOverviewView.setPageName(isEditPayment()?"NAC:Secure:EditPayment:Step1":"NAC:Secure:PayMyBill:Step1");
            paymentReviewView = (PaymentReviewView) view.findViewById(R.id.adsnac_payment_review_view);
            paymentReviewView.setPageName(isEditPayment()?"NAC:Secure:EditPayment:Verification" : "NAC:Secure:PayMyBill:Verification");
            paymentDateView = (PaymentDateView) view.findViewById(R.id.adsnac_payment_date_view);
            paymentDateView.setPageName("NAC:Secure:PayMyBill:SelectDate");
            paymentBankAccountView = (PaymentBankAccountView) view.findViewById(R.id.adsnac_payment_bankaccount_view);
            paymentBankAccountView.setPageName("NAC:Secure:PayMyBill:SelectBankAccount");
            paymentReceiptView = (PaymentReceiptView) view.findViewById(R.id.adsnac_payment_receipt_view);
            paymentReceiptView.setPageName(isEditPayment()?"NAC:Secure:EditPayment:Complete" : "NAC:Secure:PayMyBill:Confirmation");
            paymentReceiptView.setFragmentActivity(getActivity());
            paymentAmountView = (PaymentAmountView) view.findViewById(R.id.adsnac_payment_amount_view);
            paymentAmountView.setPageName("NAC:Secure:PayMyBill:SelectAmount");
            paymentOtherAmountView = (PaymentOtherAmountView) view.findViewById(R.id.adsnac_payment_other_amount_view);
            paymentOtherAmountView.setPageName("NAC:Secure:PayMyBill:OtherAmount");
            paymentAddBankAccountView = (PaymentAddBankAccountView) view.findViewById(R.id.adsnac_payment_add_bank_account_view);
            paymentAddBankAccountView.setPageName("NAC:Secure:PayMyBill:AddBankAccount");
            paymentHelpView = (PaymentHelpView) view.findViewById(R.id.adsnac_payment_help_view);

            headlineOverview = (TextViewHeadline) view.findViewById(R.id.adsnac_payment_overview_message);
            headlineReview = (TextViewHeadline) view.findViewById(R.id.adsnac_payment_review_message);
            headlineReceipt = (TextViewHeadline) view.findViewById(R.id.adsnac_payment_receipt_message);

            if(scheduledPayment== null) {
                headlineOverview.setText(configMapper.get("paymentDetailsBodyTitle").toString());
                headlineReview.setText(configMapper.get("reviewPaymentBodyTitle").toString());
                headlineReceipt.setText(configMapper.get("paymentReceiptBodyTitle").toString());
            }
            else{
                headlineOverview.setText(configMapper.get("editPaymentDetailsBodyTitle").toString());
                headlineReview.setText(configMapper.get("editPaymentReviewBodyTitle").toString());
                headlineReceipt.setText(configMapper.get("editPaymentReceiptBodyTitle").toString());
            }

            // Lets the date and amount views call back into this fragment.
            paymentDateView.setPaymentFragment(this);
            paymentAmountView.setPaymentFragment(this);

            // Read right after inflation, before any scroll or transition has moved the container.
            topContainerOrigY = topContainer.getY();

            handler = new Handler();
        } else {
            // Remove child from its previous parent before it is added again
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            } else {
                setActionBarTitle(title);
            }

            // Clears the top margin of the kept view before it is shown again. The cast requires
            // the view to carry FrameLayout layout parameters.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            layoutParams.topMargin = 0;
            view.setLayoutParams(layoutParams);

            /*
             * Re-register fragments that should receive otto bus events
             * if we previously unregistered them in onDestroyView()
             */
            if (paymentAmountView != null) {
                // Pairs with the unregister calls in onDestroyView, so the child views receive bus
                // events again once the kept view is reused.
                bus.register(paymentAmountView);
            }
            if (paymentBankAccountView != null) {
                bus.register(paymentBankAccountView);
            }
            if (paymentDateView != null) {
                bus.register(paymentDateView);
            }
            if (paymentOtherAmountView != null) {
                bus.register(paymentOtherAmountView);
            }
            if (paymentOverviewView != null) {
                bus.register(paymentOverviewView);
            }
            if (paymentReceiptView != null) {
                bus.register(paymentReceiptView);
            }
            if (paymentReviewView != null) {
                bus.register(paymentReviewView);
            }
            if (paymentAddBankAccountView != null) {
                bus.register(paymentAddBankAccountView);
            }
        }

        // This branch runs on first creation only. setPaymentDefaults must run after the views
        // above are found, because it writes into the date, amount and bank account views. It also
        // assigns viewStack, which the next line then replaces.
        if (viewStack == null) {
            setPaymentDefaults();
            viewStack = buildInitialViewStack();

            // With no bank accounts, the initial stack opens on the add-account screen above the
            // overview, so Continue starts disabled.
            if(viewStack.peek().getView() instanceof PaymentAddBankAccountView) {
                paymentOverviewView.disableContinueButton();
            }
            setActionBarTitle(viewStack.peek().getActionBarTitle());
        }

        getSharedActionBar().destroyProgressIndicator();

        // Shows whatever screen is on top, whether the stack was just built or kept from before.
        animatedTransition.goToView(viewStack.peek(), topContainer, topContainerOrigY, viewStack,
                threeStepIndicatorView, paymentTransaction, this);

        setConfiguration();

        // Edit mode and the update flag are pushed to the child views on every view creation,
        // after setConfiguration.
        paymentReviewView.setEditMode(isEditPayment());
        paymentReceiptView.setEditMode(isEditPayment());
        paymentOverviewView.setEditMode(isEditPayment());
        paymentReviewView.setUpdateSchedulePayments(updateSchedulePayments);
        return view;
    }


    /**
     * Edit mode depends only on whether a scheduled payment is present.
     */
    public boolean isEditPayment(){
        return scheduledPayment != null;
    }

    /**
     * The overview is always the bottom entry, with step 1. When the account has no bank accounts,
     * an add-account entry goes on top of it. Example: with no account loaded the stack has two
     * entries, add-account on top.
     */
    protected Stack<PaymentViewState> buildInitialViewStack() {
        Stack<PaymentViewState> ret = new Stack<>();

        ret.add(new PaymentViewState(paymentOverviewView, PaymentViewStateType.OVERVIEW,
                        headlineOverview, title, false, false,
                        true, 1));

        if(hasBankAccounts() == false) {
            ret = addBankAccountViewToStackView(ret);
        }
        return ret;
    }

    /**
     * Pushes an add-account entry onto the given stack and returns that same stack.
     */
    private Stack addBankAccountViewToStackView(Stack<PaymentViewState> ret) {
        ret.add(new PaymentViewState(paymentAddBankAccountView, PaymentViewStateType.ADDBANKACCOUNT, null, configMapper.get("paymentAddAccountTitle").toString(), true, false, true));
        return ret;
    }

    /**
     * Runs before a back pop so the pop does not meet an empty stack. When the stack is null or
     * empty, it builds the initial stack and then pushes an add-account entry on top, so the stack
     * holds at least two entries before the pop.
     */
    private void setViewStack(){
        if(viewStack == null || viewStack.size() == 0) {
            viewStack = buildInitialViewStack();
            viewStack = addBankAccountViewToStackView(viewStack);
        }
    }

    /**
     * Unregisters each child view from the bus; onCreateView registers them again when the kept
     * view is reused.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        /*
         * Unregister all fragments receiving bus events since they
         * are going to be re-added and we'll register them then.
         */
        if (paymentAmountView != null) {
            bus.unregister(paymentAmountView);
         }
        if (paymentBankAccountView != null) {
            bus.unregister(paymentBankAccountView);
        }
        if (paymentDateView != null) {
            bus.unregister(paymentDateView);
        }

        if (paymentOtherAmountView != null) {
            bus.unregister(paymentOtherAmountView);
        }
        if (paymentOverviewView != null) {
            bus.unregister(paymentOverviewView);
        }
        if (paymentReceiptView != null) {
            bus.unregister(paymentReceiptView);
        }
        if (paymentReviewView != null) {
            bus.unregister(paymentReviewView);
        }
        if (paymentAddBankAccountView != null) {
            bus.unregister(paymentAddBankAccountView);
        }
    }

    // Clean up
    @Override
    public void onDetach() {
        super.onDetach();
        // Skips observer removal when no cache was injected.
        if (paymentsDataCache == null) {
            return;
        }
        paymentsDataCache.deleteObserver(paymentAddBankAccountView);
        paymentsDataCache.deleteObserver(paymentReviewView);
    }


    /**
     * Applies the configured body background to the wrapper after the parent's configuration.
     * wrapper must already be found, which holds because onCreateView calls this after inflation.
     */
    @Override
    protected void setConfiguration() {
        super.setConfiguration();

        wrapper.setBackgroundColor(configMapper.get("bodyBackground").toColor());

    }

    // Manage Continue button status based on payment data
    @Override
    public void onStart() {
        // Re-evaluates Continue against the current transaction on every start.
        super.onStart();
        manageContinueButtonStatus();
    }


    @Override
    public void onResume() {
        // Restores the action bar for the current top screen and resets the help links' background
        // to the configured body color.
        super.onResume();
        getSharedActionBar().hideStepperView();
        setUpActionBar();
        resetLinksBackgroundColor();
    }

    private void resetLinksBackgroundColor(){
        if(paymentAddBankAccountView != null && paymentAddBankAccountView.getWhereIsAccountNumber() != null) {
            paymentAddBankAccountView.getWhereIsAccountNumber().setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
        }
        if(paymentAddBankAccountView != null && paymentAddBankAccountView.getWhereIsRoutingNumber() != null) {
            paymentAddBankAccountView.getWhereIsRoutingNumber().setEnabledBackgroundColor(configurationManager.getValue("bodyBackground"));
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAnimationStarted() {
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnded() {
        // Skips action bar setup while the stack is empty; otherwise setUpActionBar would only log
        // the failed peek.
        if (!viewStack.isEmpty()) {
            setUpActionBar();
        }
    }

    private void setUpActionBar() {
        // topContainer becomes visible again only if the peek succeeds. On an empty stack the
        // error is logged and the container is left as it was.
        try {
            showActionBar();
            setActionBarTransparent(false);
            setBackListener(viewStack.peek());
            setRightListener(null);

            topContainer.setVisibility(View.VISIBLE);
        }
        catch (EmptyStackException e)
        {
            Log.e(TAG, "setUpActionBar: " + e.getMessage());
        }

    }

    private void setBackListener(PaymentViewState topView) {
        // The listener reads the stack when it is tapped, not when it is installed, so it acts on
        // whatever screen is on top at that moment.
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so that setTransactionValues, reached through transitionViews during the
                // back move, records no edit-change analytics for a cancel. transitionViews and
                // goBackRequest set the flag true again.
                shouldTrackEditPaymentAttrChanged = false;
                if(viewStack != null && !viewStack.isEmpty()) {
                    // This is the top of the stack, the same entry peek returns. Cancel analytics
                    // fire only when backing out of the overview or review step.
                    PaymentViewStateType currentStackItem = viewStack.get(viewStack.size() - 1).getViewStateType();
                    if (currentStackItem.equals(PaymentViewStateType.OVERVIEW) ||
                        currentStackItem.equals(PaymentViewStateType.REVIEW)) {
                        String action = isEditPayment() ? "NAC:EditPayment:Cancel" : "NAC:Payments:Cancel";
                        mAnalytics.trackAction("nac.navElementSelected", action);
                    }
                }
                bus.post(new PaymentGoBackRequest());
                fragmentUtility.hideKeyboard(view);
            }
        }, shouldHideBackButton(topView.getViewStateType()));
    }

    /**
     * Back is always hidden on the receipt. On the overview, and on the add-account screen when no
     * bank account exists, it is hidden only if the fragment was created with hideBackButton.
     * Example: the overview with hideBackButton false keeps Back, and add-account with accounts
     * present keeps Back either way.
     */
    private boolean shouldHideBackButton(PaymentViewStateType topViewType) {

        boolean hideTopView = false;
        if (topViewType.equals(PaymentViewStateType.OVERVIEW) ||
                (topViewType.equals(PaymentViewStateType.ADDBANKACCOUNT) && !hasBankAccounts())){
            hideTopView = true;
        }

        boolean hide = hideTopView && hideBackButton ;

        if (topViewType.equals(PaymentViewStateType.RECEIPT)) {
            hide = true;
        }

        return hide;
    }

    /**
     * Returns false when no account is loaded or when its bank account list is null or empty.
     */
    private boolean hasBankAccounts() {
        if (plugin.getAccount() == null) {
            return false;
        }

        List<BankAccount> bankAccounts =  plugin.getAccount().getBankAccounts();

        return (bankAccounts != null && bankAccounts.isEmpty() == false);
    }

    /**
     * Hides every screen and headline. Each view must have been found in onCreateView, otherwise
     * this throws NullPointerException.
     */
    @Override
    public void hideAllViews() {
        headlineOverview.hide();
        headlineReview.hide();
        headlineReceipt.hide();
        paymentOverviewView.hide();
        paymentDateView.hide();
        paymentBankAccountView.hide();
        paymentReviewView.hide();
        paymentReceiptView.hide();
        paymentAmountView.hide();
        paymentOtherAmountView.hide();
        paymentAddBankAccountView.hide();
        paymentHelpView.hide();
    }

    // region Dependencies
    void setPlugin(ADSNACPlugin plugin) {
        this.plugin = plugin;
    }

    void setConfigMapper(ConfigMapper configMapper) {
        this.configMapper = configMapper;
    }

    void setAnalytics(IAnalytics mAnalytics) {
        this.mAnalytics = mAnalytics;
    }

    void setTopContainer(RelativeLayout topContainer) {
        this.topContainer = topContainer;
    }

    public Stack<PaymentViewState> getViewStack() {
        return viewStack;
    }

    void setViewStack(Stack<PaymentViewState> viewStack) {
        this.viewStack = viewStack;
    }

    // endregion

    public void setPaymentDefaults() {
        // Creates a fresh transaction at step 1 and fills it. A new payment takes its defaults
        // from the loaded account; an edit takes amount, date and account from the scheduled
        // payment. The method also writes into the date, amount, other-amount and bank account
        // views, so those must exist first.
        paymentTransaction = new PaymentTransaction();
        viewStack = new Stack<>();
        paymentTransaction.setCurrentStep(1);

        Account account = plugin.getAccount();

        if (scheduledPayment == null) {
            if (account != null) {
                paymentTransaction.setBankAccount(account.getLastUpdatedValidBankAccount());
                // The default amount is the minimum due from unbilled data. This chain assumes the
                // account history and unbilled data are present.
                paymentTransaction.setPaymentAmount(account.getAccountHistoryData().getUnbilledData().getMinimumDueAmount());
                paymentTransaction.setPaymentDate(getNextAvailablePaymentDate());
            }
        } else {
            // The scheduled date is preselected in the date view only when compareTwoDates returns
            // 0 and the cut-off has not passed, or when it returns -1. In every case the
            // transaction itself still takes the scheduled date.
            Date todayDate = Calendar.getInstance(Locale.getDefault()).getTime();
            int compareResult = Utility.compareTwoDates(todayDate,scheduledPayment.getTranDate());
            if((compareResult == 0 && !Utility.isAfterCutOff(calendar, configMapper.get("paymentCutOffHour").toInt(0), configMapper.get("paymentTimeZone").toString())) ||
                    compareResult == -1  ) {
                paymentDateView.setDateToCalender(scheduledPayment.getTranDate());
            }
            paymentTransaction.setPaymentAmount(scheduledPayment.getAmount());
            paymentTransaction.setPaymentDate(scheduledPayment.getTranDate());
            paymentOtherAmountView.setOtherAmount(scheduledPayment.getAmount());
            // The scheduled amount is shown as an "other" amount rather than as one of the preset
            // choices.
            paymentAmountView.setIsOtherAmount(true);

            BankAccount tempBankAccount = null;
            if (account != null) {
                // Matches the scheduled payment's account by id. If none matches, or no account is
                // loaded, the transaction's bank account ends up null, and validatePaymentData
                // then rejects the transaction.
                for (BankAccount bankAccount : account.getBankAccounts()) {
                    if (bankAccount.getBankAccountId().equals(scheduledPayment.getBankAccountId())) {
                        tempBankAccount = bankAccount;
                        break;
                    }
                }

            }

            paymentTransaction.setBankAccount(tempBankAccount );
        }

        // Keeps the bank account list's selection in step with the transaction.
        paymentBankAccountView.setSelectedBankAccount(paymentTransaction.getBankAccount());
    }

    /**
     * The transaction is valid when it has a bank account, an amount above zero and a date, and
     * the account status is not flagged as bad by Utility.isItABadBankAccount.
     */
    boolean validatePaymentData(PaymentTransaction paymentTransaction) {
        boolean paymentsAttrValid = false;
        if (paymentTransaction.getBankAccount() != null &&
                paymentTransaction.getPaymentAmount() > 0 &&
                paymentTransaction.getPaymentDate() != null &&
                (!Utility.isItABadBankAccount(paymentTransaction.getBankAccount().getStatus()))) {
            paymentsAttrValid = true;
        }

        // Dates are compared by day through the yyyyMMdd format, so a different time on the same
        // day counts as unchanged.
        SimpleDateFormat sfd= new SimpleDateFormat("yyyyMMdd");
        if (isEditPayment() && paymentsAttrValid) {

            // In edit mode, an unchanged payment cannot be submitted: the same account id, an
            // equal amount and the same day turn a valid result false. Example: a scheduled 50.0
            // from account X returns true once 60.0 is chosen, and false while 50.0 stays on the
            // same day and account.
            if(paymentTransaction.getBankAccount().getBankAccountId().equals(scheduledPayment.getBankAccountId()) &&
                    paymentTransaction.getPaymentAmount() == scheduledPayment.getAmount() &&
                        sfd.format(paymentTransaction.getPaymentDate()).equals(sfd.format(scheduledPayment.getTranDate()))){
                paymentsAttrValid = false;
            }else{
                paymentsAttrValid = true;
            }

        }
        return paymentsAttrValid;
    }

    /**
     * Returns today, or one day later when past the payment cut-off, and records DefaultToday or
     * DefaultTomorrow on the transaction. The transaction must therefore already exist.
     */
    Date getNextAvailablePaymentDate() {
        // This local calendar shadows the injected field; the cut-off test below reads the field
        // through this.
        Calendar calendar = null;
        Date today = new Date();
        paymentTransaction.setPaymentDateType(PaymentDateType.DefaultToday);
        // Past the configured cut-off hour, judged with the injected calendar, the result moves to
        // one day after the current time.
        if (Utility.isAfterCutOff(this.calendar, configMapper.get("paymentCutOffHour").toInt(0), configMapper.get("paymentTimeZone").toString())) {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            today = calendar.getTime();
            paymentTransaction.setPaymentDateType(PaymentDateType.DefaultTomorrow);
        }
        // Round-trips the date through an MM/dd/yyyy string so that only the month, day and year
        // carry over. If parsing yields null, the date before the round trip is returned.
        String formattedTodayString = Utility.formatDateInLocalTimeZone(today, "MM/dd/yyyy");
        Date formattedNextDay = Utility.parseDate(formattedTodayString, "MM/dd/yyyy");

        if (formattedNextDay == null) {
            return today;
        } else {
            return formattedNextDay;
        }
    }

    @Subscribe
    public void stepAnimationComplete(StepProgressIndicatorStepComplete complete) {
        // The finished step animation leaves a bitmap snapshot. The image is shown over the live
        // indicator, and hideCanvas hides the indicator after HIDE_DELAY if the image is still
        // visible then.
        paymentProgressImageView.setImageBitmap(complete.getBitmap());
        paymentProgressImageView.setVisibility(View.VISIBLE);

        handler.postDelayed(hideCanvas, HIDE_DELAY);
    }

    @Subscribe
    public void stepAnimationBegin(StepProgressIndicatorStepStarting starting) {
        // This is the reverse swap for a starting step. It records the step number in the
        // transaction and shows the live indicator, then hideImageView clears the snapshot after
        // HIDE_DELAY if the indicator is still visible.
        paymentTransaction.setCurrentStep(starting.getStep());
        threeStepIndicatorView.setVisibility(View.VISIBLE);

        handler.postDelayed(hideImageView, HIDE_DELAY);
    }

    /**
     * Acts only if the snapshot image is still visible when it runs.
     */
    Runnable hideCanvas = new Runnable() {
        @Override
        public void run() {
            if (paymentProgressImageView.getVisibility() == View.VISIBLE) {
                threeStepIndicatorView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Also drops the bitmap, so the snapshot is not held once it is hidden.
     */
    Runnable hideImageView = new Runnable() {
        @Override
        public void run() {
            if (threeStepIndicatorView.getVisibility() == View.VISIBLE) {
                paymentProgressImageView.setVisibility(View.GONE);
                paymentProgressImageView.setImageBitmap(null);
            }
        }
    };

    @Subscribe
    public void scrollViewChanged(PaymentScrollViewChanged paymentScrollViewChanged) {
        // While animating, or at or above the top of the scroll, the container snaps back to its
        // original state and nothing else is computed.
        if (isAnimating || paymentScrollViewChanged.getY() <= 0) {
            animatedTransition.resetTopContainer(topContainer, topContainerOrigY);
            return;
        }


        double totalHeight = paymentScrollViewChanged.getScrollView().getMeasuredHeight();
        double scrollY = paymentScrollViewChanged.getY();

        // Scale and alpha fall linearly with the scroll offset as a fraction of the scroll view's
        // height. Example: with scrollY at a tenth of the height, scale is 1 -
        // ZOOM_FACTOR_CONSTANT / 10.
        float scale = (float) (1 - scrollY * Constants.ZOOM_FACTOR_CONSTANT / totalHeight);
        float alpha = (float) (1 - scrollY * Constants.ALPHA_FACTOR_CONSTANT / totalHeight);

        topContainer.setScaleX(scale);
        topContainer.setScaleY(scale);
        topContainer.setAlpha(alpha);
        // The container also moves down from its original Y by scrollY times the zoom factor.
        topContainer.setY((int) (topContainerOrigY + (scrollY * Constants.ZOOM_FACTOR_CONSTANT)));
    }

    @Subscribe
    public void seedPaymentViewState(PaymentViewStateType target) {
        // Turns a requested screen type into the PaymentViewState for that screen and posts it, so
        // it reaches goToViewRequest. Only the overview, review and receipt entries carry the step
        // numbers 1, 2 and 3.
        switch (target) {
            case OVERVIEW:
                bus.post(new PaymentViewState(paymentOverviewView, PaymentViewStateType.OVERVIEW,
                        headlineOverview, title, false, false,
                        true, 1));
                break;
            case REVIEW:
                // In edit mode, moving to review when the payment date is today and the cut-off
                // has passed shows an alert instead, and nothing is posted.
                if(checkCutOffTimeToContinue()){
                    showCutOffTimeAlert();
                    break;
                }
                String screenTitle;
                if(scheduledPayment==null) {
                    screenTitle = title;
                } else{
                    screenTitle = configMapper.get("editPaymentReviewTitle").toString();
                }

                bus.post(new PaymentViewState(paymentReviewView, PaymentViewStateType.REVIEW, headlineReview, screenTitle != null? screenTitle : "",false,false, true, 2));
                break;
            case RECEIPT:
                // Asks the cache to reload scheduled payments as the receipt is shown.
                paymentsDataCache.requestSchedulePayments();
                bus.post(new PaymentViewState(paymentReceiptView, PaymentViewStateType.RECEIPT,
                        headlineReceipt, title, false, false,false, 3));

                break;
            case DATE:
                showPaymentDateView();
                break;
            case AMOUNT:
                bus.post(new PaymentViewState(paymentAmountView, PaymentViewStateType.AMOUNT, null,
                        configMapper.get("paymentChooseAmountTitle").toString(), true, false, true));
                break;
            case BANK_ACCOUNT:
                bus.post(new PaymentViewState(paymentBankAccountView, PaymentViewStateType.BANK_ACCOUNT, null,
                        configMapper.get("paymentChooseAccountTitle").toString(), true, false,true));
                break;
            case ADDBANKACCOUNT:
                bus.post(new PaymentViewState(paymentAddBankAccountView, PaymentViewStateType.ADDBANKACCOUNT, null,
                        configMapper.get("paymentAddAccountTitle").toString(), true, false,true));
                break;
            case PAYMENTHELP:
                bus.post(new PaymentViewState(paymentHelpView, PaymentViewStateType.PAYMENTHELP, null,
                        configMapper.get("paymentAddAccountRoutingInstructionsTitle").toString(), true, true, true));
                break;
            default:
                // no-op
                break;
        }
    }

    /**
     * Posts the date screen, then resets its calendar to the current time. When the overview's
     * date value is hidden, as after the cut-off alert cleared it, the date view also reloads its
     * content.
     */
    private void showPaymentDateView(){
        bus.post(new PaymentViewState(paymentDateView, PaymentViewStateType.DATE, null,
                configMapper.get("paymentChooseDateTitle").toString(), true, false, true));

        paymentDateView.refreshCalenderToCurrentTime();
        if (paymentOverviewView.getButtonPaymentDate().getValueTextView().getVisibility() == View.INVISIBLE ){
            paymentDateView.setContent();
        }
    }

    private boolean checkCutOffTimeToContinue(){
        // Replaces the injected calendar with the current time, so this check and later ones that
        // read the field use this instance. The result is true only for an edit whose payment date
        // is today and only when past the cut-off hour.
        calendar = Calendar.getInstance();
        return  isEditPayment() && isPaymentTransactionDateAndCalendarDateSame(paymentTransaction.getPaymentDate())&&
                Utility.isAfterCutOff(calendar, configMapper.get("paymentCutOffHour").toInt(0), configMapper.get("paymentTimeZone").toString());
    }

    /**
     * Formats today in the device's default time zone and the payment date in the configured
     * payment time zone, both as yyyy-MM-dd, and compares the two strings. The time zone is
     * applied to the formatter only after today has been formatted.
     */
    public boolean isPaymentTransactionDateAndCalendarDateSame(Date paymentTransactionDate){
        TimeZone timeZone = TimeZone.getTimeZone(configMapper.get("paymentTimeZone").toString());
        Calendar paymentTransDate = new GregorianCalendar();
        paymentTransDate.setTime(paymentTransactionDate);

        SimpleDateFormat sdfInGMT = new SimpleDateFormat("yyyy-MM-dd");
        String todayDateAsString = sdfInGMT.format(Calendar.getInstance().getTime());

        sdfInGMT.setTimeZone(timeZone);
        String paymentTranscationDateAsString = sdfInGMT.format(paymentTransDate.getTime());

        return paymentTranscationDateAsString.equals(todayDateAsString);

    }

    /**
     * The message template has the overview's cut-off time text substituted for its
     * paymentCutOffFormattedTime placeholder.
     */
    private void showCutOffTimeAlert() {

        String alertMessage = TemplateString.with(configMapper.get("editPaymentCutOffTimeAlertMessage").toString())
                .replace("paymentCutOffFormattedTime", paymentOverviewView.getEasternStandardCutOffTime())
                .done();

        if(isEditPayment()) {
            mAnalytics.trackAction("nac.alerts", "NAC:EditPaymentCutOffAlert");

        }
        Utility.lastAlertDialog = Utility.alertOneButtonTitle(getActivity(), configMapper.get("editPaymentCutOffTimeAlertTitle").toString(), alertMessage,
                configMapper.get("editPaymentCutOffTimeAlertButtonText").toString(),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if(isEditPayment()) {
                            mAnalytics.trackAction("nac.buttonClick", "NAC:EditPaymentCutOffAlert:" + configMapper.get("editPaymentCutOffTimeAlertButtonText"));

                        }
                        // On OK, the chosen date is wiped from the date view and the transaction.
                        // The overview's date row then switches to its error state with the
                        // configured warning, Continue is disabled and the screen is unblocked.
                        // The null date keeps validatePaymentData false until a new date is
                        // picked.
                        paymentDateView.setDateToCalender(null);
                        paymentDateView.uncheckListRowViews();
                        paymentTransaction.setPaymentDate(null);
                        paymentOverviewView.getButtonPaymentDate().getValueTextView().setVisibility(View.INVISIBLE);
                        paymentOverviewView.getButtonPaymentDate().setTextViewErrorVisibility(true);
                        paymentOverviewView.getButtonPaymentDate().setTextViewErrorText(configMapper.get("editPaymentCutOffTImeDateChangeWarningText").toString());
                        paymentOverviewView.getButtonPaymentDate().getDetailsExtendedWrapper().setVisibility(View.GONE);
                        paymentOverviewView.getButtonPaymentDate().setErrorTextViewPadding(0,0, Utility.dpToPx(40),Utility.dpToPx(8));
                        paymentOverviewView.getButtonPaymentDate().setLabelTextViewPadding(0,Utility.dpToPx(8),0,0);
                        paymentOverviewView.getButtonPaymentDate().setDetailArrowToErrorIcon();
                        paymentDateView.setSelectDateWhileSettingContent(false);
                        paymentOverviewView.disableContinueButton();
                        plugin.getFragmentController().unblockScreen();
                    }
                }, plugin != null? plugin.getLastScreen():"");
    }

    @Subscribe
    public void goToViewRequest(PaymentViewState destination) {

        // A request can arrive before any stack exists, in which case the initial stack supplies
        // the source.
        if(viewStack == null || viewStack.size() == 0) {
            viewStack = buildInitialViewStack();
        }
        PaymentViewState source = viewStack.peek();
        // Animation runs only when the screen actually changes. The transition depends on which of
        // source and destination are modal, and between two modals on the destination's own flag.
        if (source.getView() != destination.getView()) {
            if (!source.isModal() && destination.isModal()) {
                animatedTransition.transitionToModal(getActivity(),
                        topContainer, topContainerOrigY, paymentTransaction, source.getView(),
                        destination.getView(), false);
            } else if (source.isModal() && destination.isModal()) {
                if(destination.getTransistionAsModal()) {
                    animatedTransition.transitionToModal(getActivity(),
                            topContainer, topContainerOrigY, paymentTransaction, source.getView(),
                            destination.getView(), false);
                }else{
                    animatedTransition.transitionFromModalToModal(getActivity(),source.getView(), destination.getView(), false);
                }
            } else if (source.isModal()) {
                animatedTransition.transitionToStepFromModal(getActivity(),
                        paymentTransaction, source.getView(), destination.getView(), false);
            } else {
                animatedTransition.transitionToStep(getActivity(), paymentTransaction,
                        source.getView(), destination.getView(), threeStepIndicatorView,
                        source.getHeadline(), destination.getHeadline(), destination.getStep());
            }
        }

        // set the action bar title; the receipt step uses its own receipt title
        if (destination.getActionBarTitle() != null && !destination.getActionBarTitle().equals("")) {

            setActionBarTitle(destination.getActionBarTitle());
            // The receipt replaces the title just set with the receipt title for a new or an
            // edited payment.
            if(destination.getViewStateType() == PaymentViewStateType.RECEIPT) {
                String actionBarTitle;
                if(scheduledPayment==null) {
                     actionBarTitle = configMapper.get("paymentReceiptTitle").toString();
                }else{
                   actionBarTitle = configMapper.get("editPaymentReceiptTitle").toString();
                }
                setActionBarTitle(actionBarTitle);
            }
        }

        // A destination without a back button starts a new stack that holds only itself, so Back
        // cannot return to earlier screens. The receipt still gets a back listener; its back
        // request pops that single entry and leaves the flow.
        if (destination.hasBackButton()) {
            setBackListener(destination);
        } else {
            // if top view will not be going away, there is no Back and we should not back out to previous fragments
            if (destination.getViewStateType() == PaymentViewStateType.RECEIPT) {
                setBackListener(destination);
            }
            viewStack.clear();
        }
        // Pushed last, so that the back listener set above and the stack agree that the
        // destination is on top.
        viewStack.add(destination);
    }


    // For back animations from detail views to overview
    protected void transitionViews(PaymentViewState source, PaymentViewState destination) {

        // Runs the reverse of goToViewRequest's transitions as a screen closes, passing true where
        // that method passes false. Leaving a modal for a non-modal screen first copies the
        // modal's choice into the transaction, then restores the destination's headline to full
        // alpha at its origin.
        if (!destination.isModal() && source.isModal()) {
            setTransactionValues(source);

            animatedTransition.transitionToModal(getActivity(), topContainer, topContainerOrigY,
                    paymentTransaction, source.getView(), destination.getView(), true);
            if (destination.getHeadline() != null) {
                destination.getHeadline().setAlpha(1);
                destination.getHeadline().setX(0);
                destination.getHeadline().show();
            }
            setActionBarTitle(destination.getActionBarTitle());

        } else if (destination.isModal() && source.isModal()) {
            if(source.getTransistionAsModal()) {
                animatedTransition.transitionToModal(getActivity(), topContainer, topContainerOrigY,
                        paymentTransaction, source.getView(), destination.getView(), true);
            }else{
                animatedTransition.transitionFromModalToModal(getActivity(),source.getView(), destination.getView(), true);
            }
        } else if (!source.isModal() && destination.isModal()) {
            animatedTransition.transitionToStepFromModal(getActivity(), paymentTransaction,
                    source.getView(), destination.getView(), true);
        } else {
            animatedTransition.transitionToStep(getActivity(), paymentTransaction,
                    source.getView(), destination.getView(), threeStepIndicatorView,
                    source.getHeadline(), destination.getHeadline(), destination.getStep());
        }

        // Here the closing source's back button decides: without one the whole stack is cleared.
        if (source.hasBackButton()) {
            setBackListener(destination);
        } else {
            // if top view will not be going away, there is no Back and we should not back out to previous fragments
            viewStack.clear();
        }

        shouldTrackEditPaymentAttrChanged = true;
    }

    @Subscribe
    public void goBackRequest(PaymentGoBackRequest paymentGoBackRequest) {

        // A request that carries an id first calls the parent's goBack with it, and the pop below
        // still runs afterwards.
        if(paymentGoBackRequest.getId() != null) {
            goBack(paymentGoBackRequest.getId());
        }

        setViewStack();

        // The pop closes the top screen; the screen beneath it, if any, becomes the destination.
        PaymentViewState source = viewStack.pop(); /*closes the view*/

        // Stack emptied: a new payment dismisses the flow, and an edit leaving its receipt returns
        // to the payments overview. An edit leaving the overview returns there only when
        // PaymentOverviewFragment will refresh; otherwise the parent's plain goBack runs.
        if (viewStack.isEmpty()) {
            if (scheduledPayment == null) {
                bus.post(new DismissalRequest(getActivity()));

            } else if(isEditPayment() && source.getViewStateType() == PaymentViewStateType.RECEIPT){
                bus.post(new PaymentsOverviewRequest());
            } else{
                // only reload if back at payments fragment overview
                if(source.getViewStateType() == PaymentViewStateType.OVERVIEW && PaymentOverviewFragment.isGoingToRefresh()){
                    bus.post(new PaymentsOverviewRequest());
                }
                else{
                    goBack();
                }
            }
        } else {
            PaymentViewState destination = viewStack.peek();

            transitionViews(source, destination);

            if (destination.getActionBarTitle() != null && !destination.getActionBarTitle().equals("")) {
                setActionBarTitle(destination.getActionBarTitle());
            }
            shouldTrackEditPaymentAttrChanged = true;
        }
    }

    /**
     * Pops the current screen, then searches from the bottom of the stack for the first entry of
     * the requested type. The stack is popped down through that entry, which also removes the destination
     * itself, so it is pushed back only when nothing is left. If the type is missing, an
     * IllegalStateException is thrown.
     */
    @Subscribe
    public void goBackToRequest(PaymentGoBackToRequest paymentGoBackToRequest) {

        setViewStack();
        PaymentViewState source = viewStack.pop(); /*closes the view*/

        if (viewStack.isEmpty()) {
            // Only one screen was open, so the flow returns to the secure home screen.
            goBack(TiledSecureHomeFragment.class.getSimpleName());
        } else {
            // get the instance of the viewState that is in the list
            int destinationPosition = 0;
            PaymentViewState destination = null;

            Iterator<PaymentViewState> iterator = viewStack.iterator();
            // Stack iteration runs from bottom to top, so the lowest matching entry wins, and
            // destinationPosition ends as its 1-based position from the bottom.
            while (iterator.hasNext() && destination == null) {
                destinationPosition++;
                PaymentViewState element = iterator.next();
                if (element.getViewStateType() == paymentGoBackToRequest.getViewStateType()) {
                    destination = element;
                }
            }

            if (destination != null) {

                // popping the destination closes all the views between destination and source
                int popCount = viewStack.size() - destinationPosition + 1;
                for (int i = 0; i < popCount; i++) {
                    viewStack.pop();
                }

                // if the stack is now empty, put the destination back on it
                if (viewStack.isEmpty()) {
                    viewStack.push(destination);
                }

                // Copies the closed screen's choice while analytics are still enabled. The flag is
                // then cleared so that a second copy made inside transitionViews is not tracked
                // again; transitionViews sets it back to true at its end.
                setTransactionValues(source);

                shouldTrackEditPaymentAttrChanged = false;
                transitionViews(source, destination);
            } else {
                throw new IllegalStateException("View not found on stack.");
            }
        }
    }

    /**
     * Copies the selection from the screen being closed into paymentTransaction, choosing by the
     * view's class; a null selection leaves the transaction unchanged. In edit mode, while the
     * tracking flag is set, each change records one analytics action named after the field label
     * with its spaces removed.
     */
    private void setTransactionValues(PaymentViewState source) {
        if (source.getView() instanceof PaymentDateView) {

            Date date = ((PaymentDateView) source.getView()).getSelectedDate();
            if (date != null) {
                paymentOverviewView.getButtonPaymentDate().getValueTextView().setVisibility(View.VISIBLE);
                paymentOverviewView.getButtonPaymentDate().setTextViewErrorVisibility(false);
                paymentOverviewView.getButtonPaymentDate().getDetailArrowImageView().setImageResource(R.drawable.ads_listview_arrow);
                paymentOverviewView.getButtonPaymentDate().setLabelTextViewPadding(0,0,0,0);
                paymentTransaction.setPaymentDate(date);
                paymentTransaction.setPaymentDateType(((PaymentDateView)source.getView()).getPaymentDateType());
                if(isEditPayment() && shouldTrackEditPaymentAttrChanged) {
                    mAnalytics.trackAction("nac.editPaymentChange", "NAC:EditPayment:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsDateFieldLabelText").toString()));
                }
            }
        } else if (source.getView() instanceof PaymentBankAccountView) {

            BankAccount bankAccount = ((PaymentBankAccountView) source.getView()).getSelectedBankAccount();
            if (bankAccount != null) {
                paymentTransaction.setBankAccount(bankAccount);
                if(isEditPayment() && shouldTrackEditPaymentAttrChanged) {
                    mAnalytics.trackAction("nac.editPaymentChange", "NAC:EditPayment:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsBankAccountFieldLabelText").toString()));
                }
            }
        } else if (source.getView() instanceof PaymentAmountView) {

            Double amount = ((PaymentAmountView) source.getView()).getSelectedAmount();
            if (amount != null) {
                paymentTransaction.setPaymentAmount(amount);
                paymentTransaction.setPaymentAmountType(((PaymentAmountView) source.getView()).getTypeAmount());
                if(isEditPayment() && shouldTrackEditPaymentAttrChanged) {
                    mAnalytics.trackAction("nac.editPaymentChange", "NAC:EditPayment:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsAmountFieldLabelText").toString()));
                }
            }
        } else if (source.getView() instanceof PaymentOtherAmountView) {

            Double otherAmount = ((PaymentOtherAmountView) source.getView()).getOtherAmount();
            if (otherAmount != null) {
                paymentTransaction.setPaymentAmount(otherAmount);
                paymentTransaction.setPaymentAmountType(PaymentAmountType.CurrentOtherAmountDue);
                if(isEditPayment() && shouldTrackEditPaymentAttrChanged) {
                    mAnalytics.trackAction("nac.editPaymentChange", "NAC:EditPayment:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsAmountFieldLabelText").toString()));
                }
            }
        } else if (source.getView() instanceof PaymentAddBankAccountView) {
            BankAccount bankAccount = ((PaymentAddBankAccountView) source.getView()).getRecentlyAddedBankAccount();
            if (bankAccount != null) {
                paymentTransaction.setBankAccount(bankAccount);
                if(isEditPayment() && shouldTrackEditPaymentAttrChanged) {
                    mAnalytics.trackAction("nac.editPaymentChange", "NAC:EditPayment:" + StringUtility.removeSpacesFromString(configMapper.get("paymentDetailsBankAccountFieldLabelText").toString()));
                }
            }
        }
        // Afterwards, a transaction with no bank account leaves the payment flow for the secure
        // home screen; otherwise Continue is re-evaluated.
        if (paymentTransaction.getBankAccount() != null) {
            manageContinueButtonStatus();

        } else {
            goBack(TiledSecureHomeFragment.class.getSimpleName());
        }
    }

    @Subscribe
    public void submitPaymentRequest(PaymentSubmit paymentSubmit) {
        // Hands the transaction, as currently built, to the cache for submission.
        paymentsDataCache.submitPayment(paymentTransaction);
    }

    @Subscribe
    public void paymentUpdateSubmit(PaymentUpdateSubmit paymentSubmit) {
        // Edits re-check the cut-off at submit time. If it has passed on the payment day, the
        // alert shows and the flow goes back to the overview; otherwise the cache updates the
        // scheduled payment from the transaction.
        if(checkCutOffTimeToContinue()){
            showCutOffTimeAlert();
            bus.post(new PaymentGoBackToRequest(PaymentViewStateType.OVERVIEW));
        } else {
            paymentsDataCache.updatePayment(paymentTransaction, scheduledPayment);
        }
    }

    @Subscribe
    public void otherAmountRequest(OtherAmountRequest request) {
        // Uses the same title as the amount screen, and is posted to goToViewRequest like the
        // seeded screens.
        bus.post(new PaymentViewState(paymentOtherAmountView, PaymentViewStateType.OTHERAMOUNT, null,
                configMapper.get("paymentChooseAmountTitle").toString(), true, false, true));
    }

    @Subscribe
    public void addNewBankAccountRequest(AddNewBankAccountRequest addNewBankAccountRequest) {
        // The form is reset before it is shown, so a previous entry does not carry over.
        paymentAddBankAccountView.resetViewData();
        bus.post(new PaymentViewState(paymentAddBankAccountView, PaymentViewStateType.ADDBANKACCOUNT, null,
                configMapper.get("paymentAddAccountTitle").toString(), true, false, true));
    }

    @Subscribe
    public void showPaymentHelpRequest(ShowPaymentHelpRequest paymentHelpRequest){
        // The help title comes from the request rather than from configuration.
        bus.post(new PaymentViewState(paymentHelpView, PaymentViewStateType.PAYMENTHELP, null,
                paymentHelpRequest.getHelptitle(), true, true, true));
    }

    @Subscribe
    public void AccountUpdateSuccess(BankAccountChanged event) {
        // Calls Injector.inject on this fragment first. It then takes the changed account from the
        // event, or the account's last updated valid bank account when the event carries none. The
        // top screen and the bank account list are then refreshed from the transaction.
        Injector.inject(this);
        if (event.getBankAccount() != null) {
            paymentTransaction.setBankAccount(event.getBankAccount());

        } else {
            if (plugin.getAccount() != null) {
                paymentTransaction.setBankAccount(plugin.getAccount().getLastUpdatedValidBankAccount());
            }
        }

        if (viewStack != null && viewStack.size() > 0 && viewStack.peek().getView() != null) {
            viewStack.peek().getView().setValues(paymentTransaction);
        }
        paymentBankAccountView.setSelectedBankAccount(paymentTransaction.getBankAccount());
        // Also asks PaymentOverviewFragment to refresh its list.
        PaymentOverviewFragment.refreshList();
    }

    public void setScheduledPayment(ScheduledPayment sp) {
        scheduledPayment = sp;
    }


    @Subscribe
    public void goToPaymentsOverview(PaymentsOverviewRequest paymentsOverviewRequest) {
        // Returns to the payments overview through the parent's goBack, keyed by the fragment's
        // simple class name.
        goBack(PaymentOverviewFragment.class.getSimpleName());
    }


    public void setBus(Bus bus) {
        this.bus = bus;
    }



    /**
     * Continue is enabled exactly when validatePaymentData accepts the current transaction.
     */
    private void manageContinueButtonStatus(){
        if(validatePaymentData(paymentTransaction)) {
            paymentOverviewView.enableContinueButton();
        } else {
            paymentOverviewView.disableContinueButton();
        }
    }

    public PaymentAmountView getPaymentAmountView() {
        return paymentAmountView;
    }

    public void setPaymentAmountView(PaymentAmountView paymentAmountView) {
        this.paymentAmountView = paymentAmountView;
    }

    public PaymentOtherAmountView getPaymentOtherAmountView() {
        return paymentOtherAmountView;
    }

    public void setPaymentOtherAmountView(PaymentOtherAmountView paymentOtherAmountView) {
        this.paymentOtherAmountView = paymentOtherAmountView;
    }

    public PaymentBankAccountView getPaymentBankAccountView() {
        return paymentBankAccountView;
    }

    public void setPaymentBankAccountView(PaymentBankAccountView paymentBankAccountView) {
        this.paymentBankAccountView = paymentBankAccountView;
    }

    public void setUpdateSchedulePayments(boolean updateSchedulePayments) {
        this.updateSchedulePayments = updateSchedulePayments;
    }

    public boolean isUpdateSchedulePayments() {
        return updateSchedulePayments;
    }

    /**
     * Exposes whether edit-change analytics are currently enabled.
     */
    public boolean getShouldTrackEditPaymentAttrChanged(){
        return shouldTrackEditPaymentAttrChanged;
    }

    /**
     * This setter and the ones below replace collaborators directly, bypassing injection.
     */
    public void setFragmentUtility(FragmentUtility mockUtility) {
        fragmentUtility = mockUtility;
    }

    public void setFragmentController(FragmentController mockFragmentController) {
        fragmentController = mockFragmentController;
    }

    public void setThreeStepIndicatorView(ThreeStepIndicatorView threeStepIndicatorView) {
        this.threeStepIndicatorView = threeStepIndicatorView;
    }


}
