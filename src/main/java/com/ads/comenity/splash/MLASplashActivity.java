package com.ads.comenity.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.optin.fragment.MLAOptInActivity;
import com.ads.comenity.optin.gimbal.MLAGimbalIntegration;
import com.ads.comenity.utility.analytics.MLAAnalyticsManager;
import com.ads.comenity.utility.base.MLABaseActivity;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;

/**
 * <h1>SplashActivity</h1>
 *
 * The class introduces splash screen for the application and it checks whether the opt-in is
 * taken by the user. Depending on the status of opt-in it redirects the user to Opt-
 * In screen or home screen.
 */
public class MLASplashActivity extends MLABaseActivity {
	/**
	 * Milliseconds the splash stays on screen before the redirect runs, so 2000 gives two seconds.
	 */
	private final int SPLASH_DISPLAY_LENGTH = 2000;

	private final Handler mSplashHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mla_activity_splash);
		// The redirect is posted before the state is tracked, so navigation does not wait on
		// analytics; the delay starts counting from this call.
		execute();
		MLAAnalyticsManager.getInstance(this).trackState(this.getClass().getSimpleName(), null);
	}

	/**
	 * Function to show splash for 2 secs and check if opt-in is done or not
	 * If ON : Opt-in if not already shown
	 * to show home screen or else show opt-in screen
	 * Else : directly go to home page
	 */
	public void execute() {
		// The Handler is bound to the main looper of the creating thread, so run() executes on the
		// UI thread after the delay unless the screen has been destroyed first.
		mSplashHandler.postDelayed(new Runnable(){
			@Override
			public void run() {
				Intent intent = null;
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MLASplashActivity.this);
				// Is opt-in on or off
				if(MLADataManager.getMLABaseDataModel().getMLACardAppData().getFeatures().isOptIn()) {
					// if shown before, direct to home screen
					// else if user has taken opt-in direct to home screen else show opt in screen
					if(MLASharedPreferancesUtility.isOptInShown(MLASplashActivity.this)) {
						intent = new Intent(MLASplashActivity.this,MLAHomeActivity.class);
					} else if(sharedPreferences.contains("oneshot_optin_taken")) {
						// A user who took opt-in but was never marked as shown gets monitoring
						// enabled and both flags written here, so later launches take the first
						// branch instead.
						MLAGimbalIntegration.enableGimbalMonitoring();
						intent = new Intent(MLASplashActivity.this,MLAHomeActivity.class);
						MLASharedPreferancesUtility.setOptInShownFlag(MLASplashActivity.this, true);
						MLASharedPreferancesUtility.setReInitiateOptInFlag(MLASplashActivity.this,false);
					} else {
						intent = new Intent(MLASplashActivity.this,MLAOptInActivity.class);
					}
				} else {
					// Opt-in is off. Goto Home Screen
					intent = new Intent(MLASplashActivity.this,MLAHomeActivity.class);
				}
				// Every branch assigns intent, so it is never null at this point.
				startActivity(intent);
				// Finishing removes the splash from the back stack, so Back from the next screen
				// does not return here.
				finish();
			}
		}, SPLASH_DISPLAY_LENGTH);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing and resuming lifecycle collection are paired with onResume, so a visible
		// activity always has collection running.
		MLAAnalyticsManager.getInstance(this).pauseCollectingLifeCycleData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MLAAnalyticsManager.getInstance(this).collectLifeCycleDataWithContextData();
	}

	@Override
	protected void onDestroy() {
		mSplashHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
