/*
 * Reaches the digital card from the app's drawer and checks each stage: the enrollment screen for
 * an account that has not enrolled, the card with a PDF417 barcode of the virtual account number
 * at full screen brightness, and the card shown offline after a local sign-in. A barcode is
 * checked by decoding its bitmap with the PDF417 reader after adding a white margin. Tests switch
 * the stub servers' configuration keys, the API's reachability and the shadow connectivity manager
 * to reach each case, and wait on screen and bitmap conditions because images and network answers
 * arrive asynchronously.
 */
package com.galdavan.accountcenter.ui.mvc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.ads.comenity.nac.fragment.NacOfflineCapabilityFragment;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.services.barcode.BarcodeManager;
import com.galdavan.accountcenter.ui.mvcenrollment.MvcEnrollmentFragment;
import com.galdavan.accountcenter.ui.pinauthentication.EnablePinFragment;
import com.galdavan.accountcenter.ui.securehome.TiledSecureHomeFragment;
import com.galdavan.accountcenter.ui.view.ADSButtonStickyView;

import org.junit.Test;

import java.util.Arrays;

import ads.com.google.zxing.BinaryBitmap;
import ads.com.google.zxing.RGBLuminanceSource;
import ads.com.google.zxing.ReaderException;
import ads.com.google.zxing.common.HybridBinarizer;
import ads.com.google.zxing.pdf417.PDF417Reader;
import stubs.server.StubServers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The digital card (mobile virtual card) as the user reaches it from the app's drawer: enrollment for an account
 * not yet enrolled, the card with the virtual account number's barcode, and the card offline.
 */
public class DigitalCardTest extends NacTest {

    /**
     * The enrollment request's path, looked up in the stub server's list of calls to tell whether
     * enrolling reached the service.
     */
    private static final String ENROLL = "/api/accountcenter/digitalcardservice/enroll";

    /**
     * Enrolling shows the card, whose barcode carries the virtual number, at full brightness; Done
     * restores the brightness and returns to the secure home.
     */
    @Test
    public void enrollingShowsTheCardWithTheVirtualNumbersBarcodeBrightly() {
        NacSession.openSignedIn(home, "Digital card");
        assertTrue(NacSession.screen(home) instanceof MvcEnrollmentFragment);
        enroll();

        assertTrue(NacSession.plugin().hasEnrolled());
        // the barcode (the configuration's PDF417) comes to carry the virtual number the service gave for this showing
        String virtualNumber = NacSession.plugin().getAccount().getVirtualCard().getAccountNumber();
        // Waits until the barcode's bitmap is drawn and decodes to that number.
        NacSession.waitFor(() -> barcode() != null && virtualNumber.equals(decode(barcode())));
        // A screenBrightness of 1 is full brightness for this window while the card shows.
        assertEquals(1f, home.getWindow().getAttributes().screenBrightness, 0f);

        NacSession.click(onScreen(R.id.adsnac_mvc_done));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // -1 is BRIGHTNESS_OVERRIDE_NONE, so the window follows the system brightness again.
        assertEquals(-1f, home.getWindow().getAttributes().screenBrightness, 0f);
    }

