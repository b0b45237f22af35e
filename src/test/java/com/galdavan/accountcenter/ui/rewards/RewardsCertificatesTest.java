/*
 * Robolectric tests of the reward certificates. openTheList signs in from the drawer and waits for
 * the first available row; tests then open the certificate carousel (MVCFragment), switch list
 * tabs in a ViewPager, or recover from a failed load through the retry link. Rows are found by
 * content description, and carousel pages by the certificate number in their text, climbing to the
 * page root that holds the exlusion container. The barcode image is decoded back to text with the
 * bundled QR reader to prove what it encodes. Server behaviour is steered through StubServers: a
 * config flag, unreachability, and the recorded API paths.
 */
package com.galdavan.accountcenter.ui.rewards;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.network.model.response.rewards.common.RewardsCertificate;
import com.galdavan.accountcenter.rewards.RewardsCertificatesManager;
import com.galdavan.accountcenter.ui.mvc.MVCFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import ads.com.google.zxing.BinaryBitmap;
import ads.com.google.zxing.RGBLuminanceSource;
import ads.com.google.zxing.common.HybridBinarizer;
import ads.com.google.zxing.qrcode.QRCodeReader;
import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reward certificates as the user reaches them from the app's drawer: the available, redeemed and expired lists,
 * an available certificate presented with its PIN and barcode, and its terms sent by email.
 */
public class RewardsCertificatesTest extends NacTest {

    @Test
    public void anAvailableCertificateIsPresentedWithItsPinBarcodeAndTerms() throws Exception {
        openTheList();
        // The manager is resolved from Injector, and its list reference is kept so the wait below
        // can see it replaced.
        RewardsCertificatesManager certificates = Injector.resolve(RewardsCertificatesManager.class);
        List<RewardsCertificate> listed = certificates.getAvailableRewardsCertificates();
        NacSession.click(row("adsnac_available_rewards_0"));
        // the carousel asks for the certificates again as it opens, and draws its pages anew when they come
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment && certificates.getAvailableRewardsCertificates() != listed);
        View page = page("RC4411002");
        // The barcode image is set after the page is drawn, so the test waits until the ImageView
        // holds a BitmapDrawable.
        NacSession.waitFor(() -> barcode(page) != null);

        // trim removes any surrounding whitespace around the PIN before comparing.
        assertEquals("7305", ((TextView) page.findViewById(R.id.adsnac_rewards_pin_field)).getText().toString().trim());
        assertEquals("RC4411002", decode(barcode(page)));

