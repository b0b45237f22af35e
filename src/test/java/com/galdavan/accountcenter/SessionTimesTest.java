package com.galdavan.accountcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

/**
 * Session timeout: the plugin keeps the session start and the last touch in the shared
 * preferences, which the warning and logout timers read back; before any session neither is set,
 * and SessionExtenderHelper then logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTimesTest {

    /**
     * The graph is static and outlives the test's application; the manifest's receivers of the
     * next application would otherwise be injected from it.
     */
    @After
    public void dropTheObjectGraph() {
        Injector.destroy();
    }

    @Test
    public void sessionStartAndLastTouchAreReadBackAsStored() {
        new ADSAccountCenter(RuntimeEnvironment.getApplication(), Environment.QA, "retailer", "api-key", null);
        ADSNACPlugin plugin = Injector.resolve(ADSNACPlugin.class);
        plugin.getFragmentController().setActivity(Robolectric.buildActivity(FragmentActivity.class).create().get());

        assertNull(plugin.getLastSessionStartDate());
        assertNull(plugin.getLastTouchEvent());

        Date start = new Date(1700000000000L);
        Date touch = new Date(1700000090000L);
        plugin.setLastSessionStartDate(start);
        plugin.setLastTouchEvent(touch);

        assertEquals(start, plugin.getLastSessionStartDate());
        assertEquals(touch, plugin.getLastTouchEvent());
    }
}
