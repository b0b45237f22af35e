/*
 * Shows a low-connectivity screen whose try-again button retries opening a feature. A tap reads
 * the feature name and navigation-bar title from the fragment arguments and converts the name to
 * an ADSFeature. It then asks the account-center plugin from MLANacManager whether that feature
 * can be shown. Only when it can is this screen popped off the back stack and the feature opened
 * through MLANACProvider, with a bundle holding just the title. The arguments must be set, as
 * newInstance does, before the button is tapped.
 */
package com.ads.comenity.nac.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ads.comenity.R;
import com.ads.comenity.nac.MLANACProvider;
import com.ads.comenity.nac.MLANacManager;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSFeature;

public class NacOfflineCapabilityFragment extends MLABaseFragment {
    private Button mTryAgainButton;
    private ImageView mNacOfflineImage;
    /**
     * These three fields stay null until the first tap; the click handler refills them from the
     * arguments on every tap rather than in onCreateView.
     */
    private ADSFeature feature = null;
    private String featureName;
    private String title;

    /**
     * Passes the bundle straight through as arguments; the click handler expects it to carry
     * KEY_ADS_FEATURE, holding an ADSFeature constant name, and KEY_NAV_BAR_TITLE.
     */
    public static NacOfflineCapabilityFragment newInstance(Bundle bundle) {
        NacOfflineCapabilityFragment nacOfflineCapabilityFragment = new NacOfflineCapabilityFragment();
        nacOfflineCapabilityFragment.setArguments(bundle);
        return nacOfflineCapabilityFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.mla_nac_low_connectivity, container, false);
        mTryAgainButton =  (Button) view.findViewById(R.id.mla_button_try_again);
        mNacOfflineImage = (ImageView)view.findViewById(R.id.mla_nac_image_offline);

        //disable the all-caps transformation of the button text
        mTryAgainButton.setTransformationMethod(null);

        //setting the click listener
        mTryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                featureName = getArguments().getString("KEY_ADS_FEATURE");
                title = getArguments().getString("KEY_NAV_BAR_TITLE");
                // Enum valueOf throws IllegalArgumentException when the stored name matches no
                // ADSFeature constant, and NullPointerException when the key is absent.
                feature = ADSFeature.valueOf(featureName);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_NAV_BAR_TITLE", title);
                ADSAccountCenter adsAccountCenter = MLANacManager.getInstance().getADSAccountCenterPlugin(getActivity().getApplication());
                // When the plugin is missing or refuses the feature, this screen stays in place;
                // the analytics call below still runs for every tap.
                if (null!= adsAccountCenter && adsAccountCenter.canShow(feature)) {
                    // Popping first takes this offline screen off the back stack so it is not left
                    // beneath the feature's screen.
                    getActivity().getSupportFragmentManager().popBackStack();
                    MLANACProvider.newInstance((AppCompatActivity) getActivity()).getNACForFeature(feature,bundle);
                }
                //analytics
                MLAAnalyticsManager.getInstance(getActivity()).trackAction(MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON, new MLAAnalyticsData(mTryAgainButton.getText().toString(), 0, 1, "CardApp:DeviceOffline"));
            }
        });

        // Theming reads the views found above, so it must run after they are looked up.
        setUIComponent();
        return view;
    }

    /**
     * Apply the theme from {@link MLAAlertThemeManager} to the UI components and show the optional update prompt
     */
    private void setUIComponent() {
        MLAAlertThemeManager.getInstance().setNacOfflineCapability(getActivity(), mNacOfflineImage, mTryAgainButton);
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface);
    }
}
