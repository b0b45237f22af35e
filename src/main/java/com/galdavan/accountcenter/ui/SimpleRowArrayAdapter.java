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
 * SimpleRowArrayAdapter allows the display of rows representing a key to value pairs.
 * 
 */
public class SimpleRowArrayAdapter extends ArrayAdapter<SimpleRow> {

    private Context mContext;
        
    public SimpleRowArrayAdapter(Context context, List<SimpleRow> simpleRowList) {
       // A resource id of 0 is passed because getView inflates its own layout and never uses the
       // default one.
       super(context, 0, simpleRowList);
       mContext = context;
    }
   
    /* (non-Javadoc)
    * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
    */
    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
       // Get the data item for this position
       SimpleRow row = getItem(position);
       // Check if an existing view is being reused, otherwise inflate the view
       if (rowView == null) {
          LayoutInflater inflater = (LayoutInflater) getContext()
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          // The row is inflated with parent only for layout parameters and is not attached, as the
          // adapter contract requires.
          rowView = inflater.inflate(R.layout.ads_simple_list_item, parent, false);
       }

       TextView rowTitle = (TextView) rowView.findViewById(R.id.ads_simple_list_view_item_title);
       TextView rowValue = (TextView) rowView.findViewById(R.id.ads_simple_list_view_item_value);   
          
       String labelTitle = row.getRowTitle();
       // The view id is taken from the row title with the given prefix and suffix, so rows with
       // the same title may get the same id.
       Utility.setUniqueViewId(rowTitle, labelTitle, "rewards_overview_summary_", "_row_label");
         
       rowTitle.setText(labelTitle);// Populate the data into the template view using the data object
       rowValue.setText(row.getRowValue());

       // Return the completed view to render on screen
       return rowView;
   }

}
