/*
 * Keeps the app's configuration model in memory. The model is loaded from a JSON file in the app
 * data directory, and that file is seeded once from a bundled asset of the same name. A
 * configuration from a server response is parsed into a second, temporary model, and its version
 * is compared with the current one. When the version is newer, the raw JSON is written to disk and
 * the temporary model becomes the current one. Before that swap, getImagesToBeDownloadedList
 * compares the menu and home items of both models to decide which images to fetch; images are
 * stored as PNG files beside the config and read back with a fallback to assets. Call
 * parseJsonDataFromConfigFile before anything that reads the current model, and
 * parseRuntimeJsonDataFromResponse before saveUpdatedJsonData or getImagesToBeDownloadedList.
 */
package com.ads.comenity.utility.theme;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.ads.comenity.R;
import com.ads.comenity.utility.log.MLALogger;
import com.ads.comenity.utility.model.HomePageItem;
import com.ads.comenity.utility.model.MLABaseModel;
import com.ads.comenity.utility.model.MLAVersionJsonModel;
import com.ads.comenity.utility.model.MenuItem;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class MLADataManager {

    public static final String TAG = MLADataManager.class.getSimpleName();
    /**
     * Created on the first getInstance call; setInstance can replace it.
     */
    private static MLADataManager mInstance = null;
    /**
     * Current configuration, static so the static getter can read it without an instance; null
     * until a parse or setMLABaseDataModel sets it.
     */
    private static MLABaseModel mMLABaseDataModel;
    /**
     * Candidate configuration from the latest response; saveUpdatedJsonData promotes it and
     * getImagesToBeDownloadedList compares it with the current one.
     */
    private static MLABaseModel mTempMlaBaseDataModel;
    /**
     * Image name to full download URL; a repeated name keeps the last URL put.
     */
    private HashMap<String, String> mImagesToBeDownloadedMap = new HashMap<>();

    private MLADataManager() {
    }

    public static MLADataManager getInstance() {
        if (mInstance == null) {
            mInstance = new MLADataManager();
        }
        return mInstance;
    }

    /**
     * copy the config json file from the asset directory to the app data directory
     */
    private void copyDataFilesToAppDirectory(Context context) {
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // Lists only the top level of the assets folder.
            files = assetManager.list("");
        } catch (IOException e) {

        }

        for (String filename : files) {
            // Only the asset whose name matches the config file name, ignoring case, is copied.
            if (filename.equalsIgnoreCase(context.getString(R.string.file_mla_config_json))) {
                InputStream in = null;
                OutputStream out = null;

                try {
                    in = assetManager.open(filename);
                    // Written under the asset's own name in the directory from getFilePath, which
                    // is the path getJsonFilePath builds when the names match exactly.
                    out = new FileOutputStream(getFilePath(context) + filename);

                    // Copies in 1 KB chunks and writes only the bytes read, e.g. a 2500-byte asset
                    // goes out as 1024 + 1024 + 452.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    // A failure is only logged; the caller still goes on to read whatever is at
                    // the config path.
                    MLALogger.e(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Returns the whole config file as UTF-8 text, or null if the file is missing or the read
     * fails.
     */
    private String getJsonFileContent(Context context) {
        String json = null;
        File file = new File(getJsonFilePath(context));
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inputStream != null) {
            try {
                int size;
                // The buffer is sized from available() and filled by a single read call.
                size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        MLALogger.i(TAG, json);
        return json;
    }

    private boolean isJsonFileExist(Context context) {
        File file = new File(getJsonFilePath(context));
        return file.exists();
    }

    /**
     * This method will parse the json file and save it in the memory
     */
    public void parseJsonDataFromConfigFile(Context context) {
        try {
            //copy the json file to the app data directory for the first time
            if (!isJsonFileExist(context)) {
                copyDataFilesToAppDirectory(context);
            }

            Gson gson = new Gson();
            String jsonFileContent = getJsonFileContent(context);
            // Gson returns null for null input, so a missing or unreadable file leaves the current
            // model null.
            mMLABaseDataModel = gson.fromJson(jsonFileContent, MLABaseModel.class);
        } catch (JsonParseException e) {
            MLALogger.e(TAG, e.getMessage()); //Print log statement
        }
    }

    /**
     * This method will parse the json file and save it in the temp memory to check whether
     * version has changed or not
     */
    public void parseRuntimeJsonDataFromResponse(JSONObject jsonResponse) {
        try {
            Gson gson = new Gson();
            // Only the temporary model changes; the current model stays until saveUpdatedJsonData,
            // and a parse failure keeps the previous temporary model.
            mTempMlaBaseDataModel = gson.fromJson(String.valueOf(jsonResponse), MLABaseModel.class);
        } catch (JsonParseException e) {
            MLALogger.e(TAG, e.getMessage()); //Print log statement
        }
    }

    private String getJsonFilePath(Context context) {
        // Uses the parent of getFilesDir(), the app's data directory root, not the files folder
        // itself.
        return context.getFilesDir().getParent().toString()
                + "/" + context.getString(R.string.file_mla_config_json);
    }

    private String getFilePath(Context context) {
        return context.getFilesDir().getParent().toString() + "/";
    }

    public void deleteExistingConfigFileFromCacheDir(Context context) {
        String completeFilePath = getJsonFilePath(context);
        File f = new File(completeFilePath);
        if (f.exists()) {
            boolean isDeleted = f.delete();
            // Logs whether the delete succeeded, at error level in both cases.
            Log.e("File Deleted ", "  " + isDeleted);
        }
    }

    /**
     * This method will save the downloaded json data file to the app data directory
     */
    public void saveUpdatedJsonData(Context context, JSONObject jsonData) {
        try {
            FileOutputStream fos = new FileOutputStream(getJsonFilePath(context));
            // getBytes() uses the platform default charset, UTF-8 on Android, which matches the
            // decoding in getJsonFileContent.
            fos.write(jsonData.toString().getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Promotion runs even when the write failed, and it takes the temporary model, so that
        // model must come from the same response.
        mMLABaseDataModel = mTempMlaBaseDataModel;
    }

    /**
     * This method is used to compare the version of the json data file
     */
    public boolean isJsonAppConfigDataVersionChanged(JSONObject jsonModel) {
        try {
            Gson gson = new Gson();
            MLAVersionJsonModel jsonModelToCompare = gson.fromJson(jsonModel.toString(), MLAVersionJsonModel.class);
            // Double.compare is negative only when the current version is lower, e.g. 1.0 against
            // 1.1 returns true; equal or older versions return false.
            int isVersionChanged = Double.compare(mMLABaseDataModel.getVersionCode(), jsonModelToCompare.getVersionCode());
            if (isVersionChanged != 0 && isVersionChanged < 0) {
                MLALogger.e(TAG, "MLA Shell Json data version changed !!!");
                return true;
            }
        } catch (JsonParseException e) {
            MLALogger.e(TAG, e.getMessage()); //Print log statement
        }
        return false;
    }
    /**
     * Save the bitmap image into the internal memory
     */
    public String saveBitmapImageToInternalStorage(Context context, Bitmap bitmap, String nameOfTheFile) {

        ContextWrapper cw = new ContextWrapper(context);
        // app data directory (parent of the files directory)
        String directory_path = context.getFilesDir().getParent().toString();
        // Same directory as the config file; getImageFromStorage reads images from here.
        File mypath = new File(directory_path, nameOfTheFile);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even if writing failed.
        return directory_path + "/" + nameOfTheFile;
    }

    /**
     * To get/retrieve the image from the app data directory, falling back to the assets
     */
    public Drawable getImageFromStorage(Context context, String fileName) {
        Bitmap bitMap = null;
        Drawable drawableBitmap = null;
        String directory_path = context.getFilesDir().getParent().toString();

        try {
            File f = new File(directory_path, fileName);
            // A missing file throws before the drawable is built and goes to the asset fallback;
            // an undecodable file gives a drawable around a null bitmap.
            bitMap = BitmapFactory.decodeStream(new FileInputStream(f));
            drawableBitmap = new BitmapDrawable(context.getResources(), bitMap);
        } catch (FileNotFoundException e) {
           if(bitMap == null){
               try {
                   // Falls back to an asset of the same name, such as an image bundled with the
                   // app.
                   bitMap =  BitmapFactory.decodeStream(context.getAssets().open(fileName));
                   if(bitMap != null){
                       drawableBitmap = new BitmapDrawable(context.getResources(),bitMap);
                   }
               } catch (IOException ex) {
                   ex.printStackTrace();
               }
           }
        }
        // Null when the file is missing and the asset is missing or undecodable.
        return drawableBitmap;
    }

    public static MLABaseModel getMLABaseDataModel() {
        return mMLABaseDataModel;
    }

    public MenuItem getMenuItemForPosition(int position) {
        MenuItem menuItem = null;
        try {
            // Position indexes the menu items of the current model.
            menuItem = getMLABaseDataModel().getMLACardAppData().getContent().getMenuItems().get(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            MLALogger.e(TAG, e.getMessage());
        }
        return menuItem;
    }

    public String getFileNameFromUrl(String url) {
        // Keeps the text after the last '/', e.g. "a/b/card.png" gives "card.png"; with no slash,
        // lastIndexOf is -1 and the whole string is returned.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Checks and store the list of images which are to re-downloaded
     * after comparing the updated image code json
     */
    public HashMap<String, String> getImagesToBeDownloadedList() {
        // each config's own list: an earlier config's images may be gone from the server
        mImagesToBeDownloadedMap = new HashMap<>();
        // With no temporary model the returned map is empty.
        if (mTempMlaBaseDataModel != null) {
            getMenuItemsImagesToBeDownloaded();
            getHomeItemsImagesToBeDownloaded();
        }
        return mImagesToBeDownloadedMap;
    }

    /**
     * Checks and store the list of Menu items whose images are to be downloaded
     */
    private void getMenuItemsImagesToBeDownloaded() {
        // The base folder comes from the current model's platform, type and folder name; each
        // item's URL is appended to it as a relative path.
        String baseUrl = "https://assets.cardapp.example/cardapp/"
                + getMLABaseDataModel().getPlatform() + "/"
                + getMLABaseDataModel().getType() + "/"
                + getMLABaseDataModel().getFolderName() + "/";

        List<MenuItem> mlaUpdatedData = mTempMlaBaseDataModel.getMLACardAppData().getContent().getMenuItems();
        List<MenuItem> existingMlaData = mMLABaseDataModel.getMLACardAppData().getContent().getMenuItems();

        // Each new item is matched by image name against the existing items, ignoring case. It is
        // queued when no name matches or its imageCode differs, e.g. existing "logo.png" with code
        // 3 and new "LOGO.png" with code 4 is queued under the new name, but with code 3 it is
        // not.
        for (int i = 0; i < mlaUpdatedData.size(); i++) {
            MenuItem item1 = mlaUpdatedData.get(i);
            boolean isImgNotAvbl = true;
            for (int j = 0; j < existingMlaData.size(); j++) {
                MenuItem item2 = existingMlaData.get(j);
                // Existing items with a null name never match.
                if (item2.getItemImageName() != null && item2.getItemImageName().equalsIgnoreCase(item1.getItemImageName())) {
                    // Image codes are compared with !=.
                    if (item1.getImageCode() != item2.getImageCode()) {
                        mImagesToBeDownloadedMap.put(item1.getItemImageName(), baseUrl + item1.getItemImageURL());
                    }
                    isImgNotAvbl = false;
                    break;
                }
            }
            if (isImgNotAvbl) {
                mImagesToBeDownloadedMap.put(item1.getItemImageName(), baseUrl + item1.getItemImageURL());
            }
        }
    }

    /**
     * Checks and store the list of Home items whose images are to be downloaded
     */
    private void getHomeItemsImagesToBeDownloaded() {
        // Any exception stops the home scan with a log, for example a missing home section; menu
        // entries already collected stay in the map.
        try {
            List<HomePageItem> existingHomeItems = getMLABaseDataModel().getMLACardAppData().getContent().getHome().getHomePageItems();
            String baseUrl = "https://assets.cardapp.example/cardapp/"
                    + getMLABaseDataModel().getPlatform() + "/"
                    + getMLABaseDataModel().getType() + "/"
                    + getMLABaseDataModel().getFolderName() + "/";

            List<HomePageItem> mlaUpdatedHomeItemsData = mTempMlaBaseDataModel.getMLACardAppData().getContent().getHome().getHomePageItems();
            // Same matching rule as the menu items: a new name or a changed imageCode queues the
            // image.
            for (int i = 0; i < mlaUpdatedHomeItemsData.size(); i++) {
                HomePageItem item1 = mlaUpdatedHomeItemsData.get(i);
                boolean isImgNotAvbl = true;
                for (int j = 0; j < existingHomeItems.size(); j++) {
                    HomePageItem item2 = existingHomeItems.get(j);
                    if (item2.getImageName() != null && item2.getImageName().equalsIgnoreCase(item1.getImageName())) {
                        if (item1.getImageCode() != item2.getImageCode()) {
                            mImagesToBeDownloadedMap.put(item1.getImageName(), baseUrl + item1.getImageUrl());
                        }
                        isImgNotAvbl = false;
                        break;
                    }
                }
                if (isImgNotAvbl) {
                    mImagesToBeDownloadedMap.put(item1.getImageName(), baseUrl + item1.getImageUrl());
                }
            }
        }catch (Exception e){
            MLALogger.log("getHomeItemsImagesToBeDownloaded Exception",e.getMessage());
        }
    }

    /**
     * Replaces the shared current model directly, without touching the file on disk.
     */
    public static void setMLABaseDataModel(MLABaseModel MLABaseDataModel) {
        MLADataManager.mMLABaseDataModel = MLABaseDataModel;
    }

    public static void setInstance(MLADataManager mInstance) {
        MLADataManager.mInstance = mInstance;
    }
}
