/*
 * Base fragment that receives the plugin and event bus by field injection and turns an optional
 * boolean argument into the hideBackButton flag during onCreate. Subclasses write that argument
 * with addHideBackButtonArgument and reach the shared action bar through the plugin's container
 * fragment.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.ui.view.ActionBarView;

import javax.inject.Inject;

public abstract class BaseNACFragment extends Fragment {
	static public final String HIDE_BACK_BUTTON_BUNDLE_KEY = "hideBackButton";
	static public final boolean HIDE_BACK_BUTTON_DEFAULT = false;
	public static final String IS_LOG_OUT_EVENT = "LOG_OUT_EVENT";

	protected View view;
	
	@Inject protected ADSNACPlugin plugin;
	@Inject protected Bus bus;

	protected boolean hideBackButton;

	/**
	 * Keeps any arguments already set and only adds the flag, so other keys in the bundle survive.
	 */
	protected void addHideBackButtonArgument(boolean hideButton) {
		Bundle bundle = getArguments();
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putBoolean(HIDE_BACK_BUTTON_BUNDLE_KEY, hideButton);
		setArguments(bundle);
	}
	
	protected ActionBarView getSharedActionBar() {
		return plugin.getFragmentController().getContainerFragment().getActionBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to false both when there are no arguments and when the key is missing.
		hideBackButton = getArguments() != null ? getArguments().getBoolean(HIDE_BACK_BUTTON_BUNDLE_KEY, HIDE_BACK_BUTTON_DEFAULT) : HIDE_BACK_BUTTON_DEFAULT;
	}

}
