/*
 * Supplies the certificate list pages to a ViewPager, building each page fragment from one
 * classifier created in the constructor. A null certificate list is the failure signal: no
 * classifier is made, and the count, items and titles all switch to a single error page. An empty
 * list is different and gives three empty tabs. Every page gets the hideBackButton flag the
 * adapter was built with.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.javax.inject.Inject;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;

import java.util.List;

/**
 * The certificate tabs: available, redeemed and expired. Without certificates (the request
 * failed) there is a single page offering to try again.
 */
public class RewardsCertificatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled by Injector.inject in the constructor. getPageTitle reads the tab texts from it.
     */
    @Inject ConfigMapper configMapper;

    private final RewardsCertificateClassifier classifier;
    private final boolean hideBackButton;

    public RewardsCertificatePagerAdapter(FragmentManager fragmentManager, List<RewardsCertificate> certificates, boolean hideBackButton) {
        super(fragmentManager);
        Injector.inject(this);
        // Null means no certificates are known yet or the request failed, which is not the same as
        // an empty list.
        this.classifier = certificates != null ? new RewardsCertificateClassifier(certificates) : null;
        this.hideBackButton = hideBackButton;
    }

    @Override
    public Fragment getItem(int position) {
        if (classifier == null) {
            return ErrorCertificateListFragment.newInstance(hideBackButton);
        }
        // Position 0 is available, 1 is redeemed, and any other position is expired; getCount
        // keeps positions within 0 to 2.
        switch (position) {
            case 0:
                return AvailableCertificateListFragment.newInstance(classifier.getAvailable(), hideBackButton);
            case 1:
                return RedeemedCertificateListFragment.newInstance(classifier.getRedeemed(), hideBackButton);
            default:
                return ExpiredCertificateListFragment.newInstance(classifier.getExpired(), hideBackButton);
        }
    }

    @Override
    public int getCount() {
        return classifier == null ? 1 : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (classifier == null) {
            // The single error page carries the available tab's title, falling back to empty text.
            return configMapper.get("certificateListAvailableButtonText").toString("");
        }
        switch (position) {
            case 0:
                return configMapper.get("certificateListAvailableButtonText").toString("");
            case 1:
                return configMapper.get("certificateListRedeemedButtonText").toString("");
            default:
                return configMapper.get("certificateListExpiredButtonText").toString("");
        }
    }
}
