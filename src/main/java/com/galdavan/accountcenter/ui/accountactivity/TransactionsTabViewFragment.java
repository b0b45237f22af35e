/*
 * Hosts the transactions and statements tabs in a ViewPager bound to the shared action bar's tab
 * strip. Arguments set in newInstance are read in onCreate, and the view is inflated in
 * onCreateView. Each onResume rebuilds the adapter, styles the strip and moves to the remembered
 * tab. The remembered tab is a static field shared by all instances: onCreate, bus tab clicks and
 * page selection write it, and onResume reads it. onStop hides the tabs and clears the title
 * again.
 */
package com.galdavan.accountcenter.ui.accountactivity;

import ads.com.squareup.otto.Subscribe;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.bus.ClearEvent;
import com.galdavan.accountcenter.bus.DismissalRequest;
import com.galdavan.accountcenter.bus.OnPagerTabClicked;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ActionBarView;
import com.galdavan.accountcenter.ui.view.tabbar.ADSPagerSlidingTabStrip;
import com.galdavan.accountcenter.utility.Utility;

/**
 * Main controller class to manage the Transactions/Statements tabs.
 */

public class TransactionsTabViewFragment extends ADSNACFragment {
	public static final String TAB_SELECTION = "tab_view_selection_bundle";
	protected static TransactionsTabSelection tabSelection = TransactionsTabSelection.TRANSACTIONS;
	public static final String SERVICE_STATUS_TRANSACTIONS = "service_status_transactions";
	public static final String SHOW_BACK_BUTTON = "show_back_button";
	private static final String TAG = TransactionsTabViewFragment.class.getSimpleName();

	protected ViewPager mViewPager;
	protected TransactionsTabViewAdapter adapter;
	private ADSPagerSlidingTabStrip tabLayout;
	private boolean hideBackButton;

	public static TransactionsTabViewFragment newInstance(
			TransactionsTabSelection whichOne, boolean hideBackButton) {
		TransactionsTabViewFragment f = new TransactionsTabViewFragment();

		Bundle args = new Bundle();
		args.putSerializable(TAB_SELECTION, whichOne);
		// The flag is stored under SHOW_BACK_BUTTON and read back from that same key in onCreate.
		args.putBoolean(SHOW_BACK_BUTTON, hideBackButton);
		f.setArguments(args);

		return f;
	}

	private void setClickListeners() {
		setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
			@Override
			public void onClick(View view) {
				getSharedActionBar().hideTabView();
				// Takes the fragment the adapter returns for the visible page, which must
				// implement TransactionsViewTabBackButtonPressed for the cast below.
				Fragment fragment = adapter.getItem(mViewPager.getCurrentItem());

				if (fragment != null) {
					((TransactionsViewTabBackButtonPressed) fragment).sendOmnitureBackTracking(mAnalytics);
				}

				// Posted after the tabs are hidden and tracking is sent, so the dismissal comes
				// last.
				bus.post(new DismissalRequest(getActivity()));
			}
		}, hideBackButton);
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			tabSelection = (TransactionsTabSelection) this.getArguments()
					.getSerializable(TAB_SELECTION);
			hideBackButton = getArguments().getBoolean(SHOW_BACK_BUTTON, false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView");
		view = inflater.inflate(R.layout.ads_fragment_transactions_tab_view,
				container, false);
		// This runs after onCreate, so hideBackButton already holds the argument value that is
		// passed to setLeftListener.
		setClickListeners();

		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		tabSelection = null;
	}

	@Subscribe
	public void onPagerTabClicked(OnPagerTabClicked e) {
		// Relies on enum order matching page indexes: page 0 is TRANSACTIONS and page 1 is
		// STATEMENTS.
		tabSelection = TransactionsTabSelection.values()[e.getPage()];
	}

	@Override
	public void onResume() {
		super.onResume();
		getSharedActionBar().show();
		// setContent needs the view from onCreateView, and it must run before showTabView and the
		// page choice, which use the adapter it attaches.
		setContent();
		getSharedActionBar().showTabView();

		// Any value other than TRANSACTIONS, including null, selects page 1, the statements page.
		if (tabSelection == TransactionsTabSelection.TRANSACTIONS) {
			mViewPager.setCurrentItem(0);
		} else {
			mViewPager.setCurrentItem(1);
		}
	}

    @Override
    public void onStop() {
        super.onStop();
        getSharedActionBar().hideTabView();
        getSharedActionBar().setTitle("");
    }

    public class TransactionsTabViewPagerOnPageListener implements ViewPager.OnPageChangeListener {
		TransactionsTabViewPagerOnPageListener() {
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Posts on every scroll callback: a StatementTabChangeEvent while position is 0 and a
			// ClearEvent while position is 1.
			switch (position) {
				case 0:
					bus.post(new StatementTabChangeEvent());
					break;
				case 1:
					bus.post(new ClearEvent());
					break;
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the static selection in step with swipes, so the next onResume comes back to
			// this page.
			tabSelection = TransactionsTabSelection.values()[position];
		}
	}

	public void setContent() {
		mViewPager = (ViewPager) view.findViewById(R.id.mViewPager);

		// Creates a new adapter on each call, sized to the two tabs; the back-button flag is
		// passed on to the transaction history page.
		adapter = new TransactionsTabViewAdapter(getChildFragmentManager(), 2,
				hideBackButton);
		mViewPager.setAdapter(adapter);

		tabLayout = getSharedActionBar().getTabLayout();

		setupTabStrip(tabLayout);

		mViewPager.addOnPageChangeListener(new TransactionsTabViewPagerOnPageListener());

		tabLayout.setViewPager(mViewPager);
		Utility.setupKeyboardHideListenerToViewGroup(getActivity(), tabLayout);
	}

	protected void setupTabStrip(ADSPagerSlidingTabStrip pager) {
		int primaryActionBackground = Utility.parseColor(
				plugin.getStyleConfigurationMap().get("primaryActionBackground"));

		boolean isValidColor = Utility.isValidColorValue(plugin.getStyleConfigurationMap()
				.get("transactionsStatementsHighlightColor"));

		// Uses transactionsStatementsHighlightColor only when Utility accepts it as a color value,
		// and otherwise uses the primaryActionBackground color.
		int tabIndicatorColor = isValidColor
				? Utility.parseColor(plugin.getStyleConfigurationMap().get("transactionsStatementsHighlightColor"))
				: primaryActionBackground;

		// This one pixel size is passed to updateStrip twice, as its second argument and as its
		// last.
		int sellingStripThickness = getResources().getDimensionPixelSize(R.dimen.ads_transactions_statements_indicator_height);

		// The text color argument is titleBarColor when that key is present, and otherwise the
		// default text color resource.
		pager.updateStrip(
				tabIndicatorColor,
				sellingStripThickness,
				Utility.parseColor(plugin.getStyleConfigurationMap().get("titleBarColor")),
				true,
				getResources().getDimensionPixelSize(R.dimen.adsnac_text_size),
				(plugin.getStyleConfigurationMap().get("titleBarColor") != null)
						? Utility.parseColor(plugin.getStyleConfigurationMap().get("titleBarColor"))
						: android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.adsnac_default_text_color),
				0, true,
				getResources().getDimensionPixelSize(R.dimen.adsnac_navigation_button_margin),
				sellingStripThickness);
	}
}
