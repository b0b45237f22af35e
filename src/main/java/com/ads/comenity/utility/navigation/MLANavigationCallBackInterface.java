/*
 * Contract for routing an activity to a screen by navigation type, deep link and bundle.
 */
package com.ads.comenity.utility.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public interface MLANavigationCallBackInterface {
    void navigateToView(AppCompatActivity context, int navigationType, String deepLinkUrl, Bundle bundle);
}
