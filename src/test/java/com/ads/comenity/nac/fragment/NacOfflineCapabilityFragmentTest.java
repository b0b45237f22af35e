package com.ads.comenity.nac.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.R;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.ads.comenity.utility.model.MenuItem;
import com.ads.comenity.utility.theme.MLAThemeManager;
import com.galdavan.accountcenter.Injector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "try again" screen that stands in for the account center while it can't show, here for want of a network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class NacOfflineCapabilityFragmentTest {

    private ActivityController<MLAHomeActivity> controller;

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void accountItemOfflineShowsTheTryAgainScreenUntilTheAccountCenterCanShow() {
        controller = Robolectric.buildActivity(MLAHomeActivity.class).setup();
        MLAHomeActivity home = controller.get();
        idle();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        select(home, "My account");
        Fragment offline = shown(home);
        assertTrue(offline instanceof NacOfflineCapabilityFragment);
        assertEquals("My account", home.getSupportActionBar().getTitle());
        Button tryAgain = home.findViewById(R.id.mla_button_try_again);
        assertEquals("Try again", tryAgain.getText().toString());

        // Still offline: the account center still can't show, so the screen stays.
        tryAgain.performClick();
        idle();
        assertSame(offline, shown(home));
    }

    private static void select(MLAHomeActivity home, String itemTitle) {
        List<MenuItem> items = MLAThemeManager.getInstance().getNavMenuItemList();
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemTitle().equals(itemTitle)) {
                position = i;
            }
        }
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        RecyclerView menu = home.findViewById(R.id.mla_recycler_hamburger_menu);
        menu.scrollToPosition(position);
        idle();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static Fragment shown(MLAHomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.mla_frame_layout_fragment_container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
