package com.galdavan.accountcenter.ui.settings;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.model.SettingBaseModel;

import java.util.ArrayList;

public class SettingsView extends RelativeLayout {

    private RecyclerView rvSettings;
    private LinearLayoutManager linearLayoutManager;

    private String title = "";

    private Context context;

    /**
     * Constructor for SettingsView.
     *
     * @param context
     * @param attrs
     */
    public SettingsView(Context context, AttributeSet attrs) {
        // This is the constructor used when the view is inflated from XML.
        super(context, attrs);
        this.context = context;
        initializeView();
    }

    /**
     * Inits the main view.
     */
    protected void initializeView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view, so the layout's children attach directly under it. The
        // findViewById below depends on that.
        inflater.inflate(R.layout.ads_settings_view, this);
        rvSettings = (RecyclerView) findViewById(R.id.ads_settings_list);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvSettings.setLayoutManager(linearLayoutManager);
    }

    /**
     * Setup the data for settings and adds them to the list by setting the new adapter.
     *
     * @param settingsCellData
     */
    public void setData(ArrayList<SettingBaseModel> settingsCellData) {
        // Each call builds a new adapter and replaces the previous one with all its rows. The list
        // passed in is held by reference.
        SettingsListAdapter adapter = new SettingsListAdapter(context, settingsCellData);
        rvSettings.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Gets title for settings list.
     *
     * @return string that contains the title value.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the title for settings list.
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
