/*
 * Pager adapter that supplies two tabs, a transaction history page and a statements page, with
 * titles read from the plugin's content configuration. The plugin comes from Injector.inject in
 * the constructor, so it is set before the titles are looked up.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.ui.ADSNACFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TransactionsTabViewAdapter extends FragmentPagerAdapter {
    private static final String TAG = TransactionsTabViewAdapter.class.getSimpleName();
    @Inject
    ADSNACPlugin plugin;
    private int numOfTabs = 2;
    private List<String> tabTitles;
    private boolean hideBackButton;

    public TransactionsTabViewAdapter(FragmentManager manager, int numOfTabs,
									  boolean hideBackButton) {
        super(manager);
        // Must run before the title lookup below, which reads the injected plugin.
        Injector.inject(this);
        this.numOfTabs = numOfTabs;
        this.hideBackButton = hideBackButton;

        this.tabTitles = Arrays.asList(new String[] {
                plugin.getContentConfigurationMap().get("transactionsTabText"),
                plugin.getContentConfigurationMap().get("statementsTabText") });
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        ADSNACFragment prevFragment = null;

        // Positions other than 0 and 1 fall through and return null.
        switch (position) {
            case 0:
                prevFragment = TransactionHistoryFragment.newInstance(hideBackButton);
                break;
            case 1:
                prevFragment = StatementsFragment.newInstance();
                break;
        }

        return prevFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list holds only indexes 0 and 1, so any other position throws.
        return tabTitles.get(position);
    }

}
