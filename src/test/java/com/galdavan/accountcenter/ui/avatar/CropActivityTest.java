/*
 * Starts the crop activity directly through Robolectric with an intent carrying a picture path and
 * a camera flag, after the account center has been opened. The results are then read from the
 * activity's result code and intent. Pictures are solid colours written to one PNG file in the
 * cache, so the colour at the centre of the returned avatar shows which part was cropped. One test
 * drags across the image with raw touch events on the window before accepting.
 */
package com.galdavan.accountcenter.ui.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.galdavan.accountcenter.NacSession;
import com.galdavan.accountcenter.NacTest;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The avatar photo crop screen as a host starts it with a picked picture, once the account center's graph and
 * configuration are there: accept hands back the cropped part as a 120×120 picture (base64), cancel an empty path,
 * and a picture that can't be read leaves only a close button and a message.
 */
public class CropActivityTest extends NacTest {

    @Before
    public void startTheApp() {
        // The crop screen depends on the account center's graph and configuration, which exist
        // only after the account center has been opened once.
        NacSession.open(home, "My account");
    }

    @Test
    public void acceptHandsBackTheCroppedPictureAt120By120() throws IOException {
        // A solid red 400×300 picture, so any square cropped from it is red.
        CropActivity crop = start(picture(400, 300), false);
        Button accept = crop.findViewById(R.id.adsnac_crop_accept);
        assertEquals("Use photo", accept.getText().toString());
        assertEquals("Move and scale", ((android.widget.TextView) crop.findViewById(R.id.adsnac_crop_instructions)).getText().toString());

        NacSession.click(accept);
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result carries the crop as a base64 string, which Utility decodes back into a
        // bitmap.
        Bitmap avatar = Utility.base64DecodeBitmap(shadowOf(crop).getResultIntent().getStringExtra("BitmapEncodedImage"));
        assertEquals(120, avatar.getWidth());
        assertEquals(120, avatar.getHeight());
        // The centre pixel of the 120×120 result.
        assertEquals(Color.RED, avatar.getPixel(60, 60));
    }

    @Test
    public void theFrameStandsOnTheShownPictureAndDragsAcrossIt() throws IOException {
        // a wide picture, blue on its left third, red elsewhere
        Bitmap wide = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.RED);
        int[] blue = new int[300 * 300];
        Arrays.fill(blue, Color.BLUE);
        // Fills columns 0–299 of rows 0–299 with blue; the stride of 300 matches the array's row
        // width.
        wide.setPixels(blue, 0, 300, 0, 0, 300, 300);
        CropActivity crop = start(picture(wide), false);
        CropImageView image = crop.findViewById(R.id.adsnac_crop_imageview);
        // The drag below needs the image laid out with a real size.
        assertTrue(image.isShown() && image.getWidth() > 0);

        // the frame is in the middle of the shown picture: a drag from there to the left takes the left third
        int[] at = new int[2];
        image.getLocationInWindow(at);
        // The vertical middle of the image in window coordinates, so the drag runs straight across
        // it.
        float y = at[1] + image.getHeight() / 2f;
        View window = crop.getWindow().getDecorView();
        // The events go to the decor view so they are routed to the image as a finger's would be:
        // down at the horizontal centre, move to the left edge, up there. This moves the frame as
        // far left as it goes, onto the blue third.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + image.getWidth() / 2f, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at[0], y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at[0], y, 0));
        NacSession.click(crop.findViewById(R.id.adsnac_crop_accept));
        Bitmap avatar = Utility.base64DecodeBitmap(shadowOf(crop).getResultIntent().getStringExtra("BitmapEncodedImage"));
        // A blue centre shows that the crop came from the dragged-to left third and not the red
        // middle.
        assertEquals(Color.BLUE, avatar.getPixel(60, 60));
    }

    @Test
    public void cancelHandsBackAnEmptyPathAndAnUnreadablePictureLeavesOnlyClose() throws IOException {
        // The camera flag is true so the test can check that it is echoed back in the result.
        CropActivity crop = start(picture(400, 300), true);
        NacSession.click(crop.findViewById(R.id.adsnac_crop_cancel));
        Intent result = shadowOf(crop).getResultIntent();
        // Cancel returns an empty path and passes the camera flag back unchanged.
        assertEquals("", result.getStringExtra("BitmapImagePath"));
        assertTrue(result.getBooleanExtra("ISCamera", false));

        // No file is ever written at this path, so loading fails.
        CropActivity unreadable = start(new File(home.getCacheDir(), "missing.png").getPath(), false);
        assertEquals("The picture could not be loaded.", ShadowToast.getTextOfLatestToast());
        // On a failed load the accept button is relabelled "Cancel" and only closes the screen.
        Button close = unreadable.findViewById(R.id.adsnac_crop_accept);
        assertEquals("Cancel", close.getText().toString());
        NacSession.click(close);
        assertTrue(unreadable.isFinishing());
        // Passes whether no result intent was set or one was set without an encoded image.
        assertFalse(shadowOf(unreadable).getResultIntent() != null
                && shadowOf(unreadable).getResultIntent().hasExtra("BitmapEncodedImage"));
    }

    private CropActivity start(String picturePath, boolean camera) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and clickable.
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
        return picture(bitmap);
    }

    private String picture(Bitmap bitmap) throws IOException {
        // Every call writes the same file, so each picture replaces the previous one.
        File file = new File(home.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colours read back are exact; PNG ignores the quality
            // argument.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
