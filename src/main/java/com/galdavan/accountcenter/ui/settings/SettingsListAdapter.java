/*
 * RecyclerView adapter that turns a list of setting models into SettingsListRowView rows. Every
 * bind copies the model's label, sub-label and disabled state into the row and stores the model as
 * the row's tag. A click posts that tag on the injected bus, so subscribers receive the clicked
 * model. Each row also gets a row type from its position and, for three known setting names, a
 * container id looked up from resources. The constructor runs injection before storing the list,
 * so the bus is set before any row exists.
 */
package com.galdavan.accountcenter.ui.settings;

import ads.com.squareup.otto.Bus;
import ads.javax.inject.Inject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.Injector;
import com.galdavan.accountcenter.R;
import com.galdavan.accountcenter.analytics.IAnalytics;
import com.galdavan.accountcenter.model.SettingBaseModel;
import com.galdavan.accountcenter.ui.view.RowType;
import com.galdavan.accountcenter.ui.view.SettingsListRowView;

import java.util.List;

/**
 * SettingsListAdapter abstracts the creation of arbitrary rows
 * in list mode from the caller by accepting a list of data objects.
 */
public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.ViewHolder> {

    private static final String TAG = SettingsListAdapter.class.getSimpleName();
    /**
     * Declared as List<?>, but setSettingRowData casts every element to SettingBaseModel, so a
     * list of any other type fails with ClassCastException on bind.
     */
    private List<?> dataList;

    private Context context;

    @Inject
    protected IAnalytics mAnalytics;

    @Inject
    protected Bus bus;

    @Inject
    ADSNACPlugin plugin;

    /**
     * Constructor for SettingsListAdapter
     *
     * @param context
     * @param settingsItems List of setting items.
     */
    public SettingsListAdapter(Context context, List<?> settingsItems) {
        // Must come first: ViewHolder clicks read the injected bus.
        Injector.inject(this);
        this.context = context;
        setDataList(settingsItems);
    }

    /**
     * Setup the view for the settings list row.
     *
     * @param viewGroup
     * @param viewType
     *
     * @return ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflated root is later cast to SettingsListRowView, so the layout's root must be
        // that view type.
        View view = LayoutInflater.from(context).inflate(R.layout.ads_setting_item, null);
        return new ViewHolder(view);
    }

    /**
     * Pulls in each setting items into row.
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setSettingRowData(holder, position);
    }

    /**
     * Customized the rows with setting names and textViews with dataList
     *
     * @param holder
     * @param position
     */
    public void setSettingRowData(ViewHolder holder, int position){
        SettingsListRowView settingsListRowView = (SettingsListRowView) holder.itemView;
        SettingBaseModel settingItem = (SettingBaseModel) dataList.get(position);

        settingsListRowView.setLabel(settingItem.getLabel());
        settingsListRowView.setSubmessageText(settingItem.getSubLabel());
        // Every bind sets these fields, so a recycled row keeps nothing from the item it showed
        // before.
        settingsListRowView.setIsAmount(false);
        settingsListRowView.setValue("");
        // The tag holds the model itself; ViewHolder.onClick posts it as the bus event.
        settingsListRowView.setTag(settingItem);
        settingsListRowView.setDisabled(settingItem.isDisabled());

        // INVISIBLE hides the arrow on disabled rows but keeps its space, so the text lines up
        // with that of enabled rows.
        settingsListRowView.setDetailArrowVisibility((settingItem.isDisabled()) ? View.INVISIBLE : View.VISIBLE);
        settingsListRowView.setClickable(true);
        settingsListRowView.setRowType(getRowType(position));
        setUniqueId(settingsListRowView, settingItem);
    }

    private void setUniqueId(SettingsListRowView settingsListRowView, SettingBaseModel settingItem){

        boolean isValidInput = settingsListRowView != null && (settingItem != null & settingItem.getName() != null);
         if(isValidInput) {
             // The name is trimmed before matching; any name other than the three cases leaves the
             // container id unchanged. For example, a disabled "settingsPIN" item gets the id
             // named ads_nac_settings_row_settingsPIN_disabled, looked up in the app's package.
             switch (settingItem.getName().trim()) {
                 case "settingsPIN":
                     if(settingItem.isDisabled()) {
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsPIN_disabled", "id", context.getPackageName()));
                     } else{
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsPIN_enabled", "id", context.getPackageName()));
                     }
                     break;
                 case "settingsTermsAndHelp":
                     if(settingItem.isDisabled()) {
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsTermsAndHelp_disabled", "id", context.getPackageName()));
                     } else{
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsTermsAndHelp_enabled", "id", context.getPackageName()));
                     }
                     break;
                 case "settingsCreditLimitIncrease":
                     if(settingItem.isDisabled()) {
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsCreditLimitIncrease_disabled", "id", context.getPackageName()));
                     } else{
                         settingsListRowView.getContainer().setId(context.getResources().getIdentifier("ads_nac_settings_row_settingsCreditLimitIncrease_enabled", "id", context.getPackageName()));
                     }
                     break;
             }
         }
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null here; setDataList stores whatever it is given.
        return dataList.size();
    }

    /**
     * Non-static inner class so that onClick can reach the adapter's bus.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Posts the tag set at bind time, that is, the SettingBaseModel of the clicked row.
            bus.post(view.getTag());
        }
    }

    public List<?> getDataList() {
        return dataList;
    }

    public void setDataList(List<?> dataList) {
        // Stores the caller's list reference itself. Later changes made directly to that list are
        // not announced until this setter or a notify call runs again.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * With 3 items, positions 0, 1 and 2 give first, middle and last; with 2 items they give first
     * and last; a single item gets one. Testing for last before first only matters when there is
     * one item, and that case is handled separately.
     */
    public RowType getRowType(int position) {
        RowType rowType = RowType.middle;
            /* If there is only one cell */
        if (getItemCount() == 1) {
            rowType = RowType.one;
        } else {
            if (position == (getItemCount() - 1)) {
                rowType = RowType.last;
            } else if (position == 0) {
                rowType = RowType.first;
            }
        }
        return rowType;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all rows, so any holder can be rebound to any position.
        return 0;
    }
}
