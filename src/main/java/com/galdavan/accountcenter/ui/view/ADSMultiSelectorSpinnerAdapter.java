package com.galdavan.accountcenter.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a multi-selection spinner: it holds the items and which of them are selected, and
 * shows the selected items as one comma separated line, or the hint when none is selected.
 */
public class ADSMultiSelectorSpinnerAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;
    private final boolean[] selected;
    private final String hint;

    public ADSMultiSelectorSpinnerAdapter(Context context, List<String> items, String hint) {
        this.context = context;
        this.items = items;
        this.selected = new boolean[items.size()];
        this.hint = hint;
    }

    public String[] getItems() {
        return items.toArray(new String[items.size()]);
    }

    public boolean[] getSelected() {
        return selected;
    }

    public void setSelected(int position, boolean isSelected) {
        selected[position] = isSelected;
        notifyDataSetChanged();
    }

    public List<String> getSelectedItems() {
        List<String> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    /**
     * The spinner shows a single line: the summary of the selection.
     */
    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        List<String> selectedItems = getSelectedItems();
        return selectedItems.isEmpty() ? hint : TextUtils.join(", ", selectedItems);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false));
        view.setText((String) getItem(position));
        return view;
    }
}
