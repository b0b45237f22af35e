package com.ads.comenity.hamburgermenu.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.comenity.R;

/**
 * @file MLANavDrawerItemViewHolder.java
 *
 * @brief Custom viewholder class for navigation menu which holds the title and icon
 *        views of a menu item.
 */

public class MLANavDrawerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both views are looked up once here so the adapter can rebind them without repeated
     * findViewById calls; either is null if the item layout lacks that id.
     */
    public TextView drawerItemTitleTV;
    public ImageView drawerItemIconIV;

    public MLANavDrawerItemViewHolder(View itemView) {
        super(itemView);
        drawerItemTitleTV = itemView.findViewById(R.id.mla_text_hamburger_item);
        drawerItemIconIV = itemView.findViewById(R.id.mla_image_hamburger_item);
    }
}
