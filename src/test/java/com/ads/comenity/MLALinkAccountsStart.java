/*
 * Runs a single Robolectric method that sets up a partner account center and prints what
 * LINK_ACCOUNTS then shows. The configuration change has to come before the account center is
 * built, and NacSession takes care of showing and locating the screen.
 */
package com.ads.comenity;

import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.client.api.ADSAccountCenter;
import com.galdavan.client.api.ADSFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServers;
import stubs.sso.PartnerSsoHost;

/**
 * A partner app that signs its users in links them to the account center: with the stand-in servers and the app's
 * home activity started, it builds ADSAccountCenter with its SSO host (the stand-in PartnerSsoHost) and shows
 * LINK_ACCOUNTS in the home activity's container. Prints the screen then shown with its visible texts and writes a
 * screenshot (system property mla.screenshot, default target/link-accounts-screen.png). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MLALinkAccountsStart {

    @Test
    public void start() throws Exception {
        MLAHomeActivity home = NacSession.startHome().get();
        // the retailer's account center configuration has single sign-on on for its partner
        StubServers.accountCenterConfig("isSingleSignOnEnabled", "true");
        ADSAccountCenter accountCenter = NacSession.partnerAccountCenter(home.getApplication(),
                new PartnerSsoHost("partner-user-1"));
        NacSession.show(home, accountCenter, ADSFeature.LINK_ACCOUNTS);
        // The class name of NacSession.screen serves as the screen's name in the printed output.
        MLAStart.printScreen(NacSession.screen(home).getClass().getName(), home, "target/link-accounts-screen.png");
    }
}
