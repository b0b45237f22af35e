/*
 * Shows a loading screen while configuration loads and switches to a reload screen when a
 * ConfigurationError arrives on the bus. The view starts in the loading state, showing either a
 * caller-supplied custom layout or the standard progress bar; a failure hides both and shows the
 * message and the ConfigurationReloadView. A flag set in onPause makes the next onResume retry
 * through the reload view, and onResume also sets up the shared action bar's back button.
 */
package com.galdavan.accountcenter.ui;

import ads.com.squareup.otto.Bus;
import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.response.error.ConfigurationError;
import com.galdavan.accountcenter.network.services.ConfigurationService;
import com.galdavan.accountcenter.ui.view.ActionBarView;

/**
 * Controller for the Loading workflow.
 */
public class LoadingFragment extends ADSNACFragment
        implements LoadingFragmentPresenter {
    /**
     * Argument key for the optional custom loading layout; 0 or a missing value means the standard
     * progress bar is used.
     */
    public static final String CUSTOM_LOADING_LAYOUT_ID = "customLoadingLayoutId";
    @Inject
    ConfigurationService configurationService;
    private ProgressBar loadingProgress;
    private TextView loadingMessage;
    private ConfigurationReloadView configurationReloadView;
    private View customLoadingView;
    /**
     * Set in onPause and cleared in onResume, so a reload is tried only on a resume that follows a
     * pause, not on the first resume.
     */
    private Boolean paused = false;

    /**
     * The layout id travels in the arguments Bundle, so it is read back in onCreateView rather
     * than kept in a field.
     */
    public static LoadingFragment newInstance(int customLoadingLayout) {
        LoadingFragment fragment = new LoadingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(CUSTOM_LOADING_LAYOUT_ID, customLoadingLayout);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.ads_fragment_loading, container, false);

        loadingProgress = (ProgressBar) layout.findViewById(R.id.adsnac_pb_loading);
        loadingMessage = (TextView) layout.findViewById(R.id.adsnac_tv_loading);
        configurationReloadView = (ConfigurationReloadView) layout.findViewById(R.id.adsnac_configuration_reload);

        // The default 0 is the no-custom-layout case; any other id is inflated into the root
        // layout.
        int customLoadingLayoutId = getArguments().getInt(CUSTOM_LOADING_LAYOUT_ID, 0);

        if(customLoadingLayoutId != 0) {
            // Inflated with the root as parent for its layout params but not attached, then added
            // by hand as the last child; it starts hidden and setLoadingState decides whether it
            // shows.
            customLoadingView = inflater.inflate(customLoadingLayoutId, layout, false);
            customLoadingView.setVisibility(View.GONE);
            layout.addView(customLoadingView);
        }
        // The initial state is set here, after the optional custom view exists, so setLoadingState
        // can show it instead of the progress bar.
        setLoadingState();
        return layout;
    }

    /**
     * Without a shared action bar nothing is set. If the bar can dismiss, the left button
     * dismisses the activity; otherwise it clears the fragment stack and reports isHandled as
     * false.
     */
    private void configureBackButton() {
        ActionBarView actionBar = getSharedActionBar();
        if(actionBar != null) {
            if(actionBar.canDismiss()) {
                getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), true);
            } else {
                getSharedActionBar().setLeftListener(new ActionBarView.LeftButtonOnClickListener() {
                    @Override
                    public void onClick(View view) {
                        plugin.getFragmentController().clearStack();
                    }

                    @Override
                    public boolean isHandled() {
                        return false;
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(paused) {
            paused = false;
            // Retries configuration after a return from pause, passing this fragment as the
            // presenter.
            configurationReloadView.tryReload(this);
        }
        configureBackButton();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Exactly one of the custom view or the progress bar is shown. The reload view's click
     * listener is reset to null so the hidden reload control has no action.
     */
    @Override
    public void setLoadingState() {
        loadingMessage.setVisibility(View.GONE);
        if(customLoadingView != null) {
            customLoadingView.setVisibility(View.VISIBLE);
            customLoadingView.bringToFront();
        } else {
            loadingProgress.setVisibility(View.VISIBLE);
        }
        configurationReloadView.setVisibility(View.GONE);
        configurationReloadView.setReloadOnClickListener(null);
    }

    /**
     * Otto delivers ConfigurationError events here only while this fragment is registered on the
     * bus.
     */
    @Subscribe
    public void onConfigurationFailure(ConfigurationError error) {
        setReloadState();
    }

    /**
     * Reverse of setLoadingState: hides the custom view and progress bar, shows the message and
     * reload view, and hands this presenter to the reload view.
     */
    private void setReloadState() {
        if(customLoadingView != null) {
            customLoadingView.setVisibility(View.GONE);
        }
        loadingMessage.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        configurationReloadView.setVisibility(View.VISIBLE);
        configurationReloadView.setReloadState(this);
    }

    /**
     * Package-level setters fill fields inherited from ADSNACFragment, letting callers supply
     * collaborators directly.
     */
    void setPlugin(ADSNACPlugin plugin) {
        this.plugin = plugin;
    }

    void setConfigMapper(ConfigMapper configMapper) {
        this.configMapper = configMapper;
    }

    void setAnalytics(IAnalytics analytics) {
        this.mAnalytics = analytics;
    }

    public void setBus(Bus bus) {
        this.bus = bus;
    }

    public void setFragmentController(FragmentController fragmentController) {
        this.fragmentController = fragmentController;
    }

    @Override
    public boolean shouldAllowPrompt() {
        return false;
    }
}
