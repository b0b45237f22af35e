package com.ads.comenity.landing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.comenity.R;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.theme.MLALandingThemeManager;
import com.ads.comenity.utility.util.MLAUtility;

import java.util.List;

/**
 * Adapter for the apply now list. Each row's button reports its item and position to the listener
 * set through setMLAApplyNowListItemOnClickListener.
 */
public class MLAApplyNowAdapter
    extends RecyclerView.Adapter<MLAApplyNowAdapter.MLAApplyNowViewHolder>
{
  private LayoutInflater mInflator;
  private Context mContext;
  private List<LandingPageItem> mApplyNowItemList;
  private LinearLayout mApplyNowLayout;
  
  /**
   * Interface for handling the apply now item onclick action
   */
  private MLAApplyNowListItemOnClickListener mListItemOnClickListener;
  
  public MLAApplyNowAdapter(Context context,List<LandingPageItem> mApplyNowItemList)
  {
    mInflator = LayoutInflater.from(context);
    mContext = context;
    this.mApplyNowItemList = mApplyNowItemList;
  }
  
  /**
   * Interface for the selected item on click action
   */
  public interface MLAApplyNowListItemOnClickListener
  {
    void onMLAApplyNowListItemClicked(LandingPageItem landingPageItem, int position);
  }
  
  @Override
  public MLAApplyNowViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = mInflator.inflate(R.layout.mla_fragment_apply_now_row,
                                  parent, false);
    // Holds the layout of the most recently created row until a bind points it at the bound row.
    mApplyNowLayout = (LinearLayout)view.findViewById(R.id.apply_now_row_layout);
    return new MLAApplyNowViewHolder(view);
  }
  
  @Override
  public void onBindViewHolder(MLAApplyNowViewHolder holder, final int position)
  {
    // New params are built and applied on every bind.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    mApplyNowLayout = (LinearLayout)holder.itemView.findViewById(R.id.apply_now_row_layout);
    mApplyNowLayout.setOrientation(LinearLayout.VERTICAL);
    // Only the first position gets 27dp side margins. Other positions get no margins, so a
    // recycled row does not keep what was set before.
    if(position==0) {
      params.setMargins(MLAUtility.dpToPx(MLAAppConstants.APPLY_NOW_ROW_MARGIN_LEFT), 0, MLAUtility.dpToPx(MLAAppConstants.APPLY_NOW_ROW_MARGIN_RIGHT), 0);
    }
    mApplyNowLayout.setLayoutParams(params);
    MLALandingThemeManager.getInstance().setApplyNowLandingItemTheme(mContext,
                                                               holder,
                                                               mApplyNowItemList.get(
                                                                   position));
    // The listener is read when the button is clicked, not at bind time. It must be set before any
    // click, or the call fails on a null listener.
    holder.mApplyNowButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Uses the position captured at bind time. If the list changes without a rebind, this can
        // fetch a different item or go out of range.
        mListItemOnClickListener.onMLAApplyNowListItemClicked(mApplyNowItemList.get(
            position), position);
      }
    });
  }
  
  @Override public int getItemCount()
  {
    return mApplyNowItemList.size();
  }
  
  /**
   * Replaces any earlier listener. Rows already bound pick up the new one on their next click.
   */
  public void setMLAApplyNowListItemOnClickListener(
      MLAApplyNowListItemOnClickListener listItemOnClickListener)
  {
    mListItemOnClickListener = listItemOnClickListener;
  }
  
  /**
   * View holder class that represents the layout to be inflated for
   * Apply now category
   */
  public static class MLAApplyNowViewHolder extends RecyclerView.ViewHolder
  {
    public ImageView mApplyNowBannerImage;
    public Button mApplyNowButton;
    
    public MLAApplyNowViewHolder(View v)
    {
      super(v);
      mApplyNowBannerImage = (ImageView)v.findViewById(R.id.mla_apply_now_image_banner);
      mApplyNowButton = (Button)v.findViewById(R.id.mla_apply_now_button_banner);
    }
  }
}
