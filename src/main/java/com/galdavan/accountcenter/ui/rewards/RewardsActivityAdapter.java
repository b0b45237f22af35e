/*
 * Binds each rewards transaction to a list row, reusing a recycled row when the list offers one.
 * The date is formatted as MM/dd/yyyy, and the location and points text take their colours from
 * configuration. The config mapper is filled by the injector in the constructor, so getView
 * depends on the constructor having run.
 */
package com.galdavan.accountcenter.ui.rewards;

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
import com.galdavan.accountcenter.network.model.response.rewards.common.PointsRewardsTransaction;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;

/**
 * One row per rewards transaction: date, where it was made and the points it earned.
 */
public class RewardsActivityAdapter extends ArrayAdapter<PointsRewardsTransaction> {

    /**
     * Filled by Injector.inject in the constructor. getView reads both text colours from it on
     * every call.
     */
    @Inject ConfigMapper configMapper;

    public RewardsActivityAdapter(Context context, List<PointsRewardsTransaction> transactions) {
        super(context, 0, transactions);
        // Injection must follow super so the adapter is fully built before its fields are set.
        Injector.inject(this);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        PointsRewardsTransaction transaction = getItem(position);
        // A fresh row is inflated without attaching it to the parent, because the list adds the
        // returned row itself.
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.ads_item_rewards_activity, parent, false);
        }

        TextView date = (TextView) rowView.findViewById(R.id.adsnac_rewards_activity_item_tv_date);
        TextView location = (TextView) rowView.findViewById(R.id.adsnac_rewards_activity_item_tv_location);
        TextView points = (TextView) rowView.findViewById(R.id.adsnac_rewards_activity_item_tv_points);

        // A missing date or points value shows as empty text rather than the word null. A missing
        // location falls back to the transaction type.
        date.setText(transaction.getTransactionDate() != null ? Utility.formatDate(transaction.getTransactionDate(), "MM/dd/yyyy") : "");
        location.setText(transaction.getLocation() != null ? transaction.getLocation() : transaction.getTransactionType());
        points.setText(transaction.getTotalPoints() != null ? String.valueOf(transaction.getTotalPoints()) : "");
        // Colours are set on every bind, not only at inflation, so a recycled row always carries
        // the configured colours.
        location.setTextColor(configMapper.get("standardTextColor").toColor());
        points.setTextColor(configMapper.get("bodyColor").toColor());
        return rowView;
    }
}
