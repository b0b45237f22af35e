/*
 * Sets up the app's configuration for Robolectric tests in two places: the asset the APK bundles
 * and the copy the app caches in its data directory. A test typically takes bundled, edits the
 * JSON, then hands it to cache together with a version code, after which the app's data manager
 * has already re-read it. All methods run against the Robolectric application, so they need a
 * Robolectric runner.
 */
package com.ads.comenity;

import android.app.Application;

import com.ads.comenity.utility.constant.MLAAppConstants;
import com.ads.comenity.utility.theme.MLADataManager;
import com.ads.comenity.utility.util.MLASharedPreferancesUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app config as an installed app keeps it: the bundled asset, and the copy in the data dir that the app reads at
 * start.
 */
public final class CachedConfig {

    /**
     * Holds static helpers only, so it cannot be instantiated.
     */
    private CachedConfig() {
    }

    /** The config the app ships with (its asset). */
    public static JSONObject bundled() throws IOException, JSONException {
        Application app = RuntimeEnvironment.getApplication();
        // The asset name comes from a string resource, the same name cache uses for the file.
        try (InputStream in = app.getAssets().open(app.getString(R.string.file_mla_config_json))) {
            return new JSONObject(read(in));
        }
    }

    /**
     * Leaves the config in the data dir as the app version with the given version code cached it, and reads it as
     * the app does at start.
     */
    public static File cache(JSONObject config, int versionCode) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The file goes in the parent of the files directory, which is the app's data directory
        // root, not its files folder.
        File file = new File(app.getFilesDir().getParentFile(), app.getString(R.string.file_mla_config_json));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Records the version code beside the file, so the app treats the copy as cached by that
        // app version.
        MLASharedPreferancesUtility.saveIntegerToSharedPreferences(app, MLAAppConstants.VERSION_CODE, versionCode);
        // Re-parses now, so the edited config is in effect without restarting the app.
        MLADataManager.getInstance().parseJsonDataFromConfigFile(app);
        return file;
    }

    /** The config in a file. */
    public static JSONObject read(File file) throws IOException, JSONException {
        try (InputStream in = new FileInputStream(file)) {
            return new JSONObject(read(in));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Decodes once, after all bytes are collected, so a multi-byte UTF-8 character split
        // across two buffer reads still decodes correctly.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
