/*
 * Shows the certificate tabs in a ViewPager whose tab strip lives in the shared action bar.
 * Building the view installs an error-page adapter at once and posts a certificates request. The
 * reply swaps in a new three-tab adapter and binds the strip again. The strip is shown on resume
 * and hidden on stop, and styleTabStrip is shared with the rewards overview so both tab bars look
 * alike.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.network.model.response.error.GetRewardsCertificateError;
import com.galdavan.accountcenter.network.model.response.rewards.GetRewardsCertificateResponse;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.AnalyticsPage;
import com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward certificates, in tabs for available, redeemed and expired certificates. The
 * certificates are fetched every time the list is opened.
 */
@AnalyticsPage(value = "NAC:Secure:RewardsCertificates")
public class RewardsListFragment extends ADSNACFragment {

    private ViewPager viewPager;
    private View loadingView;

    public static RewardsListFragment newInstance(boolean hideBackButton) {
        RewardsListFragment fragment = new RewardsListFragment();
        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.ads_fragment_rewards_list, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.adsnac_rewards_list_viewpager);
        loadingView = view.findViewById(R.id.adsnac_rewards_list_pb_loading);

        // Until the certificates come, the error page shows its loading state; if they fail, it
        // offers to try again.
        showCertificates(null);
        // The reply and any error come back through the two @Subscribe methods below.
        bus.post(requestFactory.create(GetRewardsCertificateRequest.class));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        showActionBar();
        // The configured title is used, with empty text when the configuration has none.
        setActionBarTitle(configMapper.get("certificatesListTitle").toString(""));
        setActionBarTransparent(false);
        setRightListener(null);
        // hideBackButton comes from the argument added in newInstance.
        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);
        // onStop hid the shared strip, so returning to this screen must show it again.
        if (viewPager.getAdapter() != null) {
            getSharedActionBar().showTabView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tab strip belongs to the shared action bar, which the next screen reuses.
        getSharedActionBar().hideTabView();
    }

    @Subscribe
    public void onGetRewardsCertificateResponse(GetRewardsCertificateResponse response) {
        // A reply without rewards data or without a certificate list becomes an empty list, so the
        // user sees three empty tabs rather than the error page.
        List<RewardsCertificate> certificates = response.getResponse() != null && response.getResponse().getMosaicRewards() != null
                ? response.getResponse().getMosaicRewards().getRewardsCertificateList() : null;
        showCertificates(certificates != null ? certificates : new ArrayList<RewardsCertificate>());
    }

    @Subscribe
    public void onGetRewardsCertificateError(GetRewardsCertificateError error) {
        // Only marks the error handled; the pager keeps the error page installed in onCreateView.
        error.setHandled();
    }

    private void showCertificates(List<RewardsCertificate> certificates) {
        loadingView.setVisibility(View.GONE);
        // Each call installs a fresh adapter: one error page for null, otherwise three tabs.
        viewPager.setAdapter(new RewardsCertificatePagerAdapter(getChildFragmentManager(), certificates, hideBackButton));
        ADSPagerSlidingTabStrip tabStrip = getSharedActionBar().getTabLayout();
        styleTabStrip(tabStrip, configMapper, getResources());
        // The strip is bound again after every setAdapter so its tabs follow the new adapter's
        // pages, one before the reply and three after it.
        tabStrip.setViewPager(viewPager);
        getSharedActionBar().showTabView();
    }

    /**
     * Tabs in the title bar colour, the selected one underlined in the primary action colour.
     */
    static void styleTabStrip(ADSPagerSlidingTabStrip tabStrip, ConfigMapper configMapper, Resources resources) {
        // The same indicator height and the same title bar colour each fill two of updateStrip's
        // arguments.
        int indicatorHeight = resources.getDimensionPixelSize(R.dimen.ads_transactions_statements_indicator_height);
        int titleBarColor = configMapper.get("titleBarColor").toColor();
        tabStrip.updateStrip(configMapper.get("primaryActionBackground").toColor(), indicatorHeight, titleBarColor, true,
                resources.getDimensionPixelSize(R.dimen.adsnac_text_size), titleBarColor, 0, true,
                resources.getDimensionPixelSize(R.dimen.adsnac_navigation_button_margin), indicatorHeight);
    }
}
