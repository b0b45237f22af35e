package com.galdavan.accountcenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;

import org.json.JSONObject;

/**
 * The type Base plugin fragment.
 * The BasePluginFragment class is an abstract class used to help wrap up application configuration
 * specifics like visual settings and json configurations.
 *
 */
public abstract class BasePluginFragment extends Fragment {
    /**
     * The constant CONTAINER_VIEW_ID.
     */
    public static final String CONTAINER_VIEW_ID = "container_view_id";
    /**
     * The constant JSON_CONFIG.
     */
    public static final String JSON_CONFIG = "json_config";
    /**
     * The S container view id.
     */
    protected static int sContainerViewId;
    /**
     * The S json object.
     */
    protected static JSONObject sJsonObject;

    protected void setDataFromBundle(Bundle args) {
        if (args != null) {
            // These are static, so the last fragment created sets the values for all fragments; a
            // missing key keeps the previous container id.
            sContainerViewId = args.getInt(CONTAINER_VIEW_ID, sContainerViewId);

            String strJson = args.getString(JSON_CONFIG);

            if (!TextUtils.isEmpty(strJson)) {
                try {
                    // Malformed JSON is ignored and the previous sJsonObject stays in place.
                    sJsonObject = new JSONObject(strJson);
                } catch (Exception ex) {
                    // do nothing
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The statics are filled before super.onCreate so that code running during creation sees
        // them.
        Bundle args = getArguments();
        setDataFromBundle(args);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up button behaves like the device Back button.
        if (android.R.id.home == item.getItemId()) {
            getActivity().onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
