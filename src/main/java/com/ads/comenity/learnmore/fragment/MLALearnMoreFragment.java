/*
 * Shows a learn-more landing screen with one button. On each tap, the button reads the carousel
 * learn-more model from the shared data model, records a button analytics action and asks the
 * fragment's callback interface to navigate. Web-view links go to the inner web view route, with
 * the title and link value in the argument bundle. Other link types navigate straight to the link
 * value, with only the title in the bundle. Background theming and the optional-update prompt run
 * at the end of view creation, once the views have been looked up.
 */
package com.ads.comenity.learnmore.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ads.comenity.R;
import com.ads.comenity.utility.analytics.MLAAnalyticsData;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseFragment;
import com.ads.comenity.utility.model.CarouselLearnMore;
import com.ads.comenity.utility.navigation.MLANavigationManager;
import com.ads.comenity.utility.theme.MLAAlertThemeManager;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.theme.MLALandingThemeManager;
import com.ads.comenity.utility.util.MLAUIUtility;

public class MLALearnMoreFragment extends MLABaseFragment {

    private LinearLayout mLearnMoreBackgroundImage ;
    private Button mLearnMoreButton ;
    private CarouselLearnMore mLearnMore ;
    private String mTopBarTitle = null;

    public static MLALearnMoreFragment newInstance(Bundle args) {
        MLALearnMoreFragment fragment = new MLALearnMoreFragment();

        Bundle bundle = new Bundle();
        fragment.setArguments( bundle );
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate( R.layout.mla_learn_more_landling_screen, container, false );
        mLearnMoreBackgroundImage = (LinearLayout) view.findViewById( R.id.learn_more_background);

        mLearnMoreButton = (Button) view.findViewById(R.id.mla_carousel_learnmore_button);

        mLearnMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The model is fetched on every click rather than at view creation, so each tap
                // sees whatever content the data manager holds at that moment.
                mLearnMore = MLADataManager.getMLABaseDataModel().getMLACardAppData().getContent().getCarouselLearnMore();
                // The analytics call is made only when the carousel model is present.
                if (mLearnMore != null) {
                    MLAAnalyticsManager.getInstance( getActivity() )
                            .trackAction( MLAAnalyticsManager.ACTION_TYPE.ACTION_BUTTON,
                                    new MLAAnalyticsData(  "image", 0,
                                            mLearnMore.getLinkNavigationType(), "CardApp:LearnMore" ) );
                }
                // Web-view branch: getFragmentBundle packs the title and link value into the
                // arguments, and the fixed route "webview/inner_web_view" is the destination.
                if (mLearnMore != null && mLearnMore.getLinkNavigationType() == MLANavigationManager.NAVIGATION_TYPE_WEB_VIEW) {
					mTopBarTitle = mLearnMore.getButtonLinkTitle();
                    Bundle arguments = MLAUIUtility.getFragmentBundle( mTopBarTitle, mLearnMore.getLinkNavigationValue());
                    callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLearnMore.getLinkNavigationType(),
                            "webview/inner_web_view", arguments);
                } else {
                    // Reached for non-web-view link types or when the model is null. Both the
                    // callback and the model must be present, otherwise the tap does nothing. Here
                    // the link value itself is the destination and the bundle carries only the
                    // title.
                    if (callBackInterface != null && mLearnMore != null) {
						mTopBarTitle = mLearnMore.getButtonLinkTitle();
                        Bundle arguments = MLAUIUtility.getFragmentBundle( mTopBarTitle, null);
                        callBackInterface.navigateToView((AppCompatActivity) getActivity(), mLearnMore.getLinkNavigationType(),
                                mLearnMore.getLinkNavigationValue(), arguments);
                    }
                }
            }
        } );

        // Runs after findViewById, because the theme manager styles mLearnMoreBackgroundImage,
        // which must already be set.
        setUIComponents() ;
        return view;
    }

    /**
     * Set UI Components
     */
    private void setUIComponents() {
        // The host activity is cast to AppCompatActivity, so the fragment must be hosted by one.
        MLALandingThemeManager.getInstance().setLearnMoreTheme( (AppCompatActivity) getActivity(),
                mLearnMoreBackgroundImage);
        MLAAlertThemeManager.getInstance().showOptionalUpdate((AppCompatActivity) getActivity(), callBackInterface );
    }
}
