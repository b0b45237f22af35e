/*
 * Hosts the summary, activity and details tabs in a ViewPager and posts the one transactions
 * request they share. The reply is kept in mosaicRewards, and the tabs read it through
 * getMosaicRewards when their views are built. The tabs also receive the same reply on the bus
 * themselves. On resume, the shared action bar's tab strip is styled like the certificate list's
 * and bound to this pager; it is hidden again on stop.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardstransactions.GetRewardsTransactionsRequest;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsTransactionsResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.MosaicRewards;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip;

/**
 * The rewards overview: summary, activity and details tabs over one rewards transactions request.
 * The tabs read the latest rewards from here, so a tab created after the reply still has them.
 */
@AnalyticsPage(value = "NAC:Secure:RewardsOverview")
public class RewardsOverviewFragment extends ADSNACFragment {

    private ViewPager viewPager;
    /**
     * Set only by the reply handler below, and null until a reply with a body arrives.
     */
    private MosaicRewards mosaicRewards;

    public static RewardsOverviewFragment newInstance(boolean hideBackButton) {
        RewardsOverviewFragment fragment = new RewardsOverviewFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_rewards_overview, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.adsnac_rewards_overview_viewpager);
        // The child fragment manager makes the tab fragments children of this one, which is how
        // they find it through getParentFragment.
        viewPager.setAdapter(new RewardsFragmentPagerAdapter(getChildFragmentManager()));

        // Posted once per view creation; the tabs rely on this request rather than posting their
        // own, except for the activity tab's retry.
        bus.post(requestFactory.create(GetRewardsTransactionsRequest.class));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        setActionBarTitle(configMapper.get("rewardsOverviewTitle").toString(getString(R.string.adsnac_rewards_overview_title)));
        setActionBarTransparent(false);
        setRightListener(null);
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        ADSPagerSlidingTabStrip tabStrip = getSharedActionBar().getTabLayout();
        RewardsListFragment.styleTabStrip(tabStrip, configMapper, getResources());
        // Bound on every resume, since onStop hid the shared strip and another screen may have
        // bound it in the meantime.
        tabStrip.setViewPager(viewPager);
        getSharedActionBar().showTabView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tab strip belongs to the shared action bar, which the next screen reuses.
        getSharedActionBar().hideTabView();
    }

    @Subscribe
    public void onGetRewardsTransactionsResponse(GetRewardsTransactionsResponse response) {
        // A reply without a body leaves the previous rewards in place, while a reply with a body
        // but no rewards sets null.
        if (response.getResponse() != null) {
            mosaicRewards = response.getResponse().getMosaicRewards();
        }
    }

    /**
     * @return the rewards of the last reply, or null while none has arrived
     */
    public MosaicRewards getMosaicRewards() {
        return mosaicRewards;
    }
}
