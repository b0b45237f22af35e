package com.galdavan.accountcenter;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.home.activity.MLAHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A test of the account center as the user reaches it from the app: the stand-in servers (fresh data) and the
 * app's home activity are started before each test, the activity and the account center's object graph closed after.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public abstract class NacTest {

    protected ActivityController<MLAHomeActivity> controller;
    protected MLAHomeActivity home;

    @Before
    public void startHome() {
        controller = NacSession.startHome();
        home = controller.get();
    }

    @After
    public void closeHome() {
        // a test may have closed it itself
        if (!home.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        Injector.destroy();
    }
}
