/*
 * Starts the app at its launcher in Robolectric and follows it to the first real screen, advancing
 * the main looper's simulated clock instead of waiting in real time. printScreen is shared with
 * the other start classes. It walks the decor view for visible texts, then draws the same view
 * into a bitmap and writes it as a PNG.
 */
package com.ads.comenity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ads.comenity.splash.MLASplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import stubs.server.StubServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric: the stand-in servers start, MLAApplication starts, the launcher
 * MLASplashActivity runs its 2 s splash, and the activity it then opens is shown. Prints that activity with its
 * visible texts and writes a screenshot (system property mla.screenshot, default target/start-screen.png). Not a
 * test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MLAStart {

    @Test
    public void start() throws Exception {
        // Started before any activity exists, so the app's first requests already have something
        // to answer them.
        StubServers.start();
        // setup takes the activity through create, start and resume.
        Activity splash = Robolectric.buildActivity(MLASplashActivity.class).setup().get();
        // Advances the simulated clock past the splash delay, so its scheduled start of the next
        // activity runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Returns null if the splash started nothing, and the next line then throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> shownClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // Built with the splash's intent, so its extras reach the activity being shown.
        Activity shown = Robolectric.buildActivity(shownClass, next).setup().get();
        // One more simulated second lets that activity's first posted work finish before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        printScreen(shownClass.getName(), shown, "target/start-screen.png");
    }

    /**
     * Prints the screen's name and the activity's visible texts, and writes a screenshot of the activity to the file
     * that system property mla.screenshot names, else to the given one. The examples beside this start print theirs
     * with it.
     */
    static void printScreen(String screen, Activity activity, String screenshotFile) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Screen shown: " + screen);
        System.out.print(texts);

        // Needs a laid-out root, because createBitmap rejects a width or height of 0.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        File file = new File(System.getProperty("mla.screenshot", screenshotFile));
        // getAbsoluteFile gives a bare relative name a parent directory, so mkdirs has something
        // to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, and the texts that remain are listed in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
