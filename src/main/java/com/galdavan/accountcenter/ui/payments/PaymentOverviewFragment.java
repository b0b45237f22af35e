/*
 * Builds two lists from the account the plugin holds: scheduled payments sorted by date, and
 * completed payments filtered from the transactions. onResume either shows what the account
 * already holds or asks PaymentsDataCache to fetch scheduled payments and waits. The cache
 * notifies this fragment as an Observer, and a failed fetch arrives over the bus. The static
 * refresh flag is shared by every instance and is cleared by the onResume that starts a fetch.
 */
package com.galdavan.accountcenter.ui.payments;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.Observers;
import com.galdavan.accountcenter.bus.RouteChangeRequest;
import com.galdavan.accountcenter.bus.WorkflowRegistry;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.model.response.common.Account;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.error.ScheduledPaymentServiceError;
import com.galdavan.accountcenter.network.model.response.payment.scheduledpayments.ScheduledPayment;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.PaymentsDataCache;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Payments overview: the scheduled payments and the payments made in the last twelve months. A
 * row opens the payment's details. Screens that change payments call refreshList, so the
 * scheduled payments are fetched again the next time the overview is shown.
 */
@AnalyticsPage(value = "NAC:Secure:Payments:Overview")
public class PaymentOverviewFragment extends ADSNACFragment implements Observer, PaymentsOverviewListsAdapter.OnItemClickListener {

    /**
     * Static, so it outlives the fragment: refreshList can be called while no overview exists, and
     * the next onResume of any instance consumes it.
     */
    private static boolean refresh;

    @Inject protected PaymentsDataCache paymentsDataCache;

    private ADSButtonStickyView makePaymentButton;
    private View loadingView;
    private TextView scheduledHeader;
    private RecyclerView scheduledList;
    private TextView noScheduledPayments;
    private TextView completedHeader;
    private RecyclerView completedList;
    private TextView noCompletedPayments;

