package com.galdavan.accountcenter.ui.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.Button;

import com.ads.comenity.MLATestApplication;
import com.ads.comenity.home.activity.MLAHomeActivity;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The avatar photo crop screen as a host starts it with a picked picture, once the account center's graph and
 * configuration are there: accept hands back the cropped part as a 120×120 picture (base64), cancel an empty path,
 * and a picture that can't be read leaves only a close button and a message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MLATestApplication.class)
public class CropActivityTest {

    private ActivityController<MLAHomeActivity> controller;
    private MLAHomeActivity home;

    @Before
    public void startTheApp() {
        controller = NacSession.startHome();
        home = controller.get();
        NacSession.open(home, "My account");
    }

    @After
    public void closeTheApp() {
        controller.pause().stop().destroy();
        Injector.destroy();
    }

    @Test
    public void acceptHandsBackTheCroppedPictureAt120By120() throws IOException {
        CropActivity crop = start(picture(400, 300), false);
        Button accept = crop.findViewById(R.id.adsnac_crop_accept);
        assertEquals("Use photo", accept.getText().toString());
        assertEquals("Move and scale", ((android.widget.TextView) crop.findViewById(R.id.adsnac_crop_instructions)).getText().toString());

        NacSession.click(accept);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap avatar = Utility.base64DecodeBitmap(shadowOf(crop).getResultIntent().getStringExtra("BitmapEncodedImage"));
        assertEquals(120, avatar.getWidth());
        assertEquals(120, avatar.getHeight());
        assertEquals(Color.RED, avatar.getPixel(60, 60));
    }

    @Test
    public void cancelHandsBackAnEmptyPathAndAnUnreadablePictureLeavesOnlyClose() throws IOException {
        CropActivity crop = start(picture(400, 300), true);
        NacSession.click(crop.findViewById(R.id.adsnac_crop_cancel));
        Intent result = shadowOf(crop).getResultIntent();
        assertEquals("", result.getStringExtra("BitmapImagePath"));
        assertTrue(result.getBooleanExtra("ISCamera", false));

        CropActivity unreadable = start(new File(home.getCacheDir(), "missing.png").getPath(), false);
        assertEquals("The picture could not be loaded.", ShadowToast.getTextOfLatestToast());
        Button close = unreadable.findViewById(R.id.adsnac_crop_accept);
        assertEquals("Cancel", close.getText().toString());
        NacSession.click(close);
        assertTrue(unreadable.isFinishing());
        assertFalse(shadowOf(unreadable).getResultIntent() != null
                && shadowOf(unreadable).getResultIntent().hasExtra("BitmapEncodedImage"));
    }

    private CropActivity start(String picturePath, boolean camera) {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent(home, CropActivity.class)
                .putExtra("BitmapImagePath", picturePath).putExtra("ISCamera", camera)).setup().get();
        NacSession.idle();
        return crop;
    }

    /**
     * A picked picture: red, in a file.
     */
    private String picture(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
