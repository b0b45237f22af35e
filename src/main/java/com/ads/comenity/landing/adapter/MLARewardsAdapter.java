/*
 * Fills a RecyclerView of reward rows from a list of LandingPageItem objects, the same way as the
 * my-card list but with its own row layout and listener type. Each bind hands the holder, item and
 * position to MLALandingThemeManager for styling. It then wires a text link and a banner image to
 * separate callbacks on the listener given at construction.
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

public class MLARewardsAdapter
    extends RecyclerView.Adapter<MLARewardsAdapter.MLARewardsViewHolder>
{

  private LayoutInflater mInflator;
  private Context mContext;
  /**
   * Despite its name, this holds the reward items; its size sets the row count, and its entries
   * are what clicks report.
   */
  private List<LandingPageItem> mMyCardItemList;

  public MLARewardsAdapter(Context context, List<LandingPageItem> myCardItemList,
                           MLARewardListItemOnClickListener listItemOnClickListener)
  {
    mInflator = LayoutInflater.from(context);
    mContext = context;
    mMyCardItemList = myCardItemList;
    // This must not be null, since both click handlers call it without a check.
    mListItemOnClickListener = listItemOnClickListener;
  }

  @Override public MLARewardsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // The row is inflated without attaching it to the parent, because RecyclerView adds the row
    // itself.
    View view = mInflator.inflate(R.layout.mla_reward_landing_row_item, parent, false);
    return new MLARewardsViewHolder(view);
  }

  @Override public void onBindViewHolder(MLARewardsViewHolder holder, final int position)
  {
    MLALandingThemeManager.getInstance().setRewardsLandingItemTheme(mContext, holder,
                                                                    mMyCardItemList.get(position),
                                                                    position);
    // The final position is captured when the row is bound, so the callback reports that index
    // along with the item found at it in the list at tap time.
    holder.rewardsButton.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        mListItemOnClickListener.onMLARewardsListButtonItemClicked(mMyCardItemList.get(position),
                                                                   position);
      }
    });

    holder.rewardsBannerImage.setOnClickListener(new View.OnClickListener()
    {
      @Override public void onClick(View view)
      {
        mListItemOnClickListener.onMLARewardsListImageItemClicked(mMyCardItemList.get(position),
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
  public interface MLARewardListItemOnClickListener
  {
    void onMLARewardsListButtonItemClicked(LandingPageItem landingPageItem, int position);

    void onMLARewardsListImageItemClicked(LandingPageItem landingPageItem, int position);
  }

  /**
   * Interface for handling the rewards item onclick action
   */
  private MLARewardListItemOnClickListener mListItemOnClickListener;

  /**
   * View holder class that represents the layout to be inflated for
   * Rewards category
   */
  public static class MLARewardsViewHolder extends RecyclerView.ViewHolder
  {
    public ImageView rewardsBannerImage;
    public TextView rewardsButton;
    /**
     * The adapter never sets this note view itself; it is exposed through the holder that is
     * passed to the theme manager.
     */
    public TextView rewardNote;

    public MLARewardsViewHolder(View v)
    {
      super(v);
      rewardsBannerImage = (ImageView)v.findViewById(R.id.mla_reward_image_banner);
      rewardsButton = (TextView)v.findViewById(R.id.mla_reward_text_banner_link);
      rewardNote = (TextView) v.findViewById(R.id.mla_reward_text_note);
    }
  }
}
