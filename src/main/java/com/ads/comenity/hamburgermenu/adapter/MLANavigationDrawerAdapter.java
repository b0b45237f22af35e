/*
 * Binds one row per MenuItem of the list it is given and asks MLAThemeManager to style each row,
 * including whether it is the selected one. mSelectedPosition is read only during binding, so a
 * caller that changes it must also call notifyDataSetChanged for the old and new rows to redraw.
 * Taps go to the single listener passed to the constructor.
 */
package com.ads.comenity.hamburgermenu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ads.comenity.R;
import com.ads.comenity.hamburgermenu.view.MLANavDrawerItemViewHolder;
import com.ads.comenity.utility.model.MenuItem;
import com.ads.comenity.utility.theme.MLAThemeManager;

import java.util.List;

/**
 * @file MLANavigationDrawerAdapter.java
 *
 * @brief Adapter of the navigation menu: one row per menu item of the config, the selected row
 *        highlighted, taps reported to one listener.
 */
public class MLANavigationDrawerAdapter extends RecyclerView.Adapter<MLANavDrawerItemViewHolder> {

    /**
     * Implement the onNavDrawerItemClicked callback for the listener
     */
    public interface MLANavDrawerItemOnClickListener {
        void onNavDrawerItemClicked(View view, int position);
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<MenuItem> mMenuItems;
    private MLANavDrawerItemOnClickListener mItemOnClickListener;
    /**
     * Stays 0, the first row, until setSelectedPosition is called.
     */
    private int mSelectedPosition;

    public MLANavigationDrawerAdapter(Context context, List<MenuItem> menuItems,
                                      MLANavDrawerItemOnClickListener itemOnClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mMenuItems = menuItems;
        mItemOnClickListener = itemOnClickListener;
    }

    @Override
    public MLANavDrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mla_nav_drawer_row_item, parent, false);
        return new MLANavDrawerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MLANavDrawerItemViewHolder holder, int position) {
        // The theme is applied again on every bind, so a recycled row that was highlighted before
        // is restyled by the flag computed here.
        MLAThemeManager.getInstance().setNavMenuItemTheme(mContext, holder, mMenuItems.get(position),
                position == mSelectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time rather than captured at bind time, so a
                // row that moved since binding still reports its current index. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                mItemOnClickListener.onNavDrawerItemClicked(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMenuItems.size();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not redraw anything; the drawer fragment follows it with notifyDataSetChanged.
        mSelectedPosition = selectedPosition;
    }
}
