/*
 * Decides from screen density and container height whether the small-device animation applies, and
 * resets that animation. Both public methods reach the ContainerFragment through the plugin's
 * fragment controller, so they rely on the plugin that the constructor's injection sets.
 */
package com.galdavan.accountcenter.utility;

import android.view.View;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.ui.ContainerFragment;
import com.galdavan.accountcenter.ui.securehome.SecureHome;

import javax.inject.Inject;

public class SmallDeviceAnimationUtility {

	@Inject
    protected ADSNACPlugin plugin;
	
	public SmallDeviceAnimationUtility() {
		Injector.inject(this);
	}
	
	public boolean isShowAnimationForSmallDevices() {
		boolean value = false;
		
		// Compares the container height against a threshold that depends on
		//     the screen density.
		if (Constants.metrics != null) {
			
				// The checks overlap, so the effective limit is under 478 for 560 or 640 dpi,
				// under 456 for 480 dpi, and under 465 for any other density. For example, at 420
				// dpi a height of 460 fails the second check but passes the third. Null metrics
				// give false.
				if ((Constants.metrics.densityDpi == 560) || (Constants.metrics.densityDpi == 640)) {
					if (getContainerFragment().getContainerHeight() < 478) {
						return true;
					}
				}
				if ((Constants.metrics.densityDpi!= 560) && (Constants.metrics.densityDpi!= 640)) {
					if (getContainerFragment().getContainerHeight() < 456) {
						return true;
					}
				}
				if ((Constants.metrics.densityDpi!= 560) && (Constants.metrics.densityDpi!= 480)) {
					if (getContainerFragment().getContainerHeight() < 465) {
						return true;
					}
				}
		}
		return value;
	}
	
	public void clearAnimation() {
		getContainerFragment().getProfileView().getAvatar().setVisibility(View.VISIBLE);
        SecureHome fragment = getContainerFragment().getSecureHomeFragment();
        if (fragment != null && fragment.getSda() != null) {
        	fragment.getSda().endAnimation();
        }
	}
	
	private ContainerFragment getContainerFragment() {
        return plugin.getFragmentController().getContainerFragment();
    }
}
