package com.galdavan.accountcenter.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

import java.util.List;

/**
 * SimpleVerticalRowArrayAdapter allows the display of rows representing a key to value pairs.
 * 
 */
public class SimpleVerticalRowArrayAdapter extends ArrayAdapter<SimpleRow> {

    public SimpleVerticalRowArrayAdapter(Context context, List<SimpleRow> simpleRowList) {
        // A resource id of 0 is passed because getView inflates its own layout.
        super(context, 0, simpleRowList);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        // Get the data item for this position
        SimpleRow row = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.ads_simple_vertical_list_item, parent, false);
        }

        TextView rowTitle = (TextView) rowView.findViewById(R.id.ads_simple_vertical_list_view_item_title);
        TextView rowValue = (TextView) rowView.findViewById(R.id.ads_simple_vertical_list_view_item_value);

        // Populate the data into the template view using the data object
        rowTitle.setText(row.getRowTitle());
        rowValue.setText(row.getRowValue());
        // An empty value hides its view, and because recycled rows can come back hidden,
        // visibility has to be reset on every call.
        if (Utility.isNullOrEmpty(row.getRowValue())) {
            rowValue.setVisibility(View.GONE);
        } else {
            rowValue.setVisibility(View.VISIBLE);
        }
        // Return the completed view to render on screen
        return rowView;
    }

}
