/*
 * Abstract base fragment that gives screens shared setup. onCreateView takes the navigation
 * callback, sets the action bar title from the arguments, tracks the screen and inflates a base
 * layout. Between onStart and onStop the fragment is registered on the event bus, except for the
 * two web view fragments. Each start also checks decommission status and rooted devices. Resume
 * and pause drive the forced-update check and analytics lifecycle collection. The host activity
 * must be an AppCompatActivity, because it is cast to one throughout.
 */
package com.ads.comenity.utility.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ads.comenity.R;
import com.ads.comenity.landing.fragment.MLAInnerWebViewFragment;
import com.ads.comenity.landing.fragment.MLAWebViewFragment;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.event.MLABusProvider;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.navigation.MLANavigationCallBackInterface;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;

/**
 * Base class for all the fragments that share common behaviour.
 **/

public abstract class MLABaseFragment extends Fragment {

    /**
     * Assigned in onCreateView, so it is null until the view is created. Fragment lifecycle runs
     * onStart and onResume after onCreateView, so both receive a non-null value.
     */
    public MLANavigationCallBackInterface callBackInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        callBackInterface = MLANavigationManager.getInstance();

        MLALogger.i(getClass().getSimpleName(), " onCreateView MLABaseFragment");

        Bundle bundle = getArguments();
        // The title is set only when the arguments carry KEY_NAV_BAR_TITLE and the host has an
        // action bar. getActivity() is cast to AppCompatActivity, so the host activity must be one.
        if (bundle != null) {
            String titleText = bundle.getString(MLAAppConstants.KEY_NAV_BAR_TITLE);
            if (titleText != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleText);
            }
        }

        // Current screen tracking
        MLAAnalyticsManager.getInstance(getActivity()).trackState(getClass().getSimpleName(), null);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.mla_fragment_mlabase, container, false);
    }

    public void onStart() {
        super.onStart();
        // This test must match the one in onStop, so every registration is undone by exactly one
        // unregistration.
        if (!(this instanceof MLAInnerWebViewFragment) && !(this instanceof MLAWebViewFragment)) {
            MLABusProvider.getInstance().register(this);
        }

        // Both checks run on every start, not just the first one, so they repeat each time the
        // fragment becomes visible again.
        MLAAlertThemeManager.getInstance().checkAppDecommissionStatus((AppCompatActivity) getActivity(), callBackInterface);
        MLAAlertThemeManager.getInstance().checkForRootedDevices((AppCompatActivity) getActivity());
    }

    public void onStop() {
        super.onStop();

        if (!(this instanceof MLAInnerWebViewFragment) && !(this instanceof MLAWebViewFragment)) {
            MLABusProvider.getInstance().unregister(this);
        }
        MLALogger.i(getClass().getSimpleName(), " onStop MLABaseFragment " );
    }

    /**
     * Pairs with onResume: collection of lifecycle data is paused here and resumed there.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Timed action event tracking
        MLAAnalyticsManager.getInstance(getActivity()).pauseCollectingLifeCycleData();

        // Timed action event tracking
        MLAAnalyticsManager.getInstance(getActivity()).pauseCollectingLifeCycleData();
    }

    /**
     * The forced-update check repeats on every resume, using the callback assigned in
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Method check for application force update
        MLAAlertThemeManager.getInstance().showForcedUpdate((AppCompatActivity) getActivity(), callBackInterface);

        // Timed action event tracking
        MLAAnalyticsManager.getInstance(getActivity()).collectLifeCycleDataWithContextData();
    }
}