    /**
     * Not now on the enrollment screen returns to the secure home without enrolling and without
     * calling the service.
     */
    @Test
    public void notNowFromTheSecureHomeLeavesTheAccountUnenrolledAndReturnsThere() {
        NacSession.openSignedIn(home, "My account");
        NacSession.click(home.findViewById(R.id.adsnac_tiled_securehome_lb_digitalcard));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MvcEnrollmentFragment);
        NacSession.click(home.findViewById(R.id.adsnac_enrollment_benefits_bt_notnow));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);

        assertFalse(NacSession.plugin().hasEnrolled());
        assertFalse(StubServers.apiCalls().contains(ENROLL));
    }

    /**
     * An enrolled cardholder who has signed in online before can sign in offline and see the card
     * with the account's number and a sign-out button.
     */
    @Test
    public void offlineAnEnrolledCardholderSignsInToTheCardWithTheAccountsBarcode() {
        // a virtual number for each showing needs the service; this program shows the account's own number
        StubServers.accountCenterConfig("enableMVCTokenVAN", "false");
        NacSession.openSignedIn(home, "Digital card");
        enroll();
        NacSession.click(onScreen(R.id.adsnac_mvc_done));
        signOut();
        // the next online sign-in keeps the enrolled account for offline use
        NacSession.open(home, "My account");
        // Signing in again online keeps the enrolled account for offline use.
        NacSession.signIn(home);
        // An offer to enable a PIN may come after this sign-in; cancelling it leads on to the
        // secure home.
        if (NacSession.screen(home) instanceof EnablePinFragment) {
            NacSession.click(onScreen(R.id.adsnac_enable_pin_cancel_button));
        }
        signOut();

        // Both the device and the API look offline, so the sign-in must happen locally.
        connectivity().setActiveNetworkInfo(null);
        StubServers.apiUnreachable(true);
        NacSession.open(home, "Digital card");
        NacSession.submitSignIn(home, NacSession.USERNAME, NacSession.PASSWORD);
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment && barcode() != null);

        assertTrue(NacSession.plugin().isOffline());
        assertEquals("7000001234567890", decode(barcode()));
        // The offline warning on the card is visible.
        assertTrue(onScreen(R.id.adsnac_mvc_warning_offline).isShown());
        // Offline, the card's done button carries the configured sign-out text.
        assertEquals(NacSession.plugin().getConfigMapper().get("globalSecureSignOutButtonText").toString(),
                ((ADSButtonStickyView) onScreen(R.id.adsnac_mvc_done)).getButton().getText().toString());
    }

    /**
     * When the configuration keeps the card online, tapping Digital card offline opens the app's
     * offline capability screen instead.
     */
    @Test
    public void offlineTheAppDoesNotOfferTheCardWhereTheConfigurationKeepsItOnline() {
        StubServers.accountCenterConfig("nativeShowMvcOffline", "false");
        NacSession.openSignedIn(home, "My account");

        connectivity().setActiveNetworkInfo(null);
        NacSession.tap(home, "Digital card");
        assertTrue(home.getSupportFragmentManager().findFragmentById(
                com.ads.comenity.R.id.mla_frame_layout_fragment_container) instanceof NacOfflineCapabilityFragment);
    }

    @Test
    public void aBarcodeThatCannotBeEncodedLeavesTheNextBarcodeToItsOwnView() {
        // Injecting a new page gives it the same BarcodeManager that the card's pages use.
        NacSession.open(home, "Digital card");
        // the manager the card's pages are given
        MVCSlidePageFragment page = new MVCSlidePageFragment();
        Injector.inject(page);
        BarcodeManager barcodes = page.barcodeManager;
        ImageView failed = new ImageView(home);
        ImageView next = new ImageView(home);
        // far more digits than a QR code holds
        barcodes.loadBitmap("QR", "7".repeat(8000), failed);
        // Loaded after the failed one, this barcode must still reach its own view.
        barcodes.loadBitmap("PDF417", "7000001234567890", next);

        NacSession.waitFor(() -> next.getDrawable() instanceof BitmapDrawable);
        assertEquals("7000001234567890", decode(((BitmapDrawable) next.getDrawable()).getBitmap()));
    }

    /**
     * A spinner image that is a PNG, not a GIF, still shows on the card as a bitmap.
     */
    @Test
    public void aSpinnerImageThatIsNoGifShowsOnTheCard() {
        StubServers.accountCenterConfig("digitalCardDisplaySpinner", "images/card-loading.png");
        NacSession.openSignedIn(home, "Digital card");
        enroll();

        NacSession.waitFor(() -> ((ImageView) onScreen(R.id.adsnac_mvc_spinner)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * When the configured GIF spinner fails to load, the spinner view still ends with a
     * placeholder drawable.
     */
    @Test
    public void aSpinnerImageThatFailsToLoadGivesWayToThePlaceholderSpinner() {
        StubServers.accountCenterConfig("digitalCardDisplaySpinner", "spinners/card-loading.gif");
        NacSession.openSignedIn(home, "Digital card");
        enroll();

        NacSession.waitFor(() -> ((ImageView) onScreen(R.id.adsnac_mvc_spinner)).getDrawable() != null);
    }

    /**
     * Taps Enroll and waits for the card with a drawn barcode, then checks the enrollment request
     * reached the service.
     */
    private void enroll() {
        NacSession.click(home.findViewById(R.id.adsnac_enrollment_benefits_bt_enroll));
        NacSession.waitFor(() -> NacSession.screen(home) instanceof MVCFragment && barcode() != null);
        assertTrue(StubServers.apiCalls().contains(ENROLL));
    }

    /** The secure home's sign-out, once it shows. */
    private void signOut() {
        NacSession.waitFor(() -> NacSession.screen(home) instanceof TiledSecureHomeFragment);
        // Lets pending requests finish before sign-out, so their answers can't arrive after the
        // session has ended.
        NacSession.waitForRequests();
        NacSession.click(NacSession.signOutButton(home));
        NacSession.waitFor(() -> !NacSession.plugin().hasActiveUserSession());
        // Back leaves the account center for the app once the session is over.
        home.onBackPressed();
        NacSession.idle();
    }

    /** The view with this id on the account center's current screen (views of closed shows may linger). */
    private View onScreen(int id) {
        // Searches only the current screen's view, so a lingering view from an earlier show is not
        // found.
        return NacSession.screen(home).getView().findViewById(id);
    }

    private org.robolectric.shadows.ShadowConnectivityManager connectivity() {
        return shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Returns the barcode's bitmap only while the card screen is shown and its barcode view holds
     * a bitmap, otherwise null.
     */
    private Bitmap barcode() {
        ImageView view = NacSession.screen(home) instanceof MVCFragment ? (ImageView) onScreen(R.id.adsnac_mvc_barcode) : null;
        return view != null && view.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private static String decode(Bitmap barcode) {
        // the reader wants a quiet zone around the symbol
        int margin = 20;
        // For example, a 300 by 100 bitmap gives a 340-pixel row and 340 by 140 pixels in all.
        int width = barcode.getWidth() + 2 * margin;
        int[] pixels = new int[width * (barcode.getHeight() + 2 * margin)];
        // 0xFFFFFFFF is opaque white, so the margin stays blank around the copied symbol.
        Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < barcode.getHeight(); y++) {
            // Each bitmap row is copied one margin down and one margin in, with the wider width as
            // the stride.
            barcode.getPixels(pixels, (y + margin) * width + margin, width, 0, y, barcode.getWidth(), 1);
        }
        try {
            return new PDF417Reader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, pixels.length / width, pixels)))).getText();
        } catch (ReaderException e) {
            // Null when no PDF417 symbol is found, so a waitFor condition that decodes the barcode
            // keeps polling.
            return null;
        }
    }
}
