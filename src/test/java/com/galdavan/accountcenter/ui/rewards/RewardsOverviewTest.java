/*
 * Signs in to the rewards overview, checks the points summary on the first page, then moves the
 * pager to the activity page and checks the row count and the first row's points. It ends by
 * tapping that row and checking that the detail screen names the store. Every text check goes
 * through shows, which searches the whole window instead of one known view.
 */
package com.galdavan.accountcenter.ui.rewards;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rewards overview as the user reaches it from the app's drawer: the points summary, each purchase's points,
 * and a purchase's detail.
 */
public class RewardsOverviewTest extends NacTest {

    @Test
    public void theOverviewShowsThePointsAndEachPurchasesPointsWithItsDetail() {
        NacSession.openSignedIn(home, "Rewards overview");
        assertTrue(NacSession.screen(home) instanceof RewardsOverviewFragment);
        NacSession.waitFor(() -> shows("Points available"));
        assertTrue(shows("1,840"));

        ((ViewPager) home.findViewById(R.id.adsnac_rewards_overview_viewpager)).setCurrentItem(1, false);
        NacSession.idle();
        ListView activity = home.findViewById(R.id.adsnac_rewards_activity_lv);
        // the purchases and the return, not the payments; two points a dollar
        assertEquals(9, activity.getAdapter().getCount());
        assertEquals("128", ((TextView) activity.getChildAt(0).findViewById(R.id.adsnac_rewards_activity_item_tv_points))
                .getText().toString());

        // The row is passed through reachable before the click, and position 0 with id 0 selects
        // the same first row whose points were just read.
        activity.performItemClick(NacSession.reachable(activity.getChildAt(0)), 0, 0);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof RewardsActivityDetailFragment);
        assertTrue(shows("Store #0142"));
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and that
     * includes views on pager pages that are off screen. Only a view that is shown counts, so text
     * that exists but isn't visible gives false.
     */
    private boolean shows(String text) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return true;
            }
        }
        return false;
    }
}
