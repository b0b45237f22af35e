/*
 * Fills a RecyclerView of my-card rows from a list of LandingPageItem objects. Each row is
 * inflated from one layout and styled by the shared MLALandingThemeManager, which gets the row's
 * item and position. Each row also gets two click targets, a text link and a banner image, that
 * report back to a listener supplied at construction. The list and listener are set once in the
 * constructor and read on every bind and click.
 */
package com.ads.comenity.landing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.theme.MLALandingThemeManager;

import java.util.List;

public class MLAMyCardAdapter
    extends RecyclerView.Adapter<MLAMyCardAdapter.MLAMyCardViewHolder>
{

  private LayoutInflater mInflator;
  private Context mContext;
  private List<LandingPageItem> mMyCardItemList;

  /**
   * The listener is required up front because both click handlers call it with no null check, so a
   * null listener would throw on the first tap.
   */
  public MLAMyCardAdapter(Context context, List<LandingPageItem> myCardItemList,
                          MLAMyCardListItemOnClickListener listItemOnClickListener)
  {
    mInflator = LayoutInflater.from(context);
    mContext = context;
    mMyCardItemList = myCardItemList;
    mListItemOnClickListener = listItemOnClickListener;
  }

  @Override public MLAMyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // Passing false keeps the inflated row detached, so the RecyclerView attaches it itself.
    View view = mInflator.inflate(R.layout.mla_my_card_landing_row_item, parent, false);
    return new MLAMyCardViewHolder(view);
  }

  @Override public void onBindViewHolder(MLAMyCardViewHolder holder, final int position)
  {
    // Styling of the row is handed to the theme manager, which also receives the position; this
    // adapter itself only wires clicks.
    MLALandingThemeManager.getInstance().setMyCardLandingItemTheme(mContext, holder,
                                                             mMyCardItemList.get(position),
                                                             position);
    // Each handler captures the bound position, so a tap reports the index the row had at its last
    // bind: a row bound at 2 calls back with the list's item 2 and position 2.
    holder.mMyCardButton.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        mListItemOnClickListener.onMLAMyCardListButtonItemClicked(mMyCardItemList.get(position),
                                                                  position);
      }
    });

    holder.mMyCardBannerImage.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        mListItemOnClickListener.onMLAMyCardListImageItemClicked(mMyCardItemList.get(position),
                                                                 position);
      }
    });
  }

  @Override public int getItemCount()
  {
    return mMyCardItemList.size();
  }

  /**
   * Interface for the selected item on click action
   */
  public interface MLAMyCardListItemOnClickListener
  {
    /**
     * The link and the banner image have separate callbacks so callers can tell which part of the
     * row was tapped.
     */
    void onMLAMyCardListButtonItemClicked(LandingPageItem landingPageItem, int position);
    void onMLAMyCardListImageItemClicked(LandingPageItem landingPageItem, int position);
  }

  /**
   * Interface for handling the MyCard item onclick action
   */
  private MLAMyCardListItemOnClickListener mListItemOnClickListener;

  /**
   * View holder class that represents the layout to be inflated for
   * My card category
   */
  public static class MLAMyCardViewHolder extends RecyclerView.ViewHolder
  {
    public ImageView mMyCardBannerImage;
    public TextView mMyCardButton;

    public MLAMyCardViewHolder(View v)
    {
      super(v);
      mMyCardBannerImage = (ImageView)v.findViewById(R.id.mla_mycard_image_banner);
      mMyCardButton = (TextView)v.findViewById(R.id.mla_mycard_text_banner_link);
    }
  }
}
