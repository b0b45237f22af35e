/*
 * Feeds the overview's ViewPager three fixed tab fragments, creating each one when the pager asks
 * for its position. The tabs are titled from configuration with English fallbacks. Any position
 * past 1 gives the details tab.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.javax.inject.Inject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;

/**
 * The rewards overview tabs: summary, activity and details.
 */
public class RewardsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled by Injector.inject in the constructor. getPageTitle reads the tab texts from it.
     */
    @Inject ConfigMapper configMapper;

    public RewardsFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Injector.inject(this);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RewardsSummaryFragment();
            case 1:
                return RewardsActivityFragment.newInstance();
            default:
                return RewardsDetailsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Fixed, matching the three cases in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return configMapper.get("rewardsOverviewSummaryTabText").toString("Summary");
            case 1:
                return configMapper.get("rewardsOverviewActivityTabText").toString("Activity");
            default:
                return configMapper.get("rewardsOverviewDetailsTabText").toString("Details");
        }
    }
}
