package com.ads.comenity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ads.comenity.R;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.theme.MLAHomeThemeManager;

import java.util.List;

/**
 * MLAScrollingHomeAdapter for a RecyclerView
 * <p>
 * This class provides scrolling home page card data (as list passed in constructor) to be
 * displayed in rows.
 *
 */
public class MLAScrollingHomeAdapter extends RecyclerView.Adapter<MLAScrollingHomeAdapter.MLAScrollingHomeHolder>{

    //----------
    // Members
    //----------
    // Private
    private LayoutInflater mInflater;
    private Context mContext;
    private List<HomePageItem> mScrollingHomeList;
    private MLAScrollingHomeListItemOnClickListener mListItemOnClickListener;

    /**
     * MLAScrollingHomeAdapter class constructor
     *
     * @param context Context
     * @param list List<HomePageItem> scrolling home card item list
     */
    public MLAScrollingHomeAdapter(Context context, List<HomePageItem> list){
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // The list is stored by reference, so changes made by the caller reach getItemCount and
        // binding. The adapter needs a notify call after such changes.
        mScrollingHomeList = list;
    }

    /**
     * OnCreateViewHolder
     * Call to create a view holder for each Home item in a list
     *
     * @param parent  parent ViewGroup
     * @param viewType item list view type
     * @return MLAScrollingHomeHolder
     */
    @Override
    public MLAScrollingHomeAdapter.MLAScrollingHomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.mla_scrolling_home_row_item, parent, false);
        return new MLAScrollingHomeHolder(view);
    }

    /**
     * onBindViewHolder
     * Updates view item based on Card items type
     *
     * @param holder ViewHolder
     * @param position position of the adapter item in list
     */
    @Override
    public void onBindViewHolder(MLAScrollingHomeHolder holder, final int position) {
        // The theme manager fills the holder's image for this item and position. It runs on every
        // bind so a recycled holder never keeps the previous item's image.
        MLAHomeThemeManager.getInstance().setScrollingHomeItemTheme(mContext, holder,
                mScrollingHomeList.get(position), position);
        // Only the image is clickable. A new listener replaces the old one on each bind, so a
        // recycled view never keeps a click handler for an earlier item.
        holder.mScollingHomeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the item and the position are read using the position captured at bind
                // time. The click fails if no listener has been set by then, so
                // setMLAHomeListItemOnClickListener must be called before the images are shown.
                mListItemOnClickListener.onMLAScrollingHomeListItemClicked(mScrollingHomeList.get(position), position);
            }
        });
    }

    /**
     * getItemCount
     *
     * @return size of the home page card item list
     */
    @Override
    public int getItemCount() {
        // An empty list gives no rows, and a null list throws.
        return mScrollingHomeList.size();
    }

    //-----------------------
    // Embedded class
    //-----------------------
    /**
     * MLAScrollingHomeHolder class
     *
     * It provides a reference to the ImageView view item
     */
    public static class MLAScrollingHomeHolder extends RecyclerView.ViewHolder {
        // Public
        public  ImageView mScollingHomeImage; // ImageView of scrolling home card item

        /**
         * Constructor
         *
         * @param itemView parent of the item view
         */
        public MLAScrollingHomeHolder(View itemView) {
            super(itemView);
            // This assumes the inflated row layout contains this image id. If the id is missing,
            // the field is null and binding fails.
            mScollingHomeImage = (ImageView) itemView.findViewById(R.id.mla_scroll_image_banner);

        }
    }

    /**
     * MLAScrollingHomeListItemOnClickListener interface
     *
     * Callback for clicks on scrolling home card items
     */
    public interface MLAScrollingHomeListItemOnClickListener {

        void onMLAScrollingHomeListItemClicked(HomePageItem scrollingHomeItem,  int position);

    }

    /**
     * Set setMLAHomeListItemOnClickListener
     * @param listItemOnClickListener MLAScrollingHomeListItemOnClickListener instance
     */
    public void setMLAHomeListItemOnClickListener(MLAScrollingHomeListItemOnClickListener listItemOnClickListener) {
        // This replaces any previous listener. Clicks are handled only after this has been called.
        this.mListItemOnClickListener = listItemOnClickListener;
    }
}
