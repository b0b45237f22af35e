/*
 * Fills a RecyclerView of terms and help rows from a list of LandingPageItem objects. Each bind
 * hides the bottom footer view on the first row and hands the holder and item, but not the
 * position, to MLALandingThemeManager for styling. It also makes the whole row a click target.
 * Unlike the card and rewards lists, the click listener is supplied afterwards through a setter,
 * so it must be set before any row is tapped.
 */
package com.ads.comenity.landing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ads.comenity.R;
import com.ads.comenity.utility.model.LandingPageItem;
import com.ads.comenity.utility.theme.MLALandingThemeManager;

import java.util.List;

public class MLATermsHelpAdapter
    extends RecyclerView.Adapter<MLATermsHelpAdapter.MLATermsHelpViewHolder>
{
  private LayoutInflater mInflator;
  private Context mContext;
  private List<LandingPageItem> mTermsHelpItemList;
  
  /**
   * Interface for handling the terms and help item onclick action
   */
  private MLATermsHelpListItemOnClickListener mListItemOnClickListener;
  
  /**
   * Only the context and items are taken here; the listener field stays null until the setter
   * runs.
   */
  public MLATermsHelpAdapter(Context context, List<LandingPageItem> mTermsHelpItemList)
  {
    mInflator = LayoutInflater.from(context);
    mContext = context;
    this.mTermsHelpItemList = mTermsHelpItemList;
  }
  
  /**
   * Interface for the selected item on click action
   */
  public interface MLATermsHelpListItemOnClickListener
  {
    void onMLATermsHelpListItemClicked(LandingPageItem landingPageItem, int position);
  }
  
  @Override
  public MLATermsHelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = mInflator.inflate(R.layout.mla_terms_landing_row_item,
                                  parent, false);
    return new MLATermsHelpViewHolder(view);
  }
  
  @Override public void onBindViewHolder(MLATermsHelpViewHolder holder,
      final int position)
  {
    // Only position 0 has its footer hidden; with three items, rows 1 and 2 are not touched by
    // this step.
    if(position ==0) {
      holder.mTermsBrandFooter.setVisibility(View.GONE);
    }
    MLALandingThemeManager.getInstance().setTermsHelpLandingTheme(mContext,
                                                            holder,
                                                            mTermsHelpItemList
                                                                .get(
                                                                    position));
    // The row layout as a whole, not a single child, is the tap target; the callback gets the
    // bound position and the item at that index when tapped.
    holder.mTermsRowLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        mListItemOnClickListener.onMLATermsHelpListItemClicked(mTermsHelpItemList.get(
            position), position);
      }
    });
  }
  
  @Override public int getItemCount()
  {
    return mTermsHelpItemList.size();
  }
  
  /**
   * This replaces any earlier listener; clicks use whichever listener is set at tap time, since
   * the handler reads the field only then.
   */
  public void setMLATermsHelpListItemOnClickListener(
      MLATermsHelpListItemOnClickListener listItemOnClickListener)
  {
    mListItemOnClickListener = listItemOnClickListener;
  }
  
  /**
   * View holder class that represents the layout to be inflated for
   * Terms and help category
   */
  public static class MLATermsHelpViewHolder extends RecyclerView.ViewHolder
  {
    public TextView mTermsBrandTextView;
    public TextView mTermsHeaderView;
    public TextView mTermsBrandFooter;
    public LinearLayout mTermsRowLayout;
    public TextView  mTermsArrowIcon;
    
    public MLATermsHelpViewHolder(View v)
    {
      super(v);
      mTermsBrandTextView = (TextView)v.findViewById(R.id.mla_terms_text_brand);
      // The view with the bottom divider id is held as a TextView and serves as the footer that
      // the first row hides.
      mTermsBrandFooter = (TextView)v.findViewById(R.id.mla_divider_image_bottom_view);
      mTermsHeaderView = (TextView)v.findViewById(
          R.id.mla_divider_image_header_view);
      mTermsRowLayout = (LinearLayout)v.findViewById(R.id.mla_terms_help_row);
      mTermsArrowIcon = (TextView)v.findViewById(R.id.mla_terms_arrow_icon);
    }
  }
}
