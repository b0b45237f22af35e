/*
 * ArrayAdapter over the very list the fragment passes in, so changes the fragment makes to that
 * list appear after notifyDataSetChanged. Each row reuses a recycled view when one is given and is
 * filled and styled again from configuration.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.javax.inject.Inject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.account.statements.Statement;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;

/**
 * One row per statement: its month and year, marked when it is the year-end statement.
 */
public class StatementListAdapter extends ArrayAdapter<Statement> {

    @Inject
    ConfigMapper configMapper;

    public StatementListAdapter(Context context, List<Statement> statements) {
        // getView inflates its own row layout, so no resource id is given.
        super(context, 0, statements);
        Injector.inject(this);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        Statement statement = getItem(position);
        // A recycled row is reused as given; every field is set again below, so no row keeps
        // another statement's text or label.
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.ads_item_statement, parent, false);
        }

        TextView date = (TextView) rowView.findViewById(R.id.adsnac_statement_item_tv_date);
        TextView label = (TextView) rowView.findViewById(R.id.adsnac_statement_item_tv_label);

        date.setText(Utility.getMonthYear(statement.getStatementDate()));
        date.setTextColor(configMapper.get("standardTextColor").toColor());
        // A null year-end flag counts as false; the else branch hides the label so a recycled
        // year-end row does not carry it onto a normal statement.
        if (statement.getYearEndStatement() != null && statement.getYearEndStatement()) {
            // Configured text first, otherwise the bundled string resource.
            label.setText(configMapper.get("statementsYearEndLabelText").toString(getContext().getString(R.string.adsnac_statement_year_end)));
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.GONE);
        }
        return rowView;
    }
}
