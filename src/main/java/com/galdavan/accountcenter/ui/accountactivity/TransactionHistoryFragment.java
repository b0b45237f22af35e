/*
 * Shows the account's transactions in a ListView with a search box, filters and an optional
 * summary-bar header, or shows an error panel with a retry link when no transaction data is
 * loaded. onCreateView picks list or error from the plugin's account data. setContent then builds
 * the adapter and header, and changeAdapterData posts addEmptyItem to refresh the rows. Typing
 * narrows searchingTransactions from allTransactions through searchTransactions or
 * filterTransactions, and both apply the static filterParameter. Bus subscriptions deliver
 * refreshed transactions, errors, filter taps and clear requests. The static filter state is
 * shared by every instance and reset in onAttach, onDetach and onClearView.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.bus.ClearEvent;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.FilterClicked;
import com.galdavan.accountcenter.model.SpinnerListData;
import com.galdavan.accountcenter.model.TransitionType;
import com.galdavan.accountcenter.network.errorhandler.NetworkErrorResponse;
import com.galdavan.accountcenter.network.model.request.account.transactions.TransactionsRequest;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionList;
import com.galdavan.accountcenter.network.model.response.account.transactions.TransactionsResponse;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.common.Transaction;
import com.galdavan.accountcenter.network.model.response.error.TransactionsError;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.FooterView;
import com.galdavan.accountcenter.ui.view.ListRowView;
import com.galdavan.accountcenter.ui.view.Transaction.TransactionBarView;
import com.galdavan.accountcenter.ui.view.Transaction.TransactionSearchBarView;
import com.galdavan.accountcenter.utility.FragmentUtility;
import com.galdavan.accountcenter.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class TransactionHistoryFragment extends ADSNACFragment implements TransactionsViewTabBackButtonPressed {

    public static final String TRANSACTION_LIST_BUNDLE_KEY = "transaction_list_bundle";

    public static final String SERVICE_STATUS = "service_status";
    /**
     * Static, so every instance reads the same filter; this class only reads it or clears it to
     * null.
     */
    public static FilterParameter filterParameter;
    /**
     * Set by updateFilters and consumed by addEmptyItem, which scrolls the summary bar away once
     * and then clears it.
     */
    protected static boolean filterParametersUpdated;
    protected List<Transaction> allTransactions;
    protected List<Transaction> searchingTransactions;
    protected int currentNumberOfTransactionsShown = 20;
    protected TransactionHistoryAdapter transactionHistoryAdapter;
    protected ListView transactionListView;
    protected TransactionSearchBarView transactionSearchBarView;
    @Inject
    FragmentUtility fragmentUtility;
    private FooterView footerView;
    /**
     * Height of one summary-bar header, measured once in addEmptyItem and used as the row height
     * when padding the list; 0 means not measured yet.
     */
    private int headerViewHeight = 0;
    private boolean isOnCreatedView = false;
    private String previewString = "";
    private boolean sendOmnitureTrackState = false;
    private static final String TAG = "TransactionHistoryFragment";
    /**
     * Fraction of the root view's height that may be hidden before the keyboard counts as open.
     */
    private double KEYBOARD_HEIGHT_FACTOR = .15;
    protected boolean isKeyboardOpen = false;
    private ViewGroup container;
    private TransactionList transactionList;
    private TransactionBarView transactionBarView;
    private TransactionBarView transactionBarViewHeader;
    private boolean networkFailure;
    private RelativeLayout errorMessageLayout;
    private ADSTextViewLink tryAgainLink;
    private LayoutInflater inflater;

    /**
     * Infers keyboard visibility from how much of the root view the window hides, and moves focus
     * from the search box to the list when the keyboard closes.
     */
    protected ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //r will be populated with the coordinates of your view that area still visible.
            Rect r = new Rect();
            // Get the size of the display and store it in r
            view.getWindowVisibleDisplayFrame(r);

            // Example: a 2000 px root with r.bottom at 1900 hides 100 px, below 300 (2000 × 0.15),
            // so the keyboard counts as closed; r.bottom at 1200 hides 800 px and counts as open.
            int screenHeight = view.getRootView().getHeight();
            // Keyboard is closed when the hidden part of the screen is small
            if (screenHeight - r.bottom < screenHeight * KEYBOARD_HEIGHT_FACTOR) {
                // if focus is set on the search box and set focus to list for accessibility.
                if (transactionSearchBarView.getEtSearch().hasFocus() && isKeyboardOpen) {
                    transactionListView.requestFocus();
                }
                isKeyboardOpen = false;
            } else {
                // keyboard is opened
                isKeyboardOpen = true;
            }
        }
    };

    public static TransactionHistoryFragment newInstance(boolean hideBackButton) {
        TransactionHistoryFragment transactionHistoryFragment = new TransactionHistoryFragment();
        transactionHistoryFragment.addHideBackButtonArgument(hideBackButton);
        return transactionHistoryFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Marks the first population, which addEmptyItem clears after its first refresh; filters
        // from an earlier attachment are dropped.
        isOnCreatedView = true;
        filterParameter = null;
    }

    public TransactionSearchBarView getTransactionSearchBarView(){
        return transactionSearchBarView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A track-state request made by setUserVisibleHint before mAnalytics existed is sent here
        // once.
        if(sendOmnitureTrackState){
            sendOmnitureTrackState();
            sendOmnitureTrackState = false;
        }
        view = inflater.inflate(R.layout.ads_fragment_transaction_history, container, false);
        errorMessageLayout = (RelativeLayout) view.findViewById(R.id.adsnac_network_error_message);
        footerView = (FooterView) view.findViewById(R.id.adsnac_transactions_footer);
        transactionSearchBarView = (TransactionSearchBarView) view.findViewById(R.id.ads_transaction_search_bar_view);
        transactionBarView = (TransactionBarView) view.findViewById(R.id.ads_transaction_bar_view);
        this.inflater = inflater;
        // A missing user, account or transactions list shows the error panel; an empty but
        // non-null list still shows the list.
        networkFailure = plugin.getUser() == null || plugin.getUser().getAccount() == null || plugin.getUser().getAccount().getTransactions() == null;
        // The fresh TransactionList keeps no transactions when the account has none, and
        // setContent then falls back to an empty list.
        transactionList = new TransactionList();
        if(plugin.getAccount() != null && plugin.getAccount().getTransactions() != null){
            transactionList.setTransactions(plugin.getAccount().getTransactions());
        }
        this.container = container;

        if (!networkFailure) {
            showTransactionList(container);
        } else {
            showNetworkError(container);
        }
        setConfiguration();
        // Removed again in onDestroyView.
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void setConfiguration(){
        super.setConfiguration();
    }

    private void setContent() {
        setRightListener(null);
        if (transactionList != null) {
            allTransactions = transactionList.getTransactions();
        }

        if (allTransactions == null) {
            allTransactions = new ArrayList<>();
        }
        // Starts as a copy, so padding and searching edit this list rather than allTransactions.
        searchingTransactions = new ArrayList<>(allTransactions);

        transactionListView = null;
        transactionListView = (ListView) view.findViewById(R.id.adsnac_transactionhistory_recentactivity_lv_transactions);
        transactionHistoryAdapter = new TransactionHistoryAdapter(getActivity(), R.layout.ads_item_transaction_history, searchingTransactions);
        if(transactionBarViewHeader != null){ // Removing older header if it's already added
            transactionListView.removeHeaderView(transactionBarViewHeader);
        }
        // Only the summary-bar header is kept in a field and later measured for headerViewHeight;
        // the plain text header is not stored.
        if (configMapper.get("enableTransactionSummaryBar").toBoolean()){
            transactionBarViewHeader = new TransactionBarView(getContext());
            transactionListView.addHeaderView(transactionBarViewHeader); // transactionBarHeader
        } else {
            View header = inflater.inflate(R.layout.ads_view_listrow_header,null);
            ((TextView)header.findViewById(R.id.adsnac_view_header_text)).setText(configMapper.get("transactionHistoryRecentActivityFieldLabelText").toString());
            transactionListView.addHeaderView(header);
        }
        // Runs after allTransactions is set, because it counts pending items from that list.
        sendPendingOmnitureTransactions();
        transactionListView.setAdapter(transactionHistoryAdapter);
        setBehaviourOnTapSearchBar();
        searchEditTextTextChangeListener();
        Utility.setupKeyboardHideListenerToViewGroup(getActivity(), view);
        transactionSearchBarView.removeOnTouchListenerFromClearButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("transactionHistoryTitle").toString());
        setActionBarTransparent(false);
        setClickListeners();
        // Re-pads the list, and applies a pending updateFilters scroll, each time the fragment
        // returns to the foreground.
        changeAdapterData();
    }

    @Subscribe
    public void onTransactionsSuccess(TransactionsResponse transactionsResponse) {

        // Releases the screen block set by the try-again link before the result is checked.
        plugin.getFragmentController().unblockScreen();
        // Success only when the returned status maps to the success return code; any other status
        // shows the error panel.
        boolean status = ReturnCode.SUCCESS_RETURN_STATUS.equals(ReturnCode.
                LookupReturnCode(transactionsResponse.getResponse().getClientReturnHeader().getReturnStatus()));

        if (status) {
            TransactionList transactionList = transactionsResponse.getResponse().getTransactionList();
            // The plugin account and the local list are replaced only when every part exists;
            // otherwise the old list is shown again.
            if(plugin.getAccount() != null && transactionList != null && transactionList.getTransactions() != null){
                // The fragment stays registered, so filter and clear events keep arriving.
                plugin.getAccount().setTransactions(transactionsResponse.getResponse().getTransactionList().getTransactions());
                this.transactionList = transactionList;
            }
            showTransactionList(container);
        } else {
            showNetworkError(container);
        }
    }

    @Subscribe
    public void onTransactionsFailure(TransactionsError transactionsError) {
        handleTransactionError();
    }

    /**
     * Shared by the failure and network-error subscriptions, so both release the screen block and
     * show the error panel.
     */
    private void handleTransactionError() {
        plugin.getFragmentController().unblockScreen();
        showNetworkError(container);
    }

    @Subscribe
    public void onTransactionNetworkErrorResponse(NetworkErrorResponse errorResponse) {
        handleTransactionError();
    }

    private void showTransactionList(ViewGroup container) {
        // Hides any earlier error panel before rebuilding, so a successful retry replaces the
        // error view.
        errorMessageLayout.setVisibility(View.GONE);
        setContent();
    }

    @Subscribe
    public void onFilterClicked(FilterClicked filterClicked) {
        fragmentController.changeFragments(
                TransactionFilterFragment.newInstance(),
                TransitionType.SLIDE_VERTICAL_IN_VERTICAL_OUT
        );
    }

    private void showNetworkError(ViewGroup container) {
        errorMessageLayout.setVisibility(View.VISIBLE);
        // On the error panel, the summary bar stays visible only when the config enables it.
        if (configMapper.get("enableTransactionSummaryBar").toBoolean()) {
            transactionBarView.setVisibility(View.VISIBLE);
        } else {
            transactionBarView.setVisibility(View.GONE);
        }
        tryAgainLink = (ADSTextViewLink) view.findViewById(R.id.adsnac_transaction_try_again);
        tryAgainLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through the bus to onTransactionsSuccess,
                // onTransactionsFailure or onTransactionNetworkErrorResponse, and each of these
                // releases the block set here.
                TransactionsRequest transactionsRequest = requestFactory.create(TransactionsRequest.class);
                bus.post(transactionsRequest);
                plugin.getFragmentController().blockScreen();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bus != null) {
            bus.unregister(this);
        }
    }

    private void searchEditTextTextChangeListener() {
        transactionSearchBarView.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start,
                                      int before, int count) {
                // Empty text either re-applies the active filters to the full list or shows all
                // transactions unfiltered.
                if (TextUtils.isEmpty(sequence)) {
                    if (filterParameter != null && filterParameter.anyActiveFilters()) {
                        filterTransactions();
                    } else {
                        searchingTransactions = allTransactions;
                    }
                    transactionSearchBarView.getIbClearText().setVisibility(View.GONE);
                } else {
                    // searchTransactions also applies the filters, so the search text and the
                    // filters combine.
                    searchTransactions(sequence.toString());
                    transactionSearchBarView.getIbClearText().setVisibility(View.VISIBLE);
                }
                changeAdapterData();

                if (!previewString.equals(sequence.toString())) {
                    scrollSummaryBar();
                }
            }
        });
    }

    private String[] buildIndex(Transaction transaction) {
        return new String[] {
                String.valueOf(transaction.getAmount()),
                Utility.formatDate(transaction.getTranDate(), "MM/dd/yyyy"),
                transaction.getLocation() != null && transaction.getLocation().getAddressLine1() != null ? transaction.getLocation().getAddressLine1().toLowerCase() : "",
                transaction.getDescription() != null ? transaction.getDescription().toLowerCase() : "",
                transaction.getTransacteeName() != null ? transaction.getTransacteeName().toLowerCase() : ""
        };
    }

    /**
     * Example: a pending charge described "coffee", with no address or name, gives
     * amount|date||coffee||pending|||charge, so "coff" or "pending" match; matching is by
     * substring over the whole string, so a query can span fields.
     */
    public String searchIndex(Transaction transaction) {
        return TextUtils.join("|", buildIndex(transaction)) + "|" + TextUtils.join("|", getTransactionTypes(transaction));
    }

    public void searchTransactions(String search) {
        List<Transaction> listResult = new ArrayList<Transaction>();
        for (Transaction transaction : allTransactions) {
            // Padding rows are skipped.
            if (!transaction.getEmptyOrDummy()) {
                // The query is lower-cased to match the lower-cased index, and a hit must also
                // pass every active filter.
                if (searchIndex(transaction).contains(search.toLowerCase()) && filterOrder(transaction)) {
                    listResult.add(transaction);
                }
            }
        }
        searchingTransactions = listResult;
    }

    public void filterTransactions() {
        List<Transaction> listResult = new ArrayList<Transaction>();
        for (Transaction transaction : allTransactions) {
            // Keeps the transactions that pass every active filter; with no active filter, every
            // entry passes.
            if (filterOrder(transaction)) {
                listResult.add(transaction);
            }
        }
        searchingTransactions = listResult;
    }

    protected void changeAdapterData() {
        // Does nothing until setContent has created the list view and the data.
        if (transactionListView != null && searchingTransactions != null) {
            // Posted so it runs after the current UI-thread work; while the views still have no
            // height, addDummyTransactions adds nothing.
            transactionListView.post(new Runnable() {
                public void run() {
                    addEmptyItem();
                    transactionHistoryAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setBehaviourOnTapSearchBar() {
        if (transactionSearchBarView.getEtSearch() != null) {
            transactionSearchBarView.getEtSearch().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View touchedView, MotionEvent event) {
                    // Scrolls the summary bar away only when the list is at its top; returning
                    // false lets the EditText still handle the touch.
                    if (transactionListView.getFirstVisiblePosition() == 0) {
                        scrollSummaryBar();
                    }
                    return false;
                }
            });

            transactionSearchBarView.getEtSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Losing focus records the query for analytics and hides the keyboard.
                    if (!hasFocus) {
                        trackSearchFocusOffData(transactionSearchBarView.getEtSearch().getText().toString());
                        fragmentUtility.hideKeyboard(view);
                    }
                }
            });

            transactionSearchBarView.getIbClearText().setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Records the query only while the box has focus; otherwise the focus
                            // listener has already recorded it when focus left.
                            if (transactionSearchBarView.getEtSearch().hasFocus()) {
                                trackSearchFocusOffData(transactionSearchBarView.getEtSearch().getText().toString());
                            }
                            // Setting empty text fires onTextChanged, which resets the list to the
                            // filtered or full set.
                            transactionSearchBarView.getEtSearch().requestFocus();
                            transactionSearchBarView.getEtSearch().setText("");
                            fragmentUtility.showKeyboard(transactionSearchBarView.getEtSearch());
                            // Scrolling to top of search view
                            transactionListView.setSelection(1);
                        }
                    }
            );

        }
    }

    public void setTransactionBarViewHeader (TransactionBarView transactionBarViewHeader) {
        this.transactionBarViewHeader = transactionBarViewHeader;
    }

    public void setTransactionListView (ListView transactionListView){
        this.transactionListView = transactionListView;
    }

    public TransactionList getTransactionList(){
        return transactionList;
    }

    public List<Transaction> getSearchingTransactions() {
        return searchingTransactions;
    }

    public void setSearchingTransactions (List<Transaction> updatedSearchingTransactions){
            this.searchingTransactions= updatedSearchingTransactions;
    }

    public void setAllTransactions (List<Transaction> updatedallTransactions){
        this.allTransactions = updatedallTransactions;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clearing focus on a visibility change also fires the focus listener, which records the
        // query and hides the keyboard.
        if (transactionSearchBarView != null && transactionSearchBarView.getEtSearch().isFocused()) {
            transactionSearchBarView.getEtSearch().clearFocus();
        }
        // When analytics is not injected yet, the request is deferred to the next onCreateView
        // through the flag of the same name.
        if (mAnalytics != null && isVisibleToUser) {
            sendOmnitureTrackState();
        } else if(mAnalytics == null && isVisibleToUser) {
            sendOmnitureTrackState = true;
        }
        // Returns without sending until allTransactions is set.
        sendPendingOmnitureTransactions();
    }

    public void sendOmnitureTrackState() {
        mAnalytics.trackState("NAC:Secure:Transactions");
    }

    /**
     * Rebuilds the adapter's rows: removes old padding, adds a no-transactions row when nothing is
     * left, then pads with dummy rows so the list fills the area below the search bar.
     */
    protected void addEmptyItem() {
        searchingTransactions= removeDummyTransactions(searchingTransactions);
        // The placeholder carries the configured no-transactions label, which
        // trackSearchFocusOffData later compares against.
        if (searchingTransactions.size() == 0) {
            Transaction transaction = new Transaction();
            transaction.setNoTransaction(true);
            transaction.setDescription(configMapper.get("transactionHistoryNoTransactionsLabelText").toString());
            searchingTransactions.add(transaction);
        }

        // Measured once from the summary-bar header; it stays 0 when that header is disabled or
        // not yet laid out, and padding is then skipped.
        if (headerViewHeight == 0) {
            if(transactionBarViewHeader != null){
                headerViewHeight = transactionBarViewHeader.getHeight();
            }
        }

        // The space to fill is the fragment view's height minus the search bar's height.
        searchingTransactions = addDummyTransactions(view.getHeight() - transactionSearchBarView.getHeight(), headerViewHeight, searchingTransactions);
        transactionHistoryAdapter.setTransactions(searchingTransactions);
        transactionHistoryAdapter.notifyDataSetChanged();

        // Only the first refresh after attach sees this flag as true; getIsOnCreatedView exposes
        // it.
        if (isOnCreatedView) {
            isOnCreatedView = false;
        }

        // Consumes the flag set by updateFilters, so each filter change scrolls once.
        if (filterParametersUpdated) {
            scrollSummaryBar();
            filterParametersUpdated = false;
        }
    }

    /**
     * Pads the list using headerViewHeight as the row height. Example: adapterHeight 1000, header
     * 100 and 3 rows use 300 and leave 7 free rows; the loop then adds 9 entries (i from 0 to 8),
     * all the same dummy object. The list is changed in place and returned.
     */
    protected List<Transaction> addDummyTransactions(int adapterHeight, int headerViewHeight, List<Transaction> transactions) {
        if (adapterHeight > 0 && headerViewHeight > 0) {
            int deviceHeight = transactions.size() * headerViewHeight;
            if (adapterHeight > deviceHeight) {
                int dummyTransactionAmount = (adapterHeight - deviceHeight) / headerViewHeight;
                Transaction emptyTransaction = new Transaction();
                emptyTransaction.setEmptyOrDummy(true);

                for (int i = 0; i <= dummyTransactionAmount + 1; i++) {
                    transactions.add(emptyTransaction);
                }
            }
        }
        return transactions;
    }

    protected List<Transaction> removeDummyTransactions(List<Transaction> transactions) {
        // Iterates over a copy so that removing from the original does not shift the loop; each
        // dummy in the copy removes one matching entry from the original.
        List<Transaction> transactionListClone = new ArrayList<Transaction>(transactions);
        for (int i = 0; i < transactionListClone.size(); i++) {
            if (transactionListClone.get(i).getEmptyOrDummy()) {
                transactions.remove(transactionListClone.get(i));
            }
        }
        return transactions;
    }

    /**
     * Static, so it can be called without a reference to an instance.
     */
    public static void updateFilters() {
        filterParametersUpdated = true;
    }

    /**
     * A transaction is kept only when it passes the date, amount and type checks; each check
     * returns true when no filter is active.
     */
    private boolean filterOrder(Transaction transaction) {
        return filterOrderByDate(transaction)
                && filterOrderByAmount(transaction)
                && filterOrderByTransactionType(transaction);
    }

    private boolean filterOrderByTransactionType(Transaction transaction) {
        boolean result = true;

        if (filterParameter != null && filterParameter.anyActiveFilters()) {
            if (transaction != null) {
                // Example: a pending charge gives pending|||charge, so a selected type "charge"
                // matches by substring; the result is true if any selected type matches, and stays
                // true when no type is selected.
                String sTransactionTypes = TextUtils.join("|", getTransactionTypes(transaction));

                Iterator<SpinnerListData> iterator = filterParameter.getTypes().iterator();
                while (iterator.hasNext()) {
                    result = sTransactionTypes.contains(iterator.next().getType());
                    if (result) {
                        break;
                    }
                }
            }
        }

        return result;
    }

    protected String[] getTransactionTypes(Transaction transaction) {

        String[] transactionTypes = { (transaction.isPending() != null && transaction.isPending()) ? "pending" : "",
                (transaction.isPayment() != null && transaction.isPayment()) ? "payment" : "",
                (transaction.getCredit() != null && transaction.getCredit()) ? "credit" : "",
                (transaction.getCharge() != null && transaction.getCharge()) ? "charge" : "" };

        return transactionTypes;
    }

    private boolean filterOrderByAmount(Transaction transaction) {
        boolean result = true;
        if (filterParameter != null && filterParameter.anyActiveFilters()) {
            if (transaction != null) {
                Double amountFrom = null;
                Double amountTo = null;

                // An empty bound is ignored; any other bound is stripped to numeric characters
                // through Utility before it is parsed.
                if (!filterParameter.getAmountFrom().equals("")) {
                    amountFrom = new Double(Utility.getOnlyNumericalCharacters(filterParameter.getAmountFrom()));
                }

                if (!filterParameter.getAmountTo().equals("")) {
                    amountTo = new Double(Utility.getOnlyNumericalCharacters(filterParameter.getAmountTo()));
                }

                // With both bounds, the amount must lie between them in either order and
                // inclusive: from 50 to 10 accepts 30, just as from 10 to 50 does.
                if (amountFrom != null && amountTo != null) {
                    if (!(amountFrom <= transaction.getAmount() && amountTo >= transaction.getAmount())
                            && !(amountTo <= transaction.getAmount() && amountFrom >= transaction.getAmount())) {
                        result = false;
                    }
                } else if (amountFrom != null && amountTo == null) {
                    if (!(amountFrom <= transaction.getAmount())) {
                        result = false;
                    }
                } else if (amountTo != null && amountFrom == null) {
                    if (!(amountTo >= transaction.getAmount())) {
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    private boolean filterOrderByDate(Transaction transaction) {
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        boolean result = true;
        if (filterParameter != null && filterParameter.anyActiveFilters()) {
            if (transaction != null) {
                Calendar dateFrom = null;
                Calendar dateTo = null;
                // A bound that fails to parse stays null and is treated as absent.
                try {
                    if (!filterParameter.getDateFrom().equals("")) {
                        dateFrom = Utility.stringToCalendar(filterParameter.getDateFrom(), formatter);
                    }

                    if (!filterParameter.getDateTo().equals("")) {
                        dateTo = Utility.stringToCalendar(filterParameter.getDateTo(), formatter);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Converting gmt time to local time for filtering.
                String transactionDate = Utility.formatDateInLocalTimeZone(transaction.getTranDate(), "MM/dd/yyyy");

                Calendar dateToFilter = null;
                // A transaction date that cannot be parsed falls back to the current time.
                try {
                    dateToFilter = Utility.stringToCalendar(transactionDate, formatter);
                } catch (ParseException e) {
                    dateToFilter = new GregorianCalendar();
                    e.printStackTrace();
                }
                // With both bounds, a date is rejected only when it is outside the range in both
                // orders, so swapped from and to dates still select the days between them, ends
                // included.
                if (dateFrom != null && dateTo != null) {
                    if ((dateToFilter.getTimeInMillis() < dateFrom.getTimeInMillis() || dateToFilter.getTimeInMillis() > dateTo.getTimeInMillis())
                            && (dateToFilter.getTimeInMillis() > dateFrom.getTimeInMillis() || dateToFilter.getTimeInMillis() < dateTo.getTimeInMillis())) {
                        result = false;
                    }
                } else if (dateFrom != null && dateTo == null) {
                    if (dateToFilter.getTimeInMillis() < dateFrom.getTimeInMillis()) {
                        result = false;
                    }
                } else if (dateTo != null && dateFrom == null) {
                    if (dateToFilter.getTimeInMillis() > dateTo.getTimeInMillis()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Position 0 is the header, so selecting position 1 scrolls the summary bar out of view;
     * without the summary bar nothing scrolls.
     */
    protected void scrollSummaryBar() {
        if (configMapper.get("enableTransactionSummaryBar").toBoolean()) {
            transactionListView.post(new Runnable() {
                public void run() {
                    transactionListView.setSelection(1);
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Static state outlives the instance, so it is reset when the fragment leaves its
        // activity.
        filterParametersUpdated = false;
        filterParameter = null;
    }

    @Override
    public void sendOmnitureBackTracking(IAnalytics mAnalytics) {
        mAnalytics.trackAction(
                "nac.navElementSelected",
                "NAC:Secure:Transactions:Back");
    }

    /**
     * Resets all filter state. Clearing the text fires onTextChanged, which restores the full
     * list, and the list then returns to its header at position 0.
     */
    @Subscribe
    public void onClearView(ClearEvent event) {
        filterParametersUpdated = false;
        filterParameter = null;
        transactionSearchBarView.setFilterIndicatorsView(0);
        getTransactionSearchBarView().getEtSearch().setText("");
        if(transactionListView!=null){
            transactionListView.post(new Runnable() {
                public void run() {
                    transactionListView.setSelection(0);
                }
            });
        }
    }

    /**
     * Null transactions and null pending flags count as not pending.
     */
    protected int countPending(List<Transaction> transactionList){
        int count = 0;
        for(Transaction transaction : transactionList){
            if(transaction != null && transaction.isPending() != null && transaction.isPending()){
                count++;
            }
        }
        return count;
    }

    private void trackSearchFocusOffData(String searchedData) {
        try {
            // Only non-empty queries are tracked.
            if((searchedData != null && !searchedData.isEmpty())) {
                ListRowView listItem = getFirstListRowViewTypeItem();
                // If the first attached row shows the no-transactions label, the search found
                // nothing and a no-match event is sent; otherwise the query text is sent.
                if (listItem != null && listItem.getVisibility() == View.VISIBLE && listItem.getLabel().getText().toString().trim().equalsIgnoreCase(
                        configMapper.get("transactionHistoryNoTransactionsLabelText").toString().trim())) {
                    mAnalytics.trackAction("nac.noTransMatch");
                } else {
                    mAnalytics.trackAction("nac.transSearch", "NAC:" + searchedData);
                }
            }
        } catch (Exception e) {
            // Any failure while tracking is only logged, so focus handling carries on.
            Log.d(TAG, "trackSearchFocusOffData: "+ e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView.
        getView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    private void setClickListeners() {
        // Back posts a dismissal request, records the back tap and hides the keyboard;
        // hideBackButton is passed along with the listener.
        setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
            @Override
            public void onClick(View v) {
                bus.post(new DismissalRequest(getActivity()));
                sendOmnitureBackTracking(mAnalytics);
                fragmentUtility.hideKeyboard(v);
            }
        }, hideBackButton);
    }

    public boolean getIsOnCreatedView(){
        return isOnCreatedView;
    }
    private void sendPendingOmnitureTransactions(){
        // The plugin's flag makes this send once across instances; it needs allTransactions, so a
        // call before setContent sends nothing.
        if (allTransactions != null && !plugin.isPendingTransactionsSent()) {
            int pendingTransactionsAmount = countPending(allTransactions);
            mAnalytics.trackAction("nac.pendingTransactions", "NAC:PendingTransactions:" + pendingTransactionsAmount);
            plugin.setPendingTransactionsSent(true);
        }
    }
    /**
     * getChildAt covers only attached rows, so indexes past them return null and fail the
     * instanceof check; the method returns null if no ListRowView is attached.
     */
    protected ListRowView getFirstListRowViewTypeItem() {
        ListRowView listItem = null;
        for (int i = 0; i < transactionListView.getCount(); i++) {
            View view = transactionListView.getChildAt(i);
            if (view instanceof ListRowView) {
                listItem = (ListRowView) view;
                break;
            }
        }
        return listItem;
    }
}
