/*
 * Drives the statements screen through four states: loading, list, empty message and retry.
 * onCreateView shows the statements already held on the account or posts a StatementsRequest; the
 * bus then delivers a StatementsResponse or a StatementsError to the subscriber methods, which
 * switch the state. A tapped row posts a StatementContentRequest carrying a
 * StatementContentCallback that saves and opens the PDF. The statements field is the adapter's
 * backing list, so it is changed in place and never replaced.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.request.account.statementcontent.StatementContentRequest;
import com.galdavan.accountcenter.network.model.request.account.statements.StatementsRequest;
import com.galdavan.accountcenter.network.model.response.account.statements.Statement;
import com.galdavan.accountcenter.network.model.response.account.statements.StatementsResponse;
import com.galdavan.accountcenter.network.model.response.common.ReturnCode;
import com.galdavan.accountcenter.network.model.response.error.StatementsError;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the account's statements, newest first; a tapped statement is downloaded as a PDF and
 * opened. The list is fetched when the account does not hold it yet.
 */
@AnalyticsPage(value = "NAC:Secure:Statements")
public class StatementsFragment extends ADSNACFragment {

    private ListView statementsListView;
    private View loadingView;
    private View retryView;
    private ADSTextViewLink retryLink;
    private TextView emptyMessage;

    private StatementListAdapter statementListAdapter;
    /**
     * Final and shared with the adapter; showStatements clears and refills it instead of assigning
     * a new list.
     */
    private final List<Statement> statements = new ArrayList<>();

    public static StatementsFragment newInstance() {
        return newInstance(false);
    }

    public static StatementsFragment newInstance(boolean hideBackButton) {
        StatementsFragment fragment = new StatementsFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_statements, container, false);

        statementsListView = (ListView) view.findViewById(R.id.adsnac_statements_lv_statements);
        loadingView = view.findViewById(R.id.adsnac_statements_pb_loading);
        retryView = view.findViewById(R.id.ads_data_request_retry_content);
        retryLink = (ADSTextViewLink) view.findViewById(R.id.ads_data_request_failure_retry_link);
        emptyMessage = (TextView) view.findViewById(R.id.adsnac_statements_tv_empty);

        // The adapter must exist before either branch below, since showStatements notifies it.
        statementListAdapter = new StatementListAdapter(getActivity(), statements);
        statementsListView.setAdapter(statementListAdapter);
        statementsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openStatement(statementListAdapter.getItem(position));
            }
        });
        retryLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStatements();
            }
        });

        emptyMessage.setText(configMapper.get("statementsNoStatementsText").toString(getString(R.string.adsnac_statements_none)));

        // Statements already held on the account skip the network request.
        if (plugin.getAccount() != null && plugin.getAccount().getStatements() != null) {
            showStatements(plugin.getAccount().getStatements());
        } else {
            requestStatements();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("statementsTabText").toString(getString(R.string.adsnac_statements_title)));
        setActionBarTransparent(false);
        setRightListener(null);
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);
    }

    /**
     * Also run by the retry link: hides the retry view and the empty message before showing the
     * spinner, so only one state is visible.
     */
    private void requestStatements() {
        retryView.setVisibility(View.GONE);
        emptyMessage.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        bus.post(requestFactory.create(StatementsRequest.class));
    }

    private void showStatements(List<Statement> newStatements) {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        // Copies newStatements instead of keeping it, so the sort below never reorders the
        // caller's list, such as the account's own.
        statements.clear();
        statements.addAll(newStatements);
        // Statements order themselves newest first.
        Collections.sort(statements);
        statementListAdapter.notifyDataSetChanged();
        // An empty result shows the configured no-statements text instead of a blank list.
        emptyMessage.setVisibility(statements.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The statements manager keeps the list on the account; it is read here from the response
     * itself, since the order in which the bus calls its subscribers is not fixed.
     */
    @Subscribe
    public void onStatementsResponse(StatementsResponse response) {
        // Expects the reply to carry a body and a client return header; any other return code,
        // including a missing one, shows the retry view.
        if (ReturnCode.ACC_GET_STATEMENT_SUCCESS.toString().equals(response.getResponse().getClientReturnHeader().getReturnCode())) {
            List<Statement> received = response.getResponse().getStatementList() != null
                    ? response.getResponse().getStatementList().getStatements() : null;
            // A missing statement list becomes an empty one and so leads to the empty message.
            showStatements(received != null ? received : new ArrayList<Statement>());
        } else {
            showRetry();
        }
    }

    @Subscribe
    public void onStatementsError(StatementsError error) {
        // The error is marked handled and the screen offers the retry link; the list keeps
        // whatever it showed before.
        error.setHandled();
        showRetry();
    }

    /**
     * Leaves the list and the empty message as they were; the retry link calls requestStatements,
     * which hides the empty message and this view again.
     */
    private void showRetry() {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    private void openStatement(Statement statement) {
        // Only an explicit false skips the download; a null flag is treated as having content.
        if (statement.getHasContent() != null && !statement.getHasContent()) {
            return;
        }
        mAnalytics.trackAction("nac.Statement", "View Statement");
        // With no account or no handle, accountId is null and is still passed on to the request.
        String accountId = plugin.getAccount() != null && plugin.getAccount().getAccountHandle() != null
                ? plugin.getAccount().getAccountHandle().getAccountUrlName() : null;
        // The name depends only on the statement date, so opening the same statement again
        // overwrites the earlier cached file.
        String fileName = "statement_" + Utility.getYearMonthDate(statement.getStatementDate()) + ".pdf";
        // Stays blocked until StatementContentCallback unblocks it on success or failure.
        blockScreen();
        StatementContentRequest request = requestFactory.create(StatementContentRequest.class)
                .initialize(accountId, statement.getTid(), statement.getStatementDate(), new StatementContentCallback(fileName));
        bus.post(request);
    }
}