        // The exlusion container opens the terms in a WebView on the same page.
        NacSession.click(page.findViewById(R.id.adsnac_mvc_exlusion_container));
        NacSession.idle();
        ShadowWebView terms = shadowOf((android.webkit.WebView) page.findViewById(R.id.adsnac_rewardsterms_wv_content));
        // The terms page loaded is the rewardsTermsUrl from the plugin's config mapper.
        assertEquals(NacSession.plugin().getConfigMapper().get("rewardsTermsUrl").toString(), terms.getLastLoadedUrl());
        // The action bar's right button sends the terms by email; the API call and the dialog's
        // message prefix both confirm it.
        NacSession.click(home.findViewById(R.id.adsnac_actionbar_ib_right));
        NacSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(StubServers.apiCalls().contains("/api/accountcenter/sendagreementservice/sendagreementforauthenticateduser"));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The terms have been sent"));
    }

    @Test
    public void withoutTheBarcodeTheCertificateNumberStandsUnderItsLabel() {
        // The flag is set before the list opens, so the carousel reads it when it draws the page.
        StubServers.accountCenterConfig("nativeShowCertificateBarcode", "false");
        openTheList();
        NacSession.click(row("adsnac_available_rewards_0"));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment);
        NacSession.idle();
        View page = page("RC4411002");
        assertEquals("RC4411002", ((TextView) page.findViewById(R.id.adsnac_rewards_certificate_number)).getText().toString());
        TextView label = NacSession.reachable(page.findViewById(R.id.adsnac_rewards_certificate_number_label));
        assertEquals("Certificate number", label.getText().toString());
    }

    @Test
    public void certificatesAreSortedIntoAvailableRedeemedAndExpiredAndOnlyAvailableOnesArePresented() {
        openTheList();
        // the server leaves out the certificate not issued yet
        assertNotNull(row("adsnac_available_rewards_1"));
        assertNull(row("adsnac_available_rewards_2"));
        ((ViewPager) home.findViewById(R.id.adsnac_rewards_list_viewpager)).setCurrentItem(2);
        NacSession.idle();
        assertNotNull(row("adsnac_redeemed_rewards_0"));
        assertNull(row("adsnac_redeemed_rewards_1"));
        assertNotNull(row("adsnac_expired_rewards_0"));
        assertNull(row("adsnac_expired_rewards_1"));

        ((ViewPager) home.findViewById(R.id.adsnac_rewards_list_viewpager)).setCurrentItem(0);
        NacSession.idle();
        NacSession.click(row("adsnac_available_rewards_1"));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment);
        // the account has no digital card yet: the two available certificates are all there is to present
        assertEquals(2, ((ViewPager) home.findViewById(R.id.ads_mvc_pager)).getAdapter().getCount());
    }

    @Test
    public void whenTheCertificatesDoNotComeTheListOffersToTryAgain() {
        // Opens the secure home rather than the list, so the list is reached from its tile later.
        NacSession.openSignedIn(home, "My account");
        // the secure home's rewards tile asks for the certificates too: they come before the device goes offline
        NacSession.waitFor(() -> Injector.resolve(RewardsCertificatesManager.class).hasReceivedResponse());
        // The stub API stops answering only now, so the list's own request fails and the retry
        // link appears.
        StubServers.apiUnreachable(true);
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_rewards));
        NacSession.waitFor(() -> retry() != null && retry().isShown());

        // The API answers again before the retry, so the list loads on that tap.
        StubServers.apiUnreachable(false);
        NacSession.click(retry());
        NacSession.waitFor(() -> row("adsnac_available_rewards_0") != null);
    }

    private View retry() {
        // Returns null while another screen is current, so the wait can poll before the list is
        // showing.
        return NacSession.screen(home) instanceof RewardsListFragment
                ? NacSession.screen(home).getView().findViewById(R.id.ads_data_request_failure_retry_link) : null;
    }

    private void openTheList() {
        NacSession.openSignedIn(home, "Rewards certificates");
        NacSession.waitFor(() -> row("adsnac_available_rewards_0") != null);
    }

    private View row(String description) {
        ArrayList<View> found = new ArrayList<>();
        // With the content-description flag, findViewsWithText matches descriptions that contain
        // the text, ignoring case, so rewards_1 would also match rewards_10; the first match is
        // returned.
        home.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The carousel page of the certificate with this number. */
    private View page(String certificateNo) {
        ArrayList<View> found = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(found, certificateNo, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may show the number, so two pages with it fail here.
        assertEquals(1, found.size());
        View page = found.get(0);
        // findViewById also checks the view itself, so the climb stops at the first ancestor whose
        // subtree holds the exlusion container.
        while (page.findViewById(R.id.adsnac_mvc_exlusion_container) == null) {
            page = (View) page.getParent();
        }
        return page;
    }

    private static Bitmap barcode(View page) {
        ImageView view = page.findViewById(R.id.adsnac_rewards_barcode);
        // Returns null until a BitmapDrawable is set, which is what the test's wait polls for.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static String decode(Bitmap barcode) throws Exception {
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        // getPixels fills ARGB values row by row with a stride of the width. RGBLuminanceSource
        // turns them into luminance, HybridBinarizer thresholds them, and QRCodeReader throws if
        // it finds no code.
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)))).getText();
    }
}