    public static PaymentOverviewFragment newInstance(boolean hideBackButton) {
        PaymentOverviewFragment fragment = new PaymentOverviewFragment();
        // The flag reaches setUpLeftListenerForDismissal in onResume through the inherited
        // hideBackButton field.
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    public static void refreshList() {
        refresh = true;
    }

    /**
     * Reports a pending refresh without clearing it; only onResume clears it.
     */
    public static boolean isGoingToRefresh() {
        return refresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_payment_overview, container, false);

        makePaymentButton = (ADSButtonStickyView) view.findViewById(R.id.adsnac_payment_overview_bt_makepayment);
        loadingView = view.findViewById(R.id.adsnac_payment_overview_pb_loading);
        scheduledHeader = (TextView) view.findViewById(R.id.adsnac_payment_overview_tv_scheduled_header);
        scheduledList = (RecyclerView) view.findViewById(R.id.adsnac_payment_overview_rv_scheduled);
        noScheduledPayments = (TextView) view.findViewById(R.id.adsnac_payment_overview_tv_no_scheduled);
        completedHeader = (TextView) view.findViewById(R.id.adsnac_payment_overview_tv_completed_header);
        completedList = (RecyclerView) view.findViewById(R.id.adsnac_payment_overview_rv_completed);
        noCompletedPayments = (TextView) view.findViewById(R.id.adsnac_payment_overview_tv_no_completed);

        // Each list gets its own vertical layout manager, and nested scrolling is turned off so
        // the lists do not take part in nested scrolling with the surrounding layout.
        scheduledList.setLayoutManager(new LinearLayoutManager(getActivity()));
        completedList.setLayoutManager(new LinearLayoutManager(getActivity()));
        scheduledList.setNestedScrollingEnabled(false);
        completedList.setNestedScrollingEnabled(false);

        setConfiguration();

        makePaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackAction("nac.buttonClick", "NAC:Secure:Payments:Overview:MakeAPayment");
                // A payment made from here changes the scheduled list, so it is fetched again.
                bus.post(new RouteChangeRequest(WorkflowRegistry.MAKE_A_PAYMENT, TransitionType.SLIDE_HORIZONTAL)
                        .withProperty("updateSchedulePayments", true));
            }
        });

        // Registered here and removed in onDestroyView, so the cache notifies only while the view
        // exists; update also checks isAdded before touching views.
        paymentsDataCache.addObserver(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("paymentsOverviewTitle").toString(getString(R.string.adsnac_payments_overview_title)));
        setActionBarTransparent(false);
        setRightListener(null);
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        Account account = plugin.getAccount();
        // A fetch is needed when a refresh was requested, when there is no account, or when the
        // account has no scheduled list yet; an empty but present list counts as loaded. For
        // example, after refreshList the flag is true, so this call clears it, shows the spinner
        // and fetches; a second onResume before any new refreshList shows the cached lists.
        if (refresh || account == null || account.getScheduledPayments() == null) {
            // Cleared before the request, so a refreshList made during the fetch is kept for the
            // next onResume.
            refresh = false;
            loadingView.setVisibility(View.VISIBLE);
            paymentsDataCache.requestSchedulePayments();
        } else {
            showPayments();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addObserver in onCreateView; without it the cache would keep notifying a
        // fragment whose views are gone.
        paymentsDataCache.deleteObserver(this);
    }

    @Override
    protected void setConfiguration() {
        super.setConfiguration();
        makePaymentButton.setLabel(configMapper.get("paymentAmountSubmitButtonText").toString(getString(R.string.adsnac_make_a_payment)).toUpperCase());
        scheduledHeader.setText(configMapper.get("paymentsOverviewScheduledLabelText").toString(getString(R.string.adsnac_payments_scheduled)));
        completedHeader.setText(configMapper.get("paymentsOverviewCompletedLabelText").toString(getString(R.string.adsnac_payments_completed)));
        noScheduledPayments.setText(configMapper.get("paymentsOverviewNoScheduledText").toString(getString(R.string.adsnac_payments_none_scheduled)));
        noCompletedPayments.setText(configMapper.get("paymentsOverviewNoCompletedText").toString(getString(R.string.adsnac_payments_none_completed)));
    }

    @Override
    public void update(Observable observable, Object data) {
        // Other notifications from the cache are ignored, and none is acted on once the fragment
        // is detached, since showPayments touches the views.
        if (data == Observers.SCHEDULED_PAYMENTS && isAdded()) {
            showPayments();
        }
    }

    @Subscribe
    public void onScheduledPaymentsFailed(ScheduledPaymentServiceError error) {
        // The payments made are still shown; the scheduled list is whatever the account holds.
        showPayments();
    }

    private void showPayments() {
        // The spinner is hidden first, so it goes away both after a fetch and after a failure.
        loadingView.setVisibility(View.GONE);
        Account account = plugin.getAccount();

        // Fresh lists are built on every call, so a missing account or missing data simply yields
        // empty lists and the empty messages.
        List<ScheduledPayment> scheduled = new ArrayList<>();
        List<Transaction> completed = new ArrayList<>();
        if (account != null) {
            if (account.getScheduledPayments() != null) {
                // The scheduled list is the result of Utility.sortDataBaseonTranDate, copied into
                // a new list.
                scheduled.addAll(Utility.sortDataBaseonTranDate(account.getScheduledPayments()));
            }
            if (account.getTransactions() != null) {
                for (Transaction transaction : Utility.onlyLast12MonthsTransactionList(account.getTransactions())) {
                    // isPayment is a Boolean, so null is checked first to avoid unboxing a null;
                    // of transactions marked true, false and null, only the first becomes a
                    // completed entry.
                    if (transaction.isPayment() != null && transaction.isPayment()) {
                        completed.add(transaction);
                    }
                }
            }
        }

        showList(scheduledList, noScheduledPayments, scheduled);
        showList(completedList, noCompletedPayments, completed);
    }

    /**
     * The list adapter takes its row layout from the first entry, so an empty list shows the
     * message instead of an adapter.
     */
    private void showList(RecyclerView list, TextView emptyMessage, List<?> payments) {
        if (payments.isEmpty()) {
            list.setVisibility(View.GONE);
            emptyMessage.setVisibility(View.VISIBLE);
        } else {
            // A new adapter replaces the old one each time, with this fragment as the row click
            // listener.
            PaymentsOverviewListsAdapter adapter = new PaymentsOverviewListsAdapter(getActivity(), payments, this);
            adapter.setShowMore(true);
            list.setAdapter(adapter);
            list.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ScheduledPayment item) {
        // The scheduled payment goes in the first argument with null in the second;
        // onItemClick(Transaction) uses the opposite order.
        plugin.getFragmentController().changeFragments(PaymentDetailFragment.newInstance(item, null), TransitionType.SLIDE_HORIZONTAL);
    }

    @Override
    public void onItemClick(Transaction item) {
        plugin.getFragmentController().changeFragments(PaymentDetailFragment.newInstance(null, item), TransitionType.SLIDE_HORIZONTAL);
    }
}
