package com.ads.comenity.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.theme.MLAHomeThemeManager;
import com.ads.comenity.utility.util.MLAUtility;

import java.util.List;

/**
 * MLADualCardHomeAdapter for a RecyclerView
 * <p>
 * This class provides home page card data (as list passed in constructor) to be
 * displayed in rows.
 *
 */
public class MLADualCardHomeAdapter extends RecyclerView.Adapter<MLADualCardHomeAdapter.MLAHomeViewHolder>{

    //----------
    // Members
    //----------
    // Private
    private LayoutInflater mInflater;
    private List<HomePageItem> mHomeCardList;
    private LinearLayout mDualCardLayout;
    private Context mContext;
    private MLAHomeListItemOnClickListener mListItemOnClickListener;

    /**
     *
     * @param context Context
     * @param list List<HomePageItem>
     */
    public MLADualCardHomeAdapter(Context context, List<HomePageItem> list){
        mInflater = LayoutInflater.from(context);
        // The list is kept as passed rather than copied. Later changes to it show up in
        // getItemCount and on bind, so the adapter must be notified when the list changes.
        mHomeCardList = list;
        mContext = context;
    }

    /**
     * OnCreateViewHolder
     * Call to create a view holder for each Home item in a list
     *
     * @param parent  parent ViewGroup
     * @param viewType item list view type
     * @return MLAHomeViewHolder
     */
    @Override
    public MLADualCardHomeAdapter.MLAHomeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = mInflater.inflate(R.layout.mla_home_dual_card_row_item, parent, false);
        // This field holds only the row layout from the most recent onCreateViewHolder call. It is
        // replaced each time a holder is inflated.
        mDualCardLayout = (LinearLayout) view.findViewById(R.id.home_dual_card_row_layout);
        return new MLAHomeViewHolder(view);
    }


    /**
     * onBindViewHolder
     * Updates view item based on Card items type
     *
     * @param holder ViewHolder
     * @param position position of the adapter item in list
     */
    @Override
    public void onBindViewHolder(final MLAHomeViewHolder holder, final int position) {
        bindViews(holder, position);
    }

    private void bindViews(final MLAHomeViewHolder holder, int position) {
        // A fresh LayoutParams object is built on each bind: full parent width, height wrapping
        // the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout dualCardLayout = (LinearLayout) holder.itemView.findViewById(R.id.home_dual_card_row_layout);
        dualCardLayout.setOrientation(LinearLayout.VERTICAL);

        // Add horizontal margins to the first row item card.
        if (position == 0) {
            // The card gets a 27 dp margin on the left and on the right, converted to pixels for
            // the device density. The top and bottom margins stay zero.
            layoutParams.setMargins(MLAUtility.dpToPx(MLAAppConstants.DUAL_ROW_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.DUAL_ROW_MARGIN_RIGHT), 0);
        }
        dualCardLayout.setLayoutParams(layoutParams);
        // The theme manager receives the holder, the item and its position, so it fills the card's
        // image, text and button. This must run on every bind because recycled holders still carry
        // the previous item's content.
        MLAHomeThemeManager.getInstance().setHomeItemTheme(mContext, holder, mHomeCardList.get(position), position);
        holder.mCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position from bind time. Clicking before
                // setMLAHomeListItemOnClickListener is called dereferences a null listener, so the
                // listener must be set before cards can be clicked.
                mListItemOnClickListener.onMLAHomeListItemClicked(mHomeCardList.get(position), position);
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
        // An empty list shows no rows. A null list throws here.
        return mHomeCardList.size();
    }

    //-----------------------
    // Embedded class
    //-----------------------
    /**
     * MLAHomeViewHolder class
     * <p>
     * It provides a reference to the ImageView, TextView and Button views
     */
    public static class MLAHomeViewHolder extends RecyclerView.ViewHolder {
        // Public
        public ImageView mCardImage; // ImageView of home card item
        public TextView mCardText; // TextView of home card item
        public Button mCardButton; // Button for home card item

        /**
         * Constructor
         *
         * @param itemView parent of the item view
         */
        public MLAHomeViewHolder(final View itemView) {
            super(itemView);
            mCardImage = (ImageView) itemView.findViewById(R.id.mla_dual_card_image_banner);
            mCardButton = (Button) itemView.findViewById(R.id.mla_dual_card_button_banner);
            mCardText = (TextView) itemView.findViewById(R.id.mla_dual_card_text_content);
        }
    }

    /**
     * MLAHomeListItemOnClickListener  interface
     * <p>
     * Callback for clicks on home card items
     */
    public interface MLAHomeListItemOnClickListener {

        /**
         * This receives the bound item and its adapter position.
         */
        void onMLAHomeListItemClicked(HomePageItem homePageItem,  int position);
    }

    /**
     * Set setMLAHomeListItemOnClickListener
     * @param listItemOnClickListener MLAHomeListItemOnClickListener instance
     */
    public void setMLAHomeListItemOnClickListener(MLAHomeListItemOnClickListener listItemOnClickListener) {
        this.mListItemOnClickListener = listItemOnClickListener;
    }
}
