/*
 * Shows the rewards certificate error screen and switches between a blocking layout and a retry
 * layout. isLoading starts true in onCreate, so the first view shows the blocking layout. Tapping
 * the retry link posts a new GetRewardsCertificateRequest on the bus and goes back to the blocking
 * state. The two @Subscribe handlers, one for a certificate data error event and one for a
 * RetrofitError, call stopLoading to show the retry content again. isLoading outlives the view, so
 * onCreateView restores whichever state was last set.
 */
package com.galdavan.accountcenter.ui.rewards;

import ads.com.squareup.otto.Subscribe;
import ads.javax.inject.Inject;
import ads.retrofit.RetrofitError;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.network.model.request.rewards.getrewardscertificate.GetRewardsCertificateRequest;
import com.galdavan.accountcenter.rewards.RewardsCertificateDataErrorEvent;
import com.galdavan.accountcenter.ui.ADSNACFragment;
import com.galdavan.accountcenter.ui.view.ADSRelativeLayout;
import com.galdavan.accountcenter.ui.view.ADSTextViewLink;

public class ErrorCertificateListFragment extends ADSNACFragment {

    /**
     * Set in onResume through Injector.inject.
     */
    @Inject protected IAnalytics mAnalytics;

    // Data request retry views
    private ADSTextViewLink rewardsRetryTextLink;
    private ADSRelativeLayout rewardsRetryContent;
    private RelativeLayout rewardsCertificatesBlocked;
    /**
     * Tracks which of the two layouts should be visible; startLoading and stopLoading keep it in
     * step with the views.
     */
    private boolean isLoading;

    public static ErrorCertificateListFragment newInstance(boolean hideBackButton)
    {
        ErrorCertificateListFragment fragment = new ErrorCertificateListFragment();

        fragment.addHideBackButtonArgument(hideBackButton);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starting as true makes the first view show the blocking layout instead of the retry
        // link.
        isLoading = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        Injector.inject(this);
    }

    //region UI SETUP

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.ads_view_certificate_error, container, false);

        rewardsRetryTextLink = (ADSTextViewLink)rootView.findViewById(R.id.ads_data_request_failure_retry_link);
        rewardsCertificatesBlocked = (RelativeLayout)rootView.findViewById(R.id.adsnac_rewards_certificates_blocked);
        rewardsRetryContent = (ADSRelativeLayout)rootView.findViewById(R.id.ads_data_request_retry_content);

        rewardsRetryTextLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request comes from the inherited requestFactory and goes out on the
                // inherited bus; startLoading then hides the retry link until an error handler
                // calls stopLoading.
                bus.post(requestFactory.create(GetRewardsCertificateRequest.class));
                startLoading();
            }
        });

        // isLoading is set back to false when an error event arrives, so a newly created view only
        // shows the blocking layout while a request is in flight.
        if(isLoading)
        {
            startLoading();
        }

        getSharedActionBar().setUpLeftListenerForDismissal(getActivity(), hideBackButton);

        return rootView;
    }

    /**
     * Touches views found in onCreateView, so it needs a created view; the blocking layout is
     * shown and the retry content is hidden.
     */
    public void startLoading()
    {
        isLoading = true;
        rewardsRetryContent.setVisibility(View.GONE);
        rewardsCertificatesBlocked.setVisibility(View.VISIBLE);
    }

    /**
     * This is the reverse of startLoading: the blocking layout is hidden, the retry content is
     * shown, and isLoading is cleared.
     */
    public void stopLoading()
    {
        isLoading = false;
        rewardsCertificatesBlocked.setVisibility(View.GONE);
        rewardsRetryContent.setVisibility(View.VISIBLE);
    }


    /**
     * Otto calls this for each RewardsCertificateDataErrorEvent posted while this object is
     * registered on the bus.
     */
    @Subscribe
    public void onRewardsCertificateDataErrorEvent(RewardsCertificateDataErrorEvent updateObject)
    {
        stopLoading();
    }

    /**
     * A network failure reported as a RetrofitError brings back the retry link in the same way as
     * a data error.
     */
    @Subscribe
    public void onRetrofitError(RetrofitError error){
        stopLoading();
    }

}
