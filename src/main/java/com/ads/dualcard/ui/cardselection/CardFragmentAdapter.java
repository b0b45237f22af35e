/*
 * Feeds the card-selection pager one CardFragment per entry of the title array. Each fragment is
 * built with its position and the full array.
 */
package com.ads.dualcard.ui.cardselection;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class CardFragmentAdapter extends FragmentPagerAdapter
{
    private static final String TAG = "CardFragmentAdapter";
    private String[] content;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        if (o != null) {
            // A page matches a view when that view is the root view of the page's fragment.
            return ((Fragment)o).getView() == view;
        }
        else {
            return false;
        }
    }

    public CardFragmentAdapter(FragmentManager fm, String[]content) {
        super(fm);
        this.content = content;
    }

    @Override
    public Fragment getItem(int position) {
        return CardFragment.newInstance(position, content);
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager.
        return content == null? 0 : content.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return content[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so a data-set change makes the pager drop and
        // rebuild its pages.
        return POSITION_NONE;
    }
}
