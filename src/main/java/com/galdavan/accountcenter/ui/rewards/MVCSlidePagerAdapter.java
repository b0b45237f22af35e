package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.rewards.common.MVCItem;
import com.galdavan.accountcenter.ui.mvc.MVCSlidePageFragment;

import java.util.List;

/**
 * Supplies one MVCSlidePageFragment per MVCItem and publishes a single carousel image measurement
 * on the bus.
 */
public class MVCSlidePagerAdapter extends FragmentStatePagerAdapter
{
    private List<MVCItem> mvcItems;

    @Inject Bus bus;


    private int initialCardImageHeight;
    private boolean measured;

    public MVCSlidePagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
        // Injection happens in the constructor so bus is set before finishUpdate can post to it.
        Injector.inject(this);
    }

    @Override
    public Fragment getItem(int i) {
        return MVCSlidePageFragment.newInstance(mvcItems.get(i));
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages, so getItem is not called for an index that does not
        // exist.
        if(hasMVCItems())
        {
            return mvcItems.size();
        } else
            return 0;

    }

    // New MVC items have been fetched
    public void setMVCItems(List<MVCItem> mvcItems)
    {
        // Only the reference is stored. The pager must be notified before new items appear, and
        // POSITION_NONE then rebuilds every page.
        this.mvcItems = mvcItems;
    }

    public MVCItem getMvcItem(int position)
    {
        if(hasMVCItems())
        {
            // This returns null for a null or empty list. A non-empty list still needs the
            // position to be in range.
            return mvcItems.get(position);
        }
        return null;
    }

    private boolean hasMVCItems()
    {
        return mvcItems != null && mvcItems.size() != 0;
    }

    /**
     * Taking care of publishing measurement of the image views of items. The
     * card image is used once its measured height differs from the first
     * measured height; otherwise a measured rewards image is used.
     *
     * @param container The containing View in which the page will be shown.
     */
    @Override
    public void finishUpdate(ViewGroup container)
    {
        super.finishUpdate(container);

        View cardImage = container.findViewById(R.id.adsnac_carousel_card_image);
        View rewardsImage = container.findViewById(R.id.adsnac_carousel_rewards_image);

        // The first non-zero card image height becomes the baseline. 0 means no baseline has been
        // recorded yet.
        if (cardImage != null && initialCardImageHeight == 0 && cardImage.getMeasuredHeight() != 0)
        {
            initialCardImageHeight = cardImage.getMeasuredHeight();
        }

        // The card image is published only once its height differs from the baseline. For example,
        // with a baseline of 200 and a later height of 320, 320 is posted. Otherwise the first
        // measured rewards image is used. measured limits this to one post per adapter.
        if (!measured && cardImage != null && cardImage.getMeasuredHeight() != 0 &&
                cardImage.getMeasuredHeight() != initialCardImageHeight)
        {
            bus.post(new CardContainerMeasurementRequest(cardImage.getMeasuredHeight(), cardImage.getMeasuredWidth()));
            measured = true;
        }
        else if (!measured && rewardsImage != null && rewardsImage.getMeasuredHeight() != 0)
        {
            bus.post(new CardContainerMeasurementRequest(rewardsImage.getMeasuredHeight(), rewardsImage.getMeasuredWidth()));
            measured = true;
        }
    }

    /*
       Forces the view pager to redraw every page from scratch.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface Factory
    {
        /**
         * Create the instance
         *
         * @param fm The fragment manager
         * @return The new paged adapter
         */
        MVCSlidePagerAdapter createInstance(FragmentManager fm);
    }
}
